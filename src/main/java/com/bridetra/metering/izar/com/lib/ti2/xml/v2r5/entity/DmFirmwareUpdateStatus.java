package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : State of the firmware update over the air progress.</p>
 * <p>XML Element {@code <DmFirmwareUpdateStatus>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareUpdateStatus" )
@Order( attributes = {} , elements = {"state", "progress", "message"} )
public class DmFirmwareUpdateStatus {

  /**
   * Exception or notification supplement to the current state.
   */
  @Element( name="message",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private String message;

  /**
   * Current progress for the particular state.
   */
  @Element( name="progress",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer progress;

  /**
   * State of the update process.
   */
  @Element( name="state",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmFirmwareUpdateState state;

  /**
   * @return Exception or notification supplement to the current state.
   */
  public String getMessage() {
    // Optional; null when the element is absent.
    return message;
  }

  /**
   * @return Current progress for the particular state.
   */
  public Integer getProgress() {
    // Optional and relative to the current state. No range or unit is checked here.
    return progress;
  }

  /**
   * @return State of the update process.
   */
  public DmFirmwareUpdateState getState() {
    // The only required element. It is read and written by enum constant name, and a null value
    // makes writing fail.
    return state;
  }

  /**
   * Exception or notification supplement to the current state.
   * @param message
   */
  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * Current progress for the particular state.
   * @param progress
   */
  public void setProgress(Integer progress) {
    this.progress = progress;
  }

  /**
   * State of the update process.
   * @param state
   */
  public void setState(DmFirmwareUpdateState state) {
    this.state = state;
  }

}
