/*
 * Handles a tap on a video row. If the preferences already hold a value under the video's key it
 * goes straight to downloadVideo. Otherwise it shows a key dialog whose buttons play the trailer,
 * validate a typed key or close the dialog.
 */
package app.videos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrimex.shibbeeplayer.R;

public final class VideoRowClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public final VideoItem video;

    public VideoRowClickListener(VideoAdapter videoAdapter, VideoItem videoItem) {
        this.adapter = videoAdapter;
        this.video = videoItem;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("Shibbee", Context.MODE_PRIVATE);
        // The video's key string is the preference name. Any non-null stored value counts, and its
        // content is not checked here.
        if (sharedPreferences.getString(video.data.key, null) != null) {
            adapter.downloadVideo(video);
        } else {
            // Inflated with no parent, since the dialog supplies the window it is shown in.
            View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.ask_key_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setView(dialogView);
            EditText keyInput = dialogView.findViewById(R.id.key_edit);
            Button validateButton = dialogView.findViewById(R.id.validate_btn);
            Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
            Button trailerButton = dialogView.findViewById(R.id.watch_trailer_btn);
            TextView overlay = dialogView.findViewById(R.id.overlay);
            // The dialog is created before the listeners so that each of them can be given it.
            AlertDialog dialog = builder.create();
            trailerButton.setOnClickListener(new ShowWaitClickListener(adapter, dialog, video));
            validateButton.setOnClickListener(new ValidateKeyClickListener(adapter, overlay, dialog, sharedPreferences, video, keyInput));
            // Cancel reuses ContactClickListener with action 0, which only dismisses this dialog.
            cancelButton.setOnClickListener(new ContactClickListener(dialog, 0));
            dialog.show();
        }
    }
}
