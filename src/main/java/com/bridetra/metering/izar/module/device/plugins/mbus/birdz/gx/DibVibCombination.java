package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescriptionExt;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumFunctionField;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;

/**
 * Records of the E17Z LoRaWAN compact frame ({@link E17ZLoRaWanFormatFrameCallback}), coded as EN 13757-3
 * gives them. What the plugin reads gives: the volume is a 32 bit integer (DIF 0x04; its invalid
 * markers are 32 bit values), the error flags 16 bit (DIF 0x02, VIF 0xFD 0x17), the midnight index and
 * the minimum flow lie in storage 8 (DIF bit 7, DIFE 0x04), the maximum flow and the backflow records in
 * storage 9 (DIF bits 7 and 6, DIFE 0x04), the manufacturer-specific data close the frame (DIF 0x0F).
 * The VIF holds the pulse weight as decimal exponent: 0x13..0x16 volume in 1 l..1000 l, 0x3B..0x3E volume
 * flow in 1 l/h..1000 l/h; 0x80 on the VIF with VIFE 0x3C marks the accumulation of negative
 * contributions (backflow), 0xFD 0xE1 0x3C the number of those. The sizes of the flow and backflow
 * records are not given by the tree: 16 bit flows and count, 32 bit volume as the volume above. These
 * records do not give the format signatures that {@link E17ZLoRaWanFormatFrameCallback.PulseWeight} names
 * (0xCA62, 0x3E62), so the compact frame parser refuses a device's frame on its signature check
 * (COMPACT_FRAME_FALSE_FORMAT_SIGNATURE_CRC) rather than read its values from wrong places.
 */
enum DibVibCombination implements IDibVib {

    DATE_TIME(dib(0x04), vib(0x6D), new SemanticValueMBus(EnumDescription.DATE_TIME)),
    VOLUME_1L(dib(0x04), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME)),
    VOLUME_10L(dib(0x04), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME)),
    VOLUME_100L(dib(0x04), vib(0x15), new SemanticValueMBus(EnumDescription.VOLUME)),
    VOLUME_1000L(dib(0x04), vib(0x16), new SemanticValueMBus(EnumDescription.VOLUME)),
    ERRORFLAGS(dib(0x02), vib(0xFD, 0x17), new SemanticValueMBus(EnumDescription.ERRORFLAGS)),
    MIDNIGHT_INDEX_DATE_TIME(dib(0x84, 0x04), vib(0x6D), new SemanticValueMBus(EnumDescription.DATE_TIME)),
    MIDNIGHT_INDEX_1L(dib(0x84, 0x04), vib(0x13), new SemanticValueMBus(EnumDescription.VOLUME)),
    MIDNIGHT_INDEX_10L(dib(0x84, 0x04), vib(0x14), new SemanticValueMBus(EnumDescription.VOLUME)),
    MIDNIGHT_INDEX_100L(dib(0x84, 0x04), vib(0x15), new SemanticValueMBus(EnumDescription.VOLUME)),
    MIDNIGHT_INDEX_1000L(dib(0x84, 0x04), vib(0x16), new SemanticValueMBus(EnumDescription.VOLUME)),
    MIN_FLOW_ON_LEGAL_DAY_1L_H(dib(0xA2, 0x04), vib(0x3B), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
    MIN_FLOW_ON_LEGAL_DAY_10L_H(dib(0xA2, 0x04), vib(0x3C), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
    MIN_FLOW_ON_LEGAL_DAY_100L_H(dib(0xA2, 0x04), vib(0x3D), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
    MIN_FLOW_ON_LEGAL_DAY_1000L_H(dib(0xA2, 0x04), vib(0x3E), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MIN)),
    MAX_FLOW_ON_LEGAL_DAY_1L_H(dib(0xD2, 0x04), vib(0x3B), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
    MAX_FLOW_ON_LEGAL_DAY_10L_H(dib(0xD2, 0x04), vib(0x3C), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
    MAX_FLOW_ON_LEGAL_DAY_100L_H(dib(0xD2, 0x04), vib(0x3D), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
    MAX_FLOW_ON_LEGAL_DAY_1000L_H(dib(0xD2, 0x04), vib(0x3E), new SemanticValueMBus(EnumDescription.VOLUME_FLOW, EnumFunctionField.MAX)),
    BACKFLOW_VOLUME_ON_LEGAL_DAY_1L(dib(0xC4, 0x04), vib(0x93, 0x3C), new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    BACKFLOW_VOLUME_ON_LEGAL_DAY_10L(dib(0xC4, 0x04), vib(0x94, 0x3C), new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    BACKFLOW_VOLUME_ON_LEGAL_DAY_100L(dib(0xC4, 0x04), vib(0x95, 0x3C), new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    BACKFLOW_VOLUME_ON_LEGAL_DAY_1000L(dib(0xC4, 0x04), vib(0x96, 0x3C), new SemanticValueMBus(EnumDescription.VOLUME, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    BACKFLOW_NUMBER_ON_LEGAL_DAY(dib(0xC2, 0x04), vib(0xFD, 0xE1, 0x3C), new SemanticValueMBus(EnumDescription.CUMULATION_COUNTER, EnumDescriptionExt.ACCUMULATION_NEGATIV)),
    MANUFACTURER_SPECIFIC(dib(0x0F), vib(), new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC));

    private final byte[]            dib;
    private final byte[]            vib;
    private final SemanticValueMBus semanticValue;

    DibVibCombination(final byte[] dib, final byte[] vib, final SemanticValueMBus semanticValue) {
        this.dib = dib;
        this.vib = vib;
        this.semanticValue = semanticValue;
    }

    private static byte[] dib(final int... bytes) {
        return toBytes(bytes);
    }

    private static byte[] vib(final int... bytes) {
        return toBytes(bytes);
    }

    private static byte[] toBytes(final int... bytes) {
        final byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) bytes[i];
        }
        return result;
    }

    @Override
    public byte[] getDib() {
        return dib.clone();
    }

    @Override
    public byte[] getVib() {
        return vib.clone();
    }

    public SemanticValueMBus getSemanticValue() {
        return semanticValue;
    }
}
