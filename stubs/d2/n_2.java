// Stand-in for the shrunk player library's media source: gives its media item.
package d2;

public interface n_2 {
    e1.q0_2 a();
}
