/*
 * Gathers unrelated static helpers: picking an ad log level from two settings flags, turning on ad
 * debug logging when the device's development settings are on, opening an ad overlay through
 * OverlayLauncher or an AdActivity intent, checking a frame header read from a byte reader,
 * writing a View's visibility bits by reflection, and converting between bytes and lowercase hex.
 * isValidPacket reads its fields in stream order and passes the block size code to
 * blockSizeForCode, which may read more from the same reader, so those reads must keep their
 * order. The only mutable shared state is the cached reflection field used by setViewFlags.
 */
package ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import client.ClientSettings;
import client.OverlayListener;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.de1;
import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.h30;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.ri1;
import com.google.android.gms.internal.ads.s30;

import futures.FutureLogging;

import helpers.ActivityStarter;
import helpers.DebugLoggingUpdater;

import java.lang.reflect.Field;

import overlay.LaunchConfig;
import overlay.LaunchTarget;
import overlay.NamedToken;
import overlay.OverlayLauncher;

import state.StateFlag;

import tasks.PendingTask;

public class AdHelper {
    /**
     * Filled lazily by setViewFlags; stays null when the field lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried.
     */
    public static boolean viewFlagsFieldReady = false;

    public static final NamedToken COMPLETING_ALREADY = new NamedToken(13, "COMPLETING_ALREADY");
    public static final NamedToken COMPLETING_WAITING_CHILDREN = new NamedToken(13, "COMPLETING_WAITING_CHILDREN");
    public static final NamedToken COMPLETING_RETRY = new NamedToken(13, "COMPLETING_RETRY");
    public static final NamedToken TOO_LATE_TO_CANCEL = new NamedToken(13, "TOO_LATE_TO_CANCEL");
    public static final NamedToken SEALED = new NamedToken(13, "SEALED");

    public static r30 getLogLevel() {
        // ik.Q4 is tested first, so with both flags set the result is s30.c; with neither set it
        // is s30.e.
        return ((Boolean) ClientSettings.instance.flags.get(ik.Q4)).booleanValue() ? s30.c : ((Boolean) ClientSettings.instance.flags.get(ik.P4)).booleanValue() ? s30.a : s30.e;
    }

