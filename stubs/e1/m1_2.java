// Stand-in for the shrunk player library's player: owns the player parts the activity drives.
package e1;

import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public final class m1_2 {
    public final f1.a0_2 h = new f1.a0_2();
    public final f0_2 d = new f0_2(h);
    public final b_2 i = new b_2();
    public final d j;
    public final o1_2 k;
    public final s1_2 l = new s1_2();
    public final t1_2 m = new t1_2();
    public AudioTrack o;
    public Surface q;
    public boolean F;
    public List<Object> C = new ArrayList<>();

    public m1_2(u_2 builder) {
        j = new d(builder.a, this);
        k = new o1_2(builder.a);
    }

    public void m0() {
        s2.a_2.g(Looper.myLooper() == Looper.getMainLooper());
    }

    public void f() {
        m0();
        // Only the state changes; the library player also updates audio focus and prepares its
        // internal player.
        if (d.E.e == 1) {
            d.E = d.E.f(d.E.a.r() ? 4 : 2);
        }
    }

    public void j(boolean playWhenReady) {
        m0();
        d.E.l = playWhenReady;
    }

    public void h0() {
        // No surface callbacks are ever registered, so there are none to remove.
    }
}
