/*
 * Holds one IPv6 firewall rule and maps it both to XML, through the Simple XML annotations, and to
 * a compact JSON form in which every field is keyed by a numeric id instead of its name. writeJson
 * writes the fields in the sequence given by @Order, passing each id to the FieldIdWriter just
 * before its value. readJson accepts the ids in any order and dispatches on them in a switch. Both
 * methods must use the same number for a field: if one side changes alone, the other skips that
 * value or stores it in a different field.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * writeJson writes its ids in this same sequence, but readJson does not depend on it, so
 * reordering here changes only the output layout.
 */
@Root(name = "DmFirewallRuleIpv6")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"id", "interface", "source",  "protocol", "destinationPort", "action", "active", "options"})
public class DmFirewallRuleIpv6 {

   // required=true is enforced only by the XML mapping; readJson leaves any field whose id is
   // absent from the stream at its previous value.
   @Element(name = "action", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFirewallAction action;
   @Element(name = "active", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Boolean active;
   @Element(name = "destinationPort", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer destinationPort;
   @Element(name = "id", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer id;
   @Element(name = "interface", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmNetworkInterfaceType _interface;
   @Element(name = "options", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmOptions options;
   @Element(name = "protocol", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFirewallProtocolIpv6 protocol;
   @Element(name = "source", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String source;

   public DmFirewallAction getAction() {
      return action;
   }

   public Boolean getActive() {
      return active;
   }

   public Integer getDestinationPort() {
      return destinationPort;
   }

   public Integer getId() {
      return id;
   }

   public DmNetworkInterfaceType getInterface() {
      return _interface;
   }

   public DmOptions getOptions() {
      return options;
   }

   public DmFirewallProtocolIpv6 getProtocol() {
      return protocol;
   }

   public void setAction(DmFirewallAction action) {
      this.action = action;
   }

   public void setActive(Boolean active) {
      this.active = active;
   }

   public void setDestinationPort(Integer destinationPort) {
      this.destinationPort = destinationPort;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public void setInterface(DmNetworkInterfaceType _interface) {
      this._interface = _interface;
   }

   public void setOptions(DmOptions options) {
      this.options = options;
   }

   public void setProtocol(DmFirewallProtocolIpv6 protocol) {
      this.protocol = protocol;
   }

   public String getSource() {
      return source;
   }

   public void setSource(String source) {
      this.source = source;
   }

   /**
    * Write the information of this object to the output stream.
    * Objects are responsible to write all information regarding the
    * children objects as well.
    *
    * @param writer
    *            object used to write data in JSON format
    */
   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter idWriter) throws IOException {
      // Each field is written as an id followed by a value inside one JSON object, which readJson
      // walks with hasNext until endObject.
      writer.beginObject();
      // these checks never fail, so every field is written, nulls included
      if(!this.equals(id)) {
         // 163 is the id readJson maps back to this field; DmFtpServer uses the same number for
         // its own id field.
         idWriter.writeId(writer, 163);
         TypeAdapterLookup.adapterFor(gson, Integer.class, id).write(writer, id);
      }
      if(!this.equals(_interface)) {
         idWriter.writeId(writer, 374);
         TypeAdapterLookup.adapterFor(gson, DmNetworkInterfaceType.class, _interface).write(writer, _interface);
      }
      if(!this.equals(source)) {
         idWriter.writeId(writer, 372);
         // The string goes straight to JsonWriter rather than through an adapter; a null source is
         // passed to JsonWriter's own null handling.
         writer.value(source);
      }
      if(!this.equals(protocol)) {
         idWriter.writeId(writer, 505);
         TypeAdapterLookup.adapterFor(gson, DmFirewallProtocolIpv6.class, protocol).write(writer, protocol);
      }
      if(!this.equals(destinationPort)) {
         idWriter.writeId(writer, 460);
         TypeAdapterLookup.adapterFor(gson, Integer.class, destinationPort).write(writer, destinationPort);
      }
      if(!this.equals(action)) {
         idWriter.writeId(writer, 160);
         TypeAdapterLookup.adapterFor(gson, DmFirewallAction.class, action).write(writer, action);
      }
      if(!this.equals(active)) {
         idWriter.writeId(writer, 18);
         // active is a Boolean, so JsonWriter.value(Boolean) is used, which also accepts null.
         writer.value(active);
      }
      if(!this.equals(options)) {
         idWriter.writeId(writer, 437);
         TypeAdapterLookup.adapterFor(gson, DmOptions.class, options).write(writer, options);
      }
      writer.endObject();
   }

   /**
    * Read the information of this object from the input stream.
    * Objects are responsible to read all information regarding the
    * children objects as well.
    *
    * @param reader
    *            object used to read data in JSON format
    */
   public final void readJson(Gson gson, JsonReader reader, FieldIdReader idReader) throws IOException {
      // Reading mirrors writeJson: one object whose entries are id and value pairs, read until
      // hasNext reports no more.
      reader.beginObject();
      while (reader.hasNext()) {
         boolean valid;
         // The id is consumed before the value, so afterwards the reader sits on that field's
         // value.
         int fieldId = idReader.readId(reader);
         // peek does not consume the token, so a null value is still pending and has to be taken
         // off by the nextNull call at the end of the loop.
         valid = reader.peek() != JsonToken.NULL;
         switch(fieldId) {
            // Ids this class does not know are skipped whole, including nested objects or arrays,
            // so a stream with extra fields still reads.
            default:
               reader.skipValue();
               continue;
            case 18:
               // A non-null value is consumed by the adapter, and continue bypasses the trailing
               // nextNull, which would fail on the next id's token.
               if(valid) {
                  active = gson.getAdapter(Boolean.class).read(reader);
                  continue;
               } else {
                  active = null;
               }
               // break falls through to nextNull, which consumes the null token only peeked above;
               // without it the next readId would start on that null.
               break;
            case 160:
               if(valid) {
                  action = gson.getAdapter(DmFirewallAction.class).read(reader);
                  continue;
               } else {
                  action = null;
               }
               break;
            case 374:
               if(valid) {
                  _interface = gson.getAdapter(DmNetworkInterfaceType.class).read(reader);
                  continue;
               } else {
                  _interface = null;
               }
               break;
            case 372:
               if(valid) {
                  // JSON true becomes "true"; any other scalar goes through nextString, which in
                  // Gson also returns numbers as text, so 443 becomes "443". An object or array
                  // here makes nextString throw.
                  source = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               } else {
                  source = null;
               }
               break;
            case 505:
               if(valid) {
                  protocol = gson.getAdapter(DmFirewallProtocolIpv6.class).read(reader);
                  continue;
               } else {
                  protocol = null;
               }
               break;
            case 460:
               if(valid) {
                  destinationPort = gson.getAdapter(Integer.class).read(reader);
                  continue;
               } else {
                  destinationPort = null;
               }
               break;
            case 437:
               if(valid) {
                  options = gson.getAdapter(DmOptions.class).read(reader);
                  continue;
               } else {
                  options = null;
               }
               break;
            case 163:
               if(valid) {
                  id = gson.getAdapter(Integer.class).read(reader);
                  continue;
               } else {
                  id = null;
               }
               break;
         }
         reader.nextNull();
      }
      // Reached once hasNext is false and closes the object opened by beginObject, leaving the
      // reader after it for the caller.
      reader.endObject();
   }
}
