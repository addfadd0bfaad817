// Stand-in for the shrunk player library's wake lock manager: e holds what a() last applied from d.
package e1;

public final class s1_2 {
    public boolean d;
    public boolean e;

    public void a() {
        e = d;
    }
}
