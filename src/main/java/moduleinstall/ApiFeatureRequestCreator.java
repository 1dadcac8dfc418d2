/*
 * Rebuilds an ApiFeatureRequest from a field-tagged parcel and makes typed arrays for
 * Parcelable.Creator. createFromParcel reads headers up to the end offset taken from the object
 * header, stores each known field id in a local, skips the rest, then builds the request from
 * those locals.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class ApiFeatureRequestCreator implements Parcelable.Creator<ApiFeatureRequest> {

    @Override
    public final ApiFeatureRequest[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }

    @Override
    public final ApiFeatureRequest createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        ArrayList features = null;
        String tag = null;
        String name = null;
        boolean logAll = false;
        // Ids map 1 to features, 2 to logAll, 3 to name and 4 to tag. A field absent from the
        // parcel keeps its default, so a parcel holding only ids 1 and 3 yields logAll false and
        // tag null; a repeated id keeps its last value.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(readHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, readHeader);
                        } else {
                            tag = ParcelReader.createString(parcel, readHeader);
                        }
                    } else {
                        name = ParcelReader.createString(parcel, readHeader);
                    }
                } else {
                    logAll = ParcelReader.readBoolean(parcel, readHeader);
                }
            } else {
                features = ParcelReader.createTypedList(parcel, readHeader, Feature.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ApiFeatureRequest(features, logAll, name, tag);
    }
}
