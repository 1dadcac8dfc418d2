package cyble5actions;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.reader.screens.meterconfiguration.cyble5.Cyble5ConfigureViewModel;

/**
 * The Cyble5 configure buttons. Mode 0 launches RFCT, 1 launches the NFC tool and any other mode
 * skips configuration; each posts its action to the LiveData the activity observes, so execute
 * may run off the main thread.
 */
public final class ConfigureCommand implements IViewCommand {
    public final Cyble5ConfigureViewModel viewModel;
    public final int mode;

    public ConfigureCommand(Cyble5ConfigureViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void execute(Object obj) {
        switch (mode) {
            case 0:
                this.viewModel.actionConfigureWithRfct.postValue("launch_rfct");
                break;
            case 1:
                this.viewModel.actionConfigureWithNFC.postValue("launch_nfc");
                break;
            default:
                this.viewModel.actionSkipConfiguration.postValue("skip_configuration");
                break;
        }
    }
}
