/*
 * Shows the networks from an authentication response, one row per network with its name and a
 * pluralized count of its routes.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils;

import java.util.List;

public class NetworkListAdapter extends ArrayAdapter<AuthXmlResponse.Network> {

    public NetworkListAdapter(Context context, List<AuthXmlResponse.Network> networkList) {
        // The layout passed here is also the one getView inflates directly.
        super(context, R.layout.network_list_item, networkList);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if(convertView == null) {

            LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attach false keeps the row's XML layout parameters without
            // adding it to the list.
            convertView = li.inflate(R.layout.network_list_item, parent, false);
        }

        AuthXmlResponse.Network network = getItem(position);



        TextView txtNetwork = convertView.findViewById(R.id.network_name);
        txtNetwork.setText(network.getName());

        int routeCount = network.getRoutes().size();

        TextView txtRouteCount = convertView.findViewById(R.id.route_count);
        // routeCount goes to the helper twice, as the quantity and as a further argument, together
        // with the route_count plurals resource.
        txtRouteCount.setText(StringUtils.getQuantityString(getContext().getResources(), R.plurals.route_count, routeCount, routeCount));

        return convertView;
    }
}
