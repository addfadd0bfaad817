// Stand-in for the shrunk player library's util: device SDK level and string, equality, time units.
package s2;

import android.os.Build;

import java.util.Objects;

public final class a0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    public static boolean a(Object x, Object y) {
        return Objects.equals(x, y);
    }

    public static long B(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
