package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmTourStatus.
 */
@Root(
  name = "DmTourStatus"
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public enum DmTourStatus {

  /** The stopped. */
  STOPPED,

  /** The started. */
  STARTED,

  /** The finished. */
  FINISHED,

  /** The exported. */
  EXPORTED,

  /** The deleted. */
  DELETED
}
