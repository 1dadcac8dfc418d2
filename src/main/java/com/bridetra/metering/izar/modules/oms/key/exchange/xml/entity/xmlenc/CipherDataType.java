/*
 * Maps the element that carries encrypted content for Simple XML, holding inline cipher text as a
 * string or a reference to where it is stored, both in the xmlenc namespace.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both children are optional and CipherValue is written before CipherReference; nothing here
 * requires exactly one of them, so callers must null-check each getter.
 */
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = { "CipherValue", "CipherReference" })
@Root(name = "CipherDataType")
public class CipherDataType {

  @Element(name = "CipherReference", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private CipherReferenceType cipherReference;

  @Element(name = "CipherValue", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private String cipherValue;

  public CipherReferenceType getCipherReference() {
    return cipherReference;
  }

  public String getCipherValue() {
    return cipherValue;
  }

  public void setCipherReference(CipherReferenceType cipherReference) {
    this.cipherReference = cipherReference;
  }

  public void setCipherValue(String cipherValue) {
    this.cipherValue = cipherValue;
  }
}
