/*
 * Lists networks, showing each network's name and a count of its routes in the correct plural
 * form. A row is inflated from the network_item layout only when no recycled view is offered.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvezo.common.remote.response.xml.AuthXmlResponse.Network;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.StringUtils2;

import java.util.List;

public class NetworkAdapter extends ArrayAdapter<Network>
{
	public NetworkAdapter ( Context context, List<Network> networks)
	{
		super(context, R.layout.network_item, networks);
	}
	
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent)
	{
	    if (convertView == null)
	    {
	        // Fetching the inflater as a system service from the context gives the same inflater
	        // that LayoutInflater.from would return.
	        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        convertView = inflater.inflate(R.layout.network_item, parent, false);
	    }
	    Network network = getItem(position);
	    TextView networkName = (TextView) convertView.findViewById(R.id.network_item_name);
	    networkName.setText(network.getName());
	    TextView routeCount = (TextView) convertView.findViewById(R.id.route_count_id);
	    // The count is passed twice: once to choose the plural form and once as the format
	    // argument. For example, a network with 3 routes gets the plural form filled in with 3.
	    int numberOfRoutes = network.getRoutes().size();
	    routeCount.setText(StringUtils2.getQuantityString(getContext().getResources(), R.plurals.number_of_routes, numberOfRoutes, numberOfRoutes));
	    return convertView;
	}
}
