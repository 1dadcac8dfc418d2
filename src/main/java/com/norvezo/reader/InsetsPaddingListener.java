/*
 * Turns window insets into padding on the view it is attached to. The bottom edge always gets the
 * bottom inset added to its base value, the top edge keeps its base value with no inset, and the
 * sides get insets only when the horizontal flag is set. The insets are then passed on unchanged.
 */
package com.norvezo.reader;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

// Pads the view by the system bar, IME and cutout insets; left and right only when requested.
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingBottom;
    public final boolean paddingHorizontal;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    /**
     * The base paddings are pixel values, as View.setPadding expects, and insets are added on top
     * of them rather than replacing them.
     */
    public InsetsPaddingListener(int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, boolean paddingHorizontal) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        int noneFlag = BackgroundTaskActivity.noneFlag;
        // Asking for several types at once gives, per edge, the largest inset among them, so an
        // open keyboard sets the bottom edge when it is taller than the navigation bar.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime() | WindowInsetsCompat.Type.displayCutout());
        int left = this.paddingLeft;
        int right = this.paddingRight;
        boolean horizontal = this.paddingHorizontal;
        if (horizontal) {
            left += insets.left;
            right += insets.right;
        }
        // Example: a base bottom of 16 with a keyboard inset of 300 gives bottom padding 316,
        // while the top stays at paddingTop whatever the status bar height.
        view.setPadding(left, this.paddingTop, right, insets.bottom + this.paddingBottom);
        // Returning the insets unconsumed lets child views still receive and apply them.
        return windowInsets;
    }
}
