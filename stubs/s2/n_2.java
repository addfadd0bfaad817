// Stand-in for the shrunk player library's listener set: queues events, flushes and releases.
package s2;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final List<Pair<Integer, Object>> d = new ArrayList<>();
    public boolean f;

    public void b(int eventFlag, Object event) {
        if (!f) {
            d.add(Pair.create(eventFlag, event));
        }
    }

    public void a() {
        d.clear();
    }

    public void c() {
        d.clear();
        f = true;
    }
}
