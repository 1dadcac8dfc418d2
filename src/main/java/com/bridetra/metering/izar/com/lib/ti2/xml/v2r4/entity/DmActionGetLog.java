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
 * Die herstellerspezifische Aktion zum Beziehen des internen Logs vom Gerät.
 * Das Ergebnis wird über %DmActionResult geliefert.
 */
@Root(name = "DmActionGetLog")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "dataActuality" })
public class DmActionGetLog
{
  private final static String                      NAMESPACE         = "http://www.bridetra-metering.com/";

  /**
   * Kennzeichnet, ob aktuelle Daten verlangt werden (siehe
   * %DmResultGetLog.dataActuality)
   */
  @Element(name = "dataActuality", required = false)
  @Namespace(reference = NAMESPACE)
  private String                                   dataActuality;

  public String getDataActuality()
  {
    return dataActuality;
  }

  // Reads a JSON object whose keys are numeric field ids decoded by reader. Only id 38 is known,
  // and it must match the id writeJson writes. A field missing from the input keeps its current
  // value. If id 38 appears twice, the last one wins.
  public final void readJson(Gson gson, JsonReader json, FieldIdReader reader) throws IOException
  {
    json.beginObject();
    while (json.hasNext())
    {
      int JsonFieldId = reader.readFieldId(json);
      // Checked before the switch so a JSON null can be handled apart from a value. The null still
      // has to be consumed with nextNull, or the next pass would try to read it as a field id.
      boolean isset = !(json.peek() == JsonToken.NULL);

      switch (JsonFieldId)
      {
      case (38):
        if (isset)
        {
          // A boolean token is stored as the text "true" or "false", and a number comes back from
          // nextString as text. An object or array here makes nextString throw.
          dataActuality = json.peek() == JsonToken.BOOLEAN ? Boolean.toString(json.nextBoolean()) : json.nextString();
        }
        else
        {
          dataActuality = null;
          json.nextNull();
        }
        break;
      default:
        // Unknown ids are skipped, nested values included, so extra fields do not stop parsing.
        json.skipValue();
        break;
      }
    }
    json.endObject();
  }

  /**
   * Kennzeichnet, ob aktuelle Daten verlangt werden (siehe
   * %DmResultGetLog.dataActuality)
   */
  public void setDataActuality(String dataActuality)
  {
    this.dataActuality = dataActuality;
  }

  // Writes field id 38 so readJson reads the value back into the same field.
  public final void writeJson(Gson gson, JsonWriter json, FieldIdWriter writer) throws IOException
  {
    json.beginObject();
    // identity check against this is always true, so the field is written even when null
    if ((Object) this != dataActuality)
    {
      writer.writeFieldId(json, 38);
      json.value(dataActuality);
    }
    json.endObject();
  }
}
