/*
 * Carries an extra value tied to a read id, with a string type. It is written to a parcel as a
 * fixed leading 2 followed by id, readId, type and extra.
 */
package com.norvezo.readerapi.model;

import modelsupport.ReadExtrasCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadExtras implements Parcelable, BaseApiObject {
   public static final Creator<ReadExtras> CREATOR = new ReadExtrasCreator();
   public String extra;
   public int id;
   public int readId;
   public String type;
   public int version;

   public ReadExtras() {
   }

   /**
    * Only this constructor sets version to 2; the others leave it at 0. writeToParcel writes 2 in
    * every case.
    */
   public ReadExtras(int id, int readId, String type, String extra) {
      this.version = 2;
      this.id = id;
      this.readId = readId;
      this.type = type;
      this.extra = extra;
   }

   public ReadExtras(int unused) {
   }

   public int describeContents() {
      return 0;
   }

   public String getExtra() {
      return this.extra;
   }

   public int getId() {
      return this.id;
   }

   public int getReadId() {
      return this.readId;
   }

   public String getType() {
      return this.type;
   }

   public int getVersion() {
      return this.version;
   }

   /**
    * These setters return void, so they cannot be chained the way Meter's setters can.
    */
   public void setExtra(String extra) {
      this.extra = extra;
   }

   public void setId(int id) {
      this.id = id;
   }

   /**
    * Does nothing, and Meter.setProtocolVersion does not reach readExtras.
    */
   public void setProtocolVersion(int protocolVersion) {
   }

   public void setReadId(int readId) {
      this.readId = readId;
   }

   public void setType(String type) {
      this.type = type;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(2);
      dest.writeInt(this.id);
      dest.writeInt(this.readId);
      dest.writeString(this.type);
      dest.writeString(this.extra);
   }
}
