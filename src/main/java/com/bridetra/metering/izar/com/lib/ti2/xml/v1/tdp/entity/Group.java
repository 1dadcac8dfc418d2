/*
 * Maps an empty group element that binds no attributes or children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Root;

@Root(name = "group")
public class Group {
}
