package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmTelegramTransferType.
 */
@Root(
  name = "DmTelegramTransferType"
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public enum DmTelegramTransferType {

  /** The r 3. */
  R3,

  /** The r 4 mob. */
  R4MOB,

  /** The r 4 fn. */
  R4FN,

  /** The mbus. */
  MBUS,

  /** The optical. */
  OPTICAL
}
