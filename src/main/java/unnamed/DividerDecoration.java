/*
 * Draws a horizontal divider strip at the top or bottom of a vertical range, using a drawable if
 * one is set and otherwise a filled Paint. setBounds sets the horizontal extent and must come
 * before draw, which does nothing while bounds is null. The color comes from a resource, looked up
 * on the first draw after each onBind, or else from the color passed to setBounds or the style
 * given to onBind.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

public class DividerDecoration {
    public boolean enabled;
    public int thickness;
    public boolean atTop;
    public Rect bounds = null;
    public Paint paint = null;
    public Drawable drawable;
    public int tintResId;
    /**
     * Set by onBind and cleared by the next draw, so the resource color is looked up once per bind
     * rather than on every frame.
     */
    public boolean tintPending = true;
    public int resolvedColor = 0;

    public DividerDecoration(int thickness, boolean atTop, boolean enabled) {
        this(thickness, atTop, enabled, 0);
    }

    public DividerDecoration(int thickness, boolean atTop, boolean enabled, int tintResId) {
        this.thickness = thickness;
        this.atTop = atTop;
        this.enabled = enabled;
        this.tintResId = tintResId;
    }

    public void draw(View contentView, Canvas c, int top, int bottom) {
        if (this.bounds != null) {
            if (this.tintResId != 0 && this.tintPending) {
                this.tintPending = false;
                int color = ColorResolver.resolveColor(contentView, this.tintResId);
                this.resolvedColor = color;
                this.applyTint(color);
            }

            // For example, with thickness 2, at top with top 100 the strip covers 100 to 102;
            // otherwise bottom 100 gives 98 to 100.
            if (this.atTop) {
                this.bounds.top = top;
                this.bounds.bottom = top + this.thickness;
            } else {
                this.bounds.bottom = bottom;
                this.bounds.top = bottom - this.thickness;
            }

            if (this.drawable != null) {
                this.drawable.setBounds(this.bounds);
                this.drawable.draw(c);
            } else {
                c.drawRect(this.bounds, this.paint);
            }
        }

    }

    public void onBind(RecyclerState state, int position, Resources.Theme theme, DividerStyle style) {
        this.tintPending = true;
        // A style applies only when no color resource is set; a nonzero colorAttr, resolved
        // against the theme, wins over style.color.
        if (style != null && this.tintResId == 0) {
            int color = style.colorAttr != 0 ? ThemeColors.resolve(theme, style.colorAttr) : style.color;
            this.applyTint(color);
        }

    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void applyTint(int color) {
        if (this.drawable != null) {
            DrawableCompat.setTint(this.drawable, color);
        } else {
            // The Paint is created on the first tint, so draw has one whenever it falls back to
            // drawRect.
            if (this.paint == null) {
                this.paint = new Paint();
                this.paint.setStyle(Paint.Style.FILL);
            }

            this.paint.setColor(color);
        }

    }

    public void setBounds(int left, int width, int color) {
        if (this.bounds == null) {
            // Top and bottom start at 0 and are set by draw.
            this.bounds = new Rect(left, 0, left + width, 0);
        } else {
            this.bounds.left = left;
            this.bounds.right = left + width;
        }

        if (this.tintResId == 0) {
            this.applyTint(color);
        }

    }

    public void setBoundsAt(int left, int width, int color, float offset) {
        setBounds(left, width, color);
    }
}
