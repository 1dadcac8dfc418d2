package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both attributes are required, so result and transactionId must be set before this response can
 * be written.
 */
@Root(name = "DmLurkListAddResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "result", "transactionId" }, elements = {  })
public class DmLurkListAddResponse
{

  /**
   * Result of the DmLurkListAddRequest
   */
  @Attribute( name = "result", required = true )
  private DmLurkListAddResult result;

  /**
   * Transaction ID
   */
  @Attribute( name = "transactionId", required = true )
  private String transactionId;

  /**
   * Result of the DmLurkListAddRequest
   * 
   * @return result as DmLurkListAddResult
   */
  public DmLurkListAddResult getResult()
  {
    // One of the DmLurkListAddResult constants, read and written by name.
    return this.result;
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
   * Result of the DmLurkListAddRequest
   * 
   * @param result as DmLurkListAddResult
   */
  public void setResult( final DmLurkListAddResult result )
  {
    // Null is accepted here but blocks writing, because result is required.
    this.result = result;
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
