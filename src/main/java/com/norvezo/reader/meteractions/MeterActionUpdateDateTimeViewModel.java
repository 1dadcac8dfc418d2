/*
 * Drives the section that sets a meter's date and time through the reader for its collection
 * method, and exposes observable flags for the view. populate stores the meter and action entity
 * and derives the flags from them. The updateDateTime command shows the busy indicator, calls the
 * reader, dismisses the indicator and records the outcome. Each setter calls notifyChange so that
 * bound views refresh. populate must run before the command, because updateDateTime dereferences
 * meter.
 */
package com.norvezo.reader.meteractions;

import com.norvezo.common.command.ICommand;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.meteractions.MeterActions;
import com.norvezo.common.model.Meter;
import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelEvent;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelSubViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;

import org.joda.time.DateTime;

public class MeterActionUpdateDateTimeViewModel extends GarsaRelSubViewModel implements MeterActions.ActionDateTimeUpdater {

    /**
     * Cleared by dePopulate. MeterActionsViewModel.isVisible reads it to decide whether the
     * section shows.
     */
    private boolean populated;

    private Meter meter;
    private MeterActionEntity meterActionEntity;

    private boolean disableCommand = false;
    private boolean errorConfig = false;
    private boolean successConfig = false;

    public MeterActionUpdateDateTimeViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    @Override
    public void populate(Meter meter, MeterActionEntity meterActionEntity) {
        this.populated = true;
        this.meter = meter;
        this.meterActionEntity = meterActionEntity;

        // A stored configuration time means the date was already set. Example: a meter with a time
        // gets successConfig true and the command disabled.
        final boolean configurationResult = meter.getConfigurationTime() != null;
        setSuccessConfig(configurationResult);
        setErrorConfig(false);

        // The command is disabled when the meter is already configured or does not use Homerider,
        // and clickable otherwise.
        setDisableCommand(configurationResult || !(meter.getCollectionMethod() == CollectionMethod.Homerider));
    }

    public void dePopulate() {
        this.populated = false;
    }

    public boolean isPopulated() {
        return this.populated;
    }

    /**
     * Calls updateDateTime directly on the calling thread, after posting the busy indicator.
     */
    public ICommand updateDateTime = () -> {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplayBusyIndicator);
        updateDateTime();
    };

    public void updateDateTime() {
        boolean success = SelnoTecManager.getInstance().readerFor(meter.getCollectionMethod()).configureDateTime(meter, null);
        // Success disables the command so it cannot run again; failure leaves it enabled so the
        // user can retry.
        setDisableCommand(success);

        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DismissBusyIndicator);

        if (success) {
            setSuccessConfig(true);
            setErrorConfig(false);
            // Persisting the time means a later populate sees a non-null value and keeps the
            // command disabled.
            meter.setConfigurationTime(DateTime.now());
            meter.saveToDb();
        } else {
            setErrorConfig(true);
            setSuccessConfig(false);
        }
    }

    public String getTitle() {
        // Returns an empty string before populate, so bindings never receive null.
        if (meterActionEntity == null) {
            return "";
        }
        return meterActionEntity.getTitle();
    }

    public String getMessage() {
        if (meterActionEntity == null) {
            return "";
        }
        return meterActionEntity.getMessage();
    }

    public boolean isDisableCommand() {
        return disableCommand;
    }

    public void setDisableCommand(boolean disableCommand) {
        this.disableCommand = disableCommand;
        notifyChange();
    }

    public boolean isErrorConfig() {
        return errorConfig;
    }

    public void setErrorConfig(boolean errorConfig) {
        this.errorConfig = errorConfig;
        notifyChange();
    }

    public boolean isSuccessConfig() {
        return successConfig;
    }

    public void setSuccessConfig(boolean successConfig) {
        this.successConfig = successConfig;
        notifyChange();
    }
}
