/*
 * Checks the update prompt MainActivity shows on opening. Before each test, signedIn gives the
 * server's user a token and sets the same token on RetrofitHelp. With the seeded versions, an
 * alert dialog with the expected title and message appears; after app_versions record "2" is
 * deleted, no dialog appears.
 */
package com.taldavan.module_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.taldavan.base.net.RetrofitHelp;
import com.taldavan.testing.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** J4 update prompt: Main asks the server for the newest version on opening. */
public class UpdateTest extends AppTest {
    @Before
    public void signedIn() {
        server.store.find("users", "account", "chenjing").addProperty("token", "court-token");
        RetrofitHelp.INSTANCE.setToken("court-token");
    }

    @Test
    public void aNewerVersionIsOffered() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog appears only after the server replies, so the looper runs until one exists.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("新增公章使用预定；修复若干问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theSameVersionIsNotOffered() {
        // With record "2" gone from app_versions, no dialog is expected.
        server.store.delete("app_versions", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling twice gives a late reply time to show a dialog before its absence is asserted.
        settle();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
