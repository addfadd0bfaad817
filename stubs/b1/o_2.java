// Stand-in for the shrunk HTTP request library's request queue.
package b1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class o_2 {
    public final AtomicInteger a = new AtomicInteger();
    public final Set<n_2> b = new HashSet<>();
    public final PriorityBlockingQueue<n_2> c = new PriorityBlockingQueue<>(11, (x, y) -> x.i - y.i);
    public final PriorityBlockingQueue<n_2> d = new PriorityBlockingQueue<>(11, (x, y) -> x.i - y.i);
    public final c1.c_2 e;
    public final c1.a_2 f;
    public final g_2 g = new g_2();
    public final j_2[] h = new j_2[4];
    public d i;

    public o_2(c1.c_2 cache, c1.a_2 network) {
        this.e = cache;
        this.f = network;
    }

    /** Event 5 is a finished request, which leaves the queue. */
    public void a(n_2 request, int event) {
        request.a("event-" + event);
        if (event == 5) {
            // Only the in-flight set changes; the library also calls its finished-request
            // listeners.
            synchronized (b) {
                b.remove(request);
            }
        }
    }
}
