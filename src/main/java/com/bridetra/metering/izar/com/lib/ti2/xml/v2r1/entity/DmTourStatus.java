/*
 * States a tour info record reports as its status; XML text must equal a constant name, case
 * included.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTourStatus enum.
 * 
 * 
 */
@Root(name = "DmTourStatus")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTourStatus {

  STOPPED, STARTED, FINISHED, EXPORTED, DELETED;

}
