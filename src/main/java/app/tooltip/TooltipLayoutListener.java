/*
 * Runs on every global layout pass. It walks each row of the adaptable UI and, for each child that
 * is a view group, builds a message from the cell's tag and its lblMain text, then passes it to
 * TooltipHelper.
 */
package app.tooltip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norvezo.reader.R;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;

import java.util.ArrayList;

/**
 * Once layout is done, adds a tooltip to the main label of every cell
 * in the rows of the adaptable UI.
 */
public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AdaptableUI adaptableUI;
    public final Object[] emptyArgs = new Object[0];

    public TooltipLayoutListener(AdaptableUI adaptableUI) {
        this.adaptableUI = adaptableUI;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < adaptableUI.rows.size(); i++) {
            ViewGroup row = adaptableUI.rows.get(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View cell = row.getChildAt(j);
                if (cell instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) cell;
                    // Each group cell must contain a view with id lblMain, or the getText call
                    // below fails on null.
                    final TextView tv = group.findViewById(R.id.lblMain);
                    // The tag must be a String or null: a tag of "Speed" with text "42" gives
                    // "Speed: 42", while a null or empty tag gives just "42".
                    String smallLabel = (String) cell.getTag();
                    String msgToShow = smallLabel == null || smallLabel.isEmpty() ? tv.getText().toString() : smallLabel + ": " + tv.getText().toString();

                    TooltipHelper.showSimpleTooltip(adaptableUI.getContext(), tv, msgToShow);
                }
            }
        }
    }
}
