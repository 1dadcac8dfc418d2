/*
 * Translates transmission-encoding codes read from V2R5 data into EnumTransmissionEncoding values
 * through a lookup table built once at class load. A code equal to a constant's name resolves to
 * that constant, and a set of short aliases adds further codes. Anything else yields UNKNOWN.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public final class HyTertiaryV2R5ConvertUtils {

    /**
     * Written only in the static initialiser below and only read afterwards.
     */
    private static final Map<String, EnumTransmissionEncoding> MAP_PHY = new HashMap<>();

    static {
        // first fill map with the same names
        for (EnumTransmissionEncoding enumPhyDescription : EnumTransmissionEncoding.values()) {
            MAP_PHY.put(enumPhyDescription.name(), enumPhyDescription);
        }

        // then put all exceptions
        MAP_PHY.put("WMB", EnumTransmissionEncoding.WIRED_MBUS);

        MAP_PHY.put("T1", EnumTransmissionEncoding.R3_T1);
        MAP_PHY.put("C1", EnumTransmissionEncoding.R3_C1_B);
        MAP_PHY.put("C2", EnumTransmissionEncoding.R3_C2_B);
        MAP_PHY.put("R4", EnumTransmissionEncoding.L_MODE_R4);
        MAP_PHY.put("R4P", EnumTransmissionEncoding.L_MODE_R4P);

        MAP_PHY.put("L1C", EnumTransmissionEncoding.L_MODE_L1G);

        MAP_PHY.put("ULB1", EnumTransmissionEncoding.OMS_LPWAN_B1);
        MAP_PHY.put("ULB2", EnumTransmissionEncoding.OMS_LPWAN_B2);
        MAP_PHY.put("ULB3", EnumTransmissionEncoding.OMS_LPWAN_B3);
        MAP_PHY.put("ULB4", EnumTransmissionEncoding.OMS_LPWAN_B4);

        // Downlink codes share the uplink band's value, so ULB1 and DLB1 both give OMS_LPWAN_B1.
        MAP_PHY.put("DLB1", EnumTransmissionEncoding.OMS_LPWAN_B1);
        MAP_PHY.put("DLB2", EnumTransmissionEncoding.OMS_LPWAN_B2);
        MAP_PHY.put("DLB3", EnumTransmissionEncoding.OMS_LPWAN_B3);
        MAP_PHY.put("DLB4", EnumTransmissionEncoding.OMS_LPWAN_B4);

        MAP_PHY.put("ULS1", EnumTransmissionEncoding.OMS_LPWAN_S1);
        MAP_PHY.put("ULS2", EnumTransmissionEncoding.OMS_LPWAN_S2);
        MAP_PHY.put("ULS3", EnumTransmissionEncoding.OMS_LPWAN_S3);

        MAP_PHY.put("DLS1", EnumTransmissionEncoding.OMS_LPWAN_S1);
        MAP_PHY.put("DLS2", EnumTransmissionEncoding.OMS_LPWAN_S2);
        MAP_PHY.put("DLS3", EnumTransmissionEncoding.OMS_LPWAN_S3);

        MAP_PHY.put("MIOTY", EnumTransmissionEncoding.MIOTY);

        MAP_PHY.put("LORA", EnumTransmissionEncoding.LORA);
    }


    private HyTertiaryV2R5ConvertUtils() {
    }

    public static EnumTransmissionEncoding convertPhyDescription(final String phyDescription) {
        // Null becomes an empty string and surrounding spaces are stripped before an exact,
        // case-sensitive lookup; for example " T1 " maps to R3_T1.
        final EnumTransmissionEncoding phyDescriptionMapped = MAP_PHY.get(StringUtils.trimToEmpty(phyDescription));
        // Codes that are unknown or empty give UNKNOWN, never null.
        return phyDescriptionMapped == null ? EnumTransmissionEncoding.UNKNOWN : phyDescriptionMapped;
    }
}
