package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.Skip;

import java.util.Date;

/**
 * Reads a {@link Skip} back in the order its writeToParcel writes it: protocol version, skip time,
 * comment, skip codes, trouble codes, skip-retain and from-survey flags.
 */
public final class SkipCreator implements Parcelable.Creator<Skip> {
    @Override
    public Skip createFromParcel(Parcel in) {
        Skip skip = new Skip(0);
        skip.protocolVersion = in.readInt();
        skip.skipTime = new Date(in.readLong());
        skip.comment = in.readString();
        skip.skipCodes = in.createStringArrayList();
        skip.troubleCodes = in.createStringArrayList();
        skip.skipRetain = in.readInt() != 0;
        skip.fromSurvey = in.readInt() != 0;
        return skip;
    }

    @Override
    public Skip[] newArray(int size) {
        return new Skip[size];
    }
}
