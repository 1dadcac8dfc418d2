package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Unlike the add request, the lurkEntry list is optional here, so a response without entries is
 * valid.
 */
@Root(name = "DmLurkListGetResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId" }, elements = { "lurkEntry" })
public class DmLurkListGetResponse
{

  /**
   * List of lurked devices
   */
  @ElementList( entry = "lurkEntry", name = "lurkEntry", inline = true, required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private List<DmLurkEntry> lurkEntry;

  /**
   * Transaction ID
   */
  @Attribute( name = "transactionId", required = true )
  private String transactionId;

  /**
   * List of lurked devices
   * 
   * @return lurkEntry as List<DmLurkEntry>
   */
  public List<DmLurkEntry> getLurkEntry()
  {
    // Creates and stores an empty list on first access, so a response read without entries still
    // yields an empty list, not null.
    if ( this.lurkEntry == null ) {
      this.lurkEntry = new ArrayList<DmLurkEntry>();
    }
    return this.lurkEntry;
  }

  /**
   * Transaction ID
   * 
   * @return transactionId as String
   */
  public String getTransactionId()
  {
    return this.transactionId;
  }

  /**
   * List of lurked devices
   * 
   * @param lurkEntry as List<DmLurkEntry>
   */
  public void setLurkEntry( final List<DmLurkEntry> lurkEntry )
  {
    // The list is kept as-is, not copied. Null is replaced by a new empty list on the next getter
    // call.
    this.lurkEntry = lurkEntry;
  }

  /**
   * Transaction ID
   * 
   * @param transactionId as String
   */
  public void setTransactionId( final String transactionId )
  {
    this.transactionId = transactionId;
  }

}
