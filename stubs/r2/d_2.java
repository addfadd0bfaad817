// Stand-in for the shrunk player library's bandwidth meter: keeps its event listeners.
package r2;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    public final Set<Object> a = new HashSet<>();

    public void d(Object listener) {
        a.remove(listener);
    }
}
