// Stand-in for the shrunk player library's handler wrapper.
package s2;

public interface l_2 {
    w_2.b_2 f(int what, Object obj);

    boolean g(int what);

    void h(Object token);

    boolean i(Runnable runnable);
}
