// Stand-in for the shrunk player library's shuffle order: an unshuffled order over the playlist indices.
package d2;

public final class a0_2 {
    public final int[] a;

    public a0_2(int length) {
        a = new int[length];
        for (int i = 0; i < length; i++) {
            a[i] = i;
        }
    }

    /**
     * insertionIndex is ignored; the library order places the new indices randomly.
     */
    public a0_2 d(int insertionIndex, int insertionCount) {
        return new a0_2(a.length + insertionCount);
    }
}
