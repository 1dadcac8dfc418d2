/*
 * Describes a transponder by MAC address, name, integer type and version. Its setters return this
 * so calls can chain, and it writes itself into an Android Parcel that TransponderCreator rebuilds
 * through CREATOR.
 */
package com.norvezo.readerapi.model;

import parcelables.TransponderCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class Transponder implements Parcelable, BaseApiObject {

    public String macAddress;
    public String name;
    public int type;
    /**
     * Nothing in this class assigns version, so it reads 0 unless the public field is set
     * directly.
     */
    public int version;

    public int getVersion() {
        return version;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this, so for example new Transponder().setName(n).setType(2) builds a configured
     * instance in one expression.
     */
    public Transponder setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public Transponder setName(String name) {
        this.name = name;
        return this;
    }

    public Transponder setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public void setProtocolVersion(int protocolVersion) {

    }

    @Override
    public String toString() {
        return "Transponder{" +
                "macAddress='" + macAddress + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", version=" + version +
                '}';
    }

    public Transponder() {}

    // Leaves every field at its default value.
    public Transponder(int i) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The literal 1 is written ahead of type, name and MAC address, in that order; the version
        // field itself is never written.
        dest.writeInt(1);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(macAddress);
    }

    public static final Creator<Transponder> CREATOR = new TransponderCreator();
}
