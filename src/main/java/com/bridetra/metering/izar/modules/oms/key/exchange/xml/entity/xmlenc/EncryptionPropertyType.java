/*
 * Maps one encryption property as two optional attributes, Id and Target, with no mapped children;
 * both stay raw strings and are left out of output when null.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "Id", "Target" }, elements = {})
@Root(name = "EncryptionPropertyType")
public class EncryptionPropertyType {

  @Attribute(name = "Id", required = false)
  private String id;

  @Attribute(name = "Target", required = false)
  private String target;

  public String getId() {
    return id;
  }

  public String getTarget() {
    return target;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTarget(String target) {
    this.target = target;
  }
}
