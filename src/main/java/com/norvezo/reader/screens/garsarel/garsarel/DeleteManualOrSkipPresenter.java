/*
 * Drives the delete action for a manual or skipped read on the reading form. It decides whether
 * the action is shown and exposes a command that posts the DeleteManualOrSkip event. It also holds
 * the routines that delete the current read or undo a meter replacement. populate recomputes
 * visibility, and every setVisible call notifies listeners, so the view can bind directly to
 * isVisible.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.db.PhotoEntity;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.db.model.ReadType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteManualOrSkipPresenter extends GarsaRelSubViewModel {
    public static final Logger log = LoggerFactory.getLogger(DeleteManualOrSkipPresenter.class);

    public boolean visible;

    public DeleteManualOrSkipPresenter(GarsaRelViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Id 2 makes GarsaRelCommand post DeleteManualOrSkip through this presenter's form view model.
     */
    public final GarsaRelCommand deleteManualOrSkipCommand = new GarsaRelCommand(this, 2);

    public void cancelMeterReplacement() {
        Meter meter = getMeter();
        int replacesmid = meter.getReplacesMid();
        // A positive replacesMid marks this meter as a replacement for another; zero or below
        // means there is nothing to cancel and the method does nothing.
        if (replacesmid > 0) {
            meter.deleteMeter();
            Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);

            // The replaced meter is looked up after the replacement is deleted and the list
            // refreshed; its replacement signature photo, if still stored, is removed together
            // with the cancelled replacement.
            Meter meterReplaced = Route.getMeterByMid(replacesmid);
            if (meterReplaced != null) {
                if (meterReplaced.getReplacedWithSignature() != null) {
                    PhotoDao photoDao = Route.getInstance().photoDao;
                    PhotoEntity replacementSignature = photoDao.getById(meterReplaced.getReplacedWithSignature());
                    if (replacementSignature != null) {
                        String message = "Attempting to delete signature with photoId: " + replacementSignature.getPhotoid()
                                + " as its associated with the meter replacement we are cancelling";
                        log.info(message);
                        photoDao.removePhotoEntity(replacementSignature);
                    }
                }
            }
            // The form then switches to the replaced meter's current read.
            garsaRelViewModel.showMeterCurrentRead(meterReplaced);
        }
    }

    public void computeDeleteManualOrSkipVisibility() {
        Read original = garsaRelViewModel.getOriginalReading();

        // Offered only for a stored read (non-null id) of Manual or Skip type that is not deleted,
        // not uploaded and below its maximum read attempts; failing any one condition hides the
        // action.
        boolean show = original != null
                && original.getReadId() != null
                && (original.getReadType().equals(ReadType.Manual) || original.getReadType().equals(ReadType.Skip))
                && !original.getDeleted()
                && !original.getUploaded()
                && !original.hasMaxReadAttempts();
        if (show) {
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    public void deleteCurrentRead() {
        Meter meter = getMeter();
        Read current = meter.getCurrentReading();
        if (current != null) {
            // The form and route list are refreshed only when deleteRead reports success; a null
            // current read or a failed delete changes nothing.
            if (current.deleteRead()) {
                garsaRelViewModel.showMeterCurrentRead(meter);
                Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);
            }
        }
    }

    public IViewCommand getDeleteManualOrSkip() {
        return deleteManualOrSkipCommand;
    }

    public boolean isVisible() {
        return visible;
    }

    public void populate() {
        computeDeleteManualOrSkipVisibility();
        notifyChange();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyChange();
    }
}
