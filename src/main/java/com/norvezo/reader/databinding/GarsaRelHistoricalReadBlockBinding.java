/*
 * Declares the typed view references and the view-model slot for the
 * meter_detail_historical_read_block layout, with static factories that inflate or bind that
 * layout. The non-deprecated factories pass a null component to the deprecated overloads, which
 * cast whatever ViewDataBinding returns for the layout id. The subclass implements setViewModel,
 * and executeBindings then reads viewModel to fill historicalReadsRecyclerView and to show or hide
 * the block.
 */
package com.norvezo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.reader.R;
import com.norvezo.reader.viewmodel.HistoricalReadDetailsViewModel;

public abstract class GarsaRelHistoricalReadBlockBinding extends ViewDataBinding {
    public final TextView blockHeader;
    public final LinearLayout detailBody;
    public final ImageView detailIcon;
    public final RecyclerView historicalReadsRecyclerView;
    /**
     * Stays null until setViewModel runs; the implementation treats null as an empty list with the
     * block hidden.
     */
    public HistoricalReadDetailsViewModel viewModel;

    public static GarsaRelHistoricalReadBlockBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static GarsaRelHistoricalReadBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static GarsaRelHistoricalReadBlockBinding bind(View view, Object bindingComponent) {
        return (GarsaRelHistoricalReadBlockBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.meter_detail_historical_read_block);
    }

    @Deprecated
    public static GarsaRelHistoricalReadBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to viewGroup; when it is false,
        // viewGroup only lends layout params.
        return (GarsaRelHistoricalReadBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_historical_read_block, viewGroup, attachToParent, bindingComponent);
    }

    public static GarsaRelHistoricalReadBlockBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static GarsaRelHistoricalReadBlockBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (GarsaRelHistoricalReadBlockBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.meter_detail_historical_read_block, null, false, bindingComponent);
    }

    public GarsaRelHistoricalReadBlockBinding(DataBindingComponent dataBindingComponent, View view, TextView blockHeader, LinearLayout detailBody, ImageView detailIcon, RecyclerView historicalReadsRecyclerView) {
        // One observable slot, index 0, which the implementation uses for the view model
        // registered in setViewModel.
        super(dataBindingComponent, view, 1);
        this.blockHeader = blockHeader;
        this.detailBody = detailBody;
        this.detailIcon = detailIcon;
        this.historicalReadsRecyclerView = historicalReadsRecyclerView;
    }

    public HistoricalReadDetailsViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * An implementation must store the model in viewModel, register it for change notifications
     * and request a rebind, or the block will not refresh.
     */
    public abstract void setViewModel(HistoricalReadDetailsViewModel historicalReadDetailsViewModel);
}
