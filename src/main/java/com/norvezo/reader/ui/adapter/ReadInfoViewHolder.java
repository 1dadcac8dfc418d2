/*
 * Holds the data binding for one read_info row, together with the context of its root view, which
 * HistoricalReadsAdapter uses when binding a read.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.databinding.ReadInfoBinding;

public class ReadInfoViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ReadInfoBinding binder;

    public ReadInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        binder = (ReadInfoBinding) DataBindingUtil.bind(itemView);
        // The context comes from the bound root, which is the item view itself.
        context = binder.getRoot().getContext();
    }
}
