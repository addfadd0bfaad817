/*
 * Runs on the UI thread to report a failed read. What target holds depends on action, and run
 * casts it to match, so the two must be given as a pair.
 */
package tasks;

import android.app.AlertDialog;
import android.widget.Toast;

import app.videos.VideoAdapter;

/**
 * Tells the user that a section of a video file could not be read; posted to the UI thread.
 * Action 5 targets the row's holder, 6 and 7 the wait dialog, which is closed.
 */
public final class ErrorTask implements Runnable {

    public final int action;

    public final Object target;

    public final Thread thread;

    public ErrorTask(Thread thread, Object target, int action) {
        this.thread = thread;
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        // Only 5 is treated as a row failure; every other value takes the default branch and is
        // cast to a dialog.
        switch (this.action) {
            case 5:
                // A target that is not a ViewHolder fails here with ClassCastException.
                VideoAdapter.ViewHolder holder = (VideoAdapter.ViewHolder) this.target;
                Toast.makeText(holder.itemView.getContext(), "Cannot read the thumbnail", Toast.LENGTH_SHORT).show();
                return;
            default:
                AlertDialog dialog = (AlertDialog) this.target;
                // The wait dialog is closed before the toast, so the error is not shown behind it.
                dialog.dismiss();
                // Only 6 names the video; 7 and any other value except 5 name the trailer.
                String what = this.action == 6 ? "video" : "trailer";
                Toast.makeText(dialog.getContext(), "Cannot unpack the " + what, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
