/*
 * Calls onRequestPermissionsResult directly and checks which request codes open which screen. With
 * only READ_CALL_LOG granted, codes 1, 2 and 4 each toast once and open nothing. Once
 * WRITE_CALL_LOG is granted too, code 3 still does nothing, 1 opens LogBackupActivity, and 2 and 4
 * open ViewAllBackupsActivity with no new toast.
 */
package com.cytelio.log.history.backup.restore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {
    @Test
    public void callLogGrantedOpensScreenMissingToastsOtherCodeDoesNothing() {
        String[] p = MainScreenTest.PERMS;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p[1]);
        MainActivity a = MainScreenTest.launch();
        for (int code : new int[]{1, 2, 4}) {
            a.onRequestPermissionsResult(code, p, new int[]{-1, 0, -1});
        }
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please allow permissions to continue.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p[2]);
        a.onRequestPermissionsResult(3, p, new int[]{-1, 0, 0});
        assertNull(shadowOf(a).getNextStartedActivity());
        // Storage stays denied (-1) in every call, yet screens open, so only the two call-log
        // results decide the outcome.
        a.onRequestPermissionsResult(1, p, new int[]{-1, 0, 0});
        MainScreenTest.next(a, LogBackupActivity.class);
        a.onRequestPermissionsResult(2, p, new int[]{-1, 0, 0});
        MainScreenTest.next(a, ViewAllBackupsActivity.class);
        a.onRequestPermissionsResult(4, p, new int[]{-1, 0, 0});
        MainScreenTest.next(a, ViewAllBackupsActivity.class);
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
