package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Export type, selects the data set to exported.</p>
 * <p>XML Element {@code <DmExportType>}</p>
 */

@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmExportType" )
public enum DmExportType {

  /**
   * Constants are read and written by name, so renaming one changes the XML value.
   */
  METER_DATA,
  ALARM_DATA,
  DIAGNOSTIC,
  STATUS,

}
