/*
 * Background thread that fills one row's thumbnail. On first use it copies the image section of
 * the video's stream into the cache, then decodes the file into a Bitmap and posts an ImageTask
 * with the row's holder to the UI thread. An IOException posts an ErrorTask instead.
 */
package app.videos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrimex.shibbeeplayer.Activity_Videos;

import tasks.ErrorTask;
import tasks.ImageTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ThumbnailLoader extends Thread {

    public final VideoAdapter adapter;

    public final VideoAdapter.ViewHolder holder;

    public final VideoItem video;

    public ThumbnailLoader(VideoAdapter videoAdapter, VideoItem videoItem, VideoAdapter.ViewHolder viewHolder) {
        this.adapter = videoAdapter;
        this.video = videoItem;
        this.holder = viewHolder;
    }

    @Override
    public void run() {
        super.run();
        try {
            VideoData videoData = this.video.data;
            // The file is kept on VideoData, so later binds of the same item decode the cached
            // file rather than reading the stream again.
            if (videoData.imageFile == null) {
                videoData.imageFile = videoData.saveToCache("image." + videoData.imageExt);
            }
            File imageFile = videoData.imageFile;
            FileInputStream imageStream = new FileInputStream(imageFile);
            // decodeStream returns null for data it cannot decode, and that null is what ImageTask
            // then receives.
            Bitmap image = BitmapFactory.decodeStream(imageStream);
            imageStream.close();
            // The adapter's context must be an Activity_Videos. The result goes through
            // runOnUiThread because views may only be changed on the UI thread.
            Activity activity = (Activity_Videos) this.adapter.context;
            activity.runOnUiThread(new ImageTask(this.holder, image, 12));
        } catch (IOException e) {
            Activity activity = (Activity_Videos) this.adapter.context;
            activity.runOnUiThread(new ErrorTask(this, this.holder, 5));
        }
    }
}
