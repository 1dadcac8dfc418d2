package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.semantic;

/**
 * IZAR base entry of the generic data model of meter data.
 *
 */
public abstract class IzarSemanticValue {

    /** unique entry id */
    private String semanticUid;

    /**
     * Creates an IZAR base semantic value.
     * 
     * @param semanticUid   - the unique entry id
     */
    public IzarSemanticValue(String semanticUid) {
        // There is no null or uniqueness check here. Keeping uids unique across entries is left to
        // the code that builds them.
        this.semanticUid = semanticUid;
    }

    /**
     * Returns the unique entry id.
     * 
     * @return the unique entry id
     */
    public String getSemanticUid() {
        return semanticUid;
    }

}
