/*
 * Lombok-generated getters and setters expose three string fields describing one device for
 * registration.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mdc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class MdcRegisterInfo {
	
	private String devAddress; 
	
	private String devEUI;
	
	private String networkSessionKey;

}
