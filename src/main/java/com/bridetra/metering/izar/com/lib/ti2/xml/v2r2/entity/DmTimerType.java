/*
 * Two timer kinds, read and written as their exact constant names, INTERVAL or TIME_POINT.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmTimerType")
public enum DmTimerType {
  INTERVAL,
  TIME_POINT;
}
