/*
 * Carries a survey's name, type and definition text and writes them into an Android Parcel, with
 * SurveyCreator rebuilding instances through CREATOR; the protocol-version hook from BaseApiObject
 * does nothing here.
 */
package com.norvezo.readerapi.model;

import parcelables.SurveyCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class Survey implements Parcelable, BaseApiObject {

    public String name;
    public String type;
    public String definition;

    public int version;

    public Survey(String name, String type, String definition) {
        // Only this constructor sets version to 1; the no-argument constructor leaves it at 0.
        version = 1;
        this.name = name;
        this.type = type;
        this.definition = definition;
    }

    // Leaves every field at its default value.
    public Survey() {}

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDefinition() {
        return definition;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public void setProtocolVersion(int protocolVersion) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The literal 1 is written first, not the version field, so a reader sees 1 whatever
        // version holds.
        dest.writeInt(1);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(definition);
    }

    public static final Creator<Survey> CREATOR = new SurveyCreator();
}
