// Stand-in for the shrunk Material colour helper: resolves a colour attribute from a view's theme.
package s3;

import android.util.TypedValue;
import android.view.View;

public class e_2 {
    public static int n(View view, int attr) {
        TypedValue v = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, v, true)) {
            throw new IllegalArgumentException("Unresolved colour attribute " + attr);
        }
        return v.resourceId != 0 ? view.getContext().getColor(v.resourceId) : v.data;
    }
}
