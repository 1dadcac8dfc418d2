/*
 * Wraps a single required DmAction element under a required version attribute for XML mapping
 * through Simple XML; it has no lists or optional parts, so both fields must be set before
 * writing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmACP")
@Order(
    attributes = {"version"}, elements = {"action"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmACP {

  // Read and written as the enum constant's name, so renaming a DmAction constant changes the XML
  // text that is accepted.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmAction action;
  @Attribute
  private String version;

  /**
   * 
   * @return
   *     The action
   */
  public DmAction getAction() {
    return action;
  }

  /**
   * 
   * @param action
   *     The action
   */
  public void setAction(DmAction action) {
    this.action = action;
  }

  /**
   * 
   * @return
   *     The version
   */
  public String getVersion() {
    return version;
  }

  /**
   * 
   * @param version
   *     The version
   */
  public void setVersion(String version) {
    this.version = version;
  }

}
