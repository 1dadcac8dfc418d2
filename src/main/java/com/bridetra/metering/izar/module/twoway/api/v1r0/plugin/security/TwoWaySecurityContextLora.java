/*
 * Holds two role keys as an ITwoWaySecurityContext; the constructor stores, and the getters
 * return, the very arrays passed in, so changing such an array outside also changes the stored
 * key.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.security;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWaySecurityContext;

public class TwoWaySecurityContextLora implements ITwoWaySecurityContext {

	private final byte[] roleKey1;
	private final byte[] roleKey2;
	
	public TwoWaySecurityContextLora(byte[] roleKey1, byte[] roleKey2){
		this.roleKey1=roleKey1;
		this.roleKey2=roleKey2;
	}
	
	public byte[] getRoleKey1() {
		return roleKey1;
	}

	public byte[] getRoleKey2() {
		return roleKey2;
	}

}
