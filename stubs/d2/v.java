// Stand-in for the shrunk player library's progressive media source: holds its media item.
package d2;

import e1.q0_2;

public final class v implements n_2 {
    public final q0_2 a;

    public v(q0_2 mediaItem, r2.q_2 dataSourceFactory, e1.d0_2 extractorFactory, i1.i_2 drmSessionManager,
            r2.s_2 errorPolicy, int checkIntervalBytes, Object unused) {
        // Keeps only the media item; the library source loads through the factories given.
        a = mediaItem;
    }

    public q0_2 a() {
        return a;
    }
}
