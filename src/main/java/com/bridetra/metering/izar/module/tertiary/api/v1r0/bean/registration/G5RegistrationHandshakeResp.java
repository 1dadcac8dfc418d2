package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.IG5RegistrationSPI;

import java.security.PublicKey;

/**
 * Data container class for a "registration handshake" response parameter.
 *
 */
public final class G5RegistrationHandshakeResp {

    /** the version this API is set to use with IZARNET */
    private IG5RegistrationSPI.EnumG5RegistrationProtocol version;

    /** the CA certificate from IZARNET */
    private PublicKey caCert;

    /** the certificate from IZARNET */
    private PublicKey izarnetCert;

    /**
     * True, if this registration handshake request was successful. This flag is set by the specific
     * implementation of the "G5 Registration Handshake Service Provider Interface".
     */
    private boolean success;

    /**
     * Flag, true if indirect registration was detected. This flag is set by the specific
     * implementation of the "G5 Registration Handshake Service Provider Interface".
     */
    private boolean indirectRegistration;

    /** the customer UID */
    private String customerUid;

    /**
     * Constructor.
     */
    public G5RegistrationHandshakeResp() {
        // nothing
    }

    /**
     * Access method for the "CA certificate from IZARNET".
     *
     * @return                        the CA certificate from IZARNET
     */
    public final PublicKey getCaCert() {
        // Every field starts null or false and is filled only by the setters. None of the setters
        // validates its input, and the getters return whatever was set.
        return caCert;
    }

    /**
     * Access method for the "customer UID".
     *
     * @return                        the customer UID
     */
    public final String getCustomerUid() {
        return customerUid;
    }

    /**
     * Access method for the "network certificate from IZARNET".
     *
     * @return                        the network certificate from IZARNET
     */
    public final PublicKey getIzarnetCert() {
        // Both values are kept as PublicKey objects, not certificates. The IZARNET key and the CA
        // key are separate fields and may differ.
        return izarnetCert;
    }

    /**
     * Access method for the version this API is set to use with IZARNET.
     *
     * @return                        the version this API is set to use with IZARNET
     */
    public final IG5RegistrationSPI.EnumG5RegistrationProtocol getVersion() {
        // Null until setVersion is called.
        return version;
    }

    /**
     * Access method for the "indirect registration" flag.
     *
     * @return                        true, if indirect registration was detected
     */
    public final boolean isIndirectRegistration() {
        // False until set, so a response that was never filled in reports no indirect
        // registration.
        return indirectRegistration;
    }

    /**
     * Access method for the success flag. This flag is set by the specific implementation of the
     * "G5RegistrationSPI".
     *
     * @return                        true, if the registration handshake request was successful
     */
    public final boolean isSuccess() {
        // False by default, so a response left untouched by an SPI implementation reads as failed.
        return success;
    }

    /**
     * Modifier method for the "CA certificate from IZARNET".
     *
     * @param caCert                  the CA certificate from IZARNET
     */
    public final void setCaCert(PublicKey caCert) {
        this.caCert = caCert;
    }

    /**
     * Modifier method for the "customer UID".
     *
     * @param customerUid             the customer UID
     */
    public final void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    /**
     * Modifier method for the "indirect registration" flag.
     *
     * @param indirectRegistration    true, if indirect registration was detected
     */
    public final void setIndirectRegistration(boolean indirectRegistration) {
        this.indirectRegistration = indirectRegistration;
    }

    /**
     * Modifier method for the "network certificate from IZARNET".
     *
     * @param izarnetCert             the network certificate from IZARNET
     */
    public final void setIzarnetCert(PublicKey izarnetCert) {
        this.izarnetCert = izarnetCert;
    }

    /**
     * Modifier method for the success flag. This flag is set by the specific implementation of the
     * "G5RegistrationSPI".
     *
     * @param success                 true, if the registration handshake request was successful
     */
    public final void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Modifier method for the version this API is set to use with IZARNET.
     *
     * @param version                 the version this API is set to use with IZARNET
     */
    public final void setVersion(IG5RegistrationSPI.EnumG5RegistrationProtocol version) {
        this.version = version;
    }

}
