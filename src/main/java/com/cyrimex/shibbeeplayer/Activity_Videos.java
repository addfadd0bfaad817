package com.cyrimex.shibbeeplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videos.VideoAdapter;
import app.videos.VideoData;
import app.videos.VideoItem;

import e.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import p0.c_2;

/**
 * Lists the ".spzip" entries of one user-chosen folder in a three-column grid. The folder's URI is
 * saved under "StorageURI" in the "Shibbee" preferences.
 */
public class Activity_Videos extends h_2 {

    public final ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);

        // Prevent screenshots and screen recording of the window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The same key is removed in loadVideos and written in onActivityResult; all three places
        // must match.
        final String KEY_STORAGE_URI = "StorageURI";

        // Get the saved storage URI
        String storageURI = getSharedPreferences("Shibbee", Context.MODE_PRIVATE).getString(KEY_STORAGE_URI, null);

        // A null value means no folder was ever chosen, so the user is asked for one straight
        // away.
        if (storageURI != null) {
            // Check if the permission are still granted
            boolean isPersisted = false;

            // A saved URI is not enough by itself, because its grant can be withdrawn between
            // launches. It counts only if an exact string match with read access is still
            // persisted.
            List<UriPermission> permissionList = getApplicationContext().getContentResolver().getPersistedUriPermissions();
            for (int i = 0; i < permissionList.size(); i++) {
                UriPermission uriPermission = permissionList.get(i);
                if (uriPermission.getUri().toString().equals(storageURI) && uriPermission.isReadPermission()) {
                    isPersisted = true;
                    break;
                }
            }

            // If the storage URI has its persistable permission then proceed
            if (isPersisted) {
                // Convert the storage URI string to URI object
                Uri uri = Uri.parse(storageURI);

                // Load videos form the uri directory
                loadVideos(uri);
            }
            else {
                // Show a alert dialog that user need to re give permission to the app
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // Set the title of the alert dialog
                builder.setTitle(getString(R.string.permission_required));

                // Set the message of the permission
                builder.setMessage(getString(R.string.no_permission, storageURI));

                // Set the cancel button
                builder.setNegativeButton(getString(android.R.string.cancel), (dialogInterface, i) -> finishAffinity());

                // Set the choose button
                builder.setPositiveButton(getString(R.string.choose_folder), (dialogInterface, i) -> requestFolderAccess());

                // Show dialog to the user
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
        else {
            // Show a alert dialog that user need to re give permission to the app
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Set the title of the alert dialog
            builder.setTitle(getString(R.string.permission_required));

            // Set the message of the permission
            builder.setMessage(getString(R.string.ask_permission_msg));

            // Set the cancel button
            builder.setNegativeButton(getString(android.R.string.cancel), (dialogInterface, i) -> finishAffinity());

            // Set the choose button
            builder.setPositiveButton(getString(R.string.choose_folder), (dialogInterface, i) -> requestFolderAccess());

            // Show dialog to the user
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        // RecyclerView in 3 Column Grid Layout
        RecyclerView recyclerView = findViewById(R.id.recyclerView_videos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Initialise the video adapter and set it to the RecyclerView
        videoAdapter = new VideoAdapter(this, videos);
        // The adapter holds the same videos list that the background loader fills. Later additions
        // show up after notifyDataSetChanged.
        recyclerView.setAdapter(videoAdapter);
    }

    /**
     * Accepts either a tree URI or a document URI inside a tree. If the folder no longer exists,
     * its grant and saved key are dropped and a new folder is requested.
     */
    public final void loadVideos(Uri uri) {
        // Re-use the context
        final Context context = getApplicationContext();

        // Get the document file
        final String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
        // For a plain tree URI, the tree's own document id stands for the folder itself.
        final String docId;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            docId = DocumentsContract.getDocumentId(uri);
        }
        else {
            docId = treeDocumentId;
        }

        final Uri treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(uri, docId);
        final p0.a_2 documentFile = new c_2(null, context, treeDocumentUri);

        // Check file exists or not
        boolean fileExists = false;

        String[] projection = {DocumentsContract.Document.COLUMN_DOCUMENT_ID};
        Cursor cursor = null;

        // Any query failure leaves fileExists false, which is treated the same as a missing
        // folder.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(treeDocumentUri, projection, null, null, null);

            fileExists = cursor.getCount() > 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            p0.b_2.a(cursor);
        }

        // Releasing the grant and removing the key together keeps onCreate from reusing a folder
        // that is gone.
        if (!fileExists) {
            Toast.makeText(Activity_Videos.this, "Location " + uri.getPath() + " not found", Toast.LENGTH_LONG).show();

            // Revoke the persistable permission
            getContentResolver().releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            SharedPreferences sharedPreferences = getSharedPreferences("Shibbee", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Remove key StorageURI
            editor.remove("StorageURI");
            editor.apply();

            // Re-take permission
            requestFolderAccess();
            return;
        }

        // Load videos from directory to the file
        Thread backgroundThread = new Thread() {
            @Override
            public void run() {
                super.run();

                c_2 parent = (c_2) documentFile;

                // Get all documentFiles from the parent file
                ContentResolver resolver = parent.a.getContentResolver();

                // Only the direct children of the folder are listed; subfolders are not searched.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(parent.b, DocumentsContract.getDocumentId(parent.b));
                ArrayList<Uri> result = new ArrayList<>();
                Cursor c = null;
                try {
                    c = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (c.moveToNext()) {
                        final String documentId = c.getString(0);
                        final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(parent.b, documentId);
                        result.add(documentUri);
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    c_2.a(c);
                }

                // Convert the result into a DocumentFile[] array
                Uri[] arrUri = result.toArray(new Uri[result.size()]);
                p0.a_2[] childDocuments = new p0.a_2[arrUri.length];
                for (int i = 0; i < arrUri.length; i++) {
                    childDocuments[i] = new c_2(parent, parent.a, arrUri[i]);
                }

                for (p0.a_2 childFile : childDocuments) {
                    c_2 file = (c_2) childFile;

                    String fileName = null;
                    final ContentResolver resolver2 = file.a.getContentResolver();
                    Cursor cursor2 = null;
                    try {
                        cursor2 = resolver2.query(file.b, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                                null, null, null);
                        if (cursor2.moveToFirst() && !cursor2.isNull(0)) {
                            fileName = cursor2.getString(0);
                        }
                    } catch (Exception e) {
                        Log.w("DocumentFile", "Failed query: " + e);
                    } finally {
                        p0.b_2.a(cursor2);
                    }

                    // The name test needs no dot, so any name ending in "spzip" is accepted. A child
                    // without a readable name is skipped.
                    if (fileName != null && fileName.endsWith("spzip")) {
                        try {
                            // A file that VideoData cannot read or parse is logged and skipped,
                            // and the rest still load.
                            VideoData videoData = new VideoData(getApplicationContext(), file.b);
                            // Both the list and the adapter are touched only on the UI thread,
                            // because the adapter reads the list during layout.
                            runOnUiThread(() -> {
                                videos.add(new VideoItem(videoData, videoData.movieName, videoData.duration));
                                videoAdapter.notifyDataSetChanged();
                            });
                        } catch (IOException | JSONException e) {
                            Log.e("Shibbee", e.getMessage());
                        }
                    }
                }
            }
        };
        backgroundThread.start();
    }

    public final void requestFolderAccess() {
        // Getting permission to access storage to display videos
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker, a different request code or missing data all end in the "No folder
        // chosen" message.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            Uri uri = data.getData();

            if (uri == null)
                return;

            // If users choose the root directory of the device
            final String docId = Uri.decode(uri.toString());

            // A decoded tree URI ending in ":" points at a whole volume, for example "primary:",
            // which is refused.
            if (docId.endsWith(":")) {
                Toast.makeText(Activity_Videos.this, "Cannot use root folder", Toast.LENGTH_SHORT).show();
                return;
            }

            final int FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            // The grant is made persistable before the URI is saved, so the permission check in
            // onCreate finds it on the next launch. Only read access is taken, matching that check
            // and the release in loadVideos.
            getContentResolver().takePersistableUriPermission(uri, FLAGS);

            // Save this uri to the shared preferences
            SharedPreferences sharedPreferences = getSharedPreferences("Shibbee", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("StorageURI", data.getData().toString());
            editor.apply();

            // Load videos in this folder
            loadVideos(data.getData());
        } else
            Toast.makeText(this, "No folder chosen", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        Intent intent;

        // Items not handled here are passed to the superclass, which reports them as unhandled.
        if (item.getItemId() == R.id.about_us)
            intent = new Intent(getApplicationContext(), AboutActivity.class);
        else if (item.getItemId() == R.id.contact)
            intent = new Intent(getApplicationContext(), ContactActivity.class);
        else if (item.getItemId() == R.id.help)
            intent = new Intent(getApplicationContext(), HelpActivity.class);
        else
            return super.onOptionsItemSelected(item);

        startActivity(intent);

        return true;
    }

}
