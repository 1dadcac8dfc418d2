/*
 * Fills linear layouts by hand instead of with adapters. Each bind clears the layout and inflates
 * one row per item, showing a title and value for display items or a friendly name for alarms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem;
import com.norvezo.reader.R;

import java.util.List;

public class LinearLayoutBindings {

    /**
     * Delegates to the shared visible-or-gone helper, so a false value removes the layout from the
     * flow rather than leaving an empty gap.
     */
    public static void bindIndexVisibility(LinearLayout linearLayout, boolean isVisible) {
        ViewBindings.setViewVisibleOrGone(linearLayout, isVisible);
    }

    public static void bindDisplayItems(LinearLayout linearLayout, List<MobileDisplayItem> displayItems) {
        // Old rows are removed first, so binding again replaces the rows instead of appending to
        // them.
        linearLayout.removeAllViews();
        // A null or empty list hides the whole layout. A later non-empty list makes it visible
        // again.
        if (displayItems == null || displayItems.isEmpty()) {
            linearLayout.setVisibility(View.GONE);
            return;
        } else {
            linearLayout.setVisibility(View.VISIBLE);

        }

        for (MobileDisplayItem item : displayItems) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params;
            // addView then attaches the row.
            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_mdi_layout, linearLayout, false);
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(item.getTitle());
            TextView valueView = view.findViewById(R.id.value);
            valueView.setText(item.getValue());

            linearLayout.addView(view);
        }
    }

    public static void bindAlarms(LinearLayout linearLayout, List<Alarm> alarms) {
        // Clearing first means a null or empty list leaves no rows. Unlike display items, the
        // layout's visibility is left untouched.
        linearLayout.removeAllViews();

        if (alarms == null || alarms.isEmpty()) {
            return;
        }


        for (Alarm alarm : alarms) {
            View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_meter_detail_alarm, linearLayout, false);
            TextView titleTv = view.findViewById(R.id.alarm_name);

            // The friendly name is resolved with the layout's context, so it can depend on the
            // app's resources.
            titleTv.setText(alarm.getFriendlyName(linearLayout.getContext()));

            linearLayout.addView(view);
        }
    }

}
