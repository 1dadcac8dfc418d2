package com.bridetra.metering.izar.module.internal.protocol.mbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayerStatusListener;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ICommunicationWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveAcknowledge;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The wired M-Bus layer over a line that answers each write with a scripted frame. */
public class MBusApplicationLayerTest {

    private static final class Line implements ICommunicationWriterReader {
        ConfigurationCommunicationSettings settings;
        byte[] answer;
        byte[] pending;

        @Override public void write(HexString out) { pending = answer; }
        @Override public byte[] read() { byte[] b = pending; pending = null; return b; }
        @Override public int read(byte[] buffer, int offset, int number) { return 0; }
        @Override public int readOne() { return -1; }
        @Override public void emptyBuffer() { pending = null; }
        @Override public ConfigurationCommunicationSettings getCommunicationSettings() { return settings; }
        @Override public void setCommunicationSettings(ConfigurationCommunicationSettings params) { settings = params; }
        @Override public EnumConnectionServiceStatus getStatus() { return EnumConnectionServiceStatus.RESERVED; }
        @Override public boolean open() { return true; }
        @Override public void shutDown() { }
        @Override public void stopOpen() { }
        @Override public void close() { }
        @Override public void closeQuietly() { }
        @Override public IPhysicalWriterReader getPhysicalWriterReader() { return null; }
        @Override public void setPhysicalWriterReader(IPhysicalWriterReader pwr) { }
    }

    @Test
    public void receivedFrameIsPassedToStatusListeners() throws Exception {
        ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();
        settings.setRetries(0);
        settings.setMbusBaudrate(2400);
        settings.setTimeoutNoAnswer(1000);
        settings.setTimeoutAfterTelegram(0);
        Line line = new Line();
        byte[] answer = HexString.getByteArray("68 03 03 68 08 05 72 7F 16");
        line.answer = answer;
        final List<byte[]> received = new ArrayList<>();
        MBusApplicationLayer layer = new MBusApplicationLayer(null);
        layer.setCommunicationWriterReader(line);
        layer.setParams(settings);
        layer.addListener(new IApplicationLayerStatusListener() {
            @Override public void onReceive(ReceiveData data) { received.add(data.getData()); }
            @Override public void onAcknowledge(ReceiveAcknowledge acknowledge) { }
        });

        layer.sendTelegram(0, HexString.getByteArray("10 5B FE 59 16"));

        assertEquals(1, received.size());
        assertArrayEquals(answer, received.get(0));
    }
}
