// Stand-in for the shrunk player library's module registry: the registered module names.
package e1;

import java.util.HashSet;

public final class j0_2 {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "core";

    static {
        a.add(b);
    }
}
