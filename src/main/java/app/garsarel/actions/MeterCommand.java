/*
 * Packs three unrelated actions into one ICommand, chosen by kind. The caller must pair kind with
 * a target of the matching type, or the cast throws ClassCastException. Kind 0 starts a date-time
 * update. Kind 1 starts a Waveflow reconfiguration for a configuration model. Every other value
 * reloads a SyncActivity's route.
 */
package app.garsarel.actions;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.model.NorriviaConfigurationModel;
import com.norvezo.reader.model.NorriviaConfigurationObserver;
import com.norvezo.reader.screens.sync.SyncActivity;

import org.slf4j.Logger;

import rx.schedulers.Schedulers;

public final class MeterCommand implements ICommand
{
    public final int kind;
    public final Object target;
    public MeterCommand(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0: UpdateDateTimeViewModel.startDateTimeUpdate((UpdateDateTimeViewModel)target); break;
            case 1:
            {
                Logger log = NorriviaConfigurationModel.log;
                NorriviaConfigurationModel _this = (NorriviaConfigurationModel)target;
                _this.showLoadInProgressIndicator(true);
                // The reader is always the Waveflow one, whatever the model's meter uses.
                WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(CollectionMethod.Waveflow);
                _this.getProgressReporter().setTitle("Configuring");
                // Subscription work starts on the calling thread, and results go to a
                // NorriviaConfigurationObserver on the scheduler from Ea.a_2.
                wirelessReader
                        .reconfigure(_this.read, _this.meter, _this)
                        .subscribeOn(Schedulers.immediate())
                        .observeOn(Ea.a_2.mainThread())
                        .subscribe(new NorriviaConfigurationObserver(_this));
                // Runs as soon as subscribe returns, which can be before the observer has seen a
                // result.
                _this.configurationInProcess.postValue(false);
            } break;
            default: SyncActivity.reloadRoute((SyncActivity)target);
        }
    }
}
