// Stand-in for the shrunk HTTP request library's answer listener.
package b1;

public interface p_2<T> {
    void b(T response);
}
