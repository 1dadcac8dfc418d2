package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Firmware request</p>
 * <p>XML Element {@code <DmFirmwareUpdateRequest>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareUpdateRequest" )
@Order( attributes = "imageSize" , elements = {} )
public class DmFirmwareUpdateRequest {

  /**
   * The size of the complete firmware image.
   */
  @Attribute(required=true, name="imageSize")
  private Integer imageSize;

  /**
   * @return The size of the complete firmware image.
   */
  public Integer getImageSize() {
    // imageSize is a required attribute, and a null value makes writing fail. It is limited to the
    // int range, and zero or negative values are not rejected here.
    return imageSize;
  }

  /**
   * The size of the complete firmware image.
   * @param imageSize
   */
  public void setImageSize(Integer imageSize) {
    this.imageSize = imageSize;
  }

}
