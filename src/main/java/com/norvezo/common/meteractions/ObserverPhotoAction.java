/*
 * Couples a Photo with a request code; both are set in the constructor and have no setters.
 */
package com.norvezo.common.meteractions;

import com.norvezo.common.model.Photo;

public class ObserverPhotoAction {
    private String requestCode;
    private Photo photo;

    public ObserverPhotoAction(final String requestCode, final Photo photo){
        this.requestCode = requestCode;
        this.photo = photo;
    }

    public Photo getPhoto(){
        return this.photo;
    }

    public String getRequestCode(){
        return this.requestCode;
    }
}
