/*
 * Maps a DmAnonymousDevice element for Simple XML. It holds a required type attribute, optional
 * devAddr and shortAddr attributes, and a required inline list of DmDeviceStatistic entries
 * written as statistics elements. Addresses are kept as plain strings, so no format is checked
 * here. The statistics getter creates an empty list on first call so entries can be added in
 * place.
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
@Order(attributes = { "type", "shortAddr", "devAddr" }, elements = { "statistics" })
@Root(name = "DmAnonymousDevice")
public class DmAnonymousDevice {
   @Attribute(name = "devAddr", required = false)
   private String devAddr;
   
   @Attribute(name = "shortAddr", required = false)
   private String shortAddr;
   
   // Unlike the optional lists in the other mappings, this one is marked required; it is written
   // inline, without a wrapper element.
   @ElementList(entry = "statistics", inline = true, name = "statistics", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmDeviceStatistic> statistics;
   
   // Required attribute: reading fails when type is absent.
   @Attribute(name = "type", required = true)
   private String type;
   
   public DmAnonymousDevice() {
      
   }
   
   public String getDevAddr()
   {
      return devAddr;
   }

   public String getShortAddr()
   {
      return shortAddr;
   }

   public List<DmDeviceStatistic> getStatistics()
   {
      if (null == statistics)
      {
         statistics = new ArrayList<DmDeviceStatistic>();
      }
      return statistics;
   }

   public String getType()
   {
      return type;
   }

   public void setDevAddr(String devAddr)
   {
      this.devAddr = devAddr;
   }

   public void setShortAddr(String shortAddr)
   {
      this.shortAddr = shortAddr;
   }

   public void setStatistics(List<DmDeviceStatistic> statistics)
   {
      this.statistics = statistics;
   }

   public void setType(String type)
   {
      this.type = type;
   }
}
