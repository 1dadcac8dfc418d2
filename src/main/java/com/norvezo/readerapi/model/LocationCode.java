/*
 * Holds an id and a name that travel between processes as a Parcelable. Only those two values are
 * written to the parcel, after a fixed leading version of 1.
 */
package com.norvezo.readerapi.model;

import modelsupport.LocationCodeCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A selectable location code. getOptionId and getOptionName mirror id and name for
 * SelectList.
 */
public class LocationCode implements Parcelable, BaseApiObject, SelectList {
   public static final Creator<LocationCode> CREATOR = new LocationCodeCreator();
   public int id;
   public String name;
   /**
    * Set to 1 by the no-argument constructor and left at 0 by the int constructor. Neither this
    * field nor version is written to the parcel.
    */
   public int protocolVersion;
   public int version;

   public LocationCode() {
      this.protocolVersion = 1;
   }

   public LocationCode(int unused) {
   }

   /**
    * Matches the constant 1 that writeToParcel writes first.
    */
   public static int getParcelableVersion() {
      return 1;
   }

   public int describeContents() {
      return 0;
   }

   public int getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }

   public int getOptionId() {
      return this.id;
   }

   public String getOptionName() {
      return this.name;
   }

   public int getProtocolVersion() {
      return this.protocolVersion;
   }

   public int getVersion() {
      return this.version;
   }

   public LocationCode setId(int id) {
      this.id = id;
      return this;
   }

   public LocationCode setName(String name) {
      this.name = name;
      return this;
   }

   public void setProtocolVersion(int protocolVersion) {
      this.protocolVersion = protocolVersion;
   }

   public void setVersion(int version) {
      this.version = version;
   }

   public String toString() {
      return "LocationCode{id='" + this.id + '\'' + ", name='" + this.name + '\'' + '}';
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The layout is int 1, then name, then id; a reader of this parcel has to consume them in
      // that same order.
      dest.writeInt(1);
      dest.writeString(this.name);
      dest.writeInt(this.id);
   }
}
