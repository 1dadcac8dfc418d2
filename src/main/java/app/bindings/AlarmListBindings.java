/*
 * Binding adapters for a LinearLayout that lists alarms. bindAlarms rebuilds the layout's children
 * from a list of Alarm objects, inflating one text box per alarm and filling it with that alarm's
 * friendly name. bindIndexVisibility switches the layout between visible and gone through
 * ViewBindings.setViewVisibleOrGone.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.R;

import java.util.List;

public class AlarmListBindings {
    @BindingAdapter({"bindAlarms"})
    public static void bindAlarms(LinearLayout linearLayout, List<Alarm> list) {
        // Children are cleared first so that a rebind replaces the rows instead of appending to
        // them. A null or empty list leaves the layout with no children.
        linearLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (Alarm alarm : list) {
                View inflate = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.layout_text_box, (ViewGroup) linearLayout, false);
                ((TextView)  inflate.findViewById(R.id.alarm_label_text)).setText(alarm.getFriendlyName(linearLayout.getContext()));
                linearLayout.addView(inflate);
            }
        }
    }

    @BindingAdapter({"bindIndexVisibility"})
    public static void bindIndexVisibility(LinearLayout linearLayout, boolean z) {
        ViewBindings.setViewVisibleOrGone(linearLayout, z);
    }
}
