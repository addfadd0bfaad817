// Stand-in for the shrunk Material shape drawable: a tinted rounded rectangle with a stroke.
package s3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable implements m {
    public static final class b_2 {
        public i_2 a;
    }

    public final b_2 c = new b_2();
    public Context context;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public int fillAlpha = 255;
    public int alpha = 255;
    public ColorFilter colorFilter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public f_2(i_2 model) {
        c.a = model;
    }

    public void o(Context context) {
        this.context = context;
    }

    @Override
    public void setShapeAppearanceModel(i_2 model) {
        c.a = model;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        // The tint mode is stored here, but draw in this stub never reads it, unlike
        // MaterialShapeDrawable, which tints its paint through a PorterDuff colour filter in this
        // mode.
        tintMode = mode;
        invalidateSelf();
    }

    public void t(int width, ColorStateList color) {
        strokeWidth = width;
        strokeColor = color;
        invalidateSelf();
    }

    public void s(int width, int color) {
        t(width, ColorStateList.valueOf(color));
    }

    public void p(int alpha) {
        fillAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        float radius = c.a == null ? 0 : c.a.cornerSize;
        paint.setColorFilter(colorFilter);
        paint.setStyle(Paint.Style.FILL);
        // Only the tint's default colour is used, so drawable state such as pressed or disabled
        // never changes the fill here, unlike MaterialShapeDrawable, whose colours follow the
        // state.
        paint.setColor(tint == null ? 0 : tint.getDefaultColor());
        paint.setAlpha(paint.getAlpha() * fillAlpha * alpha / 65025);
        canvas.drawRoundRect(r, radius, radius, paint);
        int sc = strokeColor == null ? 0 : strokeColor.getDefaultColor();
        if (strokeWidth > 0 && (sc >>> 24) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(sc);
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            r.inset(strokeWidth / 2f, strokeWidth / 2f);
            canvas.drawRoundRect(r, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        colorFilter = filter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
