package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Add a list of devices to be permanently lurked. For every entry within the
 * lurk list, the meter will always listen for data directly after the krSSI is
 * above the krSSI-Threshold (P14). Response meta data is defined inside the
 * “DmTxMetaData” tag.
 * 
 */
@Root(name = "DmLurkListAddRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "transactionId" }, elements = { "lurkEntry" })
public class DmLurkListAddRequest
{

  /**
   * List of added lurk entries
   */
  @ElementList( entry = "lurkEntry", name = "lurkEntry", inline = true, required = true )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private List<DmLurkEntry> lurkEntry;

  /**
   * Transaction ID
   */
  @Attribute( name = "transactionId", required = true )
  private String transactionId;

  /**
   * List of added lurk entries
   * 
   * @return lurkEntry as List<DmLurkEntry>
   */
  public List<DmLurkEntry> getLurkEntry()
  {
    // Creates and stores an empty list on first access. This getter therefore never returns null,
    // and callers add entries through the returned list.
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
   * List of added lurk entries
   * 
   * @param lurkEntry as List<DmLurkEntry>
   */
  public void setLurkEntry( final List<DmLurkEntry> lurkEntry )
  {
    // The given list is kept as-is, not copied. Passing null makes the next getter call install a
    // fresh empty list.
    this.lurkEntry = lurkEntry;
  }

  /**
   * Transaction ID
   * 
   * @param transactionId as String
   */
  public void setTransactionId( final String transactionId )
  {
    // Required attribute; the request cannot be written while it is null.
    this.transactionId = transactionId;
  }

}
