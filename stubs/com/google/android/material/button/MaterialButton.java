// Stand-in for the Material button: a Button whose background is set by its helper.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * Skips the library button's Material theme check and styling.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInternalBackground(Drawable d) {
        setBackground(d);
    }
}
