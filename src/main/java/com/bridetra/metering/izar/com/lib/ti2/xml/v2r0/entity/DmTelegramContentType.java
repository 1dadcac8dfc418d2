package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmTelegramContentType.
 */
@Root(
  name = "DmTelegramContentType"
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public enum DmTelegramContentType {

  /** The standard. */
  STANDARD,

  /** The static. */
  STATIC
}
