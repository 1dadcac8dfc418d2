package com.norvezo.reader.screens.scheduleselection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.base.Strings;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.ui.adapter.MultiselectListAdapter;

import java.util.List;

public class ScheduleRouteAdapter extends MultiselectListAdapter<AuthXmlResponse.Route> {

    /**
     * Creates a new adapter
     */
    public ScheduleRouteAdapter(Context context, int resource, List<AuthXmlResponse.Route> objects) {
        super(context, resource, objects, true);
    }

    /**
     * Renders a route row, hiding the status and days left when they are not set
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthXmlResponse.Route item = getItem(position);

        View view = super.getView(position, convertView, parent);

        // Show the given route description
        TextView routeNameLabel = view.findViewById(R.id.routeName);
        routeNameLabel.setText(item.getName());

        TextView routeStatusLabel = view.findViewById(R.id.routeStatus);
        if (!Strings.isNullOrEmpty(item.getStatus())) {
            routeStatusLabel.setText(item.getStatus());
        } else {
            routeStatusLabel.setVisibility(View.GONE);
        }

        // Show the given route expiry
        TextView routeExpiryLabel = view.findViewById(R.id.daysLeft);
        if (item.getDaysLeft() >= 0) {
            routeExpiryLabel.setText(StringUtils.getQuantityString(getContext().getResources(), R.plurals.route_days_left, item.getDaysLeft(), item.getDaysLeft()));
        } else {
            routeExpiryLabel.setVisibility(View.GONE);
        }

        // Show the distance between the current location and the route's location
        TextView distanceLabel = view.findViewById(R.id.distance);
        distanceLabel.setText(Conversion.formattedDistanceBetween(
            ReaderLocationManager.getLocation(),
            Conversion.fromLonLat(item.getLongitude(), item.getLatitude())
        ));

        // And present the number of unread meters in the route
        TextView numMetersLabel = view.findViewById(R.id.uncaptured);
        numMetersLabel.setText(StringUtils.getQuantityString(getContext().getResources(), R.plurals.route_uncaptured, item.getUnreadCount(), item.getUnreadCount()));

        return view;
    }
}
