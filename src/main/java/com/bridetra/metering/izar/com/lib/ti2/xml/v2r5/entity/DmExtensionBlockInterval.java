package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Extension block Delivery schedule, defines the time interval for data transmission.</p>
 * <p>XML Element {@code <DmExtensionBlockInterval>}</p>
 */

@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmExtensionBlockInterval" )
public enum DmExtensionBlockInterval {

  /**
   * Values travel by constant name. Renaming LONG or SHORT changes the accepted XML text.
   */
  LONG,

  SHORT,

}
