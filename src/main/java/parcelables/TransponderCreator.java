package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.Transponder;

/**
 * Reads a {@link Transponder} back in the order its writeToParcel writes it: version, type, name,
 * MAC address.
 */
public final class TransponderCreator implements Parcelable.Creator<Transponder> {
    @Override
    public Transponder createFromParcel(Parcel in) {
        Transponder transponder = new Transponder(0);
        transponder.version = in.readInt();
        transponder.type = in.readInt();
        transponder.name = in.readString();
        transponder.macAddress = in.readString();
        return transponder;
    }

    @Override
    public Transponder[] newArray(int size) {
        return new Transponder[size];
    }
}
