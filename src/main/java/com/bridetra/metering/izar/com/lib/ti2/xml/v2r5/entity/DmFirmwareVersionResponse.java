package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Response to the request for the current installed firmware-version.</p>
 * <p>XML Element {@code <DmFirmwareVersionResponse>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmFirmwareVersionResponse" )
@Order( attributes = "transactionId" , elements = {"item"} )
public class DmFirmwareVersionResponse {

  /**
   * Version information of one device.
   */
  @ElementList( name="item",  inline=true, required=true, entry="item")
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private List<DmVersionInfo> item;

  /**
   * Transaction Id to match the request.
   */
  @Attribute(required=true, name="transactionId")
  private String transactionId;

  /**
   * @return Version information of one device.
   */
  public List<DmVersionInfo> getItem() {
    // Never returns null; an empty list is stored on first call. The list is marked required, so a
    // null list would make writing fail.
    if( item == null ) {
      item = new ArrayList<DmVersionInfo>();
    }
    return item;
  }

  /**
   * @return Transaction Id to match the request.
   */
  public String getTransactionId() {
    // The request's transactionId must be copied here unchanged so the response can be matched. It
    // is a required attribute.
    return transactionId;
  }

  /**
   * Version information of one device.
   * @param item
   */
  public void setItem(List<DmVersionInfo> item ) {
    this.item = item;
  }

  /**
   * Transaction Id to match the request.
   * @param transactionId
   */
  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

}
