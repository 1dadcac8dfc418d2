package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Assemble the config block frames with ramAddress-value entries
 * 
 */
public final class PayloadBuilder {

	/**
	 * Escape byte 255. Each one advances the address offset by 127 without writing data.
	 */
	private static final HexString ESCAPE_MARKER = new HexString(
			new int[] { 255 });

	/**
	 * Completed frames, in creation order.
	 */
	private final List<HexString> frames = new LinkedList<>();

	private HexString currentFrame = new HexString(
			new byte[0]);

	private void flushCurrentFrame() {
		this.frames.add(this.currentFrame);
		this.currentFrame = new HexString(new byte[0]);
	}

	/**
	 * Append the values of the map, split into chunks of max. 127 bytes
	 *
	 * @param ramAddressValuesMap
	 *            the values by RAM address
	 */
	public final void appendValues(final Map<Integer, byte[]> ramAddressValuesMap) {
		// Map iteration order sets the frame layout. The first key seeds previousAddr, so the
		// first chunk never gets a delta.
		int previousAddr;

		if (!ramAddressValuesMap.isEmpty()) {
			previousAddr = ramAddressValuesMap.entrySet().iterator().next().getKey();

			for (final Iterator<Entry<Integer, byte[]>> iter = ramAddressValuesMap.entrySet()
					.iterator(); iter.hasNext();) {
				final Entry<Integer, byte[]> entry = iter.next();

				int address = entry.getKey();
				HexString values = new HexString(
						entry.getValue());

				// The one-byte length field caps a chunk at 127 bytes. For example, 300 bytes at
				// 10000 become chunks of 127, 127 and 46 at 10000, 10127 and 10254.
				if (values.getByteCount() > 127) {
					final int blocks = (values.getByteCount() + 126) / 127;
					for (int i = 0; i < blocks; i++) {
						final int currentLength = Math.min(127, values.getByteCount());
						previousAddr = appendChunk(previousAddr, address,
								values.getSlice(0, currentLength));
						address += currentLength;
						values = values.getSlice(currentLength);
					}
				} else {
					previousAddr = appendChunk(previousAddr, address, values);
				}
			}
		}
	}

	/**
	 * append a chunk of max. 127 bytes
	 *
	 * @param previousAddr
	 *            the address of the register previously appended
	 * 
	 * @param currentAddr
	 *            the address of the register currently to append
	 * @param values
	 *            the bytes currently to append
	 * @return the address following the appended bytes
	 */
	private int appendChunk(final int previousAddr, final int currentAddr,
			final HexString values) {
		final int length = values.getByteCount();
		// calculate if this value fits into the current frame, if not, close it
		if ((this.currentFrame.getByteCount() + length + 1) > 250) {
			flushCurrentFrame();
		}

		if (this.currentFrame.getByteCount() == 0) {
			// new frame, write header
			appendHeader(currentAddr);
		} else {
			// calculate previous offset
			if (((previousAddr < 20000) && (currentAddr >= 20000)) ||
					((previousAddr >= 20000) && (currentAddr < 20000))) {
				// change between config block 1+2, header needed
				flushCurrentFrame();
				appendHeader(currentAddr);
			} else if (currentAddr > previousAddr) {
				// append the delta offset
				int delta = currentAddr - previousAddr;

				// Example: a delta of 300 gives two escape markers (254), then -46.
				while (delta > 127) {

					delta -= 127;
					this.currentFrame.append(ESCAPE_MARKER);

				}
				this.currentFrame.append(new HexString(new int[] { -1 * delta }));
			}
		}

		// append length [1 byte] and values[n byte] to current frame
		this.currentFrame.append(new HexString(new int[] { length }));
		this.currentFrame.append(new HexString(values));

		// A following entry at exactly this address needs no delta.
		return currentAddr + length;
	}

	/**
	 * Flushes any partial frame and returns a read-only copy. It then empties the list, so the
	 * builder can be reused.
	 */
	public final List<HexString> takeFrames() {
		if ((this.currentFrame != null) && (this.currentFrame.getByteCount() > 0)) {
			flushCurrentFrame();
		}

		// create a copy before clearing list
		final List<HexString> result = new ArrayList<>(this.frames.size());
		result.addAll(this.frames);
		this.frames.clear();

		return Collections.unmodifiableList(result);
	}

	private void appendHeader(final int ramBaseAddr) {
		final boolean configBlock2 = ramBaseAddr >= 20000;
		// Offset relative to the block base, written as 4 bytes LSB first. For example, 10300
		// gives 2C 01 00 00, and 20005 gives 05 00 08 00 because bit 3 of the third byte marks
		// block 2.
		final int address = configBlock2 ? ramBaseAddr - 20000 : ramBaseAddr - 10000;
		final int[] header = new int[] { address & 0xFF,
				(address >> 8) & 0xFF, (address >> 16) & 0xFF,
				(address >> 24) & 0xFF };

		if (configBlock2) {
			// set bit in start address, b1000
			header[2] |= (1 << 3);
		}

		this.currentFrame.append(new HexString(header));
	}

}
