// Stand-in for the shrunk player library's audio focus manager.
package e1;

import android.content.Context;
import android.media.AudioManager;

public final class d {
    private final AudioManager b;
    public m1_2 c;

    public d(Context context, m1_2 player) {
        b = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        c = player;
    }

    public void a() {
        b.abandonAudioFocus(null);
    }
}
