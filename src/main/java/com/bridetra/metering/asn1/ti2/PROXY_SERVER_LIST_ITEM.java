/*
 * Represents one entry of a proxy server list as an ASN.1 SEQUENCE that pairs an INDEX with a
 * CHOICE between two PROXY_SERVER variants. The nested choice class keeps at most one variant set:
 * each select method stores its value and clears the other through a private setter, and each
 * is...Selected method tests for non-null. To build an entry, a caller creates the choice, selects
 * a variant, and then attaches the choice with setProxy_server_typ before encoding.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Choice;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "PROXY_SERVER_LIST_ITEM", isSet = false )
public class PROXY_SERVER_LIST_ITEM implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PROXY_SERVER_LIST_ITEM.class);
	
    // Nested CHOICE: which alternative is chosen is recorded only by which field is non-null, so
    // the select methods make sure the two fields are never both set.
    @ASN1PreparedElement
    @ASN1Choice ( name = "proxy-server-typ" )
    public static class Proxy_server_typChoiceType implements IASN1PreparedElement
    {
    	// This prepared data describes the choice itself, not the enclosing sequence; it
    	// deliberately shadows the outer preparedData field inside this class.
    	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(Proxy_server_typChoiceType.class);
    	
    	@ASN1Element ( name = "proxy-server-typ1-http", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
    	private PROXY_SERVER proxy_server_typ1_http = null;
    	
    	@ASN1Element ( name = "proxy-server-typ2-ftp-uah", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
    	private PROXY_SERVER proxy_server_typ2_ftp_uah = null;

        // These setters are private so outside code can change the choice only through the select
        // methods, which keep the other field cleared.
        private void setProxy_server_typ1_http(PROXY_SERVER value) {
    	    this.proxy_server_typ1_http = value;
    	 }


        private void setProxy_server_typ2_ftp_uah(PROXY_SERVER value) {
    	    this.proxy_server_typ2_ftp_uah = value;
    	 }


    	public IASN1PreparedElementData getPreparedData() {
    	    return preparedData;
    	 }


    	public PROXY_SERVER getProxy_server_typ1_http() {
    	    return proxy_server_typ1_http;
    	 }


    	public PROXY_SERVER getProxy_server_typ2_ftp_uah() {
    	    return proxy_server_typ2_ftp_uah;
    	 }


    	public void initWithDefaults() {
    		
    	}


    	public boolean isProxy_server_typ1_httpSelected() {
    	    return null != proxy_server_typ1_http;
    	 }


    	public boolean isProxy_server_typ2_ftp_uahSelected() {
    	    return null != proxy_server_typ2_ftp_uah;
    	 }


    	// For example, selecting typ1 after typ2 stores the new server and nulls typ2, so
    	// isProxy_server_typ2_ftp_uahSelected turns false. Passing null here clears both fields,
    	// which leaves no alternative selected.
    	public void selectProxy_server_typ1_http(PROXY_SERVER value) {
            this.proxy_server_typ1_http = value;
            setProxy_server_typ2_ftp_uah(null);
        }


        public void selectProxy_server_typ2_ftp_uah(PROXY_SERVER value) {
            this.proxy_server_typ2_ftp_uah = value;
            setProxy_server_typ1_http(null);
        }
    }
 
	// The index is mandatory under tag 0 and must be set before encoding.
	@ASN1Element ( name = "index", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private INDEX index = null;
	
	// Tag 1 on the choice is explicit, because ASN.1 gives a CHOICE no tag of its own that could
	// be replaced implicitly.
	@ASN1Element ( name = "proxy-server-typ", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false, isImplicitTag =  false  )
	private Proxy_server_typChoiceType proxy_server_typ = null;
	

    public INDEX getIndex() {
		return this.index;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public Proxy_server_typChoiceType getProxy_server_typ() {
		return this.proxy_server_typ;
	}


	public void initWithDefaults() {
	}


	public void setIndex(INDEX index) {
		this.index = index;
	}


	public void setProxy_server_typ(Proxy_server_typChoiceType proxy_server_typ) {
		this.proxy_server_typ = proxy_server_typ;
	}
}
