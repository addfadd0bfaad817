// Stand-in for the shrunk player library's player-released event sent to listeners.
package e1;

public final class p_2 {
    public static final p_2 d_3 = new p_2();
}
