// Stand-in for the shrunk HTTP request library's network dispatcher: sends each request and
// delivers its answer or error on the main thread.
package b1;

import java.util.concurrent.BlockingQueue;

public final class j_2 extends Thread {
    private final BlockingQueue<n_2> queue;
    private final c1.a_2 network;
    private final c1.c_2 cache;
    private final g_2 delivery;
    public volatile boolean g;

    public j_2(BlockingQueue<n_2> queue, c1.a_2 network, c1.c_2 cache, g_2 delivery) {
        this.queue = queue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!g) {
            n_2 request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                continue;
            }
            try {
                request.a("network-start");
                String response = network.a(request);
                // Caches the raw text whenever k is set; the library caches only a parsed response
                // that carries a cache entry.
                if (request.k) {
                    cache.b(request.url, response);
                }
                delivery.a(request, response);
            } catch (Exception e) {
                delivery.b(request, e);
            }
        }
    }
}
