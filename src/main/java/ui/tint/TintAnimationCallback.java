/*
 * Tints a MaterialCheckBox's animated drawable from the check box's ColorStateList, and applies
 * nothing while that list is null.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import animation.AnimationCallback;
import drawable.DrawableTint;

import com.google.android.material.checkbox.MaterialCheckBox;

// Re-applies the check box's icon tint to the drawable while it animates.
public final class TintAnimationCallback extends AnimationCallback
{
    public final MaterialCheckBox checkBox;

    public TintAnimationCallback(MaterialCheckBox checkBox)
    {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationEnd(Drawable drawable)
    {
        super.onAnimationEnd(drawable);
        // The full tint list is applied again at the end, so the drawable once more follows state
        // changes after the animation.
        ColorStateList tintList = checkBox.o;
        if (tintList != null)
        {
            DrawableTint.setTintList(drawable, tintList);
        }
    }

    @Override
    public void onAnimationStart(Drawable drawable)
    {
        super.onAnimationStart(drawable);
        ColorStateList tintList = checkBox.o;
        // At the start, one color is picked from the list for checkBox.s, and the list's default
        // color is used when nothing matches.
        if (tintList != null)
        {
            DrawableTint.setTint(
                drawable,
                tintList.getColorForState(
                    checkBox.s, tintList.getDefaultColor()));
        }
    }
}
