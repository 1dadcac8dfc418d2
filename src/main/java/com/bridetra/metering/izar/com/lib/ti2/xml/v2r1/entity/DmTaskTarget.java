/*
 * Kinds of task target; Simple XML stores each as its constant name, so renaming one changes the
 * XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTaskTarget enum.
 * 
 * 
 */
@Root(name = "DmTaskTarget")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTaskTarget {

  DEVICE, LOCATION, CONTACT, CHILDDEVICE, OTHER;

}
