/*
 * Holds a meter's photos for data binding. It keeps one list of photos stored on the device and,
 * when allowed, one list of web photos sorted by category display order. populate must run first,
 * because the has-photos checks read the meter, the suppress flag and the device list it sets.
 * Grid taps run the command fields, which post the selected photo to one of two LiveData streams
 * for observers to open.
 */
package com.norvezo.reader.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.norvezo.common.command.IViewCommand;
import com.norvezo.common.meteractions.ObserverPhotoAction;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.Photo;
import com.norvezo.common.model.PhotoCategory;
import com.norvezo.common.model.route.Route;
import com.norvezo.reader.ui.views.PhotosGridView;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MeterPhotosViewModel extends BaseObservable {

    private Meter meter;
    private List<Photo> photosOnNorvezo;
    private List<Photo> photosOnDevice;

    private MutableLiveData<ObserverPhotoAction> actionDisplayPhotoWeb = new MutableLiveData<>();
    /**
     * The command argument must be a PhotosGridView, or the cast throws ClassCastException.
     */
    public IViewCommand displayPhotoWeb = o -> displayPhotoWebCommand((PhotosGridView) o );

    private MutableLiveData<ObserverPhotoAction> actionDisplayPhotoDevice = new MutableLiveData<>();
    public IViewCommand displayPhotoDevice = view -> displayPhotoDeviceCommand((PhotosGridView) view );

    private boolean suppressPhotos;

    /**
     * Device photos are always reloaded; web photos only when hasPhotosOnNorvezo holds, otherwise
     * the web list is null. meter and suppressPhotos must be set first, as that check reads them.
     */
    public void populate(Meter meter, boolean suppressPhotos) {
        this.meter = meter;
        this.suppressPhotos = suppressPhotos;

        photosOnDevice = Route.getInstance().photoDao.getUnuploadedNonWebPhotosForMeter(meter);
        // The list is reset so that a previous meter's web photos do not stay when the new meter
        // has none.
        photosOnNorvezo = null;

        if (hasPhotosOnNorvezo()) {
            photosOnNorvezo = Route.getInstance().photoDao.getPhotosFromWebForMeter(meter);
            sortPhotosByCategoryIdOrNewestToOldest();
        }
        notifyChange();

    }

    private void sortPhotosByCategoryIdOrNewestToOldest() {

        // Collectors.toMap throws IllegalStateException if two categories share a pcid.
        Map<Integer, Integer> categoryOrderMap = Route.getInstance().getPhotoCategories()
                .getCategoryValues()
                .stream()
                .collect(Collectors.toMap(
                        PhotoCategory::getPcid,
                        PhotoCategory::getDisplayOrder
                ));

        photosOnNorvezo.forEach(photo -> {
            Integer newDisplayOrder = categoryOrderMap.get(photo.getCategoryId());
            // Only a positive category order replaces a photo's own displayOrder. Photos with an
            // unknown category or an order of zero or less keep the value they already had.
            if (newDisplayOrder != null && newDisplayOrder > 0) {
                photo.setDisplayOrder(newDisplayOrder);
            }
        });

        // The sort is ascending by display order, and photo id breaks ties. For example, orders 2,
        // 1, 1 with ids 5, 9, 3 sort to id 3, then 9, then 5.
        photosOnNorvezo.sort(Comparator.comparing(Photo::getDisplayOrder)
                .thenComparing(Photo::getPhotoid));
    }

    /**
     * This is null when hasPhotosOnNorvezo was false at the last populate call.
     */
    public List<Photo> getPhotosOnNorvezo() {
        return photosOnNorvezo;
    }

    public List<Photo> getPhotosOnDevice() {
        return photosOnDevice;
    }

    public void setPhotosOnDevice(List<Photo> photosOnDevice) {
        this.photosOnDevice = photosOnDevice;
        // notifyChange refreshes every bound property, not just the device list.
        notifyChange();
    }

    public MutableLiveData<ObserverPhotoAction> getActionDisplayPhotoWeb() {
        return actionDisplayPhotoWeb;
    }

    public MutableLiveData<ObserverPhotoAction> getActionDisplayPhotoDevice() {
        return actionDisplayPhotoDevice;
    }

    public boolean hasPhotosOnNorvezo() {
        // meter must already be set by populate, or this throws NullPointerException.
        return !suppressPhotos && meter.isHasPhotos();
    }

    public boolean hasPhotosOnDevice() {
        // photosOnDevice must already be set by populate or setPhotosOnDevice.
        return photosOnDevice.size() > 0;
    }

    private void displayPhotoDeviceCommand(PhotosGridView view) {
        ObserverPhotoAction viewDataItem =
                new ObserverPhotoAction("display_photo_device", view.getSelectedPhoto());
        // postValue hands the value to the main thread. If several posts happen before it is
        // dispatched, only the last one reaches observers.
        actionDisplayPhotoDevice.postValue(viewDataItem);
    }

    private void displayPhotoWebCommand(PhotosGridView view) {
        ObserverPhotoAction viewDataItem =
                new ObserverPhotoAction("display_photo_web", view.getSelectedPhoto());
        actionDisplayPhotoWeb.postValue(viewDataItem);
    }
}
