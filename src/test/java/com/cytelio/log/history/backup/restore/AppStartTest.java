/*
 * Follows the launcher path: resolves the MAIN/LAUNCHER intent in the app's package through the
 * package manager, then builds the resolved class with that intent and checks the first screen.
 */
package com.cytelio.log.history.backup.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsMainScreenWithItsCardsIconAndLink() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(MainActivity.class), launch).setup().get();
        for (int id : new int[]{R.id.cardBackup, R.id.cardRestore, R.id.ivContact, R.id.tvPrivacyPolicy}) {
            // isShown needs the view and every ancestor visible, so a hidden parent fails it too.
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(View.GONE, activity.loadingCard.getVisibility());
    }
}
