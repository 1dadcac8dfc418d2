/*
 * Maps a container of EncryptionProperty entries plus an optional Id attribute for Simple XML.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Id" }, elements = { "EncryptionProperty" })
@Root(name = "EncryptionPropertiesType")
public class EncryptionPropertiesType {

  @Attribute(name = "Id", required = false)
  private String id;

  // Inline list: each entry sits directly under this element as EncryptionProperty with no
  // wrapper, and being required, reading fails if none is present.
  @ElementList(entry = "EncryptionProperty", inline = true, name = "EncryptionProperty", required = true)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private List<EncryptionPropertyType> encryptionProperty;

  // Creates an empty list on first call when none was set or read, so entries added to the result
  // are kept; calling the setter with null clears it until the next get.
  public List<EncryptionPropertyType> getEncryptionProperty() {
    if (encryptionProperty == null) {
      encryptionProperty = new ArrayList<EncryptionPropertyType>();
    }

    return encryptionProperty;
  }

  public String getId() {
    return id;
  }

  public void setEncryptionProperty(List<EncryptionPropertyType> encryptionProperty) {
    this.encryptionProperty = encryptionProperty;
  }

  public void setId(String id) {
    this.id = id;
  }
}
