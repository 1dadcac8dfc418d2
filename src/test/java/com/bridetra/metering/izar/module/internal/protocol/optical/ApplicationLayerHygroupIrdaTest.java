package com.bridetra.metering.izar.module.internal.protocol.optical;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumCommunicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaFrame;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.SetupAnswer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.internal.protocol.bluetooth.HydrometerOpener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

/**
 * The connection factory the library looks up gives the HyGroup IrDA layer over the given physical
 * connection; what the layer writes goes out in the HyGroup frame, and an answer frame (also split
 * over several reads) is read back as its user data.
 */
public class ApplicationLayerHygroupIrdaTest {

    /** A wire that keeps what is written and answers each write with the next scripted chunks. */
    private static final class Wire implements IPhysicalWriterReader {
        final List<byte[]> written = new ArrayList<>();
        final Deque<byte[][]> answers = new ArrayDeque<>();
        final Deque<byte[]> incoming = new ArrayDeque<>();

        @Override public void write(HexString out) {
            written.add(out.getByteArray());
            if (!answers.isEmpty()) {
                for (byte[] chunk : answers.poll()) {
                    incoming.add(chunk);
                }
            }
        }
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

    private static byte[] bytes(String hex) {
        return new HexString(hex).getByteArray();
    }

    @Test
    public void frameWrittenAndAnswerReadBack() throws Exception {
        IConnectionFactoryService factory = PrimaryModuleService.INSTANCE.getConnectionFactoryService();
        Wire wire = new Wire();
        ConfigurationCommunicationSettings settings = new ConfigurationCommunicationSettings();
        settings.setCommunicationLayer(EnumCommunicationLayer.HYD_OPTO_HEAD);
        settings.setRetries(0);
        settings.setTimeoutNoAnswer(1000);
        settings.setTimeoutAfterTelegram(0);
        settings.setSleepTime(5);

        IApplicationHygroupIrda layer = factory.createAppLayer(IApplicationHygroupIrda.class, wire, settings);
        assertTrue(layer instanceof ApplicationLayerHygroupIrda);
        assertTrue(layer.getCommunicationWriterReader() instanceof HydrometerOpener);

        // the opto head answers the opening with "12"
        wire.answers.add(new byte[][] {bytes("3132")});
        // the application reset is answered by a data frame: C 02, A 00, CI 72, ..., sent in two pieces
        byte[] answer = bytes("00BF 0500 0500 02 00 72 0F AA 0000 EF");
        wire.answers.add(new byte[][] {HexString.getSlice(answer, 0, 4), HexString.getSlice(answer, 4, answer.length)});
        // the setup request is answered by a setup answer (C-field 00, 24 bytes of user data)
        byte[] setup = bytes("00 78563412 2423 30 07 01 00 3412 01 02 03 0807060504030201");
        byte[] setupFrame = ApplicationLayerHygroupIrda.buildFrame(setup);
        wire.answers.add(new byte[][] {bytes("FF"), setupFrame});

        layer.reserve(settings);
        layer.write(new byte[] {0x00}, 0x50);

        byte[] sent = wire.written.get(wire.written.size() - 1);
        assertArrayEquals(bytes("00BF 0400 0400 0002 50 00 0000 EF"), sent);
        assertTrue(new HyGroupIrdaFrame(sent).isValid());

        ReceiveData received = (ReceiveData) layer.read();
        assertArrayEquals(bytes("02 00 72 0F AA"), received.getData());
        assertArrayEquals(answer, received.getUncutData());

        layer.sendSetupAnswer();
        assertArrayEquals(bytes("00BF 0100 0100 01 0000 EF"), wire.written.get(wire.written.size() - 1));
        SetupAnswer setupAnswer = new SetupAnswer(((ReceiveData) layer.read()).getData());
        assertEquals("12345678", HexString.getString(setupAnswer.getIdentificationNumber()));
        assertEquals(0x30, setupAnswer.getGenerationOfMeter());
    }
}
