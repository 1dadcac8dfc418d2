package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Defines a key by type and value
 * Proxy key for OPTO keytype:
 * DmKey key = new DmKey();
 * key.setType( DmKeytype.OPTO );
 * key.setCode( “OPTO” );
 * 
 */
@Root(name = "DmKey")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "type", "code" }, elements = {  })
public class DmKey
{

  /**
   * Proxy key for OPTO keytype:
   * DmKey key = new DmKey();
   * key.setType( DmKeytype.OPTO );
   * key.setCode( “OPTO” );
   */
  @Attribute( name = "code", required = true )
  private String code;

  /**
   * Defines the key type
   */
  @Attribute( name = "type", required = false )
  private DmKeytype type;

  /**
   * Proxy key for OPTO keytype:
   * DmKey key = new DmKey();
   * key.setType( DmKeytype.OPTO );
   * key.setCode( “OPTO” );
   * 
   * @return code as String
   */
  public String getCode()
  {
    // code is required, but type is optional, so a key carrying only a code is valid for the
    // mapping.
    return this.code;
  }

  /**
   * Defines the key type
   * 
   * @return type as DmKeytype
   */
  public DmKeytype getType()
  {
    // Null when the attribute was absent; no default key type is applied here.
    return this.type;
  }

  /**
   * Proxy key for OPTO keytype:
   * DmKey key = new DmKey();
   * key.setType( DmKeytype.OPTO );
   * key.setCode( “OPTO” );
   * 
   * @param code as String
   */
  public void setCode( final String code )
  {
    // Nothing here enforces the OPTO type and "OPTO" code pairing shown in the class comment.
    this.code = code;
  }

  /**
   * Defines the key type
   * 
   * @param type as DmKeytype
   */
  public void setType( final DmKeytype type )
  {
    this.type = type;
  }

}
