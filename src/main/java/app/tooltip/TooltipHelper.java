package app.tooltip;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Tooltips on labels whose text may be cut off.
 */
public final class TooltipHelper {

    private TooltipHelper() {
    }

    /**
     * Gives the view a tooltip with the text; it shows on long press or hover.
     */
    public static void showSimpleTooltip(Context context, View anchor, String text) {
        TooltipCompat.setTooltipText(anchor, text);
    }
}
