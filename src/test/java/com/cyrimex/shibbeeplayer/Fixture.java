/*
 * Provides what the host system would: a content provider that serves a temporary folder as
 * documents, a writer for packed video files, and helpers that launch the grid, tap a row and wait
 * for background work. register must run first, since it creates root and the provider that the
 * other helpers read through. listed and waitFor interleave real sleeps with idling of the main
 * looper, so both worker threads and posted UI tasks get to run.
 */
package com.cyrimex.shibbeeplayer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The host's part in tests: a documents provider over a temporary folder, and .spzip files. */
final class Fixture {
    /**
     * The authority under which register installs Docs and for which tree builds its URIs.
     */
    static final String AUTHORITY = "test.documents";
    /**
     * Static and shared by the provider and the helpers; each register call points it at a new
     * temporary directory.
     */
    static File root;

    /**
     * A documents provider over root: document ids are paths below it. Robolectric's resolver
     * calls the plain query form, which DocumentsProvider refuses, so this reads the document
     * URIs itself.
     */
    public static final class Docs extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Document ids are paths relative to root; "videos" maps to root/videos and
            // "videos/alpha.spzip" to the file inside it.
            String id = DocumentsContract.getDocumentId(uri);
            File file = new File(root, id);
            if (!file.exists()) {
                // A missing document gives a null cursor rather than an empty one.
                return null;
            }
            // Columns outside the requested projection are ignored by RowBuilder.add, so the two
            // columns below fit any projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A URI that ends in "children" lists the folder; any other gives a single row for the
            // document itself, marked by a null name.
            String[] names = "children".equals(uri.getLastPathSegment()) ? file.list() : new String[]{null};
            // file.list gives no fixed order, so sorting keeps row order the same on every run. A
            // one-element array is never compared, so the null entry does not fail the sort.
            Arrays.sort(names);
            for (String name : names) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                // A child's id is the parent id, "/" and its name, which getDocumentId turns back
                // into the same path on the next query.
                row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, name == null ? id : id + "/" + name);
                row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, name == null ? file.getName() : name);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(root, DocumentsContract.getDocumentId(uri));
            // The file is always opened read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Registers the provider over a fresh folder "videos" and returns that folder. */
    static File register() throws IOException {
        // A new directory on each call keeps files from one test out of the next.
        root = java.nio.file.Files.createTempDirectory("docs").toFile();
        // Installs Docs under AUTHORITY, so the app's resolver reaches it through tree URIs.
        Robolectric.buildContentProvider(Docs.class).create(AUTHORITY);
        File videos = new File(root, "videos");
        // The "videos" folder is the one listed later treats as the chosen tree.
        videos.mkdirs();
        return videos;
    }

    static Uri tree(String documentId) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId);
    }

    static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is an all-black RGB bitmap of the given size, encoded as PNG bytes for the
        // image section.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Header, then the image, trailer and video sections, split by "[lb]". */
    static File spzip(File dir, String fileName, String movieName, byte[] image, String trailer, String video)
            throws IOException {
        // The movie name is inserted without escaping, and the key becomes "key-" plus the name,
        // so "Alpha" is stored under "key-Alpha".
        String header = "{\"movieDatas\":{\"name\":\"" + movieName + "\",\"ext\":\"mp4\",\"type\":\"video\"},"
                + "\"trailerDatas\":{\"ext\":\"mp4\",\"type\":\"video\"},"
                + "\"imageDatas\":{\"ext\":\"png\",\"type\":\"image\"},"
                + "\"keyDatas\":{\"key\":\"key-" + movieName + "\"}}";
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The sections come in the order header, image, trailer, video, with "[lb]" between
            // each. For "TRAILER" and "VIDEO" the file ends in "[lb]TRAILER[lb]VIDEO".
            out.write((header + "[lb]").getBytes(StandardCharsets.US_ASCII));
            out.write(image);
            out.write(("[lb]" + trailer + "[lb]" + video).getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** Launches the grid on a saved, granted folder and waits for the row and its thumbnail load. */
    static Activity_Videos listed() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Uri tree = tree("videos");
        // commit writes before the activity is built, so the saved tree URI is already in place
        // when it starts; the read permission is then taken on the same URI.
        app.getSharedPreferences("Shibbee", Context.MODE_PRIVATE).edit().putString("StorageURI", tree.toString()).commit();
        app.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity_Videos activity = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_videos);
        // The wait ends once one row is bound and either its thumbnail file is set or a toast
        // reported a failure, so tests also start on an unreadable thumbnail.
        waitFor(() -> grid.getChildCount() == 1
                && (activity.videos.get(0).data.imageFile != null || ShadowToast.getTextOfLatestToast() != null));
        return activity;
    }

    /** Taps the first row of the grid. */
    static void tapRow(Activity_Videos activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView_videos);
        // The row is clicked directly and the looper is idled, so the dialog it opens is ready
        // when the caller reads it.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds. The sleep lets worker threads progress, and
        // idleFor runs posted main-thread tasks and moves the clock on.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so success on the last round is not
        // reported as a failure.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    private Fixture() {
    }
}
