// Stand-in for the shrunk player library's wifi lock manager: e holds what a() last applied from d.
package e1;

public final class t1_2 {
    public boolean d;
    public boolean e;

    public void a() {
        e = d;
    }
}
