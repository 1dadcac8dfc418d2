package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

/**
 * Marks data as empty. There are data structures, data structure identifiers, which have no data block.
 * <p>
 * To fill it always with some content, this class is used. In {@link EnumSitpDataStructureIdentifier} there is a corresponding DSI (DSI_00_EMPTY). Take care to place in sitp messages only, if this section is allowed.
 *
 */
public final class SitpEmpty implements ISitpData {

    /**
     * This is the only instance, since the constructor is private; it can be compared by identity.
     */
    public static final SitpEmpty INSTANCE = new SitpEmpty();

    /**
     * Hidden constructor.
     */
    private SitpEmpty() {
        // nothing to do
    }
}
