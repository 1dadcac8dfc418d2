/*
 * Carries the settings for an active MQTT connection as nine text child elements: the broker
 * address and login, the customer identifier, and a set of certificates and a truststore held as
 * PEM text. Each value is a plain String passed through unchanged, and nothing here parses a URL
 * or certificate. Fields are declared alphabetically, but @Order writes the broker URL first, then
 * the customer id, login, password, device certificate, customer CA, the two head-end certificates
 * and finally the truststore.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(attributes={}, elements={"brokerUrl", "customerUid", "brokerLogin", "brokerPassword", "deviceCertPEM", "customerCaCertPEM", "headendMeterdataCertPEM", "headendMonitoringCertPEM", "brokerSslTruststorePEM"})
@Root(name="DmMqttConnectionActive")
public class DmMqttConnectionActive {
	// Login and password are both optional, so a connection can be described without broker
	// credentials.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="brokerLogin", required=false)
	private String brokerLogin;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="brokerPassword", required=false)
	private String brokerPassword;

	// Optional PEM text for the broker truststore, emitted last of all the elements.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="brokerSslTruststorePEM", required=false)
	private String brokerSslTruststorePEM;

	// Required, like customerUid, customerCaCertPEM and both head-end certificates; reading fails
	// if any of these five elements is missing.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="brokerUrl", required=true)
	private String brokerUrl;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="customerCaCertPEM", required=true)
	private String customerCaCertPEM;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="customerUid", required=true)
	private String customerUid;

	// Optional, unlike the customer CA and head-end certificates; null when the element is absent.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="deviceCertPEM", required=false)
	private String deviceCertPEM;

	// Kept apart from the monitoring certificate below, each in its own required element.
	@Namespace(reference="http://www.vendor.example/")
	@Element(name="headendMeterdataCertPEM", required=true)
	private String headendMeterdataCertPEM;

	@Namespace(reference="http://www.vendor.example/")
	@Element(name="headendMonitoringCertPEM", required=true)
	private String headendMonitoringCertPEM;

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
