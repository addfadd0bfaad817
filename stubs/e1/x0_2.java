// Stand-in for the shrunk player library's media source list: holds its playlist entry type.
package e1;

public final class x0_2 {
    public static final class c_2 {
        public final d2.j_2 a;
        public final Object b = new Object();

        public c_2(d2.n_2 source, boolean useLazyPreparation) {
            // useLazyPreparation is dropped, where the library passes it to the masking source.
            a = new d2.j_2(source);
        }
    }
}
