/*
 * Command that opens the selected meter. It takes the selected or single meter from the map
 * selection, loads its Meter record from the database and posts it through actionLaunchGarsaRel.
 */
package com.norvezo.reader.driveby.mvvm;

import app.db.RouteItem;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;

public final class MeterLoadCommand implements IViewCommand {
    public final SelectedMeterViewModel viewModel;

    public MeterLoadCommand(SelectedMeterViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void execute(Object arg) {
        RouteItem selectedMeter = this.viewModel.mapBoxViewModel.getMapSelection().getSelectedOrSingleMeter();
        // When the selection yields no meter, nothing is posted.
        if(selectedMeter==null) return;
        Meter meter = Meter.Companion.getMeterFromDb(selectedMeter);
        viewModel.actionLaunchGarsaRel.postValue(meter);
    }
}
