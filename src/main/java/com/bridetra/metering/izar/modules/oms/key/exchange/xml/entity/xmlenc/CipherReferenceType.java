/*
 * Maps a reference to cipher data held elsewhere: a required URI attribute plus optional
 * Transforms to apply to what it points at.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = { "URI" }, elements = { "Transforms" })
@Root(name = "CipherReferenceType")
public class CipherReferenceType {

  @Element(name = "Transforms", required = false)
  @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
  private TransformsType transforms;

  // Required, so reading fails when URI is missing and writing fails when uri is null; the
  // attribute has no namespace of its own.
  @Attribute(name = "URI", required = true)
  private String uri;

  public TransformsType getTransforms() {
    return transforms;
  }

  public String getUri() {
    return uri;
  }

  public void setTransforms(TransformsType transforms) {
    this.transforms = transforms;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }
}
