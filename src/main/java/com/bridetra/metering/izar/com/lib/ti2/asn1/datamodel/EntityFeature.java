package com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.ITertiaryTelegram;

import lombok.Getter;
import lombok.Setter;

/**
 * Pairs a template telegram with its flags; the id and type always come from that telegram.
 */
@Getter
public class EntityFeature implements IEntityFeature<ITertiaryTelegram> {
    /** data telegram property */
    private final ITertiaryTelegram dataTelegram;
    /** the telegram id */
    private final byte[] id;
    /** the necessary property of telegram */
    private final boolean necessary;
    /** flag of supported feature */
    @Setter
    private boolean supported;
    /** flag whether the feature needs an apply */
    @Setter
    private boolean applyNeeded;

    public EntityFeature(final ITertiaryTelegram dataTelegram, final boolean necessary) {
        // The id is read once here, and a null telegram fails at this point. supported and
        // applyNeeded start false until they are set.
        this.id = dataTelegram.getMessageId();
        this.dataTelegram = dataTelegram;
        this.supported = false;
        this.necessary = necessary;
        this.applyNeeded = false;
    }

    @Override
    public final int getType() {
        return dataTelegram.getType();
    }
}
