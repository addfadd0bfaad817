// Stand-in for the shrunk player library's playlist timeline: one window per playlist entry.
package e1;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
    public final List<f0_2.a_2> c;
    public final d2.a0_2 d;
    public final int g;

    public f1_2(List<f0_2.a_2> entries, d2.a0_2 shuffleOrder) {
        c = new ArrayList<>(entries);
        d = shuffleOrder;
        g = c.size();
    }

    public boolean r() {
        return g == 0;
    }

    public int b(boolean shuffle) {
        return g == 0 ? -1 : shuffle ? d.a[0] : 0;
    }
}
