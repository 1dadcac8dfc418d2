/*
 * Maps a DmAnonymousList element for Simple XML that holds only a repeated, optional
 * anonymousDevice child, with no attributes, as the empty attribute order shows. The getter
 * creates an empty list on first call so callers can add devices directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {  }, elements = { "anonymousDevice" })
@Root(name = "DmAnonymousList")
public class DmAnonymousList {
   
   // Inline entries, so each device element sits directly inside DmAnonymousList.
   @ElementList(entry = "anonymousDevice", inline = true, name = "anonymousDevice", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmAnonymousDevice> anonymousDevice;
   
   public DmAnonymousList() {
      
   }
   
   public List<DmAnonymousDevice> getAnonymousDevice()
   {
      if (null == anonymousDevice)
      {
         anonymousDevice = new ArrayList<DmAnonymousDevice>();
      }
      return anonymousDevice;
   }

   public void setAnonymousDevice(List<DmAnonymousDevice> anonymousDevice)
   {
      this.anonymousDevice = anonymousDevice;
   }
}
