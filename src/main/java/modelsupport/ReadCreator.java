package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.Read;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Reads a {@link Read} back in the order its writeToParcel writes it: protocol version, index,
 * comment, read time.
 */
public final class ReadCreator implements Parcelable.Creator<Read> {
    @Override
    public Read createFromParcel(Parcel in) {
        Read read = new Read(0);
        read.protocolVersion = in.readInt();
        read.index = new BigDecimal(in.readString());
        read.comment = in.readString();
        read.readTime = new Date(in.readLong());
        return read;
    }

    @Override
    public Read[] newArray(int size) {
        return new Read[size];
    }
}
