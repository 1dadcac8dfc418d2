/*
 * Wraps one uid string bound to the uid XML attribute; Simple XML builds it with the empty
 * constructor and then fills the field.
 */
package com.bridetra.metering.izar.system.data.dictionary.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class SemanticIdentifier {

  @Attribute(name = "uid")
  private String uid;

  @SuppressWarnings("unused")
  public SemanticIdentifier() {
    // Needed for the simplexml deserializing
  }

  public SemanticIdentifier(final String uid) {
    this.uid = uid;
  }

  public String getUid() {
    return uid;
  }

}
