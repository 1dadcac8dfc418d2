/*
 * Builds a ripple background whose mask is a white oval inset equally on every side.
 */
package ui.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;

import resources.ThemeAttributes;
import theme.ThemeColors;

public abstract class RippleBackgrounds {
    public static Drawable create(Context context, int inset) {
        return buildRipple(context, inset);
    }

    private static Drawable buildRipple(Context context, int rippleSize) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // -1 is opaque white (0xFFFFFFFF).
        gradientDrawable.setColor(-1);
        // Shape 1 is GradientDrawable.OVAL.
        gradientDrawable.setShape(1);
        // The same inset on all four sides shrinks the oval by rippleSize pixels on each edge.
        InsetDrawable insetDrawable = new InsetDrawable(gradientDrawable, rippleSize, rippleSize, rippleSize, rippleSize);
        // Content is null and the inset oval is the mask, so only the ripple in the theme's
        // highlight colour shows, clipped to the oval.
        return new RippleDrawable(ThemeColors.getColorStateList(context, ThemeAttributes.colorControlHighlight, ColorStateList.valueOf(0)), null, insetDrawable);
    }
}
