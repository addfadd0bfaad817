// Stand-in for the shrunk player library's progressive extractor factory.
package e1;

public final class d0_2 {
    public d0_2(j1.f_2 extractorsFactory) {
    }
}
