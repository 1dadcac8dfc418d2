package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.registration;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.IG5RegistrationSPI;

/**
 * Data container class for a "registration register" response parameter.
 *
 */
public final class G5RegistrationRegisterResp {

    /** the version this API is set to use with IZARNET */
    private IG5RegistrationSPI.EnumG5RegistrationProtocol version;

    /** the broker URL for TLS connections */
    private String brokerUrlTls;

    /** the broker URL for WSS connections */
    private String brokerUrlWss;

    /** the broker login */
    private String brokerLogin;

    /** the broker password */
    private String brokerPwd;
    
    /** the broker SSL trust store */
    private String brokerSslTrustStorePem;

    /** the client certificate in PEM format */
    private String clientCertPem;
    
    /** the CA certificate (PEM) for the meterdata SSL certificate */
    private String serverMeterdataCertPem;
    
    /** the CA certificate (PEM) for the monitoring SSL certificate */
    private String serverMonitoringCertPem;
    
    /** the CA certificate (PEM) */
    private String serverCaCertPem;

    /**
     * True, if this registration request was successful. This flag is set by the specific
     * implementation of the "G5 Registration Service Provider Interface".
     */
    private boolean success;

    /** the customer UID */
    private String customerUid;

    /**
     * Constructor.
     */
    public G5RegistrationRegisterResp() {
        // nothing
    }

    /**
     * Access method for the "broker login" parameter.
     *
     * @return                        the broker login parameter
     */
    public final String getBrokerLogin() {
        // Every field is null or false until set. No setter validates its input, so null or empty
        // values pass through unchanged.
        return brokerLogin;
    }

    /**
     * Access method for the broker password.
     *
     * @return                        the broker password
     */
    public final String getBrokerPwd() {
        // The password is held and returned as a plain String.
        return brokerPwd;
    }
    
    /**
     * Access method for the broker SSL trust store.
     *
     * @return                        the broker SSL trust store
     */
    public final String getBrokerSslTrustStorePem() {
        return brokerSslTrustStorePem;
    }

    /**
     * Access method for the broker TLS URL.
     *
     * @return                        the broker URL (TLS)
     *
     * @deprecated replaced by {@link #getBrokerUrlTls()}/{@link #getBrokerUrlWss()}
     */
    @Deprecated
    public final String getBrokerUrl() {
        // Deprecated alias that reads the same field as getBrokerUrlTls, so both always return the
        // same value.
        return getBrokerUrlTls();
    }

    /**
     * Access method for the broker TLS URL.
     *
     * @return                        the broker URL (TLS)
     */
    public final String getBrokerUrlTls() {
        return brokerUrlTls;
    }

    /**
     * Access method for the broker WebSocket URL.
     *
     * @return                        the broker URL (WSS)
     */
    public final String getBrokerUrlWss() {
        // The WSS URL has no deprecated alias. setBrokerUrl never touches it.
        return brokerUrlWss;
    }

    /**
     * Access method for the client certificate key pair in PEM format.
     *
     * @return                        the client certificate key pair in PEM format
     */
    public final String getClientCertPem() {
        // Holds the PEM text exactly as set. No parsing or format check happens here.
        return clientCertPem;
    }

    /**
     * Access method for the customer UID parameter.
     *
     * @return                        the customer UID parameter
     */
    public final String getCustomerUid() {
        return customerUid;
    }

    /**
     * Access method for the server-side CA certificate.
     *
     * @return                        the server-side CA certificate
     */
    public final String getServerCaCertPem() {
        // The CA, meterdata and monitoring PEM strings are independent fields, and any of them can
        // be null.
        return serverCaCertPem;
    }

    /**
     * Access method for the server-side CA certificate for the meterdata SSL server certificate.
     *
     * @return                        the server-side CA certificate for the meterdata SSL server
     *                                certificate
     */
    public final String getServerMeterdataCertPem() {
        return serverMeterdataCertPem;
    }

