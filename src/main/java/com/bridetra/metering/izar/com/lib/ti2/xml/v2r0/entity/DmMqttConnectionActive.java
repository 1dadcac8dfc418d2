/*
 * Maps the settings of an active MQTT connection to XML with the Simple XML framework. Every value
 * is a namespaced child element written in @Order sequence; none is an attribute. brokerUrl,
 * customerUid and the three certificate elements for the customer CA and the headend are required.
 * The broker login, broker password, device certificate and truststore stay null when absent. The
 * certificates are carried as PEM text strings, and nothing here parses or validates them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMqttConnectionActive")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
	attributes = {},
	elements = {"brokerUrl", "customerUid", "brokerLogin", "brokerPassword", "deviceCertPEM", "customerCaCertPEM", "headendMeterdataCertPEM", "headendMonitoringCertPEM", "brokerSslTruststorePEM" }
)
public class DmMqttConnectionActive {

    // Required, and kept as a plain string; nothing here parses it as a URL.
    @Element(name = "brokerUrl", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String brokerUrl;

    // Required element; a connection without it fails to deserialize.
    @Element(name = "customerUid", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String customerUid;

    // Optional, like brokerPassword; both stay null when omitted.
    @Element(name = "brokerLogin", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String brokerLogin;
    
    // Held as a plain string and written back as element text whenever the object is serialized.
    @Element(name = "brokerPassword", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String brokerPassword;    

    @Element(name = "deviceCertPEM", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String deviceCertPEM;

    // These three certificate elements are required, so leaving any of them out fails the read.
    @Element(name = "customerCaCertPEM", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String customerCaCertPEM;

    @Element(name = "headendMeterdataCertPEM", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String headendMeterdataCertPEM;
    
    @Element(name = "headendMonitoringCertPEM", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String headendMonitoringCertPEM;
    
    // Optional PEM text that stays null when absent.
    @Element(name = "brokerSslTruststorePEM", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
    private String brokerSslTruststorePEM;
	
    // The framework needs this no-argument constructor to instantiate the class during read.
    public DmMqttConnectionActive() {    	
    }

	public String getBrokerLogin() {
		return brokerLogin;
	}

	public String getBrokerPassword() {
		return brokerPassword;
	}
	
	public String getBrokerSslTruststorePEM() {
		return brokerSslTruststorePEM;
	}

	public String getBrokerUrl() {
		return brokerUrl;
	}

	public String getCustomerCaCertPEM() {
		return customerCaCertPEM;
	}

	public String getCustomerUid() {
		return customerUid;
	}
	
	public String getDeviceCertPEM() {
		return deviceCertPEM;
	}
	
	public String getHeadendMeterdataCertPEM() {
		return headendMeterdataCertPEM;
	}
	
	public String getHeadendMonitoringCertPEM() {
		return headendMonitoringCertPEM;
	}

	public void setBrokerLogin(String brokerLogin) {
		this.brokerLogin = brokerLogin;
	}	

	public void setBrokerPassword(String brokerPassword) {
		this.brokerPassword = brokerPassword;
	}

	public void setBrokerSslTruststorePEM(String brokerSslTruststorePEM) {
		this.brokerSslTruststorePEM = brokerSslTruststorePEM;
	}

	public void setBrokerUrl(String brokerUrl) {
		this.brokerUrl = brokerUrl;
	}

	public void setCustomerCaCertPEM(String customerCaCertPEM) {
		this.customerCaCertPEM = customerCaCertPEM;
	}

	public void setCustomerUid(String customerUid) {
		this.customerUid = customerUid;
	}

	public void setDeviceCertPEM(String deviceCertPEM) {
		this.deviceCertPEM = deviceCertPEM;
	}

	public void setHeadendMeterdataCertPEM(String headendMeterdataCertPEM) {
		this.headendMeterdataCertPEM = headendMeterdataCertPEM;
	}

	public void setHeadendMonitoringCertPEM(String headendMonitoringCertPEM) {
		this.headendMonitoringCertPEM = headendMonitoringCertPEM;
	}
    	
}
