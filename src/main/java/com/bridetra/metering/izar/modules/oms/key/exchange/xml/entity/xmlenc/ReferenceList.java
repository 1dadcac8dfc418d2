/*
 * Maps a list of references for Simple XML, yet holds at most one DataReference and one
 * KeyReference, each optional.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DataReference is written before KeyReference; either may be null and is then omitted.
 */
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = { "DataReference", "KeyReference" })
@Root(name = "ReferenceList")
public class ReferenceList {

  // The field type is ReferenceType from the xmldsig package, but the element itself is placed in
  // the xmlenc namespace.
  @Element(name = "DataReference", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private ReferenceType dataReference;

  @Element(name = "KeyReference", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private ReferenceType keyReference;

  public ReferenceType getDataReference() {
    return dataReference;
  }

  public ReferenceType getKeyReference() {
    return keyReference;
  }

  public void setDataReference(ReferenceType dataReference) {
    this.dataReference = dataReference;
  }

  public void setKeyReference(ReferenceType keyReference) {
    this.keyReference = keyReference;
  }
}
