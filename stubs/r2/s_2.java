// Stand-in for the shrunk player library's default load error handling policy.
package r2;

public final class s_2 {
}
