/*
 * Maps a DmACP element in the bridetra-metering namespace for Simple XML, with one required action
 * element and an optional version attribute, through plain getters and setters.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "action" })
@Root(name = "DmACP")
public class DmACP {
   // Required, so reading a DmACP without an action element fails.
   @Element(name = "action", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String action;
   
   // Optional attribute; left null when absent.
   @Attribute(name = "version", required = false)
   private String version;

   public DmACP() {
      
   }
   
   public String getAction()
   {
      return action;
   }

   public String getVersion()
   {
      return version;
   }

   public void setAction(String action)
   {
      this.action = action;
   }

   public void setVersion(String version)
   {
      this.version = version;
   }
}
