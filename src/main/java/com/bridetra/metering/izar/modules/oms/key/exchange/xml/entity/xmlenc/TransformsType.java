/*
 * Maps a wrapper around an inline list of Transform entries whose type and namespace come from
 * xmldsig, while the wrapper itself is in xmlenc.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = { "Transform" })
@Root(name = "TransformsType")
public class TransformsType {

  @ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
  @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
  private List<TransformType> transform;

  // Creates an empty list when the field is null, so this getter never returns null and entries
  // added to the result are kept for writing.
  public List<TransformType> getTransform() {
    if (transform == null) {
      transform = new ArrayList<TransformType>();
    }

    return transform;
  }

  public void setTransform(List<TransformType> transform) {
    this.transform = transform;
  }
}
