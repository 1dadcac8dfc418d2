package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both code and message are required child elements, written code first. An instance with either
 * still null cannot be written.
 */
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(elements={"code", "message"}, attributes={})
@Root(name="DmStatusMessage")
public class DmStatusMessage {

    @Element(name="code", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private Integer code;
    @Element(name="message", required=true)
    @Namespace(reference="http://www.bridetra-metering.com/")
    private String message;
	public Integer getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
    
    
	
}
