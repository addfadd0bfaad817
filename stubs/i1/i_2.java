// Stand-in for the shrunk player library's DRM session manager; a is the shared no-DRM one.
package i1;

public class i_2 {
    public static final i_2 a = new i_2();
}
