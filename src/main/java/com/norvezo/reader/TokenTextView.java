/*
 * A text view that shows a right-side drawable only while selected, tying the icon to the
 * selection state.
 */
package com.norvezo.reader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TokenTextView extends AppCompatTextView {
    public TokenTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.widget.TextView, android.view.View
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Zero in a slot means no drawable, so this also clears any compound drawables set in XML,
        // and deselecting removes the icon.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? 2131231021 : 0, 0);
    }

    public TokenTextView(Context context) {
        super(context);
    }
}
