package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

/**
 * The kinds of key a device secret is used as. {@code b} and {@code c} are the two role keys of
 * two-way LoRa commands (role key 1 and role key 2; {@code c} commands are encrypted with both);
 * FRAME_PAYLOAD and INNER_PAYLOAD name the outer and the inner encryption layer of a received
 * frame, which have no key id of their own.
 */
public enum IzarKeyType {

    RF_KEY(0),
    b(1),
    c(2),
    REPAIR(3),
    LORA_KEY(4),
    FRAME_PAYLOAD(-1),
    INNER_PAYLOAD(-1),
    UNSUPPORTED(-1);

    private final int keyId;

    IzarKeyType(final int keyId) {
        this.keyId = keyId;
    }

    public int getKeyId() {
        return keyId;
    }

    /**
     * @return the key type with this key id, or UNSUPPORTED
     */
    public static IzarKeyType fromKeyId(final int keyId) {
        for (final IzarKeyType type : values()) {
            if (type.keyId >= 0 && type.keyId == keyId) {
                return type;
            }
        }
        return UNSUPPORTED;
    }

    /**
     * @return the key type named by a password role (case is ignored), or UNSUPPORTED
     */
    public static IzarKeyType fromRole(final String role) {
        if (role != null) {
            for (final IzarKeyType type : values()) {
                if (type != UNSUPPORTED && type.keyId >= 0 && type.name().equalsIgnoreCase(role.trim())) {
                    return type;
                }
            }
        }
        return UNSUPPORTED;
    }
}
