/*
 * Reacts when a key check fails to finish: it hides the waiting overlay and shows the exception
 * message in a long toast. It makes no call to the adapter's download or the preferences.
 */
package handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.videos.VideoAdapter;

/**
 * The request queue's error listener: a key that could not be checked is neither accepted nor
 * stored.
 */
public final class ErrorHandler implements b1.q_2 {

    public final int action;

    public final VideoAdapter adapter;

    public final TextView overlay;

    public ErrorHandler(VideoAdapter videoAdapter, TextView textView, int action) {
        this.adapter = videoAdapter;
        this.overlay = textView;
        this.action = action;
    }

    @Override
    public void a(Exception error) {
        // The overlay is hidden here as on a normal answer, so every outcome of a check ends with
        // it gone.
        overlay.setVisibility(View.GONE);
        // The exception's message is appended as is; a null message shows as "null".
        Toast.makeText(adapter.context, "The key could not be checked: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
