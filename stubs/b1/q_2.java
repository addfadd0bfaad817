// Stand-in for the shrunk HTTP request library's error listener.
package b1;

public interface q_2 {
    void a(Exception error);
}
