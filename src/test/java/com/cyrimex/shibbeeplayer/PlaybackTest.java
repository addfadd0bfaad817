/*
 * Follows a packed video from the row tap to the player. It covers the key dialog's cancel and
 * trailer buttons, unpacking with a stored key, failed unpacks, and the player activity's setup
 * and release. Each test writes a fresh "alpha.spzip" in setUp and builds the grid with
 * Fixture.listed, then waits on toasts or started activities, because unpacking runs off the main
 * thread.
 */
package com.cyrimex.shibbeeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.HandlerThread;
import android.view.WindowManager;

import app.videos.VideoData;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private File folder;

    @Before
    public void setUp() throws Exception {
        folder = Fixture.register();
        Fixture.spzip(folder, "alpha.spzip", "Alpha", Fixture.png(3, 2), "TRAILER", "VIDEO");
    }

    private static void storeKey() {
        // commit stores the key before the grid is built, so a tap skips the key dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("Shibbee", Context.MODE_PRIVATE)
                .edit().putString("key-Alpha", "typed").commit();
    }

    /** Waits for the player to be opened and returns the file it was given. */
    private static File playedFile(Activity_Videos activity, AlertDialog waitDialog) throws Exception {
        // Returns only after an activity has been started and the wait dialog is closed, then
        // checks that the player was the target.
        Fixture.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(waitDialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Player.class.getName(), intent.getComponent().getClassName());
        return (File) intent.getSerializableExtra("videoFile");
    }

    @Test
    public void keyDialogCancelCloses() throws Exception {
        Activity_Videos activity = Fixture.listed();
        Fixture.tapRow(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog; nothing is checked to have started.
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchTrailerOpensThePlayerWithTheTrailer() throws Exception {
        Activity_Videos activity = Fixture.listed();
        Fixture.tapRow(activity);
        AlertDialog keyDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The trailer button closes the key dialog and opens a wait dialog reading "Please
        // Wait..." with a capital W, unlike the video's "Please wait...".
        keyDialog.findViewById(R.id.watch_trailer_btn).performClick();
        assertFalse(keyDialog.isShowing());
        AlertDialog waitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Wait...", shadowOf(waitDialog).getMessage().toString());
        File trailer = playedFile(activity, waitDialog);
        // The played file holds exactly the trailer section's bytes.
        assertEquals("TRAILER", new String(Files.readAllBytes(trailer.toPath())));
    }

    @Test
    public void storedKeyUnpacksTrailerThenVideoAndPlaysTheVideo() throws Exception {
        // With the key stored, tapping the row goes straight to unpacking.
        storeKey();
        // A read error inside the video section fails the unpack, on a retry too, and leaves no
        // part of the video for the next launch.
        Activity_Videos failed = Fixture.listed();
        VideoData data = failed.videos.get(0).data;
        data.stream = new FilterInputStream(data.stream) {
            // Thirteen single-byte reads succeed, the length of "TRAILER[lb]VI", and every read()
            // after that throws. As the count keeps falling, the retry on the same stream fails at
            // once.
            int left = "TRAILER[lb]VI".length();

            @Override
            public int read() throws IOException {
                if (left-- <= 0) {
                    throw new IOException("read failed");
                }
                return super.read();
            }
        };
        // Both attempts must end with the video error toast, so a failed unpack can be tried again
        // on the same row.
        for (int attempt = 0; attempt < 2; attempt++) {
            ShadowToast.reset();
            Fixture.tapRow(failed);
            Fixture.waitFor(() -> "Cannot unpack the video".equals(ShadowToast.getTextOfLatestToast()));
        }

        // A new activity lists the file again, so its data reads the file with no failing wrapper.
        Activity_Videos activity = Fixture.listed();
        Fixture.tapRow(activity);
        AlertDialog waitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please wait...", shadowOf(waitDialog).getMessage().toString());
        File video = playedFile(activity, waitDialog);
        assertEquals("VIDEO", new String(Files.readAllBytes(video.toPath())));
        // The trailer section is unpacked as well and kept on the row's data.
        assertEquals("TRAILER", new String(Files.readAllBytes(activity.videos.get(0).data.trailerFile.toPath())));
    }

    @Test
    public void unreadableSectionsPostTheErrors() throws Exception {
        // The file is rewritten with the name "../Alpha", under which both the trailer and the
        // video unpack report errors, as the toasts below show.
        Fixture.spzip(folder, "alpha.spzip", "../Alpha", Fixture.png(3, 2), "TRAILER", "VIDEO");
        Activity_Videos activity = Fixture.listed();
        Fixture.tapRow(activity);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.watch_trailer_btn).performClick();
        AlertDialog trailerWait = ShadowAlertDialog.getLatestAlertDialog();
        Fixture.waitFor(() -> "Cannot unpack the trailer".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(trailerWait.isShowing());

        // The key is stored under "key-../Alpha", the key the header now names, so the next tap
        // goes to the video unpack instead of the key dialog.
        activity.getSharedPreferences("Shibbee", Context.MODE_PRIVATE).edit().putString("key-../Alpha", "k").commit();
        Fixture.tapRow(activity);
        AlertDialog videoWait = ShadowAlertDialog.getLatestAlertDialog();
        Fixture.waitFor(() -> "Cannot unpack the video".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(videoWait.isShowing());
    }

    @Test
    public void playerPlaysTheFileAndIsReleasedOnStop() throws Exception {
        File file = new File(folder, "clip.mp4");
        // The player is given the file through the same "videoFile" extra that FileReadyTask sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Player.class).putExtra("videoFile", file);
        ActivityController<Activity_Player> controller = Robolectric.buildActivity(Activity_Player.class, intent).setup();
        Activity_Player activity = controller.get();
        e1.m1_2 player = activity.player;
        assertSame(player, activity.playerView.a);
        assertEquals(Uri.fromFile(file), player.d.l.get(0).b.a.b.a);
        assertTrue(player.d.E.l);
        assertEquals(2, player.d.E.e);
        // The window must be created with both FLAG_SECURE and FLAG_KEEP_SCREEN_ON set.
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // The thread is fetched before stopping, because stop clears activity.player.
        HandlerThread internal = player.d.h.k;
        // Pause and then stop must release the player. Its thread is given up to two seconds to
        // end.
        controller.pause().stop();
        assertNull(activity.player);
        assertTrue(player.d.h.B);
        internal.join(2000);
        assertFalse(internal.isAlive());
    }
}
