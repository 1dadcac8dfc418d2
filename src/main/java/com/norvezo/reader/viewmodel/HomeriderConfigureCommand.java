/*
 * Turns a view command into a fixed string event posted on one of three LiveData fields of the
 * configure view model, chosen by mode.
 */
package com.norvezo.reader.viewmodel;

import com.norvezo.common.command.IViewCommand;

public final class HomeriderConfigureCommand implements IViewCommand {
    public HomeriderConfigureCommand(HomeriderLPWANConfigureViewModel homeriderLPWANConfigureViewModel, int mode) {
        this.mode = mode;
        this.viewModel = homeriderLPWANConfigureViewModel;
    }

    public final int mode;

    public final HomeriderLPWANConfigureViewModel viewModel;

    @Override // com.norvezo.common.command.IViewCommand
    public final void execute(Object parameter) {
        // Mode 0 posts launch_rfct, 1 posts skip_configuration, and any other value posts
        // read_wirelessly_after_config; the execute parameter is ignored, and postValue lets this
        // run off the main thread.
        switch (mode) {
            case 0:
                this.viewModel.actionConfigureWithRfct.postValue("launch_rfct");
                break;
            case 1:
                this.viewModel.actionSkipConfiguration.postValue("skip_configuration");
                break;
            default:
                this.viewModel.actionReadWirelessly.postValue("read_wirelessly_after_config");
                break;
        }
    }
}
