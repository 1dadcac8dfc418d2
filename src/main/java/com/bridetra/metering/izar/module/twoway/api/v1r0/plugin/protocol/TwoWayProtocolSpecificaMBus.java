package com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.protocol;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITwoWayProtocolSpecifica;

/**
 * Immutable holder of the MBus protocol values. Every field is a boxed type, so any getter returns
 * null when the caller passed null.
 */
public class TwoWayProtocolSpecificaMBus implements ITwoWayProtocolSpecifica {

	private final Byte accessNo;
	private final Long messageCounter;
	private final Integer frameSizeOnAfl;
	private final Boolean alwaysApplyAfl;

	/**
	 * 
	 * @param accessNo Access No
	 * @param messageCounter message Counter
	 * @param frameSizeOnAfl frame size on AFL
	 * @param alwaysApplyAfl defines whether AFL is always applied.
	 */
	public TwoWayProtocolSpecificaMBus(Byte accessNo, Long messageCounter, Integer frameSizeOnAfl, Boolean alwaysApplyAfl) {
		this.accessNo = accessNo;
		this.messageCounter = messageCounter;
		this.frameSizeOnAfl = frameSizeOnAfl;
		this.alwaysApplyAfl = alwaysApplyAfl;
	}

	public Byte getAccessNo() {
		return accessNo;
	}

	public Boolean getAlwaysApplyAfl() {
		return alwaysApplyAfl;
	}

	public Integer getFrameSizeOnAfl() {
		return frameSizeOnAfl;
	}

	public Long getMessageCounter() {
		return messageCounter;
	}

}
