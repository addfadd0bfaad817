// Stand-in for the shrunk player library's illegal seek position exception.
package e1;

public final class n0_2 extends IllegalStateException {
    /**
     * Keeps none of its arguments, which the library exception exposes as fields.
     */
    public n0_2(f1_2 timeline, int windowIndex, long positionMs) {
        super("Illegal seek to window " + windowIndex);
    }
}
