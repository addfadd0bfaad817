/*
 * Checks under Robolectric how ButtonBackgroundHelper builds and updates a MaterialButton's
 * background. The fields that setUp fills in drive updateBackground, setShapeAppearance, setInsets
 * and updateStroke, and the tests then take the resulting drawable tree apart layer by layer.
 */
package app.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.cyrimex.shibbeeplayer.AboutActivity;
import com.google.android.material.button.MaterialButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import s3.f_2;
import s3.i_2;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {
    private MaterialButton button;
    private ButtonBackgroundHelper helper;

    @Before
    public void setUp() {
        // The app theme's colorSurface is white.
        button = new MaterialButton(Robolectric.buildActivity(AboutActivity.class).setup().get());
        // i_2(8f) is passed as is; setShapeAppearanceUpdatesTheExistingLayers later swaps it for
        // i_2(2f).
        helper = new ButtonBackgroundHelper(button, new i_2(8f));
        // The insets are 4 on top and 2 on the bottom; setInsetsMovesPaddingByTheChange counts
        // from these values.
        helper.insetTop = 4;
        helper.insetBottom = 2;
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.tintList = ColorStateList.valueOf(Color.BLUE);
        helper.fillAlpha = 128;
        helper.useSurfaceColor = true;
    }

    @Test
    public void updateBackgroundBuildsRippleInsetAndLayers() {
        helper.updateBackground();
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        Rect insets = new Rect();
        inset.getPadding(insets);
        // Only the vertical insets are set, so left and right stay 0.
        assertEquals(new Rect(0, 4, 0, 2), insets);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        // Layer 0 carries the white surface color as its stroke and a transparent tint. Layer 1
        // carries the configured red stroke, blue tint and fill alpha 128.
        f_2 stroke = (f_2) layers.getDrawable(0);
        f_2 background = (f_2) layers.getDrawable(1);
        assertEquals(Color.WHITE, stroke.strokeColor.getDefaultColor());
        assertEquals(Color.TRANSPARENT, stroke.tint.getDefaultColor());
        assertEquals(Color.RED, background.strokeColor.getDefaultColor());
        assertEquals(Color.BLUE, background.tint.getDefaultColor());
        assertEquals(128, background.fillAlpha);
        // The ripple's mask is the very object getMaterialShape returns.
        assertSame(helper.maskDrawable, helper.getMaterialShape());
    }

    @Test
    public void setShapeAppearanceUpdatesTheExistingLayers() {
        helper.updateBackground();
        Object before = button.getBackground();
        i_2 model = new i_2(2f);
        helper.setShapeAppearance(model);
        // assertSame proves the existing drawable tree was changed in place rather than replaced.
        assertSame(before, button.getBackground());
        assertSame(model, helper.getBackgroundShape().c.a);
        assertSame(model, helper.getStrokeShape().c.a);
        assertSame(model, ((f_2) helper.maskDrawable).c.a);
    }

    @Test
    public void setInsetsMovesPaddingByTheChange() {
        button.setPaddingRelative(5, 10, 7, 10);
        helper.setInsets(6, 1);
        assertEquals(12, button.getPaddingTop());
        assertEquals(9, button.getPaddingBottom());
        assertEquals(5, button.getPaddingStart());
        Rect insets = new Rect();
        ((RippleDrawable) button.getBackground()).getDrawable(0).getPadding(insets);
        assertEquals(6, insets.top);
    }

    @Test
    public void updateStrokeNeedsABackground() {
        helper.updateStroke();
        assertNull(helper.getBackgroundShape());

        helper.updateBackground();
        // After the background exists, updateStroke copies the new width and color onto the
        // background layer and the width onto the stroke layer.
        helper.strokeWidth = 5;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.updateStroke();
        assertEquals(5, helper.getBackgroundShape().strokeWidth);
        assertEquals(Color.GREEN, helper.getBackgroundShape().strokeColor.getDefaultColor());
        assertEquals(5, helper.getStrokeShape().strokeWidth);
    }
}
