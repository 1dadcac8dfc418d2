/*
 * Enumerates the submodes a telegram can arrive in (wireless M-Bus, LPWAN, LoRa, mioty, wired,
 * optical, NFC and manual entry). Each constant carries a long description, a label, a short
 * description and the transmission pot it falls in. Every constant except UNKNOWN is built by the
 * four-argument constructor. UNKNOWN uses the no-argument one. Callers group submodes through
 * getTransmissionPot, since getSupportedType returns the same value for all of them.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

/**
 * <p>
 * transmission submodes.
 * </p>
 */
public enum EnumTransmissionEncoding
{
    /**
     * The C1_A and C1_B constants carry identical strings and pot, so only the constant itself
     * distinguishes them; the two C2 constants likewise match each other but go to the OTHER pot
     * rather than OMS_WMBUS.
     */
    UNKNOWN, R3_T1("OMS® wM-Bus mode-T", "wM-Bus mode-T", "T1", EnumTransmissionPot.OMS_WMBUS), R3_C1_A("OMS® wM-Bus mode-C", "wM-Bus mode-C", "C1",
            EnumTransmissionPot.OMS_WMBUS), R3_C1_B("OMS® wM-Bus mode-C", "wM-Bus mode-C", "C1", EnumTransmissionPot.OMS_WMBUS), R3_C2_A("OMS® wM-Bus mode-C (C2)",
                    "wM-Bus mode-C", "C2", EnumTransmissionPot.OTHER), R3_C2_B("OMS® wM-Bus mode-C (C2)", "wM-Bus mode-C", "C2", EnumTransmissionPot.OTHER),

    L_MODE_R4("Bridetra Metering R4", "Bridetra Metering R4", "R4", EnumTransmissionPot.DM_FN),

    L_MODE_R4P("Bridetra Metering R4+", "Bridetra Metering R4+", "R4+", EnumTransmissionPot.DM_FN),

    L_MODE_L1G("Bridetra Metering L1c (mioty®4OMS)", "Bridetra Metering L1c", "L1c", EnumTransmissionPot.OMS_LPWAN_S),

    /**
     * Shares the OMS_LPWAN_S pot with L1c and the S1 to S3 splitting modes, so grouping by pot
     * treats it like them.
     */
    @Deprecated
    OMS_LPWAN("OMS® LPWAN Splitting-mode (mioty®4OMS)", "OMS® Splitting-mode", "UL-Sx", EnumTransmissionPot.OMS_LPWAN_S),

    OMS_LPWAN_B1("OMS® LPWAN Burst-mode 1", "OMS® UL-B1", "UL-B1", EnumTransmissionPot.OMS_LPWAN_B), OMS_LPWAN_B2("OMS® LPWAN Burst-mode 2", "OMS® UL-B2", "UL-B2",
            EnumTransmissionPot.OMS_LPWAN_B), OMS_LPWAN_B3("OMS® LPWAN Burst-mode 3", "OMS® UL-B3", "UL-B3", EnumTransmissionPot.OMS_LPWAN_B), OMS_LPWAN_B4(
                    "OMS® LPWAN Burst-mode 4", "OMS® UL-B4", "UL-B4", EnumTransmissionPot.OMS_LPWAN_B), OMS_LPWAN_S1("OMS® LPWAN Splitting-mode 1 (mioty®4OMS)",
                            "OMS® UL-S1", "UL-S1", EnumTransmissionPot.OMS_LPWAN_S), OMS_LPWAN_S2("OMS® LPWAN Splitting-mode 2 (mioty®4OMS)", "OMS® UL-S2", "UL-S2",
                                    EnumTransmissionPot.OMS_LPWAN_S), OMS_LPWAN_S3("OMS® LPWAN Splitting-mode 3 (mioty®4OMS)", "OMS® UL-S3", "UL-S3",
                                            EnumTransmissionPot.OMS_LPWAN_S),

    /**
     * The three LoRa constants share label, short description and pot and differ only in
     * description, as do the three mioty constants below.
     */
    LORA("LoRa™", "LoRa™", "LoRa™", EnumTransmissionPot.LORA), LORA_PROPRIETARY("LoRa™ Proprietary", "LoRa™", "LoRa™", EnumTransmissionPot.LORA), LORA_RAW(
            "LoRa™ (raw)", "LoRa™", "LoRa™", EnumTransmissionPot.LORA),

    MIOTY("mioty®", "mioty®", "mioty®", EnumTransmissionPot.MIOTY), MIOTY_OTHER("mioty® (other)", "mioty®", "mioty®", EnumTransmissionPot.MIOTY), MIOTY_RAW(
            "mioty® (raw)", "mioty®", "mioty®", EnumTransmissionPot.MIOTY),

    /**
     * NFC falls in the OTHER pot rather than a pot of its own, while OPTICAL_HG maps to OPTICAL.
     */
    WIRED_MBUS("M-Bus wired", "M-Bus", "M-Bus", EnumTransmissionPot.WIRED_MBUS), OPTICAL_HG("irda", "irda", "irda", EnumTransmissionPot.OPTICAL), NFC("nfc",
            "NFC", "nfc", EnumTransmissionPot.OTHER), MANUAL("Manual", "Manual", "Manual", EnumTransmissionPot.MANUAL);

    /**
     * The description of the encoding.
     */
    private final String description;

    /**
     * The label of the encoding.
     */
    private final String label;

    /**
     * A short description.
     */
    private final String descriptionShort;

    /**
     * The transmission pot
     */
    private final EnumTransmissionPot transmissionPot;

    /**
     * Used by UNKNOWN alone; label and short description are set to empty strings, so getters
     * return "" rather than null.
     */
    private EnumTransmissionEncoding()
    {
        this.description = "Unknown";
        this.label = "";
        this.descriptionShort = "";
        this.transmissionPot = EnumTransmissionPot.OTHER;
    }

    /**
     * Stores the arguments as given without checks; every constant declared above passes non-null
     * values.
     */
    private EnumTransmissionEncoding(String descr, String label, String descriptionShort, EnumTransmissionPot transmissionPot)
    {
        this.description = descr;
        this.label = label;
        this.descriptionShort = descriptionShort;
        this.transmissionPot = transmissionPot;
    }

    /**
     * @return a description of the transmission encoding
     */
    public final String getDescription()
    {
        return description;
    }

    /**
     * @return description
     */
    public final String getDescriptionShort()
    {
        return descriptionShort;
    }

    /**
     * @return label
     */
    public final String getLabel()
    {
        return label;
    }

    /**
     * @return always {@link EnumTransmissionType#UNKNOWN}.
     * @deprecated Use transmission pot
     */
    @Deprecated
    public final EnumTransmissionType getSupportedType()
    {
        // Returns UNKNOWN for every constant, independent of the transmissionPot set at
        // construction.
        return EnumTransmissionType.UNKNOWN;
    }

    /**
     * @return transmission pot
     */
    public final EnumTransmissionPot getTransmissionPot()
    {
        return transmissionPot;
    }

}
