/*
 * Unit tests for AdHelper's static helpers under Robolectric: hex conversion, FLAC frame-header
 * checks with their CRC-8, view visibility, the log level chosen from client flags, a one-time
 * start of debug logging and the launch of ad overlays. Several tests change global state (the
 * ClientSettings flag map, ol.a.value, g30.c), so they reset it before and after, and the shared n
 * is read after isValidPacket calls.
 */
package ad.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import client.ClientSettings;
import com.cytelio.log.history.backup.restore.MainActivity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import overlay.*;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    Application app = RuntimeEnvironment.getApplication();
    f0_2 n = new f0_2();

    @Test
    public void hexRoundTripsAndRejectsOddLength() {
        // Output is lower case with two digits per byte, so -1 becomes ff; input accepts mixed
        // case, and an odd length such as abc is rejected.
        assertEquals("000fff", AdHelper.bytesToHex(new byte[]{0, 15, -1}));
        assertArrayEquals(new byte[]{0, 15, -1}, AdHelper.hexToBytes("000FfF"));
        assertThrows(IllegalArgumentException.class, () -> AdHelper.hexToBytes("abc"));
    }

    /**
     * Appends a CRC-8 with polynomial 7, top bit first and starting at 0, over the given bytes;
     * for example frame(1) gives {1, 7}, since the single set bit reaches the top after seven
     * shifts and the eighth shift XORs in 7.
     */
    static byte[] frame(int... b) {
        byte[] f = new byte[b.length + 1];
        int crc = 0;
        for (int i = 0; i < b.length; i++) {
            f[i] = (byte) b[i];
            crc ^= b[i];
            for (int k = 0; k < 8; k++) crc = ((crc & 128) != 0 ? crc << 1 ^ 7 : crc << 1) & 255;
        }
        f[b.length] = (byte) crc;
        return f;
    }

    boolean valid(byte[] f, int sync) {
        // Every check uses the same fixed i0_2 and the shared n, so results depend only on the
        // frame bytes and the expected sync.
        return AdHelper.isValidPacket(new de1(f), new i0_2(4096, 44100, 9, 2, 4), sync, n);
    }

    @Test
    public void flacHeaderChecksEachFieldAndCrc() {
        assertTrue(valid(frame(0xFF, 0xF8, 0xC9, 0x18, 3), 0xFFF8));
        assertEquals(12288, n.a);
        assertTrue(valid(frame(0xFF, 0xF9, 0x7E, 0x80, 0xC2, 0x80, 0, 0xFF, 0x11, 0x3A), 0xFFF9));
        assertEquals(128, n.a);
        assertTrue(valid(frame(0xFF, 0xF8, 0x6D, 0x18, 0, 0xFF, 0xAC, 0x44), 0xFFF8));
        // The same bytes fail when the expected sync word differs from the first two bytes.
        assertFalse(valid(frame(0xFF, 0xF8, 0xC9, 0x18, 3), 0xFFF9));
        // Changing the last header byte before the CRC, with the CRC recomputed, must still fail.
        assertFalse(valid(frame(0xFF, 0xF8, 0xC9, 0x18, 0x80), 0xFFF8));
        // Each pair changes exactly one of the two header bytes the accepted frame used, and the
        // CRC is recomputed, so only the field check can reject them.
        for (int[] h : new int[][]{{0xC9, 0x08}, {0xC9, 0xB8}, {0xC9, 0x14}, {0xC9, 0x19},
                {0x09, 0x18}, {0xF9, 0x18}, {0xC4, 0x18}, {0xCF, 0x18}}) {
            assertFalse(valid(frame(0xFF, 0xF8, h[0], h[1], 3), 0xFFF8));
        }
        byte[] f = frame(0xFF, 0xF8, 0xC9, 0x18, 3);
        // Flips one bit of the CRC byte, the sixth byte here, so only the checksum is wrong.
        f[5] ^= 1;
        assertFalse(valid(f, 0xFFF8));
    }

    @Test
    public void setViewFlagsReplacesOnlyVisibility() {
        View v = new View(app);
        v.setEnabled(false);
        v.setVisibility(View.GONE);
        new AdHelper().setViewFlags(v, View.INVISIBLE);
        assertEquals(View.INVISIBLE, v.getVisibility());
        assertFalse(v.isEnabled());
    }

    @Test
    public void logLevelFollowsFlagsInterceptFirst() {
        // The flag map is a global singleton; it is cleared first so no earlier test's flags leak
        // in, and again at the end.
        var f = ClientSettings.instance.flags.values;
        f.clear();
        assertSame(s30.e, AdHelper.getLogLevel());
        f.put(ik.P4, true);
        assertSame(s30.a, AdHelper.getLogLevel());
        // With both flags set, Q4's level wins over P4's.
        f.put(ik.Q4, true);
        assertSame(s30.c, AdHelper.getLogLevel());
        f.clear();
    }

    /**
     * Sets both inputs, runs the update and returns g30.c as the sign that logging started.
     */
    boolean update(boolean flag, int dev) {
        ol.a.value = flag;
        Settings.Global.putInt(app.getContentResolver(), "development_settings_enabled", dev);
        AdHelper.updateDebugLogging(app);
        return g30.c;
    }

    @Test
    public void debugLoggingStartsOnceWithFlagAndDevSettings() {
        g30.c = false;
        assertFalse(update(false, 1));
        assertFalse(update(true, 0));
        assertTrue(update(true, 1));
        // A second call with both inputs on must not log again, so only one Ads entry is expected.
        update(true, 1);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        ol.a.value = false;
        g30.c = false;
    }

    @Test
    public void openAdOverlayStartsAdActivityOrType4Target() {
        var act = Robolectric.buildActivity(MainActivity.class).setup().get();
        String g = "com.google.android.gms.ads.", key = g + "inernal.overlay.AdOverlayInfo";
        var p = new AdOverlayInfoParcel();
        p.q = 4;
        p.i = "";
        p.s.j = true;
        // Here the AdActivity is started carrying p in a bundle under the key, and the application
        // context with true adds FLAG_ACTIVITY_NEW_TASK; from an activity with false no flags are
        // set.
        AdHelper.openAdOverlay(app, p, true);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(g + "AdActivity", i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra(g + "internal.overlay.useClientJar", false));
        assertTrue(i.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertSame(p, i.getBundleExtra(key).getParcelable(key));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        AdHelper.openAdOverlay(act, p, false);
        assertEquals(0, shadowOf(app).getNextStartedActivity().getFlags());
        int[] told = new int[2];
        p.i = null;
        p.h = () -> told[0]++;
        p.A = () -> told[1]++;
        p.j = () -> act;
        p.o = new Bundle();
        p.o.putString("k", "v");
        p.g = new LaunchConfig(true, new LaunchTarget(new Intent("go")));
        // With p.i null and a launch config present, the config's own intent is started with p.o's
        // extras and no added flags, and the callbacks in p.h and p.A each run once.
        AdHelper.openAdOverlay(app, p, true);
        i = shadowOf(app).getNextStartedActivity();
        assertEquals("go", i.getAction());
        assertEquals("v", i.getStringExtra("k"));
        assertEquals(0, i.getFlags());
        assertArrayEquals(new int[]{1, 1}, told);
    }

    @Test
    public void logOmidErrorLogsError() {
        Exception e = new Exception();
        AdHelper.logOmidError("near", e);
        var l = ShadowLog.getLogsForTag("OMIDLIB").get(0);
        assertEquals(Log.ERROR, l.type);
        assertEquals("near", l.msg);
        assertSame(e, l.throwable);
    }
}
