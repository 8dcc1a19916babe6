/*
 * Drives MainActivity.loadConsentForm and the dialog it shows; shown() takes the latest dialog,
 * asserts it is up and returns the form view placed as the first child of its content.
 */
package com.cytelio.log.history.backup.restore;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import s3.l_2;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private l_2.FormView shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return (l_2.FormView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void formShowsFullScreenAndAnsweringRecordsConsentClosesItAndShowsNothingMore() {
        main.loadConsentForm();
        Dialog d = ShadowDialog.getLatestDialog();
        l_2.FormView view = shown();
        // -1 is MATCH_PARENT, so the dialog window spans the screen width.
        assertEquals(-1, d.getWindow().getAttributes().width);
        assertEquals("UMP_messagePresented", view.event);
        // Clicking the form's first child answers it: consent_status 3 is stored, the dialog
        // closes and no other dialog follows.
        view.getChildAt(0).performClick();
        assertEquals(3, main.consentInformation.a.b.getInt("consent_status", 0));
        assertFalse(d.isShowing());
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offMainThreadThrowsAndSecondShowOfAFormRunsDismissListener() throws Exception {
        Throwable[] thrown = new Throwable[1];
        // Loading from a worker thread must throw IllegalStateException; the array carries the
        // throwable out of the lambda, and join makes it visible before the check.
        Thread t = new Thread(() -> {
            try {
                main.loadConsentForm();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        t.start();
        t.join();
        assertTrue(thrown[0] instanceof IllegalStateException);
        main.loadConsentForm();
        l_2.FormView first = shown();
        // Passes the form behind the shown view back to the load-success callback reached from it,
        // so it is shown a second time: a log says it can only be invoked once, a new form view
        // appears and form.f still reports showing.
        l_2 form = ReflectionHelpers.getField(first, "form");
        ((MainRefreshCallback) form.j.get()).owner.onConsentFormLoadSuccess(form);
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream().anyMatch(l -> l.msg.contains("only be invoked once")));
        assertNotSame(first, shown());
        assertTrue(form.f.isShowing());
    }
}
