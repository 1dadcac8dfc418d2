/*
 * Turns the add and select photo commands into AddPhoto and SelectPhoto events posted to the
 * parent, and carries a photo-pending flag set from outside.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import com.norvezo.common.command.IViewCommand;

public class PhotoActionViewModel extends GarsaRelSubViewModel {
    boolean photoPending;

    public PhotoActionViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public void populate() {
        notifyChange();
    }

    public IViewCommand addPhoto = o -> addPhotoCommand();

    public IViewCommand selectPhoto = o -> selectPhotoCommand();

    private void addPhotoCommand() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.AddPhoto);
    }

    private void selectPhotoCommand() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.SelectPhoto);
    }

    public boolean isPhotoPending() {
        return photoPending;
    }

    /**
     * Setting the flag sends no change notification, so bound views see it only after a later
     * notifyChange such as populate.
     */
    public void setPhotoPending(boolean photoPending) {
        this.photoPending = photoPending;
    }
}
