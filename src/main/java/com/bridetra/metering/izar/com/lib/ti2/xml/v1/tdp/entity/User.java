/*
 * Maps a user element; no attributes or content are bound from it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Root;

@Root(name = "user")
public class User {
	
}
