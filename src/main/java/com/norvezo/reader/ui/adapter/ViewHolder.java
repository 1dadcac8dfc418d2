/*
 * Holds the data binding for a read-info row, along with the context taken from that binding's
 * root view.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.databinding.ReadInfoBinding;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ReadInfoBinding binder;
    public Context context;

    public ViewHolder(View convertView) {
        super(convertView);
        binder = DataBindingUtil.bind(convertView);
        // The context is taken from the bound root, so it is whatever context inflated the row.
        context = binder.getRoot().getContext();
    }
}
