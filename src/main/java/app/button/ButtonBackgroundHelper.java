/*
 * Builds and keeps the background drawable of a MaterialButton. updateBackground makes a stroke
 * layer and a fill layer from the same shape model, insets them, wraps them in a RippleDrawable
 * with a white mask and installs the result through setInternalBackground. The getters find those
 * layers again by their position inside layerDrawable, so they depend on the layer order
 * updateBackground uses and return null until it has run once. updateStroke and, on newer
 * platforms, setShapeAppearance patch the built layers in place, while setInsets rebuilds the
 * whole stack unless suppressRedraw is set.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.cyrimex.shibbeeplayer.R;

import i0.u_2;

import q3.a_2;
import q3.b_2;

import s3.e_2;
import s3.f_2;
import s3.i_2;
import s3.m;

public class ButtonBackgroundHelper {
  /**
   * True on API 22 and below; there setShapeAppearance rebuilds the whole background instead of
   * swapping the model into the existing layers, unless suppressRedraw is set.
   */
  public static final boolean insetWorkaround = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  /**
   * Being true, updateBackground builds a RippleDrawable, and getShapeDrawable unwraps the
   * InsetDrawable at ripple layer 0 to reach the stroke and fill layers.
   */
  public static final boolean rippleSupported = true;

  public final MaterialButton button;
  public i_2 shapeModel;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;

  /**
   * When set, setInsets stores the new insets without rebuilding, and setShapeAppearance patches
   * the existing layers even on the old platforms.
   */
  public boolean suppressRedraw = false;
  public boolean pendingUpdate = false;
  public int fillAlpha;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode tintMode;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public boolean hasPendingChange;
  public boolean useSurfaceColor = false;
  public Drawable maskDrawable;
  /**
   * Null until updateBackground first runs. With ripples it is the RippleDrawable itself, whose
   * layer 0 is the inset stroke and fill stack and whose layer 1 is the mask.
   */
  public LayerDrawable layerDrawable;

  public ButtonBackgroundHelper(MaterialButton button, i_2 shapeModel) {
    this.button = button;
    this.shapeModel = shapeModel;
  }

  public void setShapeAppearance(i_2 shapeModel) {
    this.shapeModel = shapeModel;
    if (!insetWorkaround || suppressRedraw) {
      // Swap the shape model of the existing drawables and redraw them
      if (getBackgroundShape() != null) {
        f_2 backgroundShape = getBackgroundShape();
        backgroundShape.c.a = shapeModel;
        backgroundShape.invalidateSelf();
      }
      if (getStrokeShape() != null) {
        f_2 strokeShape = getStrokeShape();
        strokeShape.c.a = shapeModel;
        strokeShape.invalidateSelf();
      }
      if (getMaterialShape() != null) {
        getMaterialShape().setShapeAppearanceModel(shapeModel);
      }
    } else {
      // These four values are read before the rebuild and handed back to u_2.e_2.k after it, so
      // installing the new background leaves them as they were.
      int start = u_2.e_2.f(button);
      int top = button.getPaddingTop();
      int end = u_2.e_2.e(button);
      int bottom = button.getPaddingBottom();
      updateBackground();
      u_2.e_2.k(button, start, top, end, bottom);
    }
  }

  /**
   * With the two-layer ripple this returns layer 1, the mask. With a three-layer stack it returns
   * layer 2. It returns null when there is no drawable yet or it has only one layer.
   */
  public m getMaterialShape() {
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 1
        ? (m) (layerDrawable.getNumberOfLayers() > 2
                ? layerDrawable.getDrawable(2)
                : layerDrawable.getDrawable(1))
        : null;
  }

  public f_2 getBackgroundShape() {
    return getShapeDrawable(false);
  }

  /**
   * Index 0 is the stroke layer and index 1 is the fill layer, matching the array order in
   * updateBackground. Changing that order breaks every getter that calls this.
   */
  public final f_2 getShapeDrawable(boolean forStroke) {
    return layerDrawable != null && layerDrawable.getNumberOfLayers() > 0
        ? (f_2)
            (rippleSupported
                    ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()
                    : layerDrawable)
                .getDrawable(forStroke ? 0 : 1)
        : null;
  }

  public final f_2 getStrokeShape() {
    return getShapeDrawable(true);
  }

  /**
   * The insets are stored before the rebuild because updateBackground reads them. Top and bottom
   * padding then move by the change in inset: a top padding of 10 with the top inset going from 4
   * to 6 becomes 12.
   */
  public final void setInsets(int insetTop, int insetBottom) {
    int start = u_2.e_2.f(button);
    int top = button.getPaddingTop();
    int end = u_2.e_2.e(button);
    int bottom = button.getPaddingBottom();

    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    this.insetBottom = insetBottom;
    this.insetTop = insetTop;

    // Even when the rebuild is skipped, the padding below is still shifted, so padding and stored
    // insets stay in step.
    if (!suppressRedraw) {
      updateBackground();
    }

    u_2.e_2.k(
        button,
        start,
        top + insetTop - oldInsetTop,
        end,
        bottom + insetBottom - oldInsetBottom);
  }

  /**
   * Builds a fresh stack on each call, reading shapeModel, tint, stroke, ripple, inset and
   * fillAlpha fields, so each of them must be set before it runs.
   */
  public final void updateBackground() {
    f_2 buttonBackground = new f_2(shapeModel);
    buttonBackground.o(button.getContext());
    buttonBackground.setTintList(tintList);
    if (tintMode != null) {
      buttonBackground.setTintMode(tintMode);
    }
    buttonBackground.t(strokeWidth, strokeColor);

    f_2 buttonStroke = new f_2(shapeModel);
    // The stroke layer gets a transparent tint. Its colour passed to s is the surface colour only
    // when useSurfaceColor is set.
    buttonStroke.setTint(Color.TRANSPARENT);
    buttonStroke.s(
        strokeWidth,
        useSurfaceColor ? e_2.n(button, R.attr.colorSurface) : Color.TRANSPARENT);

    Drawable wrappedDrawable;
    if (rippleSupported) {
      maskDrawable = new f_2(shapeModel);
      maskDrawable.setTint(Color.WHITE);
      ColorStateList sanitizedRippleColor = b_2.a(rippleColor);
      // The insets wrap only the stroke and fill layers. This InsetDrawable becomes the ripple's
      // content, which getShapeDrawable unwraps.
      InsetDrawable insetDrawable = new InsetDrawable(
          new LayerDrawable(new Drawable[] {buttonStroke, buttonBackground}),
          insetLeft, insetTop, insetRight, insetBottom);
      RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, maskDrawable);
      wrappedDrawable = rippleDrawable;
      layerDrawable = rippleDrawable;
    } else {
      maskDrawable = new a_2(shapeModel);
      maskDrawable.setTintList(b_2.a(rippleColor));
      layerDrawable = new LayerDrawable(new Drawable[] {buttonStroke, buttonBackground, maskDrawable});
      // Here the insets wrap the whole stack, but layerDrawable keeps the unwrapped stack so the
      // getters index it directly.
      wrappedDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    button.setInternalBackground(wrappedDrawable);

    // fillAlpha is applied after installation, to the fill layer found through the new
    // layerDrawable.
    f_2 materialDrawable = getBackgroundShape();
    if (materialDrawable != null) {
      materialDrawable.p(fillAlpha);
    }
  }

  /**
   * Changes stroke settings on the existing layers without rebuilding. It does nothing before the
   * first updateBackground, and the stroke layer is only touched when the fill layer exists.
   */
  public final void updateStroke() {
    f_2 materialDrawable = getBackgroundShape();
    f_2 strokeDrawable = getStrokeShape();
    if (materialDrawable != null) {
      materialDrawable.t(strokeWidth, strokeColor);

      if (strokeDrawable != null) {
        strokeDrawable.s(
            strokeWidth,
            useSurfaceColor ? e_2.n(button, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

}
