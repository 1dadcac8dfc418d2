/*
 * One meter reading, made of a decimal index, a comment and a time, written to a parcel after its
 * protocolVersion.
 */
package com.norvezo.readerapi.model;

import modelsupport.ReadCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class Read implements Parcelable, BaseApiObject {
   public static final Creator<Read> CREATOR = new ReadCreator();
   public String comment;
   public BigDecimal index;
   /**
    * 1 by default and 0 after the int constructor; Meter.setProtocolVersion overwrites it for each
    * previous reading.
    */
   public int protocolVersion;
   public Date readTime;

   public Read() {
      this.protocolVersion = 1;
   }

   public Read(int unused) {
   }

   public int describeContents() {
      return 0;
   }

   public String getComment() {
      return this.comment;
   }

   public BigDecimal getIndex() {
      return this.index;
   }

   public Date getReadTime() {
      return this.readTime;
   }

   public Read setComment(String comment) {
      this.comment = comment;
      return this;
   }

   public Read setIndex(BigDecimal index) {
      this.index = index;
      return this;
   }

   public void setProtocolVersion(int protocolVersion) {
      this.protocolVersion = protocolVersion;
   }

   public Read setReadTime(Date readTime) {
      this.readTime = readTime;
      return this;
   }

   public String toString() {
      return "Read{index=" + this.index + ", comment='" + this.comment + '\'' + ", readTime=" + this.readTime + '}';
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.protocolVersion);
      // index and readTime must be non-null here. BigDecimal.toString may use exponent notation:
      // for example, new BigDecimal("1E+3") is written as 1E+3.
      dest.writeString(this.index.toString());
      dest.writeString(this.comment);
      // Stored as milliseconds since the epoch, taken from Date.getTime.
      dest.writeLong(this.readTime.getTime());
   }
}
