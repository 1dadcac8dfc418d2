package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

/**
 * Stores information about the key data sent to a meter.
 * <p>
 * This information represents the data structure for key activation/deactivation. This class aggregates all information so that user has it in one instance.
 */
public final class SitpKeyInformationActivateDeactivate implements ISitpData {

    /**
     * Key version to activate.
     */
    private final int keyVersionToActivate;

    /**
     * Key version to deactivate.
     */
    private final int keyVersionToDeactivate;

    /**
     * Key id to be used to activate, ignored in deactivation.
     */
    private final int keyIdActivate;

    /**
     * Set to <code>true</code> only during activation if key counter should also reset.
     * <p>
     * This is only allowed, if new key version is higher than actual used version (at the node), and the new key counter is equal to <code>0x00000000</code>. The this value is set to true.
     * <p>
     * Because in DSI_02 exists an option field, the key counter reset information is transmitted to the node, but only in that case.
     */
    private final boolean resetKeyCounter;

    /**
     * Constructor.
     *
     * @param keyId
     *        the key id to be activated, must lie in range of <code>0..255</code>
     * @param keyVersionToActivate
     *        the key version to be activated, must lie in range of <code>0..255</code>
     * @param keyVersionToDeactivate
     *        the key version to be deactivated, must lie in range <code>0..255</code>
     * @param resetKeyCounterParam
     *        indicates if key counter should be reset to 0
     */
    public SitpKeyInformationActivateDeactivate(final int keyId, final int keyVersionToActivate, final int keyVersionToDeactivate, final boolean resetKeyCounterParam) {
        // Values are stored as given; no range check is made here.
        this.keyIdActivate = keyId;
        this.keyVersionToActivate = keyVersionToActivate;
        this.keyVersionToDeactivate = keyVersionToDeactivate;
        this.resetKeyCounter = resetKeyCounterParam;
    }

    /**
     * @return the keyIdActive
     */
    public int getKeyId() {
        return keyIdActivate;
    }

    /**
     * @return the keyVersionToActivate
     */
    public int getKeyVersionToActivate() {
        return keyVersionToActivate;
    }

    /**
     * @return the keyVersionToDeactivate
     */
    public int getKeyVersionToDeactivate() {
        return keyVersionToDeactivate;
    }

    /**
     * Returns the encoded field for DSI_02 option field. Simply returns a value of <code>1</code> if resetKeyCounter is <code>true</code>, otherwise <code>0</code>.
     *
     * @return the option field for DSI 02
     */
    public int getOptionField() {
        // The DSI_02 option field is 1 to reset the key counter, otherwise 0.
        return (this.resetKeyCounter) ? 1 : 0;
    }

    /**
     * @return <code>true</code> if key counter should be reset on node side.
     */
    public boolean isResetKeyCounter() {
        return resetKeyCounter;
    }
}
