/*
 * Keeps the base split into C-field and payload, and only logs an error when the C-field is not
 * reset, primary or secondary send-data; the object is still built.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HyGroupIrdaTelegram extends AbstractHygroupIrdaTelegram {

	private static final Logger LOG = LoggerFactory.getLogger(HyGroupIrdaTelegram.class);

	public HyGroupIrdaTelegram(final byte[] someReceivedBytes) {
		super(someReceivedBytes);
		if (getCField() != CFIELD_RESET && getCField() != CFIELD_SENDDATA_PRIM && getCField() != CFIELD_SENDDATA_SEC) {
			LOG.error("Wrong c field detected... get {}", getCField());
		}
	}

}
