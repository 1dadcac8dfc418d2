/*
 * Lists transponders through data binding, using the view model's observable list. Each row binds
 * its item and the view model, marks missing transponders, and shows how many route meters use the
 * transponder; that count is also stored on the item. For a transponder that is not missing, the
 * row shows the driver status, reader and installer only when the installer reports a driver
 * status.
 */
package com.norvezo.reader.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.dispatch2.DriverInstaller;
import com.norvezo.reader.screens.transponders.TransponderListItem;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Transponder;
import com.norvezo.reader.R;
import com.norvezo.reader.databinding.TransponderItemBinding;
import com.norvezo.reader.model.TransponderListViewModel;

public class TransponderAdapter extends BindingArrayAdapter {

    public final TransponderListViewModel viewModel;

    public TransponderAdapter(Context context, TransponderListViewModel viewModel) {
        super(context, R.layout.transponder_item, (ObservableArrayList) viewModel.getList());
        this.viewModel = viewModel;
    }

    @Override
    public final void bindItem(Object rawItem, ViewDataBinding rawBinding) {
        TransponderListItem item = (TransponderListItem) rawItem;
        TransponderItemBinding binding = (TransponderItemBinding) rawBinding;

        binding.setTransponderListItem(item);
        binding.setViewModel(viewModel);
        binding.setMissing(item.isMissing());

        Transponder transponder = item.getTransponder();
        // The count is looked up from the manager on every bind instead of being cached.
        int meterCount = SelnoTecManager.getInstance().getMetersCountInRouteForBtRadio(transponder);
        binding.setMetersInRoute(meterCount);
        // The count is saved on the item so that code holding the item sees the count last shown.
        item.setMeterCount(meterCount);

        if (!item.isMissing()) {
            DriverInstaller installer = DriverInstaller.getDriverInstaller(getContext(), transponder.getTransponderType(), false);
            // A null driver status hides the status view and clears the reader and installer. This
            // keeps a recycled row from showing another transponder's driver.
            if (installer.driverStatus.get() != null) {
                binding.driverStatus.setVisibility(View.VISIBLE);
                binding.setReader(SelnoTecManager.getInstance().readerForTransponder(transponder));
                binding.setInstaller(installer);
            } else {
                binding.driverStatus.setVisibility(View.GONE);
                binding.setInstaller(null);
                binding.setReader(null);
            }
        }
    }
}
