package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

/**
 * Signature value with an optional Id attribute.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Id"}, elements = {})
@Root(name = "SignatureValueType")
public class SignatureValueType {

  // Optional in XML. After readJson it stays null when the JSON has no key 163.
  @Attribute(name = "Id", required = false)
  private String id;
  // @Text maps this field to the element's character content, not to a child element. In JSON it
  // is keyed 544.
  @Text(required = false)
  private String value;

  /**
   * Writes the fields of this object to the JSON writer, each under the key
   * the field writer emits for its number.
   *
   * @param gson The Gson instance required for serialization
   * @param out The JSON writer
   * @param fw The field writer
   * @throws IOException when an error occurs
   */
  public final void writeJson(Gson gson, JsonWriter out, EnumIntWriter fw) throws IOException {
    out.beginObject();
    if ((Object) this != value) {
      fw.write(out, 544);
      out.value(value);
    }
    if ((Object) this != id) {
      fw.write(out, 163);
      out.value(id);
    }
    out.endObject();
  }

  /**
   * Gets the value of the id property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getId() {
    return id;
  }

  /**
   * Gets the value of the value property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getValue() {
    return value;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Reads the fields of this object from the JSON reader; unknown keys are skipped.
   */
  public final void readJson(Gson gson, JsonReader in, EnumIntReader fr) throws IOException {
    in.beginObject();
    while (in.hasNext()) {
      int serialEnum = fr.read(in);
      // The value token is peeked before the switch. A case can then clear its field, and the
      // shared nextNull below consumes the null token so the reader moves on to the next key.
      boolean enumIsNull = in.peek() == JsonToken.NULL;
      switch(serialEnum) {
        case 163:
          if (enumIsNull) {
            id = null;
            break;
          }
          // nextString also accepts JSON numbers but throws on booleans. A boolean is therefore
          // stored as text, so true becomes "true".
          id = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          break;
        case 544:
          if (enumIsNull) {
            value = null;
            break;
          }
          value = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          break;
        default:
          // skipValue already consumes the whole unknown value. The continue bypasses the nextNull
          // below, which would otherwise consume a token that belongs to the next key.
          in.skipValue();
          continue;
      }
      if (enumIsNull) {
         in.nextNull();
      }
    }
    in.endObject();
  }

}
