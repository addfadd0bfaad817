// Stand-in for the shrunk player library's handler wrapper over an android.os.Handler.
package s2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class w_2 implements l_2 {
    private final Handler a;

    public w_2(Looper looper, Handler.Callback callback) {
        a = new Handler(looper, callback);
    }

    public b_2 f(int what, Object obj) {
        return new b_2(a.obtainMessage(what, obj));
    }

    public boolean g(int what) {
        return a.sendEmptyMessage(what);
    }

    public void h(Object token) {
        a.removeCallbacksAndMessages(token);
    }

    public boolean i(Runnable runnable) {
        return a.post(runnable);
    }

    public static final class b_2 {
        private final Message a;

        b_2(Message message) {
            a = message;
        }

        public void b() {
            a.sendToTarget();
        }
    }
}
