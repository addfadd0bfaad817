// Stand-in for the shrunk player library's analytics collector: owns its handler.
package f1;

import android.os.Looper;

import s2.l_2;
import s2.w_2;

public final class a0_2 {
    public final l_2 j = new w_2(Looper.getMainLooper(), null);
}
