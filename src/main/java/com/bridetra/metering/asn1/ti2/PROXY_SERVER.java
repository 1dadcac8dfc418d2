/*
 * Describes one proxy endpoint as an ASN.1 SEQUENCE of an address, a port and an optional
 * authentication, which the BinaryNotes coders handle through the field annotations. Address and
 * port are mandatory and must be set before encoding. Authentication may be left null, and
 * isAuthenticationPresent reports whether it was set or decoded.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "PROXY_SERVER", isSet = false )
public class PROXY_SERVER implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PROXY_SERVER.class);
	
 
	@ASN1Element ( name = "proxy-address", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private HOST_NAME proxy_address = null;
	
	@ASN1Element ( name = "proxy-port", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private PORT proxy_port = null;
	
	// This element is optional, so a null value leaves it out of the encoding, and after decoding
	// a null value means it was absent.
	@ASN1Element ( name = "authentication", isOptional =  true , hasTag =  true, tag = 2,  hasDefaultValue =  false )
	private AUTHENTICATION authentication = null;
	

    public AUTHENTICATION getAuthentication() {
       return authentication;
    }


    public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


    public HOST_NAME getProxy_address() {
       return proxy_address;
    }


    public PORT getProxy_port() {
       return proxy_port;
    }


    public void initWithDefaults() {
    	
    }


    public void setAuthentication(AUTHENTICATION value) {
        this.authentication = value;
     }


    public void setProxy_address(HOST_NAME value) {
        this.proxy_address = value;
     }


    public void setProxy_port(PORT value) {
        this.proxy_port = value;
     }


	// Presence is only a null test, so passing null to setAuthentication is how a caller drops the
	// element again.
	public boolean isAuthenticationPresent() { return this.authentication != null; }
}
