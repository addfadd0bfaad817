// Stand-in for the shrunk HTTP request library's cache dispatcher: answers cached requests and
// passes the others on to the network queue.
package b1;

import java.util.concurrent.BlockingQueue;

public final class d extends Thread {
    private final BlockingQueue<n_2> cacheQueue;
    private final BlockingQueue<n_2> networkQueue;
    private final c1.c_2 cache;
    private final g_2 delivery;
    public volatile boolean g;

    public d(BlockingQueue<n_2> cacheQueue, BlockingQueue<n_2> networkQueue, c1.c_2 cache, g_2 delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!g) {
            try {
                n_2 request = cacheQueue.take();
                String cached = cache.a(request.url);
                // Any stored answer is delivered, however old; the library's dispatcher sends
                // expired entries on to the network.
                if (cached != null) {
                    request.a("cache-hit");
                    delivery.a(request, cached);
                } else {
                    networkQueue.put(request);
                }
            } catch (InterruptedException e) {
                // g tells whether this was a quit
            }
        }
    }
}
