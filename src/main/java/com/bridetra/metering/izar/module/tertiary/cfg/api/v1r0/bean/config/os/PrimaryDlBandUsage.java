/*
 * Extends a downlink band with the duty cycle already consumed, a 0–1 fraction in the same units
 * as maxDutyCycle.
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class PrimaryDlBandUsage extends PrimaryDlBand {
	
	private double usedDutyCycle; //% value, between 0 and 1

}
