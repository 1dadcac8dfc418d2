package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_00_EMPTY;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_01_WRAPPING_AES_128;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_02_ACTIVATE_KEY;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_03_ACTIVATE_DEACTIVATE_KEYS_COMBINED;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_21_ACTIVE_KEYS;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_22_STATUS;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_23_ACTIVE_KEYS_WITH_COUNTER;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_30_WRAPPING_AES_128;
import static com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier.DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC;

/**
 * All block control fields and their expectations.
 *
 */
public enum EnumSitpBlockControlField
{
    /**
     * Each response code here is unique (0x80, 0x81, 0x84, 0x88, 0x89, 0xA0, 0xF0, 0xF1), so the
     * first-match lookups below are unambiguous.
     */
    KEY_SET_NEW(0x00, DSI_01_WRAPPING_AES_128),
    KEY_ACTIVATE(0x01, DSI_02_ACTIVATE_KEY),
    KEY_COMBINED_ACTIVATE_DEACTIVATE(0x04, DSI_03_ACTIVATE_DEACTIVATE_KEYS_COMBINED),
    KEY_GET_ACTIVE(0x08, DSI_00_EMPTY, DSI_21_ACTIVE_KEYS),
    KEY_GET_ACTIVE_WITH_COUNTER(0x09, DSI_00_EMPTY, DSI_23_ACTIVE_KEYS_WITH_COUNTER),

    /**
     * Through the array constructor, this entry gets code 0x20, response code 0xA0 and a null
     * single and status identifier. Callers of getIdentifier and getStatusIdentifier must expect
     * null for it.
     */
    DATA_SEND_ENCRYPTED(0x05, 0x20, 0xA0, new EnumSitpDataStructureIdentifier[]{DSI_30_WRAPPING_AES_128, DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC}),

    MANUF_KEY_VERSION_RESET(0x70, DSI_01_WRAPPING_AES_128),
    MANUF_KEY_DELETE(0x71, DSI_01_WRAPPING_AES_128);

    private final int code;
    private final int responseCode;
    private final EnumSitpDataStructureIdentifier identifier;
    private final EnumSitpDataStructureIdentifier statusIdentifier;
    private final EnumSitpDataStructureIdentifier[] identifiers;

    /**
     * Creates an {@link EnumSitpBlockControlField} instance.
     *
     * @param code a code
     * @param identifier a data structure identifier
     * @param statusIdentifier a status identifier
     */
    EnumSitpBlockControlField(final int code, final EnumSitpDataStructureIdentifier identifier,
                              final EnumSitpDataStructureIdentifier statusIdentifier)
    {
        // The response code is the request code with the high bit set: KEY_GET_ACTIVE 0x08 ->
        // 0x88, KEY_GET_ACTIVE_WITH_COUNTER 0x09 -> 0x89.
        this(code, identifier, code | 0x80, statusIdentifier);
    }

    /**
     * Creates an {@link EnumSitpBlockControlField} instance.
     *
     * @param code a code
     * @param identifier a data structure identifier
     */
    EnumSitpBlockControlField(final int code, final EnumSitpDataStructureIdentifier identifier)
    {
        // Entries without an explicit status identifier answer with DSI_22_STATUS, for example
        // MANUF_KEY_DELETE 0x71 -> response 0xF1.
        this(code, identifier, code | 0x80, DSI_22_STATUS);
    }

    /**
     * Creates an {@link EnumSitpBlockControlField} instance.
     *
     * @param code a block control field code
     * @param identifier a data structure identifier
     * @param responseCode a response code
     * @param statusIdentifier a status identifier
     */
    EnumSitpBlockControlField(final int code, final EnumSitpDataStructureIdentifier identifier,
                              final int responseCode, final EnumSitpDataStructureIdentifier statusIdentifier)
    {
        this.code = code;
        this.responseCode = responseCode;
        this.identifier = identifier;
        this.statusIdentifier = statusIdentifier;
        // The single identifier is also wrapped in an array, so getIdentifiers works the same for
        // every entry.
        this.identifiers = new EnumSitpDataStructureIdentifier[]{identifier};
    }

    /**
     * Creates an {@link EnumSitpBlockControlField} instance.
     *
     * @param blockCode the code for the block
     * @param code a block control field code
     * @param responseCode a response code
     * @param identifiers the list of identifiers for this block control field
     */
    EnumSitpBlockControlField(final int blockCode, final int code, final int responseCode, final EnumSitpDataStructureIdentifier[] identifiers)
    {
        this.code = 0x20;
        this.responseCode = 0xA0;
        this.identifier = null;
        this.statusIdentifier = null;
        // The array is copied, so later changes to the caller's array cannot alter this constant.
        this.identifiers = identifiers.clone();
    }

    /**
     * Returns the block control field code.
     *
     * @return code
     */
    public final int getCode()
    {
        return this.code;
    }

    /**
     * Returns the block control field response code.
     *
     * @return code for response
     */
    private int getResponseCode()
    {
        return this.responseCode;
    }

    /**
     * Returns the structure identifier.
     *
     * @return a structure identifier
     */
    public final EnumSitpDataStructureIdentifier getIdentifier()
    {
        return this.identifier;
    }

    /**
     * Returns the structure identifier(s).
     *
     * @return a structure identifier (s)
     */
    public final EnumSitpDataStructureIdentifier[] getIdentifiers()
    {
        return this.identifiers;
    }

    /**
     * Returns the status data structure identifier.
     *
     * @return a status data structure identifier
     */
    public final EnumSitpDataStructureIdentifier getStatusIdentifier()
    {
        return this.statusIdentifier;
    }

    /**
     * Provides the instance for the block control field code.
     *
     * @param code a block control field code
     * @return a block control field instance
     */
    public static EnumSitpBlockControlField fromCode(final int code)
    {
        for (final EnumSitpBlockControlField entry : values())
        {
            // Masking to the low byte lets a sign-extended byte match. As a side effect, any value
            // whose low byte matches also matches: 0x108 finds KEY_GET_ACTIVE.
            if (entry.code == (code & 0xff))
            {
                return entry;
            }
        }

        return null;
    }

    /**
     * Provides the instance for the block control field response code.
     *
     * @param code a block control field response code
     * @return a block control field instance or {@code null} if none matches
     */
    public static EnumSitpBlockControlField fromResponseCode(final int code)
    {
        for (final EnumSitpBlockControlField entry : values())
        {
            // The response code is masked the same way: the byte 0x88 read as -120 becomes 0x88
            // and finds KEY_GET_ACTIVE.
            if (entry.responseCode == (code & 0xff))
            {
                return entry;
            }
        }

        return null;
    }

    /**
     * Provides the instance for the block control field code and data structure identifier.
     *
     * @param code a block control field code
     * @param identifier a data structure identifier
     * @return a block control field instance
     */
    private static EnumSitpBlockControlField fromResponseAndStatus(final int code, final int identifier)
    {
        for (final EnumSitpBlockControlField entry : values())
        {
            // The status identifier is only read after the masked response code matches. The
            // identifier argument is compared without masking.
            if (entry.responseCode == (code & 0xff) &&
                    entry.statusIdentifier.getCode() == identifier)
            {
                return entry;
            }
        }

        return null;
    }
}
