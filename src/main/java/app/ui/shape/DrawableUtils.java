/*
 * Static helper that applies a tint colour to a Drawable through setTint.
 */
package app.ui.shape;

import android.graphics.drawable.Drawable;

public abstract class DrawableUtils {
    public static final void _access$setTintCompat(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
