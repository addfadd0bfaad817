// Stand-in for the shrunk Material shape appearance model: a rounded shape with one corner size.
package s3;

public class i_2 {
    public final float cornerSize;

    public i_2(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
