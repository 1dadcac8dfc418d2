package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Firmware response</p>
 * <p>XML Element {@code <DmFirmwareUpdateResponse>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareUpdateResponse" )
@Order( attributes = {} , elements = {"imageSize", "numberOfChunks", "windowSize"} )
public class DmFirmwareUpdateResponse {

  /**
   * The size of the complete firmware image.
   */
  @Element( name="imageSize",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer imageSize;

  /**
   * The number of chunks the firmware image is splitted into.
   */
  @Element( name="numberOfChunks",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer numberOfChunks;

  /**
   * The maximum number of chunks the gateway is allowed to send without receiving an acknowledgement.
   */
  @Element( name="windowSize",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer windowSize;

  /**
   * @return The size of the complete firmware image.
   */
  public Integer getImageSize() {
    // All three elements are required and are written in the order imageSize, numberOfChunks,
    // windowSize. No check ties them to each other.
    return imageSize;
  }

  /**
   * @return The number of chunks the firmware image is splitted into.
   */
  public Integer getNumberOfChunks() {
    return numberOfChunks;
  }

  /**
   * @return The maximum number of chunks the gateway is allowed to send without receiving an acknowledgement.
   */
  public Integer getWindowSize() {
    // Example: with numberOfChunks 10 and windowSize 3, at most three chunks are sent before an
    // acknowledgement must arrive. Zero or negative values are not rejected here.
    return windowSize;
  }

  /**
   * The size of the complete firmware image.
   * @param imageSize
   */
  public void setImageSize(Integer imageSize) {
    this.imageSize = imageSize;
  }

  /**
   * The number of chunks the firmware image is splitted into.
   * @param numberOfChunks
   */
  public void setNumberOfChunks(Integer numberOfChunks) {
    this.numberOfChunks = numberOfChunks;
  }

  /**
   * The maximum number of chunks the gateway is allowed to send without receiving an acknowledgement.
   * @param windowSize
   */
  public void setWindowSize(Integer windowSize) {
    this.windowSize = windowSize;
  }

}
