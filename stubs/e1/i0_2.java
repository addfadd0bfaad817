// Stand-in for the shrunk player library's internal player: a handler thread that takes messages.
package e1;

import android.os.HandlerThread;

import java.util.List;

import s2.l_2;
import s2.w_2;

public final class i0_2 {
    public final HandlerThread k = new HandlerThread("Player:Playback");
    public final l_2 j;
    public long x = 500;
    public volatile boolean B;
    public volatile List<x0_2.c_2> s;

    public i0_2() {
        k.start();
        j = new w_2(k.getLooper(), msg -> {
            // Only messages 17 and 7 are acted on, and every other one is dropped; the library's
            // internal player handles each playback message.
            if (msg.what == 17) {
                s = ((a_2) msg.obj).a;
            } else if (msg.what == 7) {
                synchronized (this) {
                    B = true;
                    notifyAll();
                }
                k.quit();
            }
            return true;
        });
    }

    public synchronized void o0(t_2 condition, long timeoutMs) {
        long end = System.nanoTime() / 1000000 + timeoutMs;
        while (!condition.getAsBoolean() && timeoutMs > 0) {
            try {
                wait(timeoutMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            timeoutMs = end - System.nanoTime() / 1000000;
        }
    }

    public static final class a_2 {
        public final List<x0_2.c_2> a;

        public a_2(List<x0_2.c_2> holders, d2.a0_2 shuffleOrder, int windowIndex, long positionUs, Object unused) {
            a = holders;
        }
    }
}
