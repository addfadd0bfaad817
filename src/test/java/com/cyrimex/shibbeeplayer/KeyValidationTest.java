/*
 * Covers the key dialog's validate button against a local server, a closed port and a direct
 * accepted answer. setUp lists one packed video, taps its row and types "typed-key", and each test
 * then reads the overlay, the preferences and the dialog. tearDown clears the key-server property
 * so that one test's server address does not carry over to the next.
 */
package com.cyrimex.shibbeeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.videos.KeyResponseListener;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeyValidationTest {
    private Activity_Videos activity;
    private AlertDialog dialog;
    private TextView overlay;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // One file whose video key is "key-Alpha", which the assertions look up.
        Fixture.spzip(Fixture.register(), "alpha.spzip", "Alpha", Fixture.png(3, 2), "TRAILER", "VIDEO");
        activity = Fixture.listed();
        prefs = activity.getSharedPreferences("Shibbee", Context.MODE_PRIVATE);
        // No key is stored yet, so the tap opens the key dialog rather than a wait dialog.
        Fixture.tapRow(activity);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        overlay = dialog.findViewById(R.id.overlay);
        ((EditText) dialog.findViewById(R.id.key_edit)).setText("typed-key");
    }

    @After
    public void tearDown() {
        System.clearProperty("shibbee.keyServer");
    }

    private void validate() {
        // The overlay must be visible as soon as the click returns, before any answer arrives.
        dialog.findViewById(R.id.validate_btn).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void licenceStandInRefusesAndNothingIsStored() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = keyserver.KeyServer.start(0);
        try {
            System.setProperty("shibbee.keyServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            validate();
            // The server refuses the key, so the run ends with the "Invalid key" toast from
            // KeyResponseListener.
            Fixture.waitFor(() -> "Invalid key".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The server is stopped in finally, so a failed wait does not leave it listening.
            server.stop(0);
        }
        // A refusal hides the overlay, stores nothing and keeps the dialog open for another try.
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(prefs.getString("key-Alpha", null));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void unreachableServerReachesTheErrorHandler() throws Exception {
        int port;
        // The socket is bound to a free port and closed at once, so nothing listens there and the
        // request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("shibbee.keyServer", "http://127.0.0.1:" + port + "/");
        validate();
        // String.valueOf turns a missing toast into "null", so startsWith never throws while the
        // loop waits.
        Fixture.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("The key could not be checked"));
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(prefs.getString("key-Alpha", null));
    }

    @Test
    public void acceptedKeyIsStoredAndTheVideoDownloaded() throws Exception {
        // The listener is called directly here, so the overlay is made visible by hand to show
        // that b hides it.
        overlay.setVisibility(View.VISIBLE);
        new KeyResponseListener(activity.videoAdapter, overlay, dialog, prefs, activity.videos.get(0),
                dialog.findViewById(R.id.key_edit)).b("{\"valid\":true}");
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals("typed-key", prefs.getString("key-Alpha", null));
        assertFalse(dialog.isShowing());
        // The accepted key starts the download, which ends in a started activity.
        Fixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // With the key now saved, tapping the row again goes straight to the "Please wait..."
        // dialog instead of the key dialog.
        Fixture.tapRow(activity);
        assertEquals("Please wait...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
