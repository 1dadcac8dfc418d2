/*
 * Binding adapters that set a TextView's visibility from a flag and give its text an enabled or
 * disabled colour.
 */
package app.bindings;

import android.graphics.Color;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class TextViewBindings {
    @BindingAdapter({"bindIndexVisibility"})
    public static void bindIndexVisibility(TextView textView, boolean z) {
        ViewBindings.setViewVisibleOrGone(textView, z);
        if (z) {
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
    }

    @BindingAdapter({"mcTextViewStateEnabled"})
    public static void bindIsTextViewEnabled(TextView textView, boolean z) {
        // Enabled text is black. Disabled text uses the same translucent grey, alpha 150, that
        // ImageViewBindings applies as an image filter.
        textView.setTextColor(z ? Color.BLACK : Color.argb(150, 200, 200, 200));
    }
}
