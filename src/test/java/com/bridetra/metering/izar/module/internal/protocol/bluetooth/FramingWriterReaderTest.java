package com.bridetra.metering.izar.module.internal.protocol.bluetooth;

import static org.junit.Assert.assertArrayEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

/** The BTR sub-sublayer framing: what the layer writes as a frame, it reads back as the payload. */
public class FramingWriterReaderTest {

    /** A wire that keeps what is written and hands out queued chunks on read. */
    private static final class Wire implements IPhysicalWriterReader {
        final List<byte[]> written = new ArrayList<>();
        final Deque<byte[]> incoming = new ArrayDeque<>();

        @Override public void write(HexString out) { written.add(out.getByteArray()); }
        @Override public byte[] read() { return incoming.isEmpty() ? new byte[0] : incoming.poll(); }
        @Override public int read(byte[] buffer, int offset, int number) { return 0; }
        @Override public int readOne() { return -1; }
        @Override public void emptyBuffer() { incoming.clear(); }
        @Override public ConfigurationCommunicationSettings getCommunicationSettings() { return null; }
        @Override public void setCommunicationSettings(ConfigurationCommunicationSettings params) { }
        @Override public EnumConnectionServiceStatus getStatus() { return EnumConnectionServiceStatus.RESERVED; }
        @Override public boolean open() { return true; }
        @Override public void shutDown() { }
        @Override public void stopOpen() { }
        @Override public void close() { }
    }

    @Test
    public void writtenFramesReadBackAsTheirPayloads() throws Exception {
        final FramingWriterReader layer = new FramingWriterReader();
        final Wire wire = new Wire();
        layer.setPhysicalWriterReader(wire);

        final byte[] first = {0x01, (byte) 0xEF, 0x02, (byte) 0xBC};
        final byte[] second = {0x33, 0x44};
        layer.write(new HexString(first));
        layer.write(new HexString(second));

        // data frame: start 0xBD, marker bytes escaped as 0xEC + complement, end 0xEF
        assertArrayEquals(new byte[] {(byte) 0xBD, 0x01, (byte) 0xEC, 0x10, 0x02, (byte) 0xEC, 0x43, (byte) 0xEF},
                wire.written.get(0));

        // both frames arrive in one chunk: each read returns one whole payload
        final byte[] chunk = new byte[wire.written.get(0).length + wire.written.get(1).length];
        System.arraycopy(wire.written.get(0), 0, chunk, 0, wire.written.get(0).length);
        System.arraycopy(wire.written.get(1), 0, chunk, wire.written.get(0).length, wire.written.get(1).length);
        wire.incoming.add(chunk);

        assertArrayEquals(first, layer.read());
        assertArrayEquals(second, layer.read());
    }
}
