/*
 * Six tour kinds, read and written by their constant names and used by the type element of
 * DmTourInfo.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Root(name="DmTourType")
public enum DmTourType {
  ADHOC,
  READ,
  INSTALL,
  REPLACE,
  INSTALL_MIX,
  READ_INSTALL;
}
