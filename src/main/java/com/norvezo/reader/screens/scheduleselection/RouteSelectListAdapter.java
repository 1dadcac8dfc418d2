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

public class RouteSelectListAdapter extends MultiselectListAdapter<AuthXmlResponse.Route> {

    public RouteSelectListAdapter(Context context, int resource, List<AuthXmlResponse.Route> routes) {
        super(context, resource, routes, true);
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        AuthXmlResponse.Route route = getItem(index);
        view = super.getView(index, view, parent);

        TextView title = view.findViewById(R.id.routeName);
        title.setText(route.getName());

        TextView desc = view.findViewById(R.id.routeDescription);

        if(!Strings.isNullOrEmpty(route.getStatus())) {
            desc.setText(route.getStatus());
        }else{
            desc.setVisibility(View.GONE);
        }

        TextView due = view.findViewById(R.id.due);

        if(route.getDaysLeft() >= 0){
            due.setText(StringUtils.getQuantityString(getContext().getResources(), R.plurals.due_in_days,  route.getDaysLeft(),  route.getDaysLeft()));
        }else{
            due.setVisibility(View.GONE);
        }

        TextView meters = view.findViewById(R.id.distance);
        meters.setText(Conversion.formattedDistanceBetween(ReaderLocationManager.getLocation(), Conversion.fromLonLat(route.getLongitude(), route.getLatitude())));

        TextView date = view.findViewById(R.id.meterCount);
        date.setText(StringUtils.getQuantityString(getContext().getResources(), R.plurals.meters_count, route.getUnreadCount(), route.getUnreadCount()));

        return view;
    }
}
