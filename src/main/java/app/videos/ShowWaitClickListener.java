/*
 * Handles the trailer button of the key dialog. It closes that dialog, shows a wait dialog and
 * starts a TrailerLoader thread, passing it the wait dialog to hand on to the task it posts.
 */
package app.videos;

import android.app.AlertDialog;
import android.view.View;

public final class ShowWaitClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public final AlertDialog dialog;

    public final VideoItem video;

    public ShowWaitClickListener(VideoAdapter videoAdapter, AlertDialog alertDialog, VideoItem
            videoItem) {
        this.adapter = videoAdapter;
        this.dialog = alertDialog;
        this.video = videoItem;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Please Wait...");
        // Not cancelable, so back presses and outside touches cannot close it while the trailer
        // loads.
        builder.setCancelable(false);
        AlertDialog waitDialog = builder.create();
        waitDialog.show();
        new TrailerLoader(adapter, video, waitDialog).start();
    }
}
