/*
 * Four signature status constants with no attached data; declaration order fixes their ordinal
 * values.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

public enum EnumSignatureStatus {
	NOT_SIGNED,
	
	SIGNED_NO_TRUST,
	
	SIGNED_BROKEN,
	
	SIGNED_TRUSTED;
}
