package com.bridetra.metering.izar.module.osintegration.android;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.osintegration.pc.AbstractPhysicalWriterReader;

import java.io.IOException;

/**
 * NFC layer for the Android platform. No operation is implemented yet.
 */
public class NfcWriterReaderDroidImpl extends AbstractPhysicalWriterReader {

	@Override
	public void write(final HexString command) {

	}

	@Override
	public boolean open() {
		// Always reports failure, so this class never yields an open NFC connection.
		return false;
	}

	/**
	 * Returns null rather than an empty array, so callers must check the result.
	 */
	@Override
	public byte[] read() throws IOException {
		// TODO recognise whether we should read ALL bytes at once
		return null;
	}

	@Override
	public EnumConnectionServiceStatus getStatus() {
		// TODO implement
		return EnumConnectionServiceStatus.RESERVED;
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * This method only delegates to the <code>close</code> method.
	 */
	@Override
	public void shutDown() {
		this.close();
	}

	@Override
	public int read(final byte[] ret, final int offset, final int readLength) throws IOException {
		// TODO implement
		return 0;
	}

	@Override
	public void close() {
		// is it possible here to turn off NFC exchange ?
	}

	@Override
	public int readOne() throws IOException {
		// TODO implement
		return 0;
	}

	@Override
	public void emptyBuffer() {
		// TODO implementation pending
	}

	@Override
	public void stopOpen() {
		// TODO
	}
}
