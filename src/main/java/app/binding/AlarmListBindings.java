/*
 * Builds a new alarm adapter over the given alarms on each call and sets it on the non-scrolling
 * list view.
 */
package app.binding;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.ui.adapter.AlarmAdapter;
import com.norvezo.reader.ui.views.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class AlarmListBindings {

    // Binding custom adapter for shared alarm list

    public static void bindList(NonScrollListView listView, List<Alarm> items) {
        // A null list becomes an empty one, so the adapter is always built and the view simply
        // shows no rows.
        List<Alarm> listItems = items == null ? new ArrayList<>() : items;
        AlarmAdapter adapter = new AlarmAdapter(listView.getContext(), listItems);
        listView.setAdapter(adapter);
    }
}
