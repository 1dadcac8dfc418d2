/*
 * Maps server connection settings to XML through Simple XML, using only child elements and no
 * attributes. Host, customerUid, authentication, trustStore, clientCert and customerCaCert are
 * required. The two headend certificates and port are optional. Certificates and the trust store
 * are held as plain strings with no decoding or file lookup here, and @Order writes port last.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root ( name = "DmMqttServer" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
@Order ( attributes = {}, elements = {
    "host",
    "customerUid",
    "authentication",
    "trustStore",
    "clientCert",
    "customerCaCert",
    "headendMeterDataCert",
    "headendMonitoringCert",
    "port"
} )
public class DmMqttServer {

    // Nested DmAuthentication element, serialized through that type's own annotations; it is
    // required, so writing with a null value fails.
    @Element ( name = "authentication", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmAuthentication authentication;

    // Required text element, kept exactly as read with no certificate parsing in this class.
    @Element ( name = "clientCert", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String clientCert;

    @Element ( name = "customerCaCert", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String customerCaCert;

    @Element ( name = "customerUid", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String customerUid;

    // Optional: an absent element leaves null on read, and a null value is left out when writing.
    @Element ( name = "headendMeterDataCert", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String headendMeterDataCert;

    @Element ( name = "headendMonitoringCert", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String headendMonitoringCert;

    @Element ( name = "host", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmHost host;

    // Boxed Integer, so an absent port stays null instead of 0; the element text must parse as an
    // int, and no range check happens here.
    @Element ( name = "port", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private Integer port;

    // Required, and listed fourth in @Order even though it is declared last.
    @Element ( name = "trustStore", required = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private String trustStore;

    public DmAuthentication getAuthentication() {
        return authentication;
    }

    public String getClientCert() {
        return clientCert;
    }

    public String getCustomerCaCert() {
        return customerCaCert;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public String getHeadendMeterDataCert() {
        return headendMeterDataCert;
    }

    public String getHeadendMonitoringCert() {
        return headendMonitoringCert;
    }

    public DmHost getHost() {
        return host;
    }

    // Null when no port element was read, so callers that need a number must supply their own
    // default.
    public Integer getPort() {
        return port;
    }

    public String getTrustStore() {
        return trustStore;
    }

    public void setAuthentication( DmAuthentication authentication ) {
        this.authentication = authentication;
    }

    public void setClientCert( String clientCert ) {
        this.clientCert = clientCert;
    }

    public void setCustomerCaCert( String customerCaCert ) {
        this.customerCaCert = customerCaCert;
    }

    public void setCustomerUid( String customerUid ) {
        this.customerUid = customerUid;
    }

    public void setHeadendMeterDataCert( String headendMeterDataCert ) {
        this.headendMeterDataCert = headendMeterDataCert;
    }

    public void setHeadendMonitoringCert( String headendMonitoringCert ) {
        this.headendMonitoringCert = headendMonitoringCert;
    }

    public void setHost( DmHost host ) {
        this.host = host;
    }

    public void setPort( Integer port ) {
        this.port = port;
    }

    public void setTrustStore( String trustStore ) {
        this.trustStore = trustStore;
    }

}
