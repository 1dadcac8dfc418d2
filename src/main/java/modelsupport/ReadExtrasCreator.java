package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.ReadExtras;

/**
 * Reads {@link ReadExtras} back in the order its writeToParcel writes it: version, id, read id,
 * type, extra.
 */
public final class ReadExtrasCreator implements Parcelable.Creator<ReadExtras> {
    @Override
    public ReadExtras createFromParcel(Parcel in) {
        ReadExtras readExtras = new ReadExtras(0);
        readExtras.version = in.readInt();
        readExtras.id = in.readInt();
        readExtras.readId = in.readInt();
        readExtras.type = in.readString();
        readExtras.extra = in.readString();
        return readExtras;
    }

    @Override
    public ReadExtras[] newArray(int size) {
        return new ReadExtras[size];
    }
}
