// Stand-in for the shrunk player library's masking media source: wraps a source and its placeholder timeline.
package d2;

public final class j_2 {
    public final n_2 k;
    public final a_2 n;

    public j_2(n_2 source) {
        k = source;
        n = new a_2(source.a());
    }

    public static final class a_2 {
        public final e1.q0_2 a;

        public a_2(e1.q0_2 mediaItem) {
            a = mediaItem;
        }
    }
}
