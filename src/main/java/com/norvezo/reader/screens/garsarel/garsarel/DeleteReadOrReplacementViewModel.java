package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.PhotoEntity;
import com.norvezo.reader.db.model.ReadType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteReadOrReplacementViewModel extends GarsaRelSubViewModel {
    private static final Logger log = LoggerFactory.getLogger(DeleteReadOrReplacementViewModel.class);

    private boolean isVisible;

    private IViewCommand deleteManualOrSkip = o -> deleteManualReadCommand();

    public DeleteReadOrReplacementViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate() {
        computeDeleteManualOrSkipVisibility();
        notifyChange();
    }

    public IViewCommand getDeleteManualOrSkip() {
        return deleteManualOrSkip;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        notifyChange();
    }

    /**
     * Delete is offered only for a stored (non-null id) manual or skip read that is not deleted,
     * not uploaded and not at maximum read attempts.
     */
    public void computeDeleteManualOrSkipVisibility() {
        Read originalReading = garsaRelViewModel.getOriginalReading();

        boolean readCanBeDeleted =
                originalReading != null
                        && originalReading.getReadId() != null
                        && (originalReading.getReadType().equals(ReadType.Manual) || originalReading.getReadType().equals(ReadType.Skip))
                        && !originalReading.getDeleted()
                        && !originalReading.getUploaded()
                        && !originalReading.hasMaxReadAttempts();

        if(readCanBeDeleted) {
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    /**
     * Only posts an event; the deletion itself happens in deleteCurrentRead.
     */
    private void deleteManualReadCommand() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DeleteManualOrSkip);
    }

    public void deleteCurrentRead() {

        Meter meter = getMeter();
        Read currentReading = meter.getCurrentReading();
        // The screen and route list are refreshed only when deleteRead reports success.
        if (currentReading!=null && currentReading.deleteRead()) {

            garsaRelViewModel.showMeterCurrentRead(meter);

            Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);
        }
    }

    public void cancelMeterReplacement() {
        Meter meter = getMeter();
        // A positive replacesMid means this meter replaced another. Otherwise nothing is
        // cancelled.
        int oldMeterMid = meter.getReplacesMid();

        if (oldMeterMid > 0) {
            // Delete the new meter which was attached to this one, and refresh our list.
            meter.deleteMeter();
            Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);

            Meter originalMeter = Route.getMeterByMid(oldMeterMid);

            // The signature stored on the original meter for this replacement is removed along
            // with it.
            if (originalMeter.getReplacedWithSignature() != null) {
                PhotoDao photoDao = Route.getInstance().photoDao;
                PhotoEntity signature = photoDao.getById(originalMeter.getReplacedWithSignature());
                if (signature != null) {
                    log.info("Attempting to delete signature with photoId: " + signature.getPhotoid() + " as its associated with the meter replacement we are cancelling");
                    photoDao.removePhotoEntity(signature);
                }
            }

            // Display the original meter we were replacing.
            garsaRelViewModel.showMeterCurrentRead(originalMeter);
        }
    }
}
