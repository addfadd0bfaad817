// Stand-in for the shrunk Material ripple mask drawable: the model's shape filled in its tint.
package q3;

import s3.f_2;
import s3.i_2;

public class a_2 extends f_2 {
    public a_2(i_2 model) {
        super(model);
    }
}
