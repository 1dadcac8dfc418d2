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

/**
 * Section of the meter details screen that allows the user to
 * delete a saved reading.
 */
public class DeleteReadSection extends GarsaRelSubViewModel {

	public static final Logger LOG = LoggerFactory.getLogger(DeleteReadSection.class);

	public boolean visible;

	/**
	 * Bound to the delete button through getDeleteManualOrSkip.
	 */
	public final GarsaRelCommand deleteManualOrSkipCommand =
			new GarsaRelCommand(this, 2);

	public DeleteReadSection(GarsaRelViewModel viewModel) {
		super(viewModel);
	}

	public void cancelMeterReplacement() {
		Meter meter = getMeter();
		// A replacesMid above zero means this meter replaced another. Otherwise nothing happens.
		int replacesMid = meter.getReplacesMid();
		if (replacesMid > 0) {
			// Showing this new meter so cancel it
			meter.deleteMeter();
			Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);
			// Show the one that was replaced
			Meter replacedMeter = Route.getMeterByMid(replacesMid);
			// The signature photo is stored on the replaced meter, so it is removed together with
			// the new meter.
			if (replacedMeter != null && replacedMeter.getReplacedWithSignature() != null) {
				// Delete the photo as we are deleting the meter
				final PhotoDao photoDao = Route.getInstance().photoDao;
				PhotoEntity photoEntity = photoDao.getById(replacedMeter.getReplacedWithSignature());
				if (photoEntity != null) {
					LOG.info("Attempting to delete signature with photoId: " + photoEntity.getPhotoid() +
						" as its associated with the meter replacement we are cancelling");
					photoDao.removePhotoEntity(photoEntity);
				}
			}

			garsaRelViewModel.showMeterCurrentRead(replacedMeter);
		}
	}

	/**
	 * Determines whether the 'delete' button will be visible in the
	 * UI.
	 */
	public void computeDeleteManualOrSkipVisibility() {
		// Only a saved (has a read id), manual or skip reading that is not deleted, not uploaded
		// and below the maximum read attempts can be deleted.
		Read originalReading = garsaRelViewModel.getOriginalReading();
		if (originalReading != null
				&& originalReading.getReadId() != null
				&& (originalReading.getReadType().equals(ReadType.Manual)
					|| originalReading.getReadType().equals(ReadType.Skip))
				&& !originalReading.getDeleted()
				&& !originalReading.getUploaded()
				&& !originalReading.hasMaxReadAttempts()) {
			// Reading can be deleted, make the UI element visible.
			setVisible(true);
			return;
		}
		// No reading or reading cannot be deleted, hide the UI element.
		setVisible(false);
	}

	/**
	 * Callback method for deleting a reading from the route.
	 */
	public void deleteCurrentRead() {
		Meter meter = getMeter();
		Read read = meter.getCurrentReading();
		// The screen and the route list are refreshed only if deleteRead reports success.
		if (read != null && read.deleteRead()) {
			// The reading has been deleted, update the UI.
			garsaRelViewModel.showMeterCurrentRead(meter);
			Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort);
		}
	}

	/**
	 * Gets a reference to the command bound to the deleteManualOrSkip
	 * button.
	 */
	public IViewCommand getDeleteManualOrSkip() {
		return this.deleteManualOrSkipCommand;
	}

	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * Method to populate the default state of this section of the view.
	 */
	public void populate() {
		computeDeleteManualOrSkipVisibility();
		notifyChange();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		notifyChange();
	}
}
