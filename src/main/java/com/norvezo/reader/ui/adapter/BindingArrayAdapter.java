/*
 * Base class for list adapters that render the rows of an observable list through data binding.
 * The constructor registers a change callback on the list, so any change to the list redraws the
 * whole view. getCount and getItem read that list rather than the ArrayAdapter's own storage,
 * which stays empty because the super call passes no items. getView inflates a binding once per
 * row view, caches it in the view's tag and hands the item and binding to the subclass's bindItem.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BindingArrayAdapter extends ArrayAdapter {

    public static final Logger LOG = LoggerFactory.getLogger(BindingArrayAdapter.class);


    public final ObservableArrayList items;
    public final int layoutResId;


    public BindingArrayAdapter(Context context, int layoutResId, ObservableArrayList<Object> items) {
        super(context, layoutResId);
        this.items = items;
        this.layoutResId = layoutResId;
        // From this point on, any change to the list calls notifyDataSetChanged on this adapter.
        items.addOnListChangedCallback(new AdapterListChangedCallback(this));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Object item = getItem(position);

        ViewDataBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
            convertView = binding.getRoot();
            // Storing the binding in the tag lets a recycled view be rebound without inflating it
            // again. The else branch below relies on this tag having been set.
            convertView.setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();
        }

        bindItem(item, binding);

        return convertView;
    }

    /**
     * Subclasses cast the item and binding to their concrete types. The binding always comes from
     * the layout given as layoutResId.
     */
    public abstract void bindItem(Object item, ViewDataBinding binding);

    /**
     * Forces a redraw and logs any exception the notification raises instead of rethrowing it.
     */
    public void refreshDataList() {
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            String flowError = "Error init keys :" + e.getMessage();
            LOG.error(flowError);
        }
    }
}
