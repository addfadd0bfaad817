/*
 * Finishes the Activity_Videos it holds when a dialog button is clicked, whatever button was
 * pressed.
 */
package app.videos;

import android.content.DialogInterface;

import com.cyrimex.shibbeeplayer.Activity_Videos;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Activity_Videos videosActivity;

    public FinishActivityListener(Activity_Videos videosActivity, int action) {
        this.action = action;
        this.videosActivity = videosActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both branches call finish, so any action value and any button index give the same
        // result.
        switch (this.action) {
            case 0:
                videosActivity.finish();
                return;
            default:
                videosActivity.finish();
                return;
        }
    }
}
