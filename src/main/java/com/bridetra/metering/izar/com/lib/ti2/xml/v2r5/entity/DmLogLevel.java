package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Defines the log level.
 * 
 */
@Root(name = "DmLogLevel")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmLogLevel
{

  /**
   * System is unusable.
   */
  EMERGENCY,

  /**
   * Action must be taken immediately.
   */
  ALERT,

  /**
   * Critical conditions.
   */
  CRITICAL,

  /**
   * Error conditions.
   */
  ERROR,

  /**
   * Warning conditions.
   */
  WARNING,

  /**
   * Normal but significant condition.
   */
  NOTICE,

  /**
   * Informational messages.
   */
  INFO,

  /**
   * Debug-level messages.
   */
  DEBUG;

  /**
   * Constants run from most to least severe. Reordering them changes ordinal() and compareTo
   * results, while the XML carries the names.
   */
  private DmLogLevel(){}

}
