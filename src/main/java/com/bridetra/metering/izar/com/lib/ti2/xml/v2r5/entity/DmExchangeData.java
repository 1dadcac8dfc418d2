package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Data of a device replacement at a sub-entity.</p>
 * <p>XML Element {@code <DmExchangeData>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmExchangeData" )
@Order( attributes = {"replaceTS"} , elements = {"extensions", "replacementFailure", "unmountedDevice", "mountedDevice"} )
public class DmExchangeData {

  /**
   * Optional extension block.
   */
  @Element( name="extensions",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmTaggedValues extensions;

  /**
   * Replaced device data.
   */
  @Element( name="mountedDevice",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmExchangeDevice mountedDevice;

  /**
   * Point-in-time of device replacement.
   */
  @Attribute(required=true, name="replaceTS")
  private String replaceTS;

  /**
   * Failure description of a device replacement.
   */
  @Element( name="replacementFailure",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmReplacementFailure replacementFailure;

  /**
   * Replaced device data.
   */
  @Element( name="unmountedDevice",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmExchangeDevice unmountedDevice;

  /**
   * @return Optional extension block.
   */
  public DmTaggedValues getExtensions() {
    return extensions;
  }

  /**
   * @return Replaced device data.
   */
  public DmExchangeDevice getMountedDevice() {
    return mountedDevice;
  }

  /**
   * @return Point-in-time of device replacement.
   */
  public String getReplaceTS() {
    // Returned as the raw attribute text. No timestamp parsing or format check happens in this
    // class.
    return replaceTS;
  }

  /**
   * @return Failure description of a device replacement.
   */
  public DmReplacementFailure getReplacementFailure() {
    // Optional; stays null when the incoming element has no replacementFailure child.
    return replacementFailure;
  }

  /**
   * @return Replaced device data.
   */
  public DmExchangeDevice getUnmountedDevice() {
    return unmountedDevice;
  }

  /**
   * Optional extension block.
   * @param extensions
   */
  public void setExtensions(DmTaggedValues extensions) {
    this.extensions = extensions;
  }

  /**
   * Replaced device data.
   * @param mountedDevice
   */
  public void setMountedDevice(DmExchangeDevice mountedDevice) {
    // Same type as unmountedDevice; only the field name tells the two apart. @Order writes
    // unmountedDevice before mountedDevice, whatever the field order.
    this.mountedDevice = mountedDevice;
  }

  /**
   * Point-in-time of device replacement.
   * @param replaceTS
   */
  public void setReplaceTS(String replaceTS) {
    // replaceTS is a required attribute. Writing this element while it is null makes serialization
    // fail, and reading fails when the attribute is missing.
    this.replaceTS = replaceTS;
  }

  /**
   * Failure description of a device replacement.
   * @param replacementFailure
   */
  public void setReplacementFailure(DmReplacementFailure replacementFailure) {
    this.replacementFailure = replacementFailure;
  }

  /**
   * Replaced device data.
   * @param unmountedDevice
   */
  public void setUnmountedDevice(DmExchangeDevice unmountedDevice) {
    this.unmountedDevice = unmountedDevice;
  }

}
