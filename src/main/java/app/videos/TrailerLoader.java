/*
 * Background thread that gets one video's trailer file and posts a FileReadyTask with the wait
 * dialog to the UI thread. On IOException it posts an ErrorTask with the same dialog, so either
 * outcome reaches the dialog on the UI thread.
 */
package app.videos;

import android.app.Activity;
import android.app.AlertDialog;

import com.cyrimex.shibbeeplayer.Activity_Videos;

import actions.FileReadyTask;
import tasks.ErrorTask;

import java.io.File;
import java.io.IOException;

public class TrailerLoader extends Thread {

    public final VideoAdapter adapter;

    public final AlertDialog dialog;

    public final VideoItem video;

    public TrailerLoader(VideoAdapter videoAdapter, VideoItem videoItem, AlertDialog alertDialog) {
        this.adapter = videoAdapter;
        this.video = videoItem;
        this.dialog = alertDialog;
    }

    @Override
    public void run() {
        super.run();
        try {
            // getTrailerFile reads the stream only while trailerFile is null, so a repeated tap
            // reuses the cached file.
            File trailerFile = this.video.data.getTrailerFile();
            Activity activity = (Activity_Videos) this.adapter.context;
            activity.runOnUiThread(new FileReadyTask(this, this.dialog,
                    trailerFile, 2));
        } catch (IOException e) {
            // As on success, the context must be an Activity_Videos for the cast to succeed.
            Activity activity = (Activity_Videos) this.adapter.context;
            activity.runOnUiThread(new ErrorTask(this, this.dialog, 7));
        }
    }
}
