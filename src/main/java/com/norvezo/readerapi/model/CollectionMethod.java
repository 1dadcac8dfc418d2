package com.norvezo.readerapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a meter is read, as the plugin API names it; passed to plugins in a parcel by name.
 */
public enum CollectionMethod implements Parcelable {
    Eyeball,
    AnyquestBasic,
    AnyquestEnhanced,
    Bridetra,
    Cyble,
    EverBluEnhanced,
    Homerider,
    Intelis,
    NorriviaMBT1Blue,
    NorvoviaRF,
    PulseEnhanced,
    PulseRF,
    RFOptionBoard,
    UltraMaxx,
    Versaprobe,
    Waveflow,
    WMBus;

    public static final Creator<CollectionMethod> CREATOR = new Creator<CollectionMethod>() {
        @Override
        public CollectionMethod createFromParcel(Parcel in) {
            return CollectionMethod.valueOf(in.readString());
        }

        @Override
        public CollectionMethod[] newArray(int size) {
            return new CollectionMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
