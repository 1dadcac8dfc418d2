/*
 * Maps a column XML element with a required textKey attribute and an optional userLabel attribute,
 * both kept as plain strings and with no child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written attributes follow this sequence, userLabel then textKey, not the field order below.
 */
@Order(attributes = { "userLabel", "textKey" }, elements = { })
@Root(name="column")
public class Column {
  @Attribute(name="textKey", required=true)
  private String textKey;
  @Attribute(name="userLabel", required=false)
  private String userLabel;

  public String getTextKey() {
    return textKey;
  }

  public String getUserLabel() {
    return userLabel;
  }

  public void setTextKey(String textKey) {
    this.textKey = textKey;
  }

  public void setUserLabel(String userLabel) {
    this.userLabel = userLabel;
  }
}
