/*
 * Maps the user element with no attributes or children, so it always serialises as an empty
 * element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Root;

@Root(name = "user")
@SuppressWarnings("unused")
public class User {

}
