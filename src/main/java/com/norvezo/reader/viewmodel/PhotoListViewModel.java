package com.norvezo.reader.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.meteractions.ObserverPhotoAction;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.route.Route;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * ViewModel providing access to
 * <ol>
 *     <li>photos taken on this device that have not been uploaded yet, and</li>
 *     <li>photos downloaded from the web for this meter.</li>
 * </ol>
 */
public class PhotoListViewModel extends BaseObservable {
    public PhotoListViewModel() {
        super();
        this.displayPhotoWeb = new PhotoActionCommand(this, 0);
        this.displayPhotoDevice = new PhotoActionCommand(this, 1);
        this.actionDisplayPhotoWeb = new MutableLiveData<>();
        this.actionDisplayPhotoDevice = new MutableLiveData<>();
    }

    public Meter meter;
    public boolean webPhotosSuppressed;
    public List photosOnDevice;
    public List photosOnNorvezo;

    public final MutableLiveData<ObserverPhotoAction> actionDisplayPhotoWeb;
    public IViewCommand displayPhotoWeb;
    public final MutableLiveData<ObserverPhotoAction> actionDisplayPhotoDevice;
    public IViewCommand displayPhotoDevice;

    public MutableLiveData<ObserverPhotoAction> getActionDisplayPhotoDevice() {
        return actionDisplayPhotoDevice;
    }

    public MutableLiveData<ObserverPhotoAction> getActionDisplayPhotoWeb() {
        return actionDisplayPhotoWeb;
    }

    public List<Photo> getPhotosOnDevice() {
        return photosOnDevice;
    }

    public List<Photo> getPhotosOnNorvezo() {
        return photosOnNorvezo;
    }

    /**
     * Call only after populate or setPhotosOnDevice, because photosOnDevice is null before then.
     */
    public boolean hasPhotosOnDevice() {
        return photosOnDevice.size() > 0;
    }

    /**
     * A meter must be set unless web photos are suppressed.
     */
    public boolean hasPhotosOnNorvezo() {
        if (webPhotosSuppressed) return false;

        return meter.isHasPhotos();
    }

    /**
     * Initialise the viewModel.
     * Loads Photo entities from database (local copies of web photos).
     * @param newMeter        current meter
     * @param isEditable      when true, web photos are not loaded
     */
    public void populate(Meter newMeter, boolean isEditable) {
        this.meter = newMeter;
        // Must be set before hasPhotosOnNorvezo is called below, because that check reads it.
        this.webPhotosSuppressed = isEditable;
        this.photosOnDevice = Route.getInstance().photoDao.getUnuploadedNonWebPhotosForMeter(newMeter);
        this.photosOnNorvezo = null;

        if (hasPhotosOnNorvezo()) {
            this.photosOnNorvezo = Route.getInstance().photoDao.getPhotosFromWebForMeter(newMeter);
            // Maps category id to category display order. Collectors.toMap throws
            // IllegalStateException if two categories share an id.
            Map categorySort = Route
                .getInstance()
                .getPhotoCategories()
                .getCategoryValues()
                .stream()
                .collect(Collectors.toMap(new PhotoSortKeyFunction(0), new PhotoSortKeyFunction(1)));

            // Category order is applied before sorting, so the sort groups photos by category. For
            // example, photos in a category of order 1 come before those of order 2, and ties are
            // broken by photo id.
            photosOnNorvezo.forEach(new CategoryOrderApplier(categorySort));
            photosOnNorvezo.sort(Comparator.comparing(new PhotoSortKeyFunction(2)).thenComparing(new PhotoSortKeyFunction(3)));
        }
        notifyChange();
    }

    public void setPhotosOnDevice(List<Photo> photosOnDevice) {
        this.photosOnDevice = photosOnDevice;
        notifyChange();
    }
}
