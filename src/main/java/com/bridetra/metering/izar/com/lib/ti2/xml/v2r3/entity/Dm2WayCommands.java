/*
 * Holds a required uid element followed by any number of option entries, mapped to XML in that
 * order through Simple XML. The options list is inline, so each DmOption appears as a sibling
 * "options" element directly under the root, with no wrapping list element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Dm2WayCommands")
@Order(
    attributes = {}, elements = {"uid", "options"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class Dm2WayCommands {

  @ElementList(name = "options", entry = "options", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmOption> options;
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String uid;

  /**
   * 
   * @return
   *     The options
   */
  public List<DmOption> getOptions() {
    // Lazily creates and keeps an empty list, so callers never get null and can add options
    // straight into the returned list.
    if (options == null) {
      options = new ArrayList<>();
    }
    return options;
  }

  /**
   * 
   * @param options
   *     The options
   */
  public void setOptions(List<DmOption> options) {
    this.options = options;
  }

  /**
   * 
   * @return
   *     The uid
   */
  public String getUid() {
    return uid;
  }

  /**
   * 
   * @param uid
   *     The uid
   */
  public void setUid(String uid) {
    this.uid = uid;
  }

}
