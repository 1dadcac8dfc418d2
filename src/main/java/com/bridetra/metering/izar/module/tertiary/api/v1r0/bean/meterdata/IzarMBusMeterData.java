/*
 * Abstract base for M-Bus meter data that stores the frame as a hex string together with a
 * caller-supplied validity flag. data() turns the stored string into bytes on each call and
 * returns them as a single element.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.IDataSchema;

import java.util.Collection;
import java.util.Collections;

public abstract class IzarMBusMeterData extends IzarMeterData {
	private String mBusFrame;
	private boolean valid;

	public IzarMBusMeterData() {
		super();
	}

	public IzarMBusMeterData(final String mBusFrame, final boolean valid, final IDataSchema<?> schema) {
		super(schema);
		this.mBusFrame = mBusFrame;
		// The flag is stored as given; nothing here checks it against the frame contents.
		this.valid = valid;
	}

	@Override
	public Collection<byte[]> data() {
		return Collections.singleton(this.getMBusFrameBytes());
	}

	public String getMBusFrame() {
		return this.mBusFrame;
	}

	/** returns M-Bus frame as byte-array */
	public byte[] getMBusFrameBytes() {
		// Rebuilt from the current mBusFrame on every call, so a setMBusFrame call takes effect at
		// once in both this method and data().
		return HexString.getByteArray(this.mBusFrame);
	}

	public boolean isValid() {
		return this.valid;
	}

	public void setMBusFrame(final String mBusFrame) {
		this.mBusFrame = mBusFrame;
	}

	public void setValid(final boolean valid) {
		this.valid = valid;
	}
}
