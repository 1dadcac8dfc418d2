/*
 * Immutable value holding a network's integer id, name and code, all fixed once by the
 * constructor.
 */
package com.norvezo.common.model;

public class Network {
	public final int nid;
	public final String name;
	public final String code;
	public Network(int nid, String name, String code) {
		super();
		this.nid = nid;
		this.name = name;
		this.code = code;
	}
}
