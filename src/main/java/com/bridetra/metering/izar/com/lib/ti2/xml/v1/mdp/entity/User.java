package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>user</code>
 * </p>
 * 
 */
@Root(name = "user")
public class User {

	/**
	 * Konstruktor
	 */
	public User() {}

}
