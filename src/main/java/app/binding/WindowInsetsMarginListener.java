/*
 * Insets listener that sets a view's bottom, right and left margins to the base margins it was
 * built with plus the current system bar and display cutout insets; the top margin is never
 * changed.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Adds the system bar and display cutout insets to the view's original margins. */
public final class WindowInsetsMarginListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int bottomMargin;
    public final int rightMargin;
    public final int leftMargin;

    public WindowInsetsMarginListener(int bottomMargin, int rightMargin, int leftMargin) {
        this.bottomMargin = bottomMargin;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int mask = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
        // With both types in the mask, each side is the larger of the two, e.g. a 48 px bottom
        // navigation bar plus a 16 px base margin gives 64.
        Insets systemBars = insets.getInsets(mask);

        // The cast needs margin layout params; bindFabInsetsListener installs this listener only
        // after checking that.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = systemBars.bottom + bottomMargin;
        params.rightMargin = systemBars.right + rightMargin;
        params.leftMargin = systemBars.left + leftMargin;

        view.setLayoutParams(params);
        // Returning the insets unconsumed lets child views still receive them.
        return insets;
    }
}
