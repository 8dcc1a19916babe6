/*
 * Drives the RateDialog that MainActivity shows on launch. launch rebuilds the activity and
 * returns Robolectric's latest dialog, which is still the previous one when that launch showed
 * none. find looks a view up in the dialog's window by text or content description and gives the
 * first match or null. show reads the RatPref flag and takes true when it is unset.
 */
package com.cytelio.log.history.backup.restore;

import static android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION;
import static android.view.View.FIND_VIEWS_WITH_TEXT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import rating.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private MainActivity main;

    private Dialog launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    private static View find(Dialog d, String s, int how) {
        ArrayList<View> out = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(out, s, how);
        return out.isEmpty() ? null : out.get(0);
    }

    private boolean show() {
        return main.getSharedPreferences("RatPref", 0).getBoolean("show", true);
    }

    @Test
    public void maybeLaterClosesDialogAndHidesItOnNextLaunch() {
        Dialog d = launch();
        assertTrue(d instanceof RateDialog && d.isShowing());
        assertTrue(find(d, "Rate US!", FIND_VIEWS_WITH_TEXT).isShown());
        for (int i = 1; i <= 5; i++) assertTrue(find(d, "star " + i, FIND_VIEWS_WITH_CONTENT_DESCRIPTION).isShown());
        find(d, "Maybe Later", FIND_VIEWS_WITH_TEXT).performClick();
        assertFalse(d.isShowing());
        assertFalse(show());
        // Maybe Later stored show as false, so this launch shows no dialog and the latest one is
        // still d.
        assertSame(d, launch());
    }

    @Test
    public void lowerRatingShowsFormClosedBySubmitOrCancelTopRatingOpensStorePage() {
        // Star 4 opens no page but swaps the buttons for a feedback form; either form button
        // closes the dialog and keeps show true, so the next pass gets a fresh dialog.
        for (String button : new String[]{"Submit Text", "Cancel Text"}) {
            Dialog d = launch();
            find(d, "star 4", FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertTrue(find(d, "Feedback Title", FIND_VIEWS_WITH_TEXT).isShown());
            assertNull(find(d, "Maybe Later", FIND_VIEWS_WITH_TEXT));
            find(d, button, FIND_VIEWS_WITH_TEXT).performClick();
            assertFalse(d.isShowing());
            assertTrue(show());
        }
        Dialog d = launch();
        // Star 5 opens the store page for this package and stores show as false.
        find(d, "star 5", FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(d.isShowing());
        assertFalse(show());
    }
}
