/*
 * A parcelable id-and-name option; its parcel form is the constant 1, then the name, then the id.
 */
package com.norvezo.readerapi.model;

import modelsupport.MeterSizeCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterSize implements Parcelable, BaseApiObject, SelectList {
   public static final Creator<MeterSize> CREATOR = new MeterSizeCreator();
   public int id;
   public String name;
   /**
    * Stays 0 unless setVersion is called, and is never written to the parcel; writeToParcel writes
    * 1 instead.
    */
   public int version;

   public MeterSize() {
   }

   public MeterSize(int unused) {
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

   public int getVersion() {
      return this.version;
   }

   public MeterSize setId(int id) {
      this.id = id;
      return this;
   }

   public MeterSize setName(String name) {
      this.name = name;
      return this;
   }

   /**
    * Does nothing, and Meter.setProtocolVersion does not iterate meterSizes.
    */
   public void setProtocolVersion(int protocolVersion) {
   }

   public void setVersion(int version) {
      this.version = version;
   }

   public String toString() {
      return "Size{id='" + this.id + '\'' + ", name='" + this.name + '\'' + '}';
   }

   public void writeToParcel(Parcel dest, int flags) {
      // This leading int does not come from the version field, and the name must be read back
      // before the id.
      dest.writeInt(1);
      dest.writeString(this.name);
      dest.writeInt(this.id);
   }
}
