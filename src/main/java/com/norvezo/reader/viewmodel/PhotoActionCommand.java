/*
 * A command that reads the selected photo from a PhotosGridView argument and posts it to one of
 * the owner's photo LiveData fields. Kind 0 tags it display_photo_web and posts to the web field;
 * any other kind tags it display_photo_device and posts to the device field.
 */
package com.norvezo.reader.viewmodel;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.meteractions.ObserverPhotoAction;
import com.norvezo.reader.ui.views.PhotosGridView;

public final class PhotoActionCommand implements IViewCommand {

    public final MeterPhotosViewModel owner;
    public final int kind;

    public PhotoActionCommand(MeterPhotosViewModel meterPhotosViewModel, int kind) {
        this.kind = kind;
        this.owner = meterPhotosViewModel;
    }

    @Override
    public final void execute(Object obj) {
        switch (kind) {
            case (0):
                // postValue may be called from any thread, and observers get the value on the main
                // thread. An argument that is not a PhotosGridView throws ClassCastException.
                owner.webPhotoAction.postValue(new ObserverPhotoAction("display_photo_web", ((PhotosGridView) obj).getSelectedPhoto()));
                return;
            default:
                owner.devicePhotoAction.postValue(new ObserverPhotoAction("display_photo_device", ((PhotosGridView) obj).getSelectedPhoto()));
        }
    }

}
