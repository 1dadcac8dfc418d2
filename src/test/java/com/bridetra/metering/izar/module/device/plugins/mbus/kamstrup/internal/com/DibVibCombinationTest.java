package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Each Kamstrup DIB/VIB combination is read by the M-Bus parser as the semantic value it names. */
public class DibVibCombinationTest {

    @Test
    public void parserReadsTheNamedSemanticValue() {
        for (KamstrupDibVibCombination combination : KamstrupDibVibCombination.values()) {
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            byte[] dib = combination.getDib();
            record.write(dib, 0, dib.length);
            record.write(combination.getVib(), 0, combination.getVib().length);
            int[] sizes = {0, 1, 2, 3, 4, 4, 6, 8, 0, 1, 2, 3, 4, 0, 6, 0};
            // value 1 (BCD or binary) in the record's data size; a date of 0x0101 is 1 Jan 2000
            record.write(1);
            record.write(new byte[sizes[dib[0] & 0x0F] - 1], 0, sizes[dib[0] & 0x0F] - 1);
            byte[] payload = record.toByteArray();
            ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
            FormatFrameDescription frame = new FormatFrameDescription();
            reading.setFrameDescription(frame);

            MbusTelegramParser.INSTANCE.parseTelegram(payload, reading, payload.length);

            assertEquals(combination.name(), 1, frame.getDataBlocks().size());
            TorteTixState2 block = frame.getDataBlocks().get(0);
            SemanticValueMBus read = new SemanticValueMBus(block.getDescription(), block.getFunctionField(),
                    block.getTariff(), block.getSubunit(), block.getDescriptionExts());
            assertEquals(combination.name(), combination.getSemanticValue().getUid(), read.getUid());
        }
    }
}
