package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Discrete GNSS mode values.</p>
 * <p>XML Element {@code <DmGNSSStatusMode>}</p>
 */

@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmGNSSStatusMode" )
public enum DmGNSSStatusMode {

  /**
   * Constants are read and written by name, so renaming one changes the accepted XML text.
   */
  NOT_SUPPORTED,

  MODE_NOT_SEEN,

  MODE_NO_FIX,

  MODE_2D,

  MODE_3D,
  MODE_OTHER,

}
