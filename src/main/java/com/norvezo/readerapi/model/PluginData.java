/*
 * Wraps a byte payload with an optional MIME type and an int type code for sending between
 * processes. The factories set the code: withData gives 3 when typed and 1 otherwise, and
 * withString gives 2. toString decodes the bytes as text for codes 0 and 2. writeToParcel writes a
 * leading 1, then the code, the MIME type and the bytes.
 */
package com.norvezo.readerapi.model;

import modelsupport.PluginDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class PluginData implements Parcelable, BaseApiObject {
   public static final Creator<PluginData> CREATOR = new PluginDataCreator();
   public byte[] data;
   public String mimeType;
   public int type;
   /**
    * Nothing in this class assigns it, so it stays 0; writeToParcel writes 1 in its place.
    */
   public int version;

   public static PluginData withData(String mimeType, boolean typed, byte[] data) {
      PluginData pluginData = new PluginData();
      pluginData.data = data;
      pluginData.mimeType = mimeType;
      byte dataType;
      if(typed) {
         dataType = 3;
      } else {
         dataType = 1;
      }

      pluginData.type = dataType;
      return pluginData;
   }

   public static PluginData withString(String text) {
      PluginData pluginData = new PluginData();
      // String.getBytes() with no charset uses the platform default charset; mimeType stays null.
      pluginData.data = text.getBytes();
      pluginData.type = 2;
      return pluginData;
   }

   public int describeContents() {
      return 0;
   }

   public byte[] getData() {
      return this.data;
   }

   public String getMimeType() {
      return this.mimeType;
   }

   public int getType() {
      return this.type;
   }

   public int getVersion() {
      return this.version;
   }

   public void setProtocolVersion(int protocolVersion) {
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Plugin Data: ");
      builder.append("version=");
      builder.append(this.version);
      builder.append(", ");
      builder.append("type=");
      switch(this.type) {
      // For code 3, and for any value outside 0 to 2, nothing is appended after type=.
      case 0:
         builder.append("ERROR, data=");
         builder.append(new String(this.data));
         break;
      case 1:
         builder.append("DATA, ");
         builder.append("type=");
         builder.append(this.mimeType);
         break;
      case 2:
         builder.append("STRING, data=");
         builder.append(new String(this.data));
      }

      return builder.toString();
   }

   public PluginData withError(String error) {
      // The error text is converted but not stored; this instance is returned unchanged.
      error.getBytes();
      return this;
   }

   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(1);
      dest.writeInt(this.type);
      dest.writeString(this.mimeType);
      // data must be non-null. Its length is written here, and writeByteArray writes the length
      // again before the bytes.
      dest.writeInt(this.data.length);
      dest.writeByteArray(this.data);
   }
}
