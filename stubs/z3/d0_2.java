// Stand-in for the shrunk array-backed immutable list; g is the empty one.
package z3;

public final class d0_2<E> extends p_2<E> {
    public static final p_2<Object> g = new d0_2<>(new Object[0]);
    private final Object[] a;

    d0_2(Object[] elements) {
        a = elements;
    }

    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) a[index];
    }

    public int size() {
        return a.length;
    }
}
