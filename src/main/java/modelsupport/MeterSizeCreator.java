package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.MeterSize;

/**
 * Reads a {@link MeterSize} back in the order its writeToParcel writes it: version, name, id.
 */
public final class MeterSizeCreator implements Parcelable.Creator<MeterSize> {
    @Override
    public MeterSize createFromParcel(Parcel in) {
        MeterSize meterSize = new MeterSize(0);
        meterSize.version = in.readInt();
        meterSize.name = in.readString();
        meterSize.id = in.readInt();
        return meterSize;
    }

    @Override
    public MeterSize[] newArray(int size) {
        return new MeterSize[size];
    }
}
