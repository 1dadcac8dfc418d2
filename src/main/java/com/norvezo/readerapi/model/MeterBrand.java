/*
 * A parcelable id-and-name option whose parcel form is a fixed leading 1, then the name, then the
 * id.
 */
package com.norvezo.readerapi.model;

import modelsupport.MeterBrandCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterBrand implements Parcelable, BaseApiObject, SelectList {
   public static final Creator<MeterBrand> CREATOR = new MeterBrandCreator();
   public int id;
   public String name;
   /**
    * Defaults to 0 and is not written to the parcel, which always carries 1 in its place.
    */
   public int version;

   public MeterBrand() {
   }

   public MeterBrand(int unused) {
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

   public MeterBrand setId(int id) {
      this.id = id;
      return this;
   }

   public MeterBrand setName(String name) {
      this.name = name;
      return this;
   }

   /**
    * Does nothing, and Meter.setProtocolVersion does not call it for the brand list.
    */
   public void setProtocolVersion(int protocolVersion) {
   }

   public void setVersion(int version) {
      this.version = version;
   }

   public String toString() {
      return "Brand{id='" + this.id + '\'' + ", name='" + this.name + '\'' + '}';
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The leading 1 is constant whatever the version field holds, and a reader has to take the
      // name before the id.
      dest.writeInt(1);
      dest.writeString(this.name);
      dest.writeInt(this.id);
   }
}
