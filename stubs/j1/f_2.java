// Stand-in for the shrunk player library's default extractors factory.
package j1;

public final class f_2 {
}
