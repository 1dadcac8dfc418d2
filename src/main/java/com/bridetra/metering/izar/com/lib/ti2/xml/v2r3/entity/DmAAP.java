/*
 * Maps an XML element with a required version attribute, a required DmAction and DmStatus, and
 * then optional repeated logs, infos and option entries, written in the order action, status,
 * logs, infos, options. Each list is inline, so its items appear as repeated sibling elements
 * named after the list rather than inside a container. The three list getters create an empty list
 * on first access and store it, so they never return null, and the returned list is the one this
 * object writes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAAP")
@Order(
    attributes = {"version"}, elements = {"action", "status", "logs", "infos", "options"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAAP {

  // Required; when reading, only the names of the four DmAction constants are accepted as text.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmAction action;

  @ElementList(name = "infos", entry = "infos", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<String> infos;

  @ElementList(name = "logs", entry = "logs", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<String> logs;

  @ElementList(name = "options", entry = "options", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmOption> options;

  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmStatus status;

  // Required attribute with no namespace, written unqualified on the root element.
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
   *     The infos
   */
  public List<String> getInfos() {
    // A null field, whether it was never filled or was set to null, is replaced by an empty list
    // that is kept for later calls.
    if(infos == null) {
      infos = new ArrayList<String>();
    }
    return infos;
  }

  /**
   * 
   * @param infos
   *     The infos
   */
  public void setInfos(List<String> infos) {
    // Stores the reference as given, so later changes to the caller's list show up in this
    // object's output.
    this.infos = infos;
  }

  /**
   * 
   * @return
   *     The logs
   */
  public List<String> getLogs() {
    if(logs == null){
      logs = new ArrayList<>();
    }
    return logs;
  }

  /**
   * 
   * @param logs
   *     The logs
   */
  public void setLogs(List<String> logs) {
    this.logs = logs;
  }

  /**
   * 
   * @return
   *     The options
   */
  public List<DmOption> getOptions() {
    if(options == null){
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
   *     The status
   */
  public DmStatus getStatus() {
    return status;
  }

  /**
   * 
   * @param status
   *     The status
   */
  public void setStatus(DmStatus status) {
    this.status = status;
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
