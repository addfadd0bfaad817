// Stand-in for the shrunk Material ripple utilities: sanitizes a ripple colour list.
package q3;

import android.content.res.ColorStateList;
import android.graphics.Color;

public class b_2 {
    public static ColorStateList a(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
