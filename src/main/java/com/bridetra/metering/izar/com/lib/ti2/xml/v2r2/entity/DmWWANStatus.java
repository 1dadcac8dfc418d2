/*
 * Reports a cellular connection state: a required status code, an optional message and two
 * optional signal-strength readings. The code is read and written by its DmWWANStatusCode constant
 * name. The other fields stay null when their elements are absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"code", "message", "signalStrengthSNR", "signalStrengthRSSI"})
@Root(name="DmWWANStatus")
public class DmWWANStatus {
  
  // Required: writing with a null code fails, and reading text that matches no constant fails.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="code")
  private DmWWANStatusCode code;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="message")
  private String message;
  
  // Boxed Integer, so an absent reading is null and distinct from a reading of 0.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="signalStrengthRSSI")
  private Integer signalStrengthRSSI;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="signalStrengthSNR")
  private Integer signalStrengthSNR;
  
  /**
   * @return code
   */
  public DmWWANStatusCode getCode() {
    return this.code;
  }
  
  /**
   * @return message
   */
  public String getMessage() {
    return this.message;
  }
  
  /**
   * @return signalStrengthRSSI
   */
  public Integer getSignalStrengthRSSI() {
    return this.signalStrengthRSSI;
  }
  
  /**
   * @return signalStrengthSNR
   */
  public Integer getSignalStrengthSNR() {
    return this.signalStrengthSNR;
  }
  
  /**
   * @param code
   */
  public void setCode(DmWWANStatusCode code) {
    this.code = code;
  }
  
  /**
   * @param message
   */
  public void setMessage(String message) {
    this.message = message;
  }
  
  /**
   * @param signalStrengthRSSI
   */
  public void setSignalStrengthRSSI(Integer signalStrengthRSSI) {
    this.signalStrengthRSSI = signalStrengthRSSI;
  }
  
  /**
   * @param signalStrengthSNR
   */
  public void setSignalStrengthSNR(Integer signalStrengthSNR) {
    this.signalStrengthSNR = signalStrengthSNR;
  }
}
