// Stand-in for the shrunk HTTP request library's delivery: hands answers and errors to the main
// thread.
package b1;

import android.os.Handler;
import android.os.Looper;

public final class g_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(n_2 request, String response) {
        // Always delivers; the library's delivery drops requests that were cancelled by then.
        handler.post(() -> request.d(response));
    }

    public void b(n_2 request, Exception error) {
        handler.post(() -> request.e(error));
    }
}
