package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import app.codec.TypeAdapterLookup;

/**
 * Signed info with canonicalization method, signature method and references.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Id"}, elements = {"CanonicalizationMethod", "SignatureMethod", "Reference"})
@Root(name = "SignedInfoType")
public class SignedInfoType {

  // Required in XML, but readJson does not check it. It stays null if key 461 is absent.
  @Element(name = "CanonicalizationMethod", required = true)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private CanonicalizationMethodType canonicalizationMethod;
  @Element(name = "SignatureMethod", required = true)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private SignatureMethodType signatureMethod;
  // With inline, each ReferenceType is a sibling Reference element and no wrapping list element is
  // written. In JSON it is keyed 503.
  @ElementList(name = "Reference", entry = "Reference", required = true, inline = true)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private List<ReferenceType> reference;
  // Uses the same field number, 163, as the Id of SignatureValueType.
  @Attribute(name = "Id", required = false)
  private String id;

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
    if ((Object) this != canonicalizationMethod) {
      fw.write(out, 461);
      Class<CanonicalizationMethodType> clazz = CanonicalizationMethodType.class;
      CanonicalizationMethodType value = canonicalizationMethod;
      TypeAdapterLookup.adapterFor(gson, clazz, value).write(out, value);
    }
    if ((Object) this != signatureMethod) {
      fw.write(out, 517);
      Class<SignatureMethodType> clazz = SignatureMethodType.class;
      SignatureMethodType value = signatureMethod;
      TypeAdapterLookup.adapterFor(gson, clazz, value).write(out, value);
    }
    if (this != reference) {
      fw.write(out, 503);
      // A token instance is used because a class literal cannot express List<ReferenceType>. Gson
      // needs the generic type to pick a list adapter.
      ReferenceTypeListTypeToken typeToken = new ReferenceTypeListTypeToken();
      List<ReferenceType> value = reference;
      TypeAdapterLookup.adapterFor(gson, typeToken, value).write(out, value);
    }
    if ((Object) this != id) {
      fw.write(out, 163);
      out.value(id);
    }
    out.endObject();
  }

  /**
   * Gets the value of the canonicalizationMethod property.
   *
   * @return
   *     possible object is
   *     {@link CanonicalizationMethodType }
   *
   */
  public CanonicalizationMethodType getCanonicalizationMethod() {
    return canonicalizationMethod;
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
   * Gets the value of the reference property, creating an empty list first
   * if it is null. The returned list is the live list, not a snapshot.
   *
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ReferenceType }
   *
   * @return the list of references
   */
  public List<ReferenceType> getReference() {
    if (reference == null) {
      reference = new ArrayList<ReferenceType>();
    }
    return this.reference;
  }

  /**
   * Gets the value of the signatureMethod property.
   *
   * @return
   *     possible object is
   *     {@link SignatureMethodType }
   *
   */
  public SignatureMethodType getSignatureMethod() {
    return signatureMethod;
  }

  /**
   * Sets the value of the canonicalizationMethod property.
   *
   * @param value
   *     allowed object is
   *     {@link CanonicalizationMethodType }
   *
   */
  public void setCanonicalizationMethod(CanonicalizationMethodType value) {
    this.canonicalizationMethod = value;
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
   * Sets the value of the reference property.
   *
   * Objects of the following type(s) are allowed in the list
   * {@link ReferenceType }
   *
   * @param value the list of references
   */
  public void setReference(List<ReferenceType> value) {
    this.reference = value;
  }

  /**
   * Sets the value of the signatureMethod property.
   *
   * @param value
   *     allowed object is
   *     {@link SignatureMethodType }
   *
   */
  public void setSignatureMethod(SignatureMethodType value) {
    this.signatureMethod = value;
  }

  /**
   * Reads the fields of this object from the JSON reader; unknown keys are skipped.
   */
  public final void readJson(Gson gson, JsonReader in, EnumIntReader fr) throws IOException {
    in.beginObject();
    while (in.hasNext()) {
      int serialEnum = fr.read(in);
      // Peeked before the switch so the nextNull after it can consume a null value for any known
      // key.
      boolean enumIsNull = in.peek() == JsonToken.NULL;
      switch(serialEnum) {
        case 163:
          if (enumIsNull) {
            id = null;
            break;
          }
          // Booleans are turned into text, e.g. false becomes "false". Numbers arrive as their
          // text through nextString.
          id = (in.peek() != JsonToken.BOOLEAN) ? in.nextString() : Boolean.toString(in.nextBoolean());
          break;
        case 461:
          if (enumIsNull) {
            canonicalizationMethod = null;
            break;
          }
          TypeAdapter<CanonicalizationMethodType> canonicalizationMethodAdapter = gson.getAdapter(CanonicalizationMethodType.class);
          // Uses the adapter registered on this Gson instance for CanonicalizationMethodType,
          // which reads the whole nested object.
          canonicalizationMethod = canonicalizationMethodAdapter.read(in);
          break;
        case 503:
          if (enumIsNull) {
            // After a JSON null, the next getReference call creates a new empty list.
            reference = null;
            break;
          }
          ReferenceTypeListTypeToken typeToken = new ReferenceTypeListTypeToken();
          List referenceList = gson.getAdapter(typeToken).read(in);
          // Replaces the current list, including any list already handed out by getReference.
          reference = referenceList;
          break;
        case 517:
          if (enumIsNull) {
            signatureMethod = null;
            break;
          }
          TypeAdapter<SignatureMethodType> signatureMethodAdapter = gson.getAdapter(SignatureMethodType.class);
          signatureMethod = signatureMethodAdapter.read(in);
          break;
        default:
          in.skipValue();
          // The value is already skipped, so the nextNull below must not run for unknown keys.
          continue;
      }
      if (enumIsNull) {
         in.nextNull();
      }
    }
    in.endObject();
  }

}
