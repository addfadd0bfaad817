/*
 * Hands a decoded thumbnail to its row's image view from the UI thread, as the holder's views are
 * only touched there.
 */
package tasks;

import android.graphics.Bitmap;

import app.videos.VideoAdapter;

/**
 * Puts a loaded thumbnail into its row; posted to the UI thread.
 */
public final class ImageTask implements Runnable {

    public final int action;

    public final Bitmap bitmap;

    public final VideoAdapter.ViewHolder holder;

    public ImageTask(VideoAdapter.ViewHolder viewHolder, Bitmap bitmap, int action) {
        this.holder = viewHolder;
        this.bitmap = bitmap;
        this.action = action;
    }

    @Override
    public void run() {
        // The bitmap is set on whichever holder was passed in, with no check of which video that
        // holder currently shows.
        holder.thumbnailView.setImageBitmap(bitmap);
    }
}
