package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvezo.readerapi.model.Survey;

/**
 * Reads a {@link Survey} back in the order its writeToParcel writes it: version, name, type,
 * definition.
 */
public final class SurveyCreator implements Parcelable.Creator<Survey> {
    @Override
    public Survey createFromParcel(Parcel in) {
        Survey survey = new Survey();
        survey.version = in.readInt();
        survey.name = in.readString();
        survey.type = in.readString();
        survey.definition = in.readString();
        return survey;
    }

    @Override
    public Survey[] newArray(int size) {
        return new Survey[size];
    }
}
