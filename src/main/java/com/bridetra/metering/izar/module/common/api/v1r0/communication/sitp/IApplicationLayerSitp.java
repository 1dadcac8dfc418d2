package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

/**
 * This interface describes the application layer protocol. The application layer is able to access the device in the field.
 * <p>
 * A connection maintains an internal state. This has impact on the interface:<br>
 * - Method {@link #readDeviceIdentification()} is only callable, if the application layer is in required state.<br>
 * - The other methods (including {@link #readRaw()} and {@link #writeRaw(byte[], Integer...)}) must provide an assertion whether they are callable in the actual connection state.
 * <p>
 * The implementation has to specify the specific methods.
 */
public interface IApplicationLayerSitp extends IApplicationLayer {

    /**
     * @return Underlaying application layer.
     */
    IApplicationLayer getApplicationlayer();

    /**
     * @return list of keys currently active in a meter.
     * @throws IOException
     *         connection exception
     */
    SitpKeyInformationList keyReadActive() throws IOException;

    /**
     * @return list of keys. Implements the DSI_23 (SITP) function.
     * @throws IOException
     *         if something stopped the read operation
     */
    SitpKeyInformationList keyReadActiveWithCounters() throws IOException;

    /**
     * This operation creates a new key at the target meter. It is ignored if the target already has a key with this key id, even if it has another key version.
     *
     * @param keyId
     *        the key id
     * @param keyVersion
     *        the key version
     * @param aesKeyHexString
     *        the aes key as HexString, not <code>null</code>
     * @return the status of the operation, not <code>null</code>
     * @throws IOException
     *         if something stopped the transmission
     */
    EnumSitpStatus keySetNew(final int keyId, final int keyVersion, final HexString aesKeyHexString) throws IOException;

    /**
     * Activates a key of given key id and key version. It optionally deactivates another key (key version may be given).
     * <p>
     * If activation was successful, then the result returns {@link EnumSitpStatus#SUCCESS}. But, if it could be just scheduled, the result {@link EnumSitpStatus#SUCESSFULLY_SCHEDULED_AT_TARGET_TIME} is returned.
     *
     * @param keyIdToActivate
     *        the key id of key to be activated, must lie in range of <code>0..255</code>
     * @param keyVersionToActivate
     *        the key version of key to be activated, must lie in range of <code>0..255</code>
     * @param keyVersionToDeactivate
     *        the key version of key to be deactivated, must lie in range of <code>0..255</code> or a default value (see corresponding range of {@link SitpKeyInformation})
     * @return the status of operation, not <code>null</code>
     * @throws IOException
     *         if something stopped the communication
     */
    EnumSitpStatus keyActivateDeactivate(final int keyIdToActivate, final int keyVersionToActivate, final int keyVersionToDeactivate) throws IOException;

    /**
     * Deletes key with given key id and key version at target.
     *
     * @param keyId
     *        the key id to be deleted
     * @param keyVersion
     *        the key version to be deleted
     * @return the status returned by operation, not <code>null</code>
     * @throws IOException
     *         if something stopped the transmission
     */
    EnumSitpStatus keyDelete(final int keyId, final int keyVersion) throws IOException;

    /**
     * Resets the key version of key with given key id.
     * <p>
     * Note: This operation is dangerous, because afterwards two keys may have the same key id. Only call if you know what you do!
     *
     * @param keyId
     *        the key id, must lie in range of <code>0..255</code>
     * @return the status of operation, not <code>null</code>
     * @throws IOException
     *         if something stopped the transmission
     */
    EnumSitpStatus keyResetVersion(final int keyId) throws IOException;

    /**
     * Writes raw request data and transmits it transparently, without compression, encryption,...
     * <p>
     * The user just takes care for correct data.
     *
     * @param data
     *        the raw request data to be send to meter
     * @param optionalValues
     *        optional values for the request, interpreted by the implementation
     * @throws IOException
     *         if something stopped data transmission
     */
    void writeRaw(final byte[] data, final Integer... optionalValues) throws IOException;

    /**
     * Read raw response. This may depend on the server the implementation has to tell.
     *
     * @return the data, protocol identifier, device address,...
     * @throws IOException
     *         if something stopped the transmission
     */
    Object readRaw() throws IOException;

    /**
     * Set the TPL Security Mode. This will be transmitted with the next request.
     *
     * @param tplSecurityMode
     *        the TPL security mode, must lie in range of <code>0..255</code>
     */
    void setTplSecurityMode(int tplSecurityMode);

    /**
     * Read MBus DSI for device identification.
     *
     * @throws IOException
     *         If something stopped the communication
     */
    void readDeviceIdentification() throws IOException;
}
