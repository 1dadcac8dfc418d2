/*
 * Binds an empty group XML element, with no attributes or children mapped.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Root;

@Root(name = "group")
public class Group {

}
