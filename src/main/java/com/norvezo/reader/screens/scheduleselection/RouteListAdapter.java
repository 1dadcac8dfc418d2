package com.norvezo.reader.screens.scheduleselection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.google.common.base.Strings;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.ui.adapter.SelectableArrayAdapter;

import java.util.List;

/**
 * Adapter for route rows showing name, status, days until due, distance from the reader's current
 * location and unread message count.
 */
public class RouteListAdapter extends SelectableArrayAdapter<AuthXmlResponse.Route> {

	public RouteListAdapter(Context context, @LayoutRes int resource, List<AuthXmlResponse.Route> objects) {
		super(context, resource, objects, true);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AuthXmlResponse.Route route = getItem(position);

		// The row comes from the superclass first, so whatever it sets up for selection is kept
		// and only the text fields are filled here.
		convertView = super.getView(position, convertView, parent);

		final TextView nameTextView = convertView.findViewById(R.id.txt_title);
		nameTextView.setText(route.getName());

		final TextView statusTextView = convertView.findViewById(R.id.txt_status);
		if (!Strings.isNullOrEmpty(route.getStatus())) {
			statusTextView.setText(route.getStatus());
		} else {
			statusTextView.setVisibility(View.GONE);
		}

		final TextView dueTextView = convertView.findViewById(R.id.txt_due);
		// Zero days left still shows the due text; only negative values hide it.
		if (route.getDaysLeft() >= 0) {
			dueTextView.setText(StringUtils2.getQuantityString(getContext().getResources(), R.plurals.days_until, route.getDaysLeft(), route.getDaysLeft()));
		} else {
			dueTextView.setVisibility(View.GONE);
		}

		final TextView distanceTextView = convertView.findViewById(R.id.txt_distance);
		// Distance runs from the reader's current location to the route's point; fromLonLat takes
		// longitude before latitude.
		distanceTextView.setText(Conversion.formattedDistanceBetween(ReaderLocationManager.getLocation(), Conversion.fromLonLat(
                route.getLongitude(), route.getLatitude())));

		final TextView unreadTextView = convertView.findViewById(R.id.txt_messages);
		unreadTextView.setText(StringUtils2.getQuantityString(getContext().getResources(), R.plurals.unread_route_messages, route.getUnreadCount(), route.getUnreadCount()));

		return convertView;
	}
}
