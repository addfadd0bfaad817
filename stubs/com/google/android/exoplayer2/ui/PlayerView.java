// Stand-in for the shrunk player library's player view: an empty frame that keeps its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e1.m1_2;

public class PlayerView extends FrameLayout {
    public m1_2 a;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; the library view also wires it to its surface and controls.
     */
    public void setPlayer(m1_2 player) {
        a = player;
    }
}
