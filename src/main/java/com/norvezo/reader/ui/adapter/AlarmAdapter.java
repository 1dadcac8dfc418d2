/*
 * Shows a list of alarms. Each row is inflated from the alarm_item layout and shows the alarm's
 * friendly name in its name view.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvezo.common.model.Alarm;
import com.norvezo.reader.R;

import java.util.List;

public class AlarmAdapter extends ArrayAdapter<Alarm> {
    public AlarmAdapter(Context context, List<Alarm> alarms) {
        super(context, R.layout.alarm_item, alarms);
    }

    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated only when no recycled view is offered. Passing false for
        // attachToRoot leaves it to the list view to add the row.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.alarm_item, parent, false);
        }

        Alarm alarm = getItem(position);
        // The name view is looked up on every call because recycled rows carry no cached view
        // holder.
        TextView alarmNameView = (TextView) convertView.findViewById(R.id.alarm_item_name);
        alarmNameView.setText(alarm.getFriendlyName(getContext()));

        return convertView;
    }
}
