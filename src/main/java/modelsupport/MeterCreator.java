package modelsupport;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.CollectionMethod;
import com.norvezo.readerapi.model.LocationCode;
import com.norvezo.readerapi.model.Meter;
import com.norvezo.readerapi.model.MeterBrand;
import com.norvezo.readerapi.model.MeterSize;
import com.norvezo.readerapi.model.Read;
import com.norvezo.readerapi.model.ReadExtras;
import com.norvezo.readerapi.model.Survey;

import java.util.ArrayList;

/**
 * Reads a {@link Meter} back in the order its writeToParcel writes it; the fields written only
 * from a protocol version on are read only from that version on.
 */
public final class MeterCreator implements Parcelable.Creator<Meter> {
    @Override
    public Meter createFromParcel(Parcel in) {
        Meter meter = new Meter(0);
        meter.protocolVersion = in.readInt();
        meter.mid = in.readLong();
        meter.accountName = in.readString();
        meter.accountAddress = in.readString();
        meter.accountRef = in.readString();
        meter.serial = in.readString();
        meter.miu = in.readString();
        meter.propertyAddress = in.readString();
        meter.tags = in.readString();
        meter.collectionMethod = in.readParcelable(CollectionMethod.class.getClassLoader());
        meter.previousReadings = in.createTypedArrayList(Read.CREATOR);
        meter.surveys = in.createTypedArrayList(Survey.CREATOR);
        if (meter.protocolVersion > 1) {
            meter.comment = in.readString();
            meter.reqComment = in.readString();
        }
        meter.brand = in.readInt();
        meter.nominalSize = in.readInt();
        meter.surveyRequestType = in.readInt();
        meter.meterBrands = in.createTypedArrayList(MeterBrand.CREATOR);
        meter.meterSizes = in.createTypedArrayList(MeterSize.CREATOR);
        meter.readExtras = in.createTypedArrayList(ReadExtras.CREATOR);
        if (meter.protocolVersion > 2) {
            meter.replacingMeter = in.readInt() != 0;
            meter.replacingMiu = in.readInt() != 0;
        }
        if (meter.protocolVersion > 3) {
            meter.routeName = in.readString();
            meter.routeSequence = in.readInt();
        }
        if (meter.protocolVersion > 4) {
            meter.rightToLeft = in.readInt() != 0;
        }
        meter.lid = in.readInt();
        meter.locationCodes = in.createTypedArrayList(LocationCode.CREATOR);
        meter.specialInstruction = in.readString();
        meter.safeguardNotice = in.readString();
        return meter;
    }

    @Override
    public Meter[] newArray(int size) {
        return new Meter[size];
    }
}
