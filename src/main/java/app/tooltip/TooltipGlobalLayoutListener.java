/*
 * On each global layout pass, walks every row of the AdaptableUI and shows a tooltip on the
 * item_card_text view of each ViewGroup child. If the child's tag is a non-empty String, the
 * tooltip is the tag, a colon and the text. For example, tag "Size" and text "12" give "Size: 12".
 * Otherwise the tooltip is the text alone.
 */
package app.tooltip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.norvezo.reader.R;
import com.norvezo.reader.mobiledisplay.ui.AdaptableUI;

public final class TooltipGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object[] items = {};
    public final AdaptableUI ui;

    public TooltipGlobalLayoutListener(AdaptableUI ui) {
        this.ui = ui;
    }

    @Override
    public void onGlobalLayout() {
        for (int j = 0; j < this.ui.rows.size(); j++) {
            // Each row is cast to ViewGroup, so every entry in ui.rows must be one.
            ViewGroup row = (ViewGroup) this.ui.rows.get(j);

            for (int i = 0; i < row.getChildCount(); i++) {
                View child = row.getChildAt(i);
                if(!(child instanceof ViewGroup)) {
                    continue;
                }
                ViewGroup cardRoot = (ViewGroup) child;
                TextView textView = cardRoot.findViewById(R.id.item_card_text);
                // The tag is cast to String, so a child carrying a tag of another type throws
                // ClassCastException.
                String tag = (String)child.getTag();
                String tooltip;
                if(tag != null && !tag.isEmpty()) {
                    tooltip = tag + ": " + textView.getText().toString();
                } else {
                    tooltip = textView.getText().toString();
                }

                TooltipHelper.showSimpleTooltip(ui.getContext(),textView, tooltip);
            }
        }
    }
}
