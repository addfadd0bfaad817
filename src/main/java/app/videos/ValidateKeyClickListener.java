/*
 * Handles the validate button of the key dialog. It shows the overlay, builds a new b1.o_2 queue
 * on the application context, replaces the objects held in queue.i and queue.h after interrupting
 * the old ones, and submits a KeyValidationRequest with the typed key. The request carries a
 * KeyResponseListener, which gets the overlay, dialog, preferences, video and key field, and an
 * ErrorHandler, which gets the overlay.
 */
package app.videos;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import handlers.ErrorHandler;

public final class ValidateKeyClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;

    public final AlertDialog dialog;

    public final EditText keyInput;

    public final TextView overlay;

    public final SharedPreferences prefs;

    public final VideoItem video;

    public ValidateKeyClickListener(VideoAdapter videoAdapter, TextView textView, AlertDialog
            dialog, SharedPreferences sharedPreferences, VideoItem videoItem, EditText
            keyInput) {
        this.adapter = videoAdapter;
        this.overlay = textView;
        this.dialog = dialog;
        this.prefs = sharedPreferences;
        this.video = videoItem;
        this.keyInput = keyInput;
    }

    @Override
    public final void onClick(View view) {
        // The overlay is shown before anything is sent and is passed to both the response listener
        // and the error handler.
        overlay.setVisibility(View.VISIBLE);
        c1.a_2 transport = new c1.a_2(new c1.f_2());
        c1.j_2 storage = new c1.j_2(adapter.context.getApplicationContext());
        // A new queue is built on every click, so each validation attempt has its own queue and
        // its own started objects.
        b1.o_2 queue = new b1.o_2(new c1.c_2(storage), transport);
        // Stop any running worker threads of the queue, then start fresh ones
        b1.d mainWorker = queue.i;
        if (mainWorker != null) {
            mainWorker.g = true;
            mainWorker.interrupt();
        }
        for (b1.j_2 worker : queue.h) {
            if (worker != null) {
                worker.g = true;
                worker.interrupt();
            }
        }
        (queue.i = new b1.d(queue.c, queue.d, queue.e, queue.g)).start();
        for (int i = 0; i < queue.h.length; i++) {
            b1.j_2 worker = new b1.j_2(queue.d, queue.f, queue.e, queue.g);
            queue.h[i] = worker;
            worker.start();
        }
        // The server base address comes from a system property, with a built-in default when the
        // property is unset.
        b1.n_2 request = new KeyValidationRequest(adapter, 1,
                System.getProperty("shibbee.keyServer", "https://api.vendor.example/secureMPay/v1/"),
                new KeyResponseListener(adapter, overlay, dialog, prefs, video, keyInput),
                new ErrorHandler(adapter, overlay, 7), video, keyInput);
        // Enqueue the request without caching
        request.k = false;
        request.j = queue;
        // The add is done while holding queue.b's lock, so other code that locks queue.b never
        // sees it half done.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        // incrementAndGet gives each request a number one higher than the last one taken from
        // queue.a.
        request.i = queue.a.incrementAndGet();
        request.a("add-to-queue");
        queue.a(request, 0);
        // request.k picks the target: queue.c when true, queue.d when false.
        if (!request.k) {
            queue.d.add(request);
        } else {
            queue.c.add(request);
        }
    }
}
