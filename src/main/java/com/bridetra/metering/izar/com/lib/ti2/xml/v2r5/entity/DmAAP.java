/*
 * Maps a DmAAP element in the bridetra-metering namespace for Simple XML: a required action and
 * status, an optional version attribute, and three optional repeated children holding info texts,
 * log texts and tagged option values. The serializer works on the annotated fields, while code
 * builds or reads an instance through the accessors. The list getters create an empty list on
 * first use so callers can add entries directly. The Order annotation fixes output as action,
 * status, logs, infos, options.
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
@Order(attributes = { "version" }, elements = { "action", "status", "logs", "infos", "options" })
@Root(name = "DmAAP")
public class DmAAP {
   // Required: reading fails when the element is absent.
   @Element(name = "action", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String action;
   
   // Inline list: each entry appears as its own infos element with no wrapping parent.
   @ElementList(entry = "infos", inline = true, name = "infos", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<String> infos;
   
   @ElementList(entry = "logs", inline = true, name = "logs", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<String> logs;
   
   @ElementList(entry = "options", inline = true, name = "options", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmTaggedValue> options;
   
   @Element(name = "status", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmStatus status;
   
   @Attribute(name = "version", required = false)
   private String version;
   
   public DmAAP() {
      
   }
   
   public String getAction()
   {
      return action;
   }

   public List<String> getInfos()
   {
      // A list set to null, or never set, is replaced by an empty one here; until then the field
      // stays null.
      if (null == infos)
      {
         infos = new ArrayList<String>();
      }
      return infos;
   }

   public List<String> getLogs()
   {
      if (null == logs)
      {
         logs = new ArrayList<String>();
      }
      return logs;
   }

   public List<DmTaggedValue> getOptions()
   {
      if (null == options)
      {
         options = new ArrayList<DmTaggedValue>();
      }
      return options;
   }

   public DmStatus getStatus()
   {
      return status;
   }

   public String getVersion()
   {
      return version;
   }

   public void setAction(String action)
   {
      this.action = action;
   }

   public void setInfos(List<String> infos)
   {
      this.infos = infos;
   }

   public void setLogs(List<String> logs)
   {
      this.logs = logs;
   }

   public void setOptions(List<DmTaggedValue> options)
   {
      this.options = options;
   }

   public void setStatus(DmStatus status)
   {
      this.status = status;
   }

   public void setVersion(String version)
   {
      this.version = version;
   }
}