    public static void updateDebugLogging(Context context) {
        // Nothing happens unless ol.a.d() yields true; the device setting is read only after that
        // check.
        if (((Boolean) ol.a.d()).booleanValue()) {
            int developmentSettings;
            try {
                // A missing setting counts as 0, meaning off; any exception while reading it is
                // logged and ends the method without starting the updater.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                h30.h("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean alreadyEnabled;
                // The updater starts only when g30.c, read while holding the g30.b lock, is false;
                // the lock is released before the updater starts.
                synchronized (g30.b) {
                    alreadyEnabled = g30.c;
                }
                if (!alreadyEnabled) {
                    PendingTask task = new DebugLoggingUpdater(context).start();
                    h30.f("Updating ad debug logging enablement.");
                    // The returned task is not awaited; a failure is only logged under the given
                    // label.
                    FutureLogging.logOnFailure(task, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    public static final void openAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // Overlays with q equal to 4 and no i are launched directly through OverlayLauncher, and
        // all others go to AdActivity. In the direct path the listener and event handler are
        // notified whether or not shouldCallOnOverlayOpened is set.
        if (adOverlayInfoParcel.q == 4 && adOverlayInfoParcel.i == null) {
            OverlayListener overlayListener = adOverlayInfoParcel.h;
            if (overlayListener != null) {
                overlayListener.onOverlayOpened();
            }
            dm0 eventHandler = adOverlayInfoParcel.A;
            if (eventHandler != null) {
                eventHandler.J();
            }
            Activity activity = adOverlayInfoParcel.j.g();
            LaunchConfig launchConfig = adOverlayInfoParcel.g;
            // The Activity from j.g() replaces the caller's context only when the launch config
            // asks for it and that Activity is non-null.
            if (launchConfig != null && launchConfig.useActivity && activity != null) {
                context = activity;
            }
            // With no launch config, both the config and the target passed to OverlayLauncher are
            // null.
            LaunchTarget target = launchConfig != null ? launchConfig.target : null;
            OverlayLauncher.launch(context, launchConfig, adOverlayInfoParcel.o, target);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        // adOverlayInfoParcel.s must be non-null here, since its j is read without a check.
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.s.j);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // The parcel goes into a one-entry Bundle, and that Bundle is stored as an extra under the
        // same key it uses inside.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityStarter.startActivity(context, intent);
    }

    // Checks a frame header against the stream info and its trailing CRC-8
    public static boolean isValidPacket(de1 reader, i0_2 streamInfo, int expectedSync, f0_2 sampleHolder) {
        // The start offset is kept so the checksum loop can cover the bytes read from here on.
        int position = reader.b;
        long header = reader.u();
        // The bits from 16 upward must equal expectedSync; the lowest of those bits then selects
        // fixed or variable block size.
        long syncCode = header >>> 16;
        if (syncCode != expectedSync) {
            return false;
        }
        boolean variableBlockSize = (syncCode & 1L) == 1L;
        // These shifted copies are masked later with 15, 15 and 7 to give the block size code, the
        // sample rate code and the sample size code.
        long blockSizeBits = header >> 12;
        long sampleRateBits = header >> 8;
        long sampleSizeBits = header >> 1;
        long reservedBit = header & 1L;
        int channelBits = (int) ((header >> 4) & 15);
        // Codes up to 7 must equal streamInfo.g minus one, e.g. code 1 with g of 2; codes 8 to 10
        // pass only when g is 2, and 11 to 15 fail.
        if (channelBits <= 7) {
            if (channelBits != streamInfo.g - 1) {
                return false;
            }
        } else if (channelBits > 10 || streamInfo.g != 2) {
            return false;
        }
        int sampleSize = (int) (sampleSizeBits & 7);
        // A sample size code of 0 matches any stream; any other code must equal streamInfo.i.
        if (sampleSize != 0 && sampleSize != streamInfo.i) {
            return false;
        }
        if (reservedBit == 1L) {
            return false;
        }
        long number;
        try {
            // A NumberFormatException from reader.w() rejects the header instead of reaching the
            // caller.
            number = reader.w();
        } catch (NumberFormatException e) {
            return false;
        }
        // With fixed block size the number is scaled by streamInfo.b, e.g. 3 times 4096 gives
        // 12288; with variable block size it is stored as read. sampleHolder.a keeps this value
        // even if a later check fails.
        sampleHolder.a = !variableBlockSize ? number * streamInfo.b : number;
        // This call must come after reader.w(), because codes 6 and 7 read from the bytes that
        // follow. Both -1 and any size above streamInfo.b are rejected.
        int blockSize = blockSizeForCode((int) (blockSizeBits & 15), reader);
        if (blockSize == -1 || blockSize > streamInfo.b) {
            return false;
        }
        int sampleRate = (int) (sampleRateBits & 15);
        // Code 0 skips the rate check; codes 1 to 11 are compared with streamInfo.f as codes, not
        // as rates.
        if (sampleRate != 0) {
            if (sampleRate <= 11) {
                if (sampleRate != streamInfo.f) {
                    return false;
                }
            } else {
                int expectedRate = streamInfo.e;
                // Code 12 reads a value in thousands, so 44 matches an expected rate of 44000.
                if (sampleRate == 12) {
                    if (reader.n() * 1000 != expectedRate) {
                        return false;
                    }
                } else if (sampleRate <= 14) {
                    // Codes 13 and 14 read a value with reader.q(), and code 14 multiplies it by
                    // 10, so 4410 matches 44100; code 15 fails.
                    int rate = reader.q();
                    if (sampleRate == 14) {
                        rate *= 10;
                    }
                    if (rate != expectedRate) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
        int crc = reader.n();
        int end = reader.b;
        byte[] data = reader.a;
        // The loop starts at 0 and passes each byte from the saved start up to, but not including,
        // the last byte read through the ri1.l table. The result must equal crc.
        int last = end - 1;
        int computed = 0;
        for (; position < last; position++) {
            computed = ri1.l[computed ^ (data[position] & 255)];
        }
        if (crc == computed) {
            return true;
        }
        return false;
    }

    /**
     * Codes 1 to 5 and 8 to 15 map to fixed sizes. Codes 6 and 7 read a value from reader and add
     * one, e.g. 255 gives 256. Code 0 and any code outside 0 to 15 give -1, which isValidPacket
     * rejects.
     */
    public static int blockSizeForCode(int operation, de1 reader) {
        switch (operation) {
            case 0:
                return -1;
            case 1:
                return 192;
            case 2:
                return 576;
            case 3:
                return 1152;
            case 4:
                return 2304;
            case 5:
                return 4608;
            case 6:
                return reader.n() + 1;
            case 7:
                return reader.q() + 1;
            case 8:
                return 256;
            case 9:
                return 512;
            case 10:
                return 1024;
            case 11:
                return 2048;
            case 12:
                return 4096;
            case 13:
                return 8192;
            case 14:
                return 16384;
            case 15:
                return 32768;
            default:
                return -1;
        }
    }

    public static void logOmidError(String message, Exception error) {
        Log.e("OMIDLIB", message, error);
    }

    public static final StateFlag FALSE_VALUE = new StateFlag(false);
    public static final StateFlag TRUE_VALUE = new StateFlag(true);

    /**
     * Lowercase digits indexed by a nibble value 0 to 15; bytesToHex relies on this order.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    // Writes the view's visibility bits (0xc) through reflection, keeping all other flag bits
    public void setViewFlags(View view, int visibility) {
        // The lookup runs only on the first call. The ready flag is set even after
        // NoSuchFieldException, so the field stays null and every later call does nothing.
        if (!viewFlagsFieldReady) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldReady = true;
        }
        Field field = viewFlagsField;
        // With no field the view is left unchanged, and an IllegalAccessException is swallowed
        // with the same result.
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // Bits of visibility outside 0xc are added too; flags 0x1f with visibility 0x4 give
                // 0x17.
                viewFlagsField.setInt(view, visibility | (flags & ~12));
            } catch (IllegalAccessException e) {
            }
        }
    }

    public static String bytesToHex(byte[] bytes) {
        // Each byte becomes two characters, so the output is twice the input length; an empty
        // array gives an empty string.
        char[] chars = new char[(bytes.length + bytes.length)];
        int pos = 0;
        for (int index = 0; index < bytes.length; index++) {
            // Masking with 255 undoes sign extension, e.g. byte -96 becomes 160, which gives 'a'
            // then '0'.
            int value = bytes[index] & 255;
            chars[pos++] = HEX_DIGITS[value >>> 4];
            chars[pos++] = HEX_DIGITS[value & 15];
        }
        return new String(chars);
    }

    public static byte[] hexToBytes(String str) {
        int length = str.length();
        // Odd lengths are rejected before any parsing; an empty string gives an empty array.
        if (length % 2 == 0) {
            byte[] bytes = new byte[(length / 2)];
            for (int i = 0; i < length; i += 2) {
                // Each pair is parsed in base 16 and narrowed to a byte, so "ff" gives 255 and
                // then -1; a pair that is not hex throws NumberFormatException.
                bytes[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
            }
            return bytes;
        }
        throw new IllegalArgumentException("Hex string has odd number of characters");
    }
}
