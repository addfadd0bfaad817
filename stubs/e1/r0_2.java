// Stand-in for the shrunk player library's media metadata; J is the empty one.
package e1;

public final class r0_2 {
    public static final r0_2 J = new r0_2();
}
