/*
 * Maps a DmAutoReboot element for Simple XML: an optional name attribute, any number of tagged
 * metadata values, a required crontab string and an optional message. These are written in the
 * order metaData, crontab, message. The crontab text is stored as given, and nothing here parses
 * or validates the schedule. The metadata getter creates an empty list on first call so entries
 * can be added in place.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "name" }, elements = { "metaData", "crontab", "message" })
@Root(name = "DmAutoReboot")
public class DmAutoReboot {
   // Required: reading fails when crontab is missing.
   @Element(name = "crontab", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String crontab;
   
   @Element(name = "message", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String message;
   
   // Inline list of DmTaggedValue entries, each written as its own metaData element.
   @ElementList(entry = "metaData", inline = true, name = "metaData", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmTaggedValue> metaData;

   @Attribute(name = "name", required = false)
   private String name;
   
   public DmAutoReboot() {
      
   }
   
   public String getCrontab()
   {
      return crontab;
   }

   public String getMessage()
   {
      return message;
   }

   public List<DmTaggedValue> getMetaData()
   {
      if (null == metaData)
      {
         metaData = new ArrayList<DmTaggedValue>();
      }
      return metaData;
   }

   public String getName()
   {
      return name;
   }

   public void setCrontab(String crontab)
   {
      this.crontab = crontab;
   }

   public void setMessage(String message)
   {
      this.message = message;
   }

   public void setMetaData(List<DmTaggedValue> metaData)
   {
      this.metaData = metaData;
   }

   public void setName(String name)
   {
      this.name = name;
   }
}
