package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Root;

/**
 * <p>
 * Klasse des Elements <code>recData</code>
 * </p>
 * 
 */
@Root(name = "recData")
public class RecData {

	/**
	 * Konstruktor
	 */
	public RecData() {}

}
