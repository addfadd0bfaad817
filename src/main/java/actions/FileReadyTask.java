/*
 * Runs on the UI thread once a section has been unpacked to a file: it closes the wait dialog and
 * opens the player activity on that file, using the dialog's context.
 */
package actions;

import android.app.AlertDialog;
import android.content.Intent;

import com.cyrimex.shibbeeplayer.Activity_Player;

import java.io.File;

/**
 * Closes the wait dialog and plays the unpacked file; posted to the UI thread. Action 1 is the
 * video, 2 the trailer.
 */
public final class FileReadyTask implements Runnable {

    public final int action;

    public final AlertDialog dialog;

    public final File file;

    public final Thread thread;

    public FileReadyTask(Thread thread, AlertDialog alertDialog, File file, int action) {
        this.thread = thread;
        this.dialog = alertDialog;
        this.file = file;
        this.action = action;
    }

    @Override
    public void run() {
        // The wait dialog is closed before the player starts, so it does not stay open under or
        // behind the player screen.
        dialog.dismiss();
        Intent intent = new Intent(dialog.getContext(), Activity_Player.class);
        // The file goes in as a serializable extra under "videoFile"; PlaybackTest reads it back
        // with getSerializableExtra to check which section is played.
        intent.putExtra("videoFile", file);
        dialog.getContext().startActivity(intent);
    }
}
