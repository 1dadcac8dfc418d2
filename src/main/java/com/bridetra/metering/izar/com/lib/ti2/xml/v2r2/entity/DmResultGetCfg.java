/*
 * Reply to a configuration read, pairing the outcome status with the returned configuration.
 * @Order writes status before configuration, even though the fields are declared the other way
 * round.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Order(elements={"status", "configuration"}, attributes={})
@Root(name="DmResultGetCfg")
public class DmResultGetCfg {
	
    // Required even when the status code is not OK, so every reply must carry a configuration
    // element to be read or written without error.
    @Element(name="configuration", required=true)
	@Namespace(reference="http://www.vendor.example/")
    private DmDeviceConfiguration configuration;

    
    // Both the code and the message inside this status are required as well.
    @Element(name="status", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private DmResultStatus status;


	public DmDeviceConfiguration getConfiguration() {
		return configuration;
	}


	public DmResultStatus getStatus() {
		return status;
	}


	public void setConfiguration(DmDeviceConfiguration configuration) {
		this.configuration = configuration;
	}


	public void setStatus(DmResultStatus status) {
		this.status = status;
	}
    
}
