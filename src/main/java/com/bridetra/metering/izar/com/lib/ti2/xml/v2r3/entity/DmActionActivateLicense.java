/*
 * Maps a license activation request to XML as a required ticket number element followed by an
 * optional license service element, both plain strings in the vendor namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionActivateLicense")
@Order(
    attributes = {}, elements = {"ticketNumber", "licenseService"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionActivateLicense {

  // Optional, so a null value is left out when writing, and the field stays null when the element
  // is absent on reading.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String licenseService;
  // Required element; writing fails while it is null.
  @Element
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String ticketNumber;

  /**
   * 
   * @return
   *     The licenseService
   */
  public String getLicenseService() {
    return licenseService;
  }

  /**
   * 
   * @param licenseService
   *     The licenseService
   */
  public void setLicenseService(String licenseService) {
    this.licenseService = licenseService;
  }

  /**
   * 
   * @return
   *     The ticketNumber
   */
  public String getTicketNumber() {
    return ticketNumber;
  }

  /**
   * 
   * @param ticketNumber
   *     The ticketNumber
   */
  public void setTicketNumber(String ticketNumber) {
    this.ticketNumber = ticketNumber;
  }

}
