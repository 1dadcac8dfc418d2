/*
 * Tour kinds used by the tour info type element; XML values must equal a constant name,
 * underscores included.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTourType enum.
 * 
 * 
 */
@Root(name = "DmTourType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTourType {

  ADHOC, READ, INSTALL, REPLACE, INSTALL_MIX, READ_INSTALL;

}
