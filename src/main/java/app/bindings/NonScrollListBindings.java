/*
 * Binding adapter that fills a NonScrollListView with alarms, wrapping the list in a new
 * AlarmAdapter on every bind.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.ui.adapter.AlarmAdapter;
import com.norvezo.reader.ui.views.NonScrollListView;

import java.util.ArrayList;
import java.util.List;

public class NonScrollListBindings
{
	@BindingAdapter({"bindList"})
	public static void bindList(NonScrollListView listView, List<Alarm> items)
	{
		// A null list is replaced by an empty one, so the adapter always gets a list and the view
		// shows no rows.
		if (items == null)
		{
			items = new ArrayList<Alarm>();
		}

		AlarmAdapter adapter = new AlarmAdapter(listView.getContext(), items);
		listView.setAdapter(adapter);
	}
}//class
