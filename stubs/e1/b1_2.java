// Stand-in for the shrunk player library's playback info: a snapshot of the player's state.
package e1;

public final class b1_2 {
    public final f1_2 a;
    public final d2.p_2 b;
    public final int e;
    /**
     * Mutable here and set in place by m1_2.j; the library's fields are all final.
     */
    public boolean l;
    public long q;
    public long r;
    public final long s;

    public b1_2(f1_2 a, d2.p_2 b, int e, boolean l, long q, long r, long s) {
        this.a = a;
        this.b = b;
        this.e = e;
        this.l = l;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public b1_2 f(int state) {
        return new b1_2(a, b, state, l, q, r, s);
    }

    public b1_2 a(d2.p_2 periodId) {
        return new b1_2(a, periodId, e, l, q, r, s);
    }
}
