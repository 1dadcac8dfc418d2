package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.LocationCode;

/**
 * Reads a {@link LocationCode} back in the order its writeToParcel writes it: version, name, id.
 */
public final class LocationCodeCreator implements Parcelable.Creator<LocationCode> {
    @Override
    public LocationCode createFromParcel(Parcel in) {
        LocationCode locationCode = new LocationCode(0);
        locationCode.version = in.readInt();
        locationCode.name = in.readString();
        locationCode.id = in.readInt();
        return locationCode;
    }

    @Override
    public LocationCode[] newArray(int size) {
        return new LocationCode[size];
    }
}
