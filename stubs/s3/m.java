// Stand-in for the shrunk Material shapeable interface: takes a shape model.
package s3;

public interface m {
    void setShapeAppearanceModel(i_2 model);
}
