package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.MeterBrand;

/**
 * Reads a {@link MeterBrand} back in the order its writeToParcel writes it: version, name, id.
 */
public final class MeterBrandCreator implements Parcelable.Creator<MeterBrand> {
    @Override
    public MeterBrand createFromParcel(Parcel in) {
        MeterBrand meterBrand = new MeterBrand(0);
        meterBrand.version = in.readInt();
        meterBrand.name = in.readString();
        meterBrand.id = in.readInt();
        return meterBrand;
    }

    @Override
    public MeterBrand[] newArray(int size) {
        return new MeterBrand[size];
    }
}
