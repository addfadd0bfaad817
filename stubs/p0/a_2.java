// Stand-in for the shrunk document-file base: a document with an optional parent.
package p0;

public abstract class a_2 {
    public final a_2 parent;

    public a_2(a_2 parent) {
        this.parent = parent;
    }
}
