package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarSystemDevices;

import java.security.KeyPair;
import java.security.PublicKey;

/**
 * Data container class for the "register request" parameter.
 *
 */
public class G5RegistrationReq {

    /** the certificate from IZARNET */
    private PublicKey caCert;

    /** the base URL IZARNET */
    private String url;

    /** the flag if registration in insecure mode is desired */
    private boolean insecure;

    /** the type of the device */
    private EnumIzarSystemDevices deviceType;

    /** the generated or given device UID */
    private String deviceUid;

    /** the generated device key pair - used for the certificate in IZARNET */
    private KeyPair deviceKey;

    /**
     * Empty constructor.
     */
    public G5RegistrationReq() {
        // nothing
    }

    /**
     *
     * @return the Certificate from izarnet
     */
    public final PublicKey getCaCert() {
        // Every field starts null or false. No setter checks its input, so callers must fill
        // everything the registration needs.
        return caCert;
    }

    /**
     * Access method for the device certificate key pair.
     *
     * @return                        the device certificate key pair
     */
    public final KeyPair getDeviceKey() {
        // Holds the whole key pair, private key included. The getter returns the stored object
        // itself, not a copy.
        return deviceKey;
    }

    /**
     * Access method for the type of the device.
     *
     * @return                        the type of the device
     */
    public final EnumIzarSystemDevices getDeviceType() {
        return deviceType;
    }

    /**
     * Access method for the device uid of the device.
     *
     * @return                        the device uid of the device
     */
    public final String getDeviceUid() {
        return deviceUid;
    }

    /**
     * Access method for the String which contains base url of IZARNET.
     *
     * @return                        the base url of IZARNET
     */
    public final String getUrl() {
        return url;
    }

    /**
     * Access method for the insecure mode flag.
     *
     * @return                        true, if insecure mode is desired
     */
    public final boolean isInsecure() {
        // False by default, so insecure mode is only on after setInsecure(true).
        return insecure;
    }

    /**
     * Modifier method for CA Certificate from IZARNET.
     *
     * @param cert                    the Certificate from IZARNET
     */
    public final void setCaCert(PublicKey cert) {
        // The parameter named cert is stored as caCert. It is a PublicKey, not a certificate
        // object.
        this.caCert = cert;
    }

    /**
     * Modifier method for the device certificate key pair.
     *
     * @param deviceKey               the device certificate key pair
     */
    public final void setDeviceKey(KeyPair deviceKey) {
        this.deviceKey = deviceKey;
    }

    /**
     * Modifier method for the type of the device.
     *
     * @param deviceType              the type of the device
     */
    public final void setDeviceType(EnumIzarSystemDevices deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Modifier method for the device uid of the device.
     *
     * @param deviceUid               the device uid of the device
     */
    public final void setDeviceUid(String deviceUid) {
        // Stored as given. Nothing here records whether the uid was generated or supplied.
        this.deviceUid = deviceUid;
    }

    /**
     * Modifier method for the insecure mode flag.
     *
     * @param insecure                flag if insecure mode is desired
     */
    public final void setInsecure(boolean insecure) {
        this.insecure = insecure;
    }

    /**
     * Modifier method for the String which contains base url of IZARNET.
     *
     * @param url                     the base url of IZARNET
     */
    public final void setUrl(String url) {
        this.url = url;
    }

}
