/*
 * Robolectric tests for the video-grid screen Activity_Videos and for the archive reader
 * VideoData. setUp registers a fresh folder through Fixture and writes one archive, alpha.spzip,
 * titled Alpha. Most tests then call pick(), which accepts the screen's first dialog and answers
 * its folder request with a chosen tree URI and result code. The assertions read what the activity
 * leaves behind: the persisted read grant on the tree, the StorageURI key in the Shibbee
 * preferences, the grid's rows, and the latest toast or dialog. nextLaunchChecksTheSavedFolder
 * relaunches the activity three times in one test, so the order of its steps matters.
 */
package com.cyrimex.shibbeeplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.videos.VideoData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoGridTest {
    /**
     * Folder registered by Fixture for the current test; tests add, rewrite or delete files in it
     * directly.
     */
    private File folder;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Same preference file the activity writes; the tests expect StorageURI to stay absent until a
     * pick is accepted, and then to hold the tree URI as a string.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Shibbee", Context.MODE_PRIVATE);

    @Before
    public void setUp() throws IOException {
        folder = Fixture.register();
        // Every test starts with one archive titled Alpha whose thumbnail is a 3 by 2 PNG; the
        // first test checks that width 3 on the decoded bitmap.
        Fixture.spzip(folder, "alpha.spzip", "Alpha", Fixture.png(3, 2), "T", "V");
    }

    /**
     * Needs the first launch to show a dialog with a positive button. Clicking it should start the
     * folder request, whose intent is then answered with result and tree as its data.
     */
    private static Activity_Videos pick(Uri tree, int result) {
        Activity_Videos activity = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same request intent is passed back, so the shadow can match it to its request code.
        shadowOf(activity).receiveResult(request, result, new Intent().setData(tree));
        return activity;
    }

    /**
     * Counts only a persisted grant on exactly this URI that includes read.
     */
    private static boolean granted(Context context, Uri uri) {
        return context.getContentResolver().getPersistedUriPermissions().stream()
                .anyMatch(p -> p.getUri().equals(uri) && p.isReadPermission());
    }

    @Test
    public void pickedFolderListsReadableVideosWithThumbnails() throws Exception {
        // A broken archive, a plain text file and the dangling link below must all be skipped: the
        // grid ends with one row, Alpha.
        try (FileOutputStream out = new FileOutputStream(new File(folder, "broken.spzip"))) {
            out.write("{not json[lb]x".getBytes());
        }
        new File(folder, "notes.txt").createNewFile();
        // Listed first, a link to nothing has no name to read.
        Files.createSymbolicLink(new File(folder, "a.spzip").toPath(), new File(folder, "gone").toPath());
        Uri tree = Fixture.tree("videos");
        Activity_Videos activity = pick(tree, Activity.RESULT_OK);

        assertTrue(granted(app, tree));
        assertEquals(tree.toString(), prefs.getString("StorageURI", null));
        RecyclerView grid = activity.findViewById(R.id.recyclerView_videos);
        // Polled rather than read once, since the rows may appear after setup returns.
        Fixture.waitFor(() -> grid.getChildCount() == 1);
        assertEquals(1, activity.videos.size());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // With a one-byte video section, the duration shown is 00:00.
        assertEquals("00:00", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.imageView_thumbnail);
        Fixture.waitFor(() -> thumbnail.getDrawable() != null);
        // Width 3 matches the png(3, 2) written in setUp, so the image came from the archive.
        assertEquals(3, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void rootOrCancelledPickIsRefused() {
        // A tree id of primary: counts as the storage root, so the pick is refused and nothing is
        // saved.
        pick(Fixture.tree("primary:"), Activity.RESULT_OK);
        assertEquals("Cannot use root folder", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("StorageURI", null));

        // A cancelled result is refused the same way, even with a valid tree as data.
        pick(Fixture.tree("videos"), Activity.RESULT_CANCELED);
        assertEquals("No folder chosen", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("StorageURI", null));
    }

    @Test
    public void nextLaunchChecksTheSavedFolder() throws Exception {
        Uri tree = Fixture.tree("videos");
        prefs.edit().putString("StorageURI", tree.toString()).commit();

        // Lost grant: the dialog names the folder.
        Robolectric.buildActivity(Activity_Videos.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_permission, tree.toString()), shadowOf(dialog).getMessage().toString());
        // Clears the recorded dialog, so the null check below only sees a dialog from the next
        // launch.
        ShadowAlertDialog.reset();

        // Kept grant: listed at once.
        app.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity_Videos listed = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Fixture.waitFor(() -> listed.videos.size() == 1);

        // Folder gone: grant and key dropped, a folder asked for again.
        Files.delete(new File(folder, "alpha.spzip").toPath());
        Files.delete(folder.toPath());
        Activity_Videos gone = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        // The toast uses tree.getPath(), not the full URI string.
        assertEquals("Location " + tree.getPath() + " not found", ShadowToast.getTextOfLatestToast());
        assertFalse(granted(app, tree));
        assertNull(prefs.getString("StorageURI", null));
        // After dropping the grant and the key, the activity asks for a folder again with request
        // code 100.
        assertEquals(100, shadowOf(gone).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unreadableThumbnailPostsTheError() throws Exception {
        // Rewrites the archive with a title holding ../; the grid is then expected to show the
        // thumbnail error as a toast.
        Fixture.spzip(folder, "alpha.spzip", "../escape", Fixture.png(3, 2), "T", "V");
        pick(Fixture.tree("videos"), Activity.RESULT_OK);
        Fixture.waitFor(() -> "Cannot read the thumbnail".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoDataReadsHeaderThenSectionsInOrder() throws Exception {
        byte[] image = Fixture.png(2, 2);
        // The trailer text holds brackets, and the assertions below need it back byte for byte.
        File file = Fixture.spzip(folder, "alpha.spzip", "Alpha", image, "T[x]R[", "VIDEO");
        VideoData data = new VideoData(app, Uri.fromFile(file));
        assertEquals("Alpha", data.movieName);
        // key is the title with key- in front: Alpha gives key-Alpha.
        assertEquals("key-Alpha", data.key);
        assertArrayEquals(image, Files.readAllBytes(data.saveToCache("image.png").toPath()));
        assertEquals("T[x]R[", new String(Files.readAllBytes(data.getTrailerFile().toPath())));
        assertEquals("VIDEO", new String(Files.readAllBytes(data.getVideoFile().toPath())));
        // The video is cached as the title plus video.mp4, so Alpha gives Alphavideo.mp4;
        // comparing canonical files ignores differences in how the paths are spelled.
        assertEquals(new File(app.getCacheDir(), "Alphavideo.mp4").getCanonicalFile(), data.videoFile.getCanonicalFile());
    }
}
