/*
 * Jackson-bound holder for a manual telegram, whose data sits under the single property mbd.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy;

public class ManualTelegram {

	@SuppressWarnings("unused")
	private ManualTelegramData mbd;

	public ManualTelegramData getMbd() {
		return mbd;
	}

	public void setMbd(ManualTelegramData mbd) {
		this.mbd = mbd;
	}

	
}
