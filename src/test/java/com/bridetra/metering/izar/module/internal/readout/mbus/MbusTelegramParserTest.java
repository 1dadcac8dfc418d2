package com.bridetra.metering.izar.module.internal.readout.mbus;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;

import org.junit.Test;

/** An M-Bus data record (DIF, VIF, value) is decoded into a data block of the frame description. */
public class MbusTelegramParserTest {

    @Test
    public void volumeRecordIsDecoded() {
        // DIF 0x04: 32-bit integer, instant value; VIF 0x13: volume in 10^-3 m3; value 12345
        byte[] payload = {0x04, 0x13, 0x39, 0x30, 0x00, 0x00};
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
        FormatFrameDescription frame = new FormatFrameDescription();
        reading.setFrameDescription(frame);

        MbusTelegramParser.INSTANCE.parseTelegram(payload, reading, payload.length);

        assertEquals(1, frame.getDataBlocks().size());
        TorteTixState2 block = frame.getDataBlocks().get(0);
        assertEquals(EnumDescription.VOLUME, block.getDescription());
        assertEquals(-3, block.getExponent());
        assertEquals(12345L, ((Number) block.getValue()).longValue());
    }

    @Test
    public void mozartVolumeCarriesPointerExponent() {
        // DIF 0x0F, manufacturer "MOZ", version 1, length 3, pointer 0x02 (10^-3 m3), value 5, reference time 0
        byte[] payload = {0x0F, (byte) 0xFA, 0x35, 0x01, 0x03, 0x02, 0x05, 0x00};
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
        FormatFrameDescription frame = new FormatFrameDescription();
        reading.setFrameDescription(frame);

        MbusTelegramParser.INSTANCE.parseTelegram(payload, reading, payload.length);

        TorteTixState2 block = frame.getDataBlocks().stream()
                .filter(b -> b.getDescription() == EnumDescription.VOLUME).findFirst().get();
        assertEquals(5L, ((Number) block.getValue()).longValue());
        assertEquals(-3, block.getExponent());
    }
}
