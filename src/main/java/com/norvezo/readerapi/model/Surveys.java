/*
 * Carries a list of Survey objects through Android Parcels, writing a format version number ahead
 * of the list. The public constructor stamps the current PARCELABLE_VERSION, while the Parcel
 * constructor keeps whatever version the writer stored, readable through getVersion. writeToParcel
 * always writes the current constant, not the stored version.
 */
package com.norvezo.readerapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Surveys implements Parcelable, BaseApiObject {

    private static final int PARCELABLE_VERSION = 2;

    public static final Creator<Surveys> CREATOR = new Creator<Surveys>() {
        @Override
        public Surveys createFromParcel(Parcel in) {
            return new Surveys(in);
        }

        @Override
        public Surveys[] newArray(int size) {
            return new Surveys[size];
        }
    };

    protected Surveys (Parcel in) {
        surveys = new ArrayList<>();
        // Must be read before the list, mirroring writeToParcel, because Parcel values come back
        // in the order they were written.
        version = in.readInt();
        in.readTypedList(surveys, Survey.CREATOR);
    }

    public Surveys (ArrayList<Survey> surveys) {
        this.surveys = new ArrayList<>();
        this.version = PARCELABLE_VERSION;
        this.surveys = surveys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PARCELABLE_VERSION);
        dest.writeTypedList(this.surveys);
    }

    private int version;
    private int protocolVersion = 1;
    private ArrayList<Survey> surveys;

    @Override
    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public ArrayList<Survey> getSurveys() {
        return surveys;
    }

    public int getVersion() {
        return this.version;
    }
}
