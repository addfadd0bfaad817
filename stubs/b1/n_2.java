// Stand-in for the shrunk HTTP request library's request: method, address, body, and the hand-off
// of its answer or error.
package b1;

import android.util.Log;

public abstract class n_2 {
    public final int method;
    public final String url;
    public final q_2 errorListener;
    public int i;
    public o_2 j;
    public boolean k = true;

    public n_2(int method, String url, q_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public void a(String marker) {
        Log.d("Request", marker + " " + url);
    }

    /** The form-encoded body sent with a POST, or null. */
    public byte[] b() {
        return null;
    }

    /** Hands the answer's text on to the request's own listener. */
    public abstract void c(String response);

    public final void d(String response) {
        a("deliver");
        c(response);
        j.a(this, 5);
    }

    /**
     * The error listener and queue j are called without the null checks the library makes first.
     */
    public final void e(Exception error) {
        a("deliver-error");
        errorListener.a(error);
        j.a(this, 5);
    }
}
