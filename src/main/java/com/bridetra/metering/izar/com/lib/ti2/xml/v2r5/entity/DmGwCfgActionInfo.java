/*
 * Wraps three optional information sub-actions, getStatus, getReceptionList and getDiagnostic, as
 * child elements of one root. Each field is null unless set or present in the parsed XML, and
 * @Order writes them in that sequence, not in field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmGwCfgAction_Info")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes={}, elements={"getStatus", "getReceptionList", "getDiagnostic"})
public class DmGwCfgActionInfo {
  
  // Field names start with get, so their accessors read getGetDiagnostic and similar.
  @Element(name = "getDiagnostic", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionInfoGetDiagnostic  getDiagnostic;
  @Element(name = "getReceptionList", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionInfoGetReceptionList  getReceptionList;
  @Element(name = "getStatus", required = false)
  @Namespace(reference="http://www.bridetra-metering.com/")
  private  DmGwCfgActionInfoGetStatus  getStatus;

  public DmGwCfgActionInfoGetDiagnostic getGetDiagnostic() {
      return getDiagnostic;
  }

  public DmGwCfgActionInfoGetReceptionList getGetReceptionList() {
      return getReceptionList;
  }

  public DmGwCfgActionInfoGetStatus getGetStatus() {
      return getStatus;
  }
  // Each setter replaces only its own field; nothing stops several sub-actions being set at once.
  public void setGetDiagnostic(DmGwCfgActionInfoGetDiagnostic value) {
      this.getDiagnostic = value;
  }

  public void setGetReceptionList(DmGwCfgActionInfoGetReceptionList value) {
    this.getReceptionList = value;
  }

  public void setGetStatus(DmGwCfgActionInfoGetStatus value) {
    this.getStatus = value;
  }
}
