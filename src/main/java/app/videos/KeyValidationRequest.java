/*
 * Builds the form body for the key check and passes the server's answer straight to
 * KeyResponseListener. The base class is given the HTTP method, the URL and the ErrorHandler. It
 * then calls b for the body and c with the response.
 */
package app.videos;

import android.net.Uri;
import android.widget.EditText;

import handlers.ErrorHandler;

import java.nio.charset.StandardCharsets;

/**
 * Sends the typed key and the video's own key to the key server; the answer text goes to the
 * response listener on the main thread.
 */
public class KeyValidationRequest extends b1.n_2 {

    public final VideoAdapter adapter;

    public final KeyResponseListener listener;

    public final VideoItem video;

    public final String typedKey;

    public KeyValidationRequest(VideoAdapter videoAdapter, int method, String url, KeyResponseListener listener,
            ErrorHandler errorHandler, VideoItem videoItem, EditText keyInput) {
        super(method, url, errorHandler);
        this.adapter = videoAdapter;
        this.listener = listener;
        this.video = videoItem;
        // The key is read here, on the UI thread, before the request leaves it.
        this.typedKey = keyInput.getText().toString();
    }

    @Override
    public byte[] b() {
        // Uri.Builder percent-encodes both values; a typed "a b" with video key "key-Alpha" gives
        // "key=a%20b&videoKey=key-Alpha".
        String form = new Uri.Builder()
                .appendQueryParameter("key", typedKey)
                .appendQueryParameter("videoKey", video.data.key)
                .build().getEncodedQuery();
        return form.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void c(String response) {
        // Nothing is checked here; parsing and the decision are left to the listener.
        listener.b(response);
    }
}
