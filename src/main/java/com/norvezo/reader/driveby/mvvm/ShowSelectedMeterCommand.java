/*
 * View command that takes the selected meter, or the only meter, from the map selection, converts
 * it with Meter.getMeterFromDb and posts it to the view model's getActionLaunchGarsaRel so an
 * observer can react. With no such meter it does nothing.
 */
package com.norvezo.reader.driveby.mvvm;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.Meter;

import app.db.RouteItem;

public final class ShowSelectedMeterCommand implements IViewCommand {
    public final DrivebyInfoViewModel viewModel;

    public ShowSelectedMeterCommand(DrivebyInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void execute(Object obj) {
        RouteItem rie = viewModel.getMapBoxViewModel().getMapSelection().getSelectedOrSingleMeter();
        if (null == rie) {
            return;
        }
        viewModel.getActionLaunchGarsaRel().postValue(Meter.Companion.getMeterFromDb(rie));
    }
}
