/*
 * Holds the down-link and up-link counters and the telegram and reception timestamps as an
 * ITwoWayProtocolSpecifica; all four are set once in the constructor and read back unchanged
 * through getters.
 */
package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;

public class TwoWayProtocolSpecificaLora implements ITwoWayProtocolSpecifica {

	private final int downLinkCounter;
	private final int upLinkCounter;
	private final long timestampTelegram;
	private final long timestampReception;
	
	/**
	 * Values are stored as given, with no range check and no check on the order of the two
	 * timestamps.
	 */
	public TwoWayProtocolSpecificaLora(int downLinkCounter, int upLinkCounter, long timestampTelegram, long timestampReception){
		this.downLinkCounter=downLinkCounter;
		this.upLinkCounter=upLinkCounter;
		this.timestampTelegram=timestampTelegram;
		this.timestampReception=timestampReception;
	}

	public int getDownLinkCounter() {
		return downLinkCounter;
	}

	public long getTimestampReception() {
		return timestampReception;
	}

	public long getTimestampTelegram() {
		return timestampTelegram;
	}

	public int getUpLinkCounter() {
		return upLinkCounter;
	}
	
}
