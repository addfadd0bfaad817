/*
 * Handles the key server's text answer for one video: it hides the waiting overlay, parses the
 * verdict, and either reports a refusal or saves the typed key and starts the download. The
 * adapter, dialog, input field, overlay and preferences are all passed in at construction, and b
 * is the single entry point. It runs after KeyValidationRequest hands the answer over.
 */
package app.videos;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the key server's answer, a JSON object whose boolean "valid" tells whether the key fits
 * the video. Only an accepted key is stored, under the video's own key.
 */
public final class KeyResponseListener implements b1.p_2<String> {

    public final VideoAdapter adapter;

    public final AlertDialog dialog;

    public final EditText keyInput;

    public final TextView overlay;

    public final SharedPreferences prefs;

    public final VideoItem video;

    public KeyResponseListener(VideoAdapter videoAdapter, TextView textView, AlertDialog dialog,
            SharedPreferences sharedPreferences, VideoItem videoItem, EditText keyInput) {
        this.adapter = videoAdapter;
        this.overlay = textView;
        this.dialog = dialog;
        this.prefs = sharedPreferences;
        this.video = videoItem;
        this.keyInput = keyInput;
    }

    @Override
    public void b(String response) {
        // The overlay is hidden on every answer, accepted or refused, so both branches below leave
        // it gone.
        overlay.setVisibility(View.GONE);
        boolean valid;
        try {
            // Text that is not JSON, has no "valid" field or has a non-boolean value throws
            // JSONException and counts as a refusal.
            valid = new JSONObject(response).getBoolean("valid");
        } catch (JSONException e) {
            valid = false;
        }
        // On refusal the key dialog stays open and nothing is written, so the user can type again;
        // KeyValidationTest checks both.
        if (!valid) {
            Toast.makeText(adapter.context, "Invalid key", Toast.LENGTH_LONG).show();
            return;
        }
        // The typed text is read again at this point and saved under the video's key; in the tests
        // "Alpha" gives "key-Alpha". apply makes the value readable at once and writes it to disk
        // in the background.
        prefs.edit().putString(video.data.key, keyInput.getText().toString()).apply();
        dialog.dismiss();
        // The download starts only after the key is saved and the dialog is closed, so a later tap
        // on the same row finds the key already stored.
        adapter.downloadVideo(video);
    }
}
