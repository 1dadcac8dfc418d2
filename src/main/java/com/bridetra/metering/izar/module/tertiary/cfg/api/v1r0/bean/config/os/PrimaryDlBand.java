/*
 * Bean for one downlink band: a half-open Hz range [min, max), a description, a 0–1 duty-cycle
 * ceiling and a dBm power cap.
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
public class PrimaryDlBand {
	
	private double frequencyMin; //Hz, included.
	private double frequencyMax; //Hz, excluded.
	private String bandDesc;
	private double maxDutyCycle; //% value, between 0 and 1
	private int maxTxPower; //dbm.

}
