/*
 * Carries one meter's account, location and reading data across processes as a Parcelable whose
 * layout depends on protocolVersion. The no-argument constructor starts at version 1 with empty
 * lists and Eyeball collection. Most setters return this for chaining, and setProtocolVersion
 * pushes the version down to the held readings and surveys. writeToParcel writes the version first
 * and includes some fields only above certain versions, so a reader has to choose the same
 * branches from that leading int.
 */
package com.norvezo.readerapi.model;

import modelsupport.MeterCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Meter implements Parcelable, BaseApiObject {
   public static final Creator<Meter> CREATOR = new MeterCreator();
   public String accountAddress;
   public String accountName;
   public String accountRef;
   public int brand;
   /**
    * Defaults to Eyeball in the no-argument constructor.
    */
   public CollectionMethod collectionMethod;
   /**
    * Written only when protocolVersion is 2 or more, directly before reqComment.
    */
   public String comment;
   public int lid;
   /**
    * locationCodes, meterBrands, meterSizes and readExtras start empty in the no-argument
    * constructor and are written at every protocol version.
    */
   public List<LocationCode> locationCodes;
   public List<MeterBrand> meterBrands;
   public List<MeterSize> meterSizes;
   /**
    * Written as a long, immediately after the version.
    */
   public long mid;
   public String miu;
   public int nominalSize;
   /**
    * Selects which optional blocks writeToParcel emits. It is 1 by default and 0 after the int
    * constructor.
    */
   public int protocolVersion;
   public List<Read> previousReadings;
   public String propertyAddress;
   public List<ReadExtras> readExtras;
   public String reqComment;
   /**
    * Both replacing flags reach the parcel only when protocolVersion is 3 or more.
    */
   public boolean replacingMeter;
   public boolean replacingMiu;
   /**
    * Written only when protocolVersion is 4 or more, together with routeSequence.
    */
   public String routeName;
   public int routeSequence;
   /**
    * Written only when protocolVersion is 5 or more.
    */
   public boolean rightToLeft;
   public String safeguardNotice;
   public String serial;
   public String specialInstruction;
   public int surveyRequestType;
   public List<Survey> surveys;
   public String tags;

   public Meter() {
      this.protocolVersion = 1;
      this.previousReadings = new ArrayList();
      this.surveys = new ArrayList();
      this.collectionMethod = CollectionMethod.Eyeball;
      this.readExtras = new ArrayList();
      this.meterBrands = new ArrayList();
      this.meterSizes = new ArrayList();
      this.locationCodes = new ArrayList();
      this.previousReadings = new ArrayList();
      this.surveys = new ArrayList();
   }

   /**
    * Leaves every field at its Java default, including null lists and a protocolVersion of 0.
    * setProtocolVersion and writeTypedList therefore see null lists until setters supply them.
    */
   public Meter(int unused) {
   }

   public int describeContents() {
      return 0;
   }

   public String getAccountAddress() {
      return this.accountAddress;
   }

   public String getAccountName() {
      return this.accountName;
   }

   public String getAccountRef() {
      return this.accountRef;
   }

   public int getBrand() {
      return this.brand;
   }

   public String getComment() {
      return this.comment;
   }

   public int getLid() {
      return this.lid;
   }

   public List<LocationCode> getLocationCodes() {
      return this.locationCodes;
   }

   public List<MeterBrand> getMeterBrands() {
      return this.meterBrands;
   }

   public List<MeterSize> getMeterSizes() {
      return this.meterSizes;
   }

   public long getMid() {
      return this.mid;
   }

   public String getMiu() {
      return this.miu;
   }

   public int getNominalSize() {
      return this.nominalSize;
   }

   public List<Read> getPreviousReadings() {
      return this.previousReadings;
   }

   public String getPropertyAddress() {
      return this.propertyAddress;
   }

   public List<ReadExtras> getReadExtras() {
      return this.readExtras;
   }

   public String getReqComment() {
      return this.reqComment;
   }

   public String getRouteName() {
      return this.routeName;
   }

   public int getRouteSequence() {
      return this.routeSequence;
   }

   public String getSafeguardNotice() {
      return this.safeguardNotice;
   }

   public String getSerial() {
      return this.serial;
   }

   public String getSpecialInstruction() {
      return this.specialInstruction;
   }

   public int getSurveyRequestType() {
      return this.surveyRequestType;
   }

   public List<Survey> getSurveys() {
      return this.surveys;
   }

   public String getTags() {
      return this.tags;
   }

   public boolean isReplacingMeter() {
      return this.replacingMeter;
   }

   public boolean isReplacingMiu() {
      return this.replacingMiu;
   }

   public boolean isRightToLeft() {
      return this.rightToLeft;
   }

   /**
    * Every setter except setProtocolVersion returns this, so calls can be chained.
    */
   public Meter setAccountAddress(String accountAddress) {
      this.accountAddress = accountAddress;
      return this;
   }

   public Meter setAccountName(String accountName) {
      this.accountName = accountName;
      return this;
   }

   public Meter setAccountRef(String accountRef) {
      this.accountRef = accountRef;
      return this;
   }

   public Meter setBrand(int brand) {
      this.brand = brand;
      return this;
   }

   public Meter setCollectionMethod(CollectionMethod collectionMethod) {
      this.collectionMethod = collectionMethod;
      return this;
   }

   public Meter setComment(String comment) {
      this.comment = comment;
      return this;
   }

   public Meter setLid(int lid) {
      this.lid = lid;
      return this;
   }

   public Meter setLocationCodes(List<LocationCode> locationCodes) {
      this.locationCodes = locationCodes;
      return this;
   }

   public Meter setMeterBrands(List<MeterBrand> meterBrands) {
      this.meterBrands = meterBrands;
      return this;
   }

   public Meter setMeterSizes(List<MeterSize> meterSizes) {
      this.meterSizes = meterSizes;
      return this;
   }

   public Meter setMid(long mid) {
      this.mid = mid;
      return this;
   }

   public Meter setMiu(String miu) {
      this.miu = miu;
      return this;
   }

   public Meter setNominalSize(int nominalSize) {
      this.nominalSize = nominalSize;
      return this;
   }

   /**
    * setProtocolVersion iterates this list, so it has to be non-null before that call.
    */
   public Meter setPreviousReadings(List<Read> previousReadings) {
      this.previousReadings = previousReadings;
      return this;
   }

   public Meter setPropertyAddress(String propertyAddress) {
      this.propertyAddress = propertyAddress;
      return this;
   }

   /**
    * Copies the version onto every Read in previousReadings and every Survey in surveys, so nested
    * items write the same version as the meter. Brands, sizes, extras and location codes are not
    * touched. Both lists must be non-null.
    */
   public void setProtocolVersion(int protocolVersion) {
      this.protocolVersion = protocolVersion;
      Iterator iterator = this.previousReadings.iterator();

      while(iterator.hasNext()) {
         ((Read)iterator.next()).setProtocolVersion(protocolVersion);
      }

      iterator = this.surveys.iterator();

      while(iterator.hasNext()) {
         ((Survey)iterator.next()).setProtocolVersion(protocolVersion);
      }

   }

   public Meter setReadExtras(List<ReadExtras> readExtras) {
      this.readExtras = readExtras;
      return this;
   }

   public Meter setReplacingMeter(boolean replacingMeter) {
      this.replacingMeter = replacingMeter;
      return this;
   }

   public Meter setReplacingMiu(boolean replacingMiu) {
      this.replacingMiu = replacingMiu;
      return this;
   }

   public Meter setReqComment(String reqComment) {
      this.reqComment = reqComment;
      return this;
   }

   public Meter setRightToLeft(boolean rightToLeft) {
      this.rightToLeft = rightToLeft;
      return this;
   }

   public Meter setRouteName(String routeName) {
      this.routeName = routeName;
      return this;
   }

   public Meter setRouteSequence(int routeSequence) {
      this.routeSequence = routeSequence;
      return this;
   }

   public Meter setSafeguardNotice(String safeguardNotice) {
      this.safeguardNotice = safeguardNotice;
      return this;
   }

   public Meter setSerial(String serial) {
      this.serial = serial;
      return this;
   }

   public Meter setSpecialInstruction(String specialInstruction) {
      this.specialInstruction = specialInstruction;
      return this;
   }

   public Meter setSurveyRequestType(int surveyRequestType) {
      this.surveyRequestType = surveyRequestType;
      return this;
   }

   public Meter setSurveys(List<Survey> surveys) {
      this.surveys = surveys;
      return this;
   }

   public Meter setTags(String tags) {
      this.tags = tags;
      return this;
   }

   public String toString() {
      return "Meter{version=" + this.protocolVersion + ", accountName='" + this.accountName + '\'' + ", accountAddress='" + this.accountAddress + '\'' + ", accountRef='" + this.accountRef + '\'' + ", serial='" + this.serial + '\'' + ", miu='" + this.miu + '\'' + ", propertyAddress='" + this.propertyAddress + '\'' + ", comment='" + this.comment + '\'' + ", tags='" + this.tags + '\'' + ", reqComment='" + this.reqComment + '\'' + ", replacingMeter='" + this.replacingMeter + '\'' + ", replacingMiu='" + this.replacingMiu + '\'' + ", previousReadings=" + this.previousReadings + ", surveys=" + this.surveys + ", brand=" + this.brand + ", readExtras=" + this.readExtras + ", nominalSize=" + this.nominalSize + ", surveyRequestType" + this.surveyRequestType + ", brands=" + this.meterBrands + ", sizes=" + this.meterSizes + ", collectionMethod=" + this.collectionMethod + ", routeName=" + this.routeName + ", routeSequence=" + this.routeSequence + ", lid=" + this.lid + ", locationCodes=" + this.locationCodes + ", specialInstruction=" + this.specialInstruction + ", safeguardNotice=" + this.safeguardNotice + '}';
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The version goes first so that a reader can tell which conditional blocks follow.
      dest.writeInt(this.protocolVersion);
      dest.writeLong(this.mid);
      dest.writeString(this.accountName);
      dest.writeString(this.accountAddress);
      dest.writeString(this.accountRef);
      dest.writeString(this.serial);
      dest.writeString(this.miu);
      dest.writeString(this.propertyAddress);
      dest.writeString(this.tags);
      // writeParcelable records the class name before the contents, and writes a null marker for a
      // null value.
      dest.writeParcelable(this.collectionMethod, flags);
      // writeTypedList writes -1 for a null list, and otherwise the count followed by each
      // element. Every Read in previousReadings needs a non-null index and readTime.
      dest.writeTypedList(this.previousReadings);
      dest.writeTypedList(this.surveys);
      // Example: at version 1 the comment fields are skipped, so brand follows surveys directly.
      // At version 2, comment and reqComment come between them.
      if(this.protocolVersion > 1) {
         dest.writeString(this.comment);
         dest.writeString(this.reqComment);
      }

      // These three ints and the three lists after them are written at every version.
      dest.writeInt(this.brand);
      dest.writeInt(this.nominalSize);
      dest.writeInt(this.surveyRequestType);
      dest.writeTypedList(this.meterBrands);
      dest.writeTypedList(this.meterSizes);
      dest.writeTypedList(this.readExtras);
      // Booleans are written as the ints 1 or 0. At version 3 these two flags are included, but
      // not the route data or rightToLeft.
      if(this.protocolVersion > 2) {
         dest.writeInt(this.replacingMeter ? 1 : 0);
         dest.writeInt(this.replacingMiu ? 1 : 0);
      }

      // Version 4 and above adds routeName and routeSequence; version 5 and above also adds
      // rightToLeft.
      if(this.protocolVersion > 3) {
         dest.writeString(this.routeName);
         dest.writeInt(this.routeSequence);
      }

      if(this.protocolVersion > 4) {
         byte rightToLeftFlag;
         if(this.rightToLeft) {
            rightToLeftFlag = 1;
         } else {
            rightToLeftFlag = 0;
         }

         dest.writeInt(rightToLeftFlag);
      }

      // lid, locationCodes, specialInstruction and safeguardNotice come after all the versioned
      // blocks and are written at every version, including version 1.
      dest.writeInt(this.lid);
      dest.writeTypedList(this.locationCodes);
      dest.writeString(this.specialInstruction);
      dest.writeString(this.safeguardNotice);
      // Logs only the protocol version on every write.
      Log.i("readerplugin", "Wrote meter to parcel, version=" + this.protocolVersion);
   }
}
