/*
 * Holds one meter's date-time update action and the flags the view binds to. Each setter calls
 * notifyChange. populate must run before updateDateTime, or meter is null. The command shows a
 * busy indicator, then configures the date and time synchronously through the reader for the
 * meter's collection method. The outcome sets the success, error and disable flags and may persist
 * a configuration time. MeterActionsViewModel reads populated to decide visibility.
 */
package app.garsarel.actions;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.meteractions.MeterActions;
import com.norvezo.common.model.Meter;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;

import org.joda.time.DateTime;

public class UpdateDateTimeViewModel extends GarsaRelSubViewModel implements MeterActions.ActionDateTimeUpdater
{
    /**
     * Set by populate and cleared by dePopulate.
     */
    public boolean populated;
    public boolean disableCommand = false;
    public boolean errorConfig = false;
    public boolean successConfig = false;
    public Meter meter;
    public MeterActionEntity actionEntity;
    public ICommand updateDateTime = () -> startDateTimeUpdate(this);

    public UpdateDateTimeViewModel(GarsaRelViewModel garsaRelViewModel)
    {
        super(garsaRelViewModel);
    }

    public String getTitle()
    {
        // Empty until populate supplies an entity.
        return (null == actionEntity) ? "" : actionEntity.getTitle();
    }

    @Override
    public void populate(Meter meter, MeterActionEntity actionEntity)
    {
        populated = true;
        this.meter = meter;
        this.actionEntity = actionEntity;

        // Counts as configured when the meter already has a configuration time.
        setSuccessConfig(meter.getConfigurationTime() != null);
        setErrorConfig(false);

        // Turn off the ability to click, except for unconfigured Homerider meters
        if (!isSuccessConfig() && meter.getCollectionMethod() == CollectionMethod.Homerider)
        {
            // Clickable for this meter.
            setDisableCommand(false);
            // Only an unconfigured Homerider meter keeps the command clickable. A Homerider meter
            // with a time set, or any other method, disables it.
            return;
        }
        setDisableCommand(true);
    }

    public void dePopulate()
    {
        populated = false;
    }

    public boolean isSuccessConfig()
    {
        return successConfig;
    }

    public void setSuccessConfig(boolean successConfig)
    {
        this.successConfig = successConfig;
        notifyChange();
    }

    public boolean isErrorConfig()
    {
        return errorConfig;
    }

    public void setErrorConfig(boolean errorConfig)
    {
        this.errorConfig = errorConfig;
        notifyChange();
    }

    public String getMessage()
    {
        return (null == actionEntity) ? "" : actionEntity.getMessage();
    }

    public static void startDateTimeUpdate(UpdateDateTimeViewModel _this)
    {
        _this.garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayBusyIndicator);
        // The update runs on the same thread right after the event is posted; the indicator is
        // dismissed inside it.
        _this.updateDateTime();
    }
    public void updateDateTime()
    {
        WirelessReader reader = SelnoTecManager.getInstance().readerFor(meter.getCollectionMethod());
        boolean success = reader.configureDateTime(meter, null);
        // A success disables further attempts, and a failure leaves the command enabled for a
        // retry.
        setDisableCommand(success);
        // Dismissed before the flags change, whichever way the call went.
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DismissBusyIndicator);
        if (success)
        {
            setSuccessConfig(true);
            setErrorConfig(false);
            // Saving the time means a later populate for this meter starts with successConfig
            // true.
            meter.setConfigurationTime(DateTime.now());
            meter.saveToDb();
        }
        else
        {
            setErrorConfig(true);
            setSuccessConfig(false);
        }
    }

    public boolean isDisableCommand()
    {
        return disableCommand;
    }
    public void setDisableCommand(boolean disableCommand)
    {
        this.disableCommand = disableCommand;
        notifyChange();
    }
    public boolean isPopulated()
    {
        return populated;
    }
}
