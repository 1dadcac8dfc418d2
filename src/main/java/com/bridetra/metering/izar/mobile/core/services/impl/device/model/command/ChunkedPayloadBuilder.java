package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builder for a payload which splits data into chunks to be written to RAM addresses.
 */
public final class ChunkedPayloadBuilder {

	/**
	 * A gap above 127 is written as one marker per 127 addresses taken off, then the rest as a
	 * negative value. For example, a gap of 300 gives two markers, then -46.
	 */
	private static final HexString SKIP_MARKER = new HexString(new int[] {0xFF});
	private final List<HexString> chunks = new LinkedList<>();
	private HexString current = new HexString(new byte[] { });
	
	/**
	 * will add values references by addresses if not empty
	 * 
	 * @param values 
	 * 		--> the map with physical addresses mapped to ram register values
	 */
	public final void addEntries(Map<Integer, byte[]> values) {
		if(!values.isEmpty()) {			
			// Starting at the first key means the first entry never gets a gap. Entries are taken
			// in the map's iteration order, and an address at or below the running next address
			// gets no gap entry.
			int nextStart = values.entrySet().iterator().next().getKey();
			
			for (Map.Entry<Integer, byte[]> entry : values.entrySet()) {
				int address = entry.getKey();
				HexString data = new HexString(entry.getValue());					  
				if(data.getByteCount() > 127) {
					// Blocks hold at most 127 bytes, so 300 bytes become blocks of 127, 127 and 46
					// at consecutive addresses.
					int blockCount = (data.getByteCount() + 126) / 127;
					for (int i = 0; i < blockCount; i++) {
						int blockSize = Math.min(127, data.getByteCount());
						nextStart = appendBlock(nextStart, address, data.getSlice(0, blockSize));
						address += blockSize;
						data = data.getSlice(blockSize);
					}
				} else {
					nextStart = appendBlock(nextStart, address, data);
				}
			}
		}
	}
	
	/**
	 * Appends a length-prefixed data block and returns the address following it.
	 */
	private int appendBlock(int nextStart, int address, HexString data) {
		final int dataSize = data.getByteCount();
		
		// If the entry would exceed 250 bytes end the chunk 
		if ((current.getByteCount() + dataSize + 1 /* entry length byte */) > 250) {
			sealChunk();
		}
		
		// Start a new chunk?
		if (current.getByteCount() == 0) {
			appendAddressHeader(address);
		}
		// Check for the address jumps
		else if( ( nextStart < 20000 && address >= 20000 ) || /* address area shift */
				 ( nextStart >= 20000 && address < 20000 ) ) {
			sealChunk();
			appendAddressHeader(address);
		}
		// Next address is in the future - skip the difference
		else if ( address > nextStart) {
			int skip = address - nextStart;
			while (skip > 127) {
				skip -= 127;
				current.append(SKIP_MARKER);
			}
			current.append(new HexString(new int[] {skip * -1}));
		}
		current.append(new HexString(new int[] {dataSize}));
		current.append(new HexString(data));
		
		return address + dataSize;
	}

	/**
	 * Takes the remembered data blocks as chunks and resets the builder to start
	 * over again
	 * 
	 * @return the collected chunks
	 */
	public List<HexString> takeChunks() {
		if(current != null && current.getByteCount() > 0) {
			sealChunk();
		}
		final List<HexString> result = new ArrayList<>(chunks.size());
		result.addAll(chunks);
		chunks.clear();
		return Collections.unmodifiableList(result);
	}

	/**
	 * Appends the address as four bytes, least significant byte first; the second address
	 * space is marked by bit 3 of the third byte.
	 */
	private void appendAddressHeader(int address) {
		// Example: 20564 gives offset 564 = 0x234, so the bytes are 34 02 08 00.
		boolean highQuad = address >= 20000;
		address = highQuad ? address - 20000 : address - 10000;
		final int[] addressBytes = new int[4];
		addressBytes[0] = address & 0xFF;
		addressBytes[1] = address >> 8 & 0xFF;
		addressBytes[2] = address >> 16 & 0xFF;
		addressBytes[3] = address >> 24 & 0xFF;
		if(highQuad) {
			addressBytes[2] = addressBytes[2] | 0x08;
		}
		
		final HexString addressIS = new HexString(addressBytes);
		current.append(addressIS);
	}

	private void sealChunk() {
		chunks.add(current);
		current = new HexString(new byte[] { });
	}
}
