/*
 * Maps a DmADP element for Simple XML: optional string attributes for record start, record end,
 * source and version, plus any number of DmSensorDataList entries written inline as sdl elements.
 * Attribute values are kept as text exactly as read, with no parsing of the record bounds. Only
 * the sdl getter does work, creating an empty list on first call so callers can append.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "recordEnd", "version", "source", "recordStart" }, elements = { "sdl" })
@Root(name = "DmADP")
public class DmADP {
   @Attribute(name = "recordEnd", required = false)
   private String recordEnd;

   @Attribute(name = "recordStart", required = false)
   private String recordStart;
   
   // Inline list with no wrapper element; zero entries is allowed since it is not required.
   @ElementList(entry = "sdl", inline = true, name = "sdl", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmSensorDataList> sdl;

   @Attribute(name = "source", required = false)
   private String source;
   
   @Attribute(name = "version", required = false)
   private String version;

   public DmADP() {
      
   }

   public String getRecordEnd() {
      return recordEnd;
   }

   public String getRecordStart() {
      return recordStart;
   }

   public List<DmSensorDataList> getSdl() {
      // The field stays null until this getter or the setter fills it.
      if (null == sdl) {
         sdl = new ArrayList<DmSensorDataList>();
      }
      return sdl;
   }

   public String getSource() {
      return source;
   }

   public String getVersion() {
      return version;
   }

   public void setRecordEnd(String recordEnd) {
      this.recordEnd = recordEnd;
   }

   public void setRecordStart(String recordStart) {
      this.recordStart = recordStart;
   }

   public void setSdl(List<DmSensorDataList> sdl) {
      this.sdl = sdl;
   }

   public void setSource(String source) {
      this.source = source;
   }

   public void setVersion(String version) {
      this.version = version;
   }

}
