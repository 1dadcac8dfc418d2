/*
 * Describes, in abstract form, the result of inspecting a frame's configuration field. Subclasses
 * compute the encryption mode and the positions and lengths of the encrypted data, authentication
 * tags, transmission timestamp and message counter. The only state held here is an optional hop
 * counter, exposed through Lombok-generated accessors.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;

import lombok.Getter;
import lombok.Setter;

/**
 * Object representing the result of the inspection of a configuration field. The different levels of indirection
 * provide extensibility.
 *
 */
@Getter
public abstract class AbstractConfigField {

    /**
     * @return hop counter value or null
     */
    @Setter
    private Integer hopCounter;

    /**
     *
     * @return encryption mode
     */
    public abstract EnumEncryptionMode getEncryptionMode();

    public abstract Integer getEncryptionBlockCount();
    public abstract Integer getEncryptionDataLengthOffset();
    public abstract Integer getEncryptionDataOffset();
    public abstract boolean hasEncryptionDataLength();

    /**
     * A presence check exists only for the second authentication tag, the encryption data length
     * and the transmission timestamp; tag 1 offers start and length alone.
     */
    public abstract boolean hasAuthentificationTag2();
    public abstract Integer getAuthentificationTag1Start();
    public abstract Integer getAuthentificationTag1Length();
    public abstract Integer getAuthentificationTag2Start();
    public abstract Integer getAuthentificationTag2Length();

    public abstract boolean hasTransmissionTimestamp();
    public abstract Integer getTransmissionTimestampStart();
    public abstract Integer getTransmissionTimestampLength();

    public abstract Integer getMessageCounterSize();
    public abstract Integer getMessageCounterPos();

    public abstract Integer getKdf();

    public abstract Integer getSize();
}
