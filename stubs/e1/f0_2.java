// Stand-in for the shrunk player library's player core: keeps the playlist and playback info.
package e1;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import s2.l_2;
import s2.w_2;

public final class f0_2 {
    public final List<a_2> l = new ArrayList<>();
    public d2.a0_2 A = new d2.a0_2(0);
    public int w;
    public boolean m = true;
    public boolean v;
    public b1_2 E = new b1_2(new f1_2(l, A), new d2.p_2(new Object()), 1, false, 0, 0, 0);
    public final i0_2 h = new i0_2();
    public final s2.n_2 i = new s2.n_2();
    public final l_2 f = new w_2(Looper.getMainLooper(), null);
    public final f1.a0_2 o;
    public final r2.d_2 q = new r2.d_2();

    public f0_2(f1.a0_2 analytics) {
        o = analytics;
        q.a.add(analytics);
    }

    public int g0() {
        return Math.max(0, E.a.b(v));
    }

    public long S() {
        return E.s / 1000;
    }

    public void n0(int from, int to) {
        l.subList(from, to).clear();
        // Builds a new identity order, where the library removes the range from the current
        // shuffle order.
        A = new d2.a0_2(l.size());
    }

    public Pair<Object, Long> h0(f1_2 timeline, int windowIndex, long positionMs) {
        return windowIndex == -1 ? null
                : Pair.create(timeline.c.get(windowIndex).a, Math.max(0L, s2.a0_2.B(positionMs)));
    }

    public b1_2 k0(b1_2 info, f1_2 timeline, Pair<Object, Long> position) {
        Object uid = position == null ? info.b.a : position.first;
        long positionUs = position == null ? 0 : position.second;
        return new b1_2(timeline, new d2.p_2(uid), info.e, info.l, positionUs, 0, positionUs);
    }

    public long f0(b1_2 info) {
        return info.s;
    }

    public void q0(b1_2 info, int timelineReason, int playWhenReadyReason, boolean discontinuity,
            boolean itemTransition, int discontinuityReason, long discontinuityPositionUs, int ignoredWindow) {
        // Only stores the info; the library player also sends state, timeline and discontinuity
        // events to its listeners.
        E = info;
    }

    public static final class a_2 {
        public final Object a;
        public final d2.j_2.a_2 b;

        public a_2(Object uid, d2.j_2.a_2 timeline) {
            a = uid;
            b = timeline;
        }
    }
}
