package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Priority of a telegram for specific communication paths
 * 
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmPriority")
public enum DmPriority {


  /**
   * Very low priority for communication
   */
  LOWEST,


  /**
   * Normal priority for communication.
   */
  NORMAL,

  /**
   * High priority for communication
   */
  HIGH,

}
