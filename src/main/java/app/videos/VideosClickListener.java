package app.videos;

import android.content.DialogInterface;

import com.cyrimex.shibbeeplayer.Activity_Videos;

public final class VideosClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Activity_Videos videosActivity;

    public VideosClickListener(Activity_Videos videosActivity, int action) {
        this.action = action;
        this.videosActivity = videosActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every action value, including unknown ones, calls requestFolderAccess on the activity. The
        // clicked button index is ignored.
        switch (this.action) {
            case 0:
                videosActivity.requestFolderAccess();
                return;
            default:
                videosActivity.requestFolderAccess();
                return;
        }
    }
}
