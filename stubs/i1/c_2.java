// Stand-in for the shrunk player library's DRM session manager provider: caches one manager per config.
package i1;

import e1.q0_2;

public final class c_2 {
    public final Object a = new Object();
    public q0_2.e_2 b;
    public i_2 c;

    public i_2 a(q0_2.e_2 drmConfiguration) {
        return new i_2();
    }
}
