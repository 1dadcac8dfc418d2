/*
 * Turns a map of start addresses to changed bytes into a list of write telegrams.
 * addModificationMap splits each entry into chunks of at most 127 bytes and feeds them to
 * addWriteData, which builds the current block and flushes it into the telegram list when it grows
 * too large or crosses into the NLDAC address space. getTelegrams flushes whatever block is still
 * pending before returning the list, so it should be called after all modifications have been
 * added.
 */
package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class WriteTelegramCreator {
    /**
     * A single full backward jump of -127, appended repeatedly when the address gap exceeds
     * MAX_JUMP_SIZE.
     */
    private static final HexString JUMP_FULL = new HexString(new int[]{-WriteTelegramCreator.MAX_JUMP_SIZE});
    private static final int ADDRESS_SPACE_NLDAC_START = 0x4E20;
    private static final int ADDRESS_SPACE_SELECTION_BYTE_INDEX = 2;
    private static final int MAX_SIZE = 250;
    private static final int MAX_JUMP_SIZE = 127;


    private final List<HexString> telegrams = new LinkedList<HexString>();

    private HexString currentDataBlock = new HexString(new byte[0]);

    /**
     * Returns the address just past the written data, which the caller passes back as lastAddress
     * on the next call.
     */
    private int addWriteData(int lastAddress, int currentAddress, HexString data) {

        final int size = data.getByteCount();

        // The extra 1 is the length byte that precedes every data chunk.
        if (this.currentDataBlock.getByteCount() + 1 + size > MAX_SIZE) {
            this.flushIntoList();
        }


        if (this.currentDataBlock.getByteCount() == 0) {
            calculateAndAppendAddress(currentAddress);
        } else {
            // Only a move from below NLDAC_START to at or above it forces a fresh block with a new
            // absolute address.
            if (lastAddress < ADDRESS_SPACE_NLDAC_START && currentAddress >= ADDRESS_SPACE_NLDAC_START) {
                // start new write block with new address as last address was in another address space
                this.flushIntoList();
                calculateAndAppendAddress(currentAddress);
            } else if (currentAddress > lastAddress) {
                // insert jumps
                int negativeJump = currentAddress - lastAddress;
                while (negativeJump > MAX_JUMP_SIZE) {
                    negativeJump -= MAX_JUMP_SIZE;
                    this.currentDataBlock.append(JUMP_FULL);
                }
                this.currentDataBlock.append(new HexString(new int[]{-1 * negativeJump}));
            }
        }

        // An equal address gets no jump byte, so the data simply continues.
        this.currentDataBlock.append(new HexString(new int[]{size}));
        this.currentDataBlock.append(new HexString(data));
        return currentAddress + size;
    }

    private void calculateAndAppendAddress(int currentAddress) {
        // For example, 0x4E25 is offset 5 in the NLDAC space and is sent as bytes 05 00 08 00.
        final boolean isNldac = currentAddress >= ADDRESS_SPACE_NLDAC_START;
        // addresses are sent relative to the start of their address space
        int addressForHydrus = isNldac ? currentAddress - ADDRESS_SPACE_NLDAC_START : currentAddress - 0x2710;
        // The offset is stored as four little-endian bytes.
        int[] address = new int[]{
                addressForHydrus & 0xFF,
                (addressForHydrus >> 8) & 0xFF,
                (addressForHydrus >> 16) & 0xFF,
                (addressForHydrus >> 24) & 0xFF
        };
        if (isNldac) {
            address[ADDRESS_SPACE_SELECTION_BYTE_INDEX] |= 0x8;
        }
        this.currentDataBlock.append(new HexString(address));
    }

    private void flushIntoList() {
        // Each telegram is the block prefixed with a single byte of value 1.
        this.telegrams.add(HexString.concatenate(new HexString(new int[]{1}), this.currentDataBlock));
        this.currentDataBlock = new HexString(new byte[0]);
    }

    public final void addModificationMap(final Map<Integer, byte[]> modifications) {
        if (!modifications.isEmpty()) {
            // Seeding with the first key means the first entry needs no jump; entries are then
            // handled in the map's iteration order.
            int address = modifications.entrySet().iterator().next().getKey();

            for (Map.Entry<Integer, byte[]> entry : modifications.entrySet()) {
                int startAddress = entry.getKey();
                HexString changedBytes = new HexString(entry.getValue());

                // split data further, if necessary to match max chunks
                if (changedBytes.getByteCount() > MAX_JUMP_SIZE) {
                    // Ceiling division: 300 bytes gives 3 chunks of 127, 127 and 46.
                    final int repetitions = (changedBytes.getByteCount() + MAX_JUMP_SIZE - 1) / MAX_JUMP_SIZE;
                    for (int idx = 0; idx < repetitions; ++idx) {
                        HexString chunk;
                        int chunkSize;
                        if (changedBytes.getByteCount() >= MAX_JUMP_SIZE) {
                            chunkSize = MAX_JUMP_SIZE;
                        } else {
                            chunkSize = changedBytes.getByteCount();
                        }

                        chunk = changedBytes.getSlice(0, chunkSize);

                        address = addWriteData(address, startAddress, chunk);

                        startAddress += chunkSize;
                        changedBytes = changedBytes.getSlice(chunkSize);
                    }
                } else {
                    address = addWriteData(address, startAddress, changedBytes);
                }
            }
        }
    }

    public final List<HexString> getTelegrams() {
        // Flushing here moves the pending block into the list; the caller gets a read-only view of
        // that internal list.
        if (this.currentDataBlock != null && this.currentDataBlock.getByteCount() > 0) {
            this.flushIntoList();
        }
        return Collections.unmodifiableList(telegrams);
    }
}
