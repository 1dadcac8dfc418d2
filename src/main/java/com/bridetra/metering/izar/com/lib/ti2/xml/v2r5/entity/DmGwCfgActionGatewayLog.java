/*
 * Groups up to four optional log-related sub-actions into one element, each an independent child
 * that is null when absent. getJournal and getErrorLog share the type
 * DmGwCfgActionGatewayLogGetLogFile and are told apart only by element name. Output follows
 * @Order, getLogLevels, setLogLevels, getJournal, then getErrorLog, whatever the field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Gateway_Log")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"getLogLevels","setLogLevels","getJournal","getErrorLog"})
public class DmGwCfgActionGatewayLog {

  // The accessor names double the prefix, as in getGetErrorLog, because the field itself is named
  // getErrorLog; the same holds for the other three fields.
  @Element(name = "getErrorLog", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionGatewayLogGetLogFile  getErrorLog;
  @Element(name = "getJournal", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionGatewayLogGetLogFile  getJournal;
  @Element(name = "getLogLevels", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionGatewayLogGetLogLevels  getLogLevels;
  @Element(name = "setLogLevels", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionGatewayLogSetLogLevels  setLogLevels;

  public DmGwCfgActionGatewayLogGetLogFile getGetErrorLog() {
      return getErrorLog;
  }

  public DmGwCfgActionGatewayLogGetLogFile getGetJournal() {
      return getJournal;
  }

  public DmGwCfgActionGatewayLogGetLogLevels getGetLogLevels() {
      return getLogLevels;
  }

  public DmGwCfgActionGatewayLogSetLogLevels getSetLogLevels() {
      return setLogLevels;
  }

  // No setter clears the other fields, so several sub-actions can be set and serialized together.
  public void setGetErrorLog(DmGwCfgActionGatewayLogGetLogFile value) {
      this.getErrorLog = value;
  }

  public void setGetJournal(DmGwCfgActionGatewayLogGetLogFile value) {
    this.getJournal = value;
  }

  public void setGetLogLevels(DmGwCfgActionGatewayLogGetLogLevels value) {
    this.getLogLevels = value;
  }

  public void setSetLogLevels(DmGwCfgActionGatewayLogSetLogLevels value) {
    this.setLogLevels = value;
  }
}
