/*
 * Holds whether the detail form is locked or editable, starting Locked. It publishes each change
 * three ways: a data-binding notification, a LiveData value and a LockStatusChanged event posted
 * to the parent.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LockStatusViewModel extends GarsaRelSubViewModel {

    private LockStatus lockStatus = LockStatus.Locked ;

    /**
     * Seeded with Locked, so observers get a value before any change.
     */
    private final MutableLiveData<LockStatus> lifecycleAwareLockStatus = new MutableLiveData<>(lockStatus);
    public final LiveData<LockStatus> liveLockStatus = lifecycleAwareLockStatus;

    public LockStatusViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    //region Lock status
    public LockStatus getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(LockStatus lockStatus) {
        // Setting the status it already has does nothing, so repeats post no event and send no
        // notification.
        if (lockStatus != this.lockStatus) {
            this.lockStatus = lockStatus;
            notifyChange();
            lifecycleAwareLockStatus.setValue(this.lockStatus);
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.LockStatusChanged);
        }
    }

    public boolean isFormEditable() {
        // Only Unlocked makes the form editable.
        return lockStatus == LockStatus.Unlocked;
    }
    //endregion

    public void populate() {
        // intentionally blank for this view model
    }
}
