/*
 * Carries the device configuration for a vendor-specific set-configuration action and converts it
 * to XML through the Simple XML annotations and to JSON by hand. Its one slot travels under field
 * id 532 in both readJson and writeJson, and the nested configuration is read and written by Gson
 * adapters for DmDeviceConfiguration.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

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
 * Die herstellerspezifische Aktion, um die Konfiguration des Geräts zu setzen.
 * Das Detailergebnis wird in %DmActionResult.DmResultSetCfg hinterlegt.
 */
@Root(name = "DmActionSetCfg")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "configuration" })
public class DmActionSetCfg
{
  private final static String                      NAMESPACE         = "http://www.bridetra-metering.com/";

  /**
   * Konfiguration für das Gerät
   */
  @Element(name = "configuration", required = true)
  @Namespace(reference = NAMESPACE)
  private DmDeviceConfiguration                    configuration;

  public DmDeviceConfiguration getConfiguration()
  {
    return configuration;
  }

  // Although the XML element is marked required, readJson accepts an explicit JSON null, setting
  // configuration to null, and an input without id 532, leaving it unchanged; unknown ids are
  // skipped with their whole value.
  public final void readJson(Gson gson, JsonReader json, FieldIdReader reader) throws IOException
  {
    json.beginObject();
    while (json.hasNext())
    {
      int JsonFieldId = reader.readFieldId(json);
      boolean isset = !(json.peek() == JsonToken.NULL);

      switch (JsonFieldId)
      {
      case (532):
        if (isset)
        {
          configuration = gson.getAdapter(DmDeviceConfiguration.class).read(json);
        }
        else
        {
          configuration = null;
          json.nextNull();
        }
        break;
      default:
        json.skipValue();
        break;
      }
    }
    json.endObject();
  }

  /**
   * Konfiguration für das Gerät
   */
  public void setConfiguration(DmDeviceConfiguration configuration)
  {
    this.configuration = configuration;
  }

  public final void writeJson(Gson gson, JsonWriter json, FieldIdWriter writer) throws IOException
  {
    json.beginObject();
    // identity check against this is always true, so the field is written even when null
    if ((Object) this != configuration)
    {
      writer.writeFieldId(json, 532);
      Class<DmDeviceConfiguration> type = DmDeviceConfiguration.class;
      // Passing both the declared class and the value lets TypeAdapterLookup choose the adapter;
      // readJson must use the same id 532 to read it back.
      TypeAdapterLookup.adapterFor(gson, type, configuration).write(json, configuration);
    }
    json.endObject();
  }
}
