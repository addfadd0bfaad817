// Stand-in for the shrunk player library's media period id: a uid.
package d2;

public final class p_2 {
    public final Object a;

    public p_2(Object uid) {
        a = uid;
    }
}
