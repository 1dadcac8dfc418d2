package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LockSection extends GarsaRelSubViewModel {

	/**
	 * Starts locked. The form is editable only when the status is Unlocked.
	 */
	public LockStatus lockStatus = LockStatus.Locked;

	public final MutableLiveData<LockStatus> mutableLockStatus =
			new MutableLiveData<>(this.lockStatus);

	public final LiveData<LockStatus> liveLockStatus = this.mutableLockStatus;

	public LockSection(GarsaRelViewModel garsaRelViewModel) {
		super(garsaRelViewModel);
	}

	public LockStatus getLockStatus() {
		return this.lockStatus;
	}

	public boolean isFormEditable() {
		return lockStatus == LockStatus.Unlocked;
	}

	public void populate() {

	}

	/**
	 * Sets the lock status of this view model, and exercises the
	 * setter to notify the UI of the change.
	 */
	public void setLockStatus(LockStatus lockStatus) {
		// Setting the same status is a no-op, so LockStatusChanged is posted only on a real
		// change.
		if (lockStatus != this.lockStatus) {
			this.lockStatus = lockStatus;
			// Reflect the lock status of the form in the UI.
			notifyChange();
			mutableLockStatus.setValue(this.lockStatus);
			// This is useful as toggling the form editable state
			// may have an impact on which reading(s) is the 'current'
			// reading.
			garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.LockStatusChanged);
		}
	}
}
