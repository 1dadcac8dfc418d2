/*
 * Holds screen state for one meter. init stores the meter and a photo-required flag, loads that
 * meter's photos from the route's photo store and marks the model initialized. checkForNewPhotos
 * can be called again later to reload the photos and update the observable tamper flag.
 */
package com.norvezo.reader.screens.lorsarel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.norvezo.common.model.Meter;
import com.norvezo.common.model.route.Route;

import java.util.List;

public class LorsaRelViewModel extends AndroidViewModel {
    public boolean isInitialized() {
        return initialized;
    }

    public void init(Meter meter, boolean forceTamperPhoto) {
        this.meter = meter;
        this.forceTamperPhoto = forceTamperPhoto;

        // The meter and flag must be set first because the photo lookup and tamper check read
        // them.
        checkForNewPhotos();

        initialized = true;
    }

    public LorsaRelViewModel(@NonNull Application application) {
        super(application);
    }

    public void checkForNewPhotos() {
        photos = Route.getInstance().photoDao.getPhotosForMeter(meter);

        // Tamper setup is blocked only when a photo is required and none exists: forceTamperPhoto
        // true with 0 photos gives false, and one or more photos gives true.
        boolean canConfigureTamper = photos.size() > 0 || !forceTamperPhoto;
        allowTamperConfiguration.set(canConfigureTamper);
    }

    /**
     * Starts false, so tamper setup stays blocked until the first photo check runs.
     */
    public final ObservableField<Boolean> allowTamperConfiguration = new ObservableField<>(false);

    public Meter meter;
    public boolean initialized;
    public boolean forceTamperPhoto;

    public List photos;
}
