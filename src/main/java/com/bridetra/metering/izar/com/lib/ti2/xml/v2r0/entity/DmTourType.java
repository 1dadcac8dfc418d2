package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmTourType.
 */
@Root(
  name = "DmTourType"
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public enum DmTourType {

  /** The adhoc. */
  ADHOC,

  /** The read. */
  READ,

  /** The install. */
  INSTALL,

  /** The replace. */
  REPLACE,

  /** The install mix. */
  INSTALL_MIX,

  /** The read install. */
  READ_INSTALL
}
