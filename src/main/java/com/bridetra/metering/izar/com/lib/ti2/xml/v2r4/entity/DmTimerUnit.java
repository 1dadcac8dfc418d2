package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Unit of a timer interval in the 2.4 schema; the constant names are the XML text.
 */
@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmTimerUnit")
public enum DmTimerUnit {
  MINUTE,
  HOUR,
  DAY,
  MONTH;
}
