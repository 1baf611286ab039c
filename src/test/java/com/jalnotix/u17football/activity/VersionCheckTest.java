/*
 * Checks the update prompt that MainActivity shows for a version string passed to AppTest's
 * startMain. A newer or unparseable version brings up a dialog with an update control, while an
 * equal version, an empty one or an unreachable server shows nothing. Clicks then drive the
 * dialog: update opens the store page and logs an analytics event, and later or close either just
 * dismiss it (Play Store installs) or first ask for confirmation, which finishes the activity once
 * accepted. ShadowDialog keeps the latest dialog across starts, so cases that expect a fresh
 * dialog reset it first.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class VersionCheckTest extends AppTest {

    @Test
    public void newerOrUnreadableVersionOffersTheUpdate() {
        startMain("2.0");
        assertUpdateDialogShown();

        // Clears the remembered dialog so the next assertion can only see one raised by the next
        // start.
        ShadowDialog.reset();
        startMain("new");
        assertUpdateDialogShown();

        ShadowDialog.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed versionName to 1.9 so that 1.10 must count as newer, even though a
        // plain string or decimal comparison ranks 1.10 below 1.9.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        startMain("1.10");
        assertUpdateDialogShown();
    }

    @Test
    public void sameOrNoVersionOffersNothing() throws Exception {
        startMain("1.0");
        assertNull(ShadowDialog.getLatestDialog());

        startMain("");
        assertNull(ShadowDialog.getLatestDialog());

        // With the server down no version can arrive, so even 2.0 must raise no dialog.
        server.shutdown();
        startMain("2.0");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateOpensTheStorePage() {
        MainActivity main = startMain("2.0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_update).performClick();

        assertFalse(dialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(DrawerTest.STORE_PAGE, store.getDataString());
        // Matches the line the FirebaseAnalytics stub writes for an event named
        // football_updateapp.
        assertTrue(lastEvent().startsWith("event football_updateapp "));
    }

    @Test
    public void laterAndCloseDismissForStoreInstalls() {
        for (int control : new int[] {R.id.txt_later, R.id.img_close}) {
            ShadowDialog.reset();
            // Unlike the next test, this marks the install as coming from the Play Store before
            // the activity starts.
            installFromPlayStore();
            MainActivity main = startMain("2.0");
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(control).performClick();

            assertFalse(dialog.isShowing());
            // No dialog was created after the click, so dismissing did not lead to a confirmation.
            assertTrue(ShadowDialog.getLatestDialog() == dialog);
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void laterAndCloseAskBeforeClosingOtherInstalls() {
        for (int control : new int[] {R.id.txt_later, R.id.img_close}) {
            ShadowDialog.reset();
            MainActivity main = startMain("2.0");
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(control).performClick();

            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm != dialog && confirm.isShowing());
            assertEquals(main.getString(R.string.str_closemsg),
                    ((TextView) confirm.findViewById(R.id.mydialog_message)).getText().toString());
            assertFalse(main.isFinishing());

            confirm.findViewById(R.id.txt_mydialog_ok).performClick();
            assertFalse(confirm.isShowing());
            // Only accepting the confirmation finishes the activity; the click on later or close
            // alone left it running.
            assertTrue(main.isFinishing());
        }
    }

    private static void assertUpdateDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.txt_update));
    }
}
