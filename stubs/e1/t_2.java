// Stand-in for the shrunk player library's release condition: true once the internal player is released.
package e1;

import java.util.function.BooleanSupplier;

public final class t_2 implements BooleanSupplier {
    private final i0_2 a;

    public t_2(i0_2 internalPlayer, int unused) {
        a = internalPlayer;
    }

    public boolean getAsBoolean() {
        return a.B;
    }
}
