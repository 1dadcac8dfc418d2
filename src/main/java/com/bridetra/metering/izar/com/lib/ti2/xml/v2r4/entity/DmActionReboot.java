package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Die herstellerspezifische Aktion, um das Gerät neu zu starten. Das
 * Detailergebnis der Aktion wird in %DmActionResult.DmResultReboot geliefert.
 */
@Root(name = "DmActionReboot")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "message" })
public class DmActionReboot
{
  private final static String                      NAMESPACE         = "http://www.bridetra-metering.com/";

  /**
   * Ggfs. Nachricht vom Hersteller an den Kunden
   */
  @Element(name = "message", required = false)
  @Namespace(reference = NAMESPACE)
  private String                                   message;

  public String getMessage()
  {
    return message;
  }

  // Reads a JSON object keyed by numeric field ids from reader. Id 140 maps to message and must
  // match writeJson. Other ids are skipped. A field missing from the input leaves message as it
  // was, and a repeated id keeps the last value.
  public final void readJson(Gson gson, JsonReader json, FieldIdReader reader) throws IOException
  {
    json.beginObject();
    while (json.hasNext())
    {
      int JsonFieldId = reader.readFieldId(json);
      // Peeked first so a null can be told apart. The null token must still be consumed by
      // nextNull before the next field id is read.
      boolean isset = !(json.peek() == JsonToken.NULL);

      switch (JsonFieldId)
      {
      case (140):
        if (isset)
        {
          // A boolean arrives as "true" or "false", and a number as its text form.
          message = json.peek() == JsonToken.BOOLEAN ? Boolean.toString(json.nextBoolean()) : json.nextString();
        }
        else
        {
          message = null;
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
   * Ggfs. Nachricht vom Hersteller an den Kunden
   */
  public void setMessage(String message)
  {
    this.message = message;
  }

  // Writes field id 140, the same id readJson expects for message.
  public final void writeJson(Gson gson, JsonWriter json, FieldIdWriter writer) throws IOException
  {
    json.beginObject();
    // identity check against this is always true, so the field is written even when null
    if ((Object) this != message)
    {
      writer.writeFieldId(json, 140);
      json.value(message);
    }
    json.endObject();
  }
}
