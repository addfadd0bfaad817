/*
 * RecyclerView adapter for the video list. Each bound row shows its item's title and duration,
 * starts a ThumbnailLoader thread for its image and gets a VideoRowClickListener. downloadVideo is
 * the path a row takes once a key is stored: it shows a wait dialog, unpacks the trailer and then
 * the video on a background thread, and posts a FileReadyTask or ErrorTask to the UI thread. The
 * context must be an Activity_Videos, because the background threads cast it to post their
 * results.
 */
package app.videos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrimex.shibbeeplayer.Activity_Videos;
import com.cyrimex.shibbeeplayer.R;

import actions.FileReadyTask;
import tasks.ErrorTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VideoAdapter
        extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * Must be an Activity_Videos, because the loader threads cast it to call runOnUiThread.
     */
    public Context context;

    /**
     * List order gives the row positions, and its size is the item count.
     */
    public ArrayList<VideoItem> videos;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * Holds the three row views, looked up once when a row is inflated so that binds skip the
     * lookups.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public TextView durationView;

        public ImageView thumbnailView;

        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.durationView = view.findViewById(R.id.tv_duration);
            this.thumbnailView = view.findViewById(R.id.imageView_thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoItem videoItem = this.videos.get(position);
        holder.titleView.setText(videoItem.title);
        holder.durationView.setText(videoItem.duration);
        // A new thread starts on every bind, including when a recycled holder is bound again for
        // another position.
        new ThumbnailLoader(this, videoItem, holder).start();
        holder.itemView.setOnClickListener(new VideoRowClickListener(this, videoItem));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false));
    }

    /**
     * The wait dialog cannot be cancelled and is handed to whichever task is posted, on success or
     * on error.
     */
    public final void downloadVideo(VideoItem videoItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage("Please wait...");
        builder.setCancelable(false);
        AlertDialog waitDialog = builder.create();
        waitDialog.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The trailer precedes the video in the stream, so it is read first
                    if (videoItem.data.trailerFile == null) {
                        // The returned trailer file is not used here. The call is made only to
                        // pass over the trailer section first.
                        videoItem.data.getTrailerFile();
                    }
                    // getVideoFile reuses an existing cache file of the same name without reading
                    // the stream.
                    File videoFile = videoItem.data.getVideoFile();
                    Activity activity = (Activity_Videos) VideoAdapter.this.context;
                    activity.runOnUiThread(new FileReadyTask(this, waitDialog, videoFile, 1));
                } catch (IOException e) {
                    Activity activity = (Activity_Videos) VideoAdapter.this.context;
                    activity.runOnUiThread(new ErrorTask(this, waitDialog, 6));
                }
            }
        }.start();
    }
}