    /**
     * Access method for the server-side CA certificate for the monitoring SSL server certificate.
     *
     * @return                        the server-side CA certificate for the monitoring SSL server
     *                                certificate
     */
    public final String getServerMonitoringCertPem() {
        return serverMonitoringCertPem;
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
     * Access method for the success flag. This flag is set by the specific implementation of the
     * "G5RegistrationSPI".
     *
     * @return                        true, if the registration request was successful
     */
    public final boolean isSuccess() {
        // False by default, so a response left untouched by an SPI implementation reads as failed.
        return success;
    }

    /**
     * Modifier method for the "broker login" parameter.
     *
     * @param brokerLogin             the broker login parameter
     */
    public final void setBrokerLogin(String brokerLogin) {
        this.brokerLogin = brokerLogin;
    }

    /**
     * Modifier method for the broker password.
     *
     * @param brokerPwd               the broker password
     */
    public final void setBrokerPwd(String brokerPwd) {
        this.brokerPwd = brokerPwd;
    }
    
    /**
     * Modifier method for the broker SSL trust store.
     *
     * @param brokerSslTrustStorePem  the broker SSL trust store PEM
     */
    public final void setBrokerSslTrustStorePem(String brokerSslTrustStorePem) {
        this.brokerSslTrustStorePem = brokerSslTrustStorePem;
    }

    /**
     * Modifier method for the broker URL (TLS).
     *
     * @deprecated replaced by {@link #setBrokerUrlTls(String brokerUrl)}
     *
     * @param brokerUrl               the broker URL
     */
    @Deprecated
    public final void setBrokerUrl(String brokerUrl) {
        // Writes only the TLS field. brokerUrlWss keeps its previous value.
        setBrokerUrlTls(brokerUrl);
    }

    /**
     * Modifier method for the broker TLS URL.
     *
     * @param brokerUrl               the broker URL
     */
    public final void setBrokerUrlTls(String brokerUrl) {
        this.brokerUrlTls = brokerUrl;
    }

    /**
     * Modifier method for the broker WebSocket URL.
     *
     * @param brokerUrl               the broker URL
     */
    public final void setBrokerUrlWss(String brokerUrl) {
        // The parameter shares the name brokerUrl with the TLS setter, but this one writes only
        // the WSS field.
        this.brokerUrlWss = brokerUrl;
    }

    /**
     * Modifier method for the client certificate key pair in PEM format.
     *
     * @param clientCertPem               the client certificate key pair in PEM format
     */
    public final void setClientCertPem(String clientCertPem) {
        this.clientCertPem = clientCertPem;
    }

    /**
     * Modifier method for the customer UID parameter.
     *
     * @param customerUid             the customer UID parameter
     */
    public final void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    /**
     * Modifier method for the server-side CA certificate.
     *
     * @param serverCaCertPem         the server-side CA certificate
     */
    public final void setServerCaCertPem(String serverCaCertPem) {
        this.serverCaCertPem = serverCaCertPem;
    }

    /**
     * Modifier method for the server-side CA certificate for the meterdata SSL server certificate.
     *
     * @param serverMeterdataCertPem  the server-side CA certificate for the meterdata SSL server
     *                                certificate
     */
    public final void setServerMeterdataCertPem(String serverMeterdataCertPem) {
        this.serverMeterdataCertPem = serverMeterdataCertPem;
    }

    /**
     * Modifier method for the server-side CA certificate for the monitoring SSL server certificate.
     *
     * @param serverMonitoringCertPem the server-side CA certificate for the monitoring SSL server
     *                                certificate
     */
    public final void setServerMonitoringCertPem(String serverMonitoringCertPem) {
        this.serverMonitoringCertPem = serverMonitoringCertPem;
    }

    /**
     * Modifier method for the success flag. This flag is set by the specific implementation of the
     * "G5RegistrationSPI".
     *
     * @param success                 true, if the registration request was successful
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
