// Stand-in for the shrunk player library's assertions and logging.
package s2;

import android.util.Log;

import java.util.Objects;

public final class a_2 {
    public static void g(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void h(Object reference) {
        Objects.requireNonNull(reference);
    }

    public static void n(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
