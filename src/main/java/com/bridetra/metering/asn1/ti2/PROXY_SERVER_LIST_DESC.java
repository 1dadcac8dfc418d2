/*
 * Describes a proxy server list as an ASN.1 SEQUENCE of a generic LIST_DESC plus two mandatory
 * BOOLEAN flags, one for each proxy variant. The flags use the Boolean wrapper and start null, so
 * a caller must set both before encoding, even when a flag is false. After decoding, the flags
 * hold the received values. The two variant names match the two alternatives of the choice in
 * PROXY_SERVER_LIST_ITEM.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "PROXY_SERVER_LIST_DESC", isSet = false )
public class PROXY_SERVER_LIST_DESC implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PROXY_SERVER_LIST_DESC.class);
	
 
	// The list description is the mandatory first element under tag 0 and starts null like the
	// flags.
	@ASN1Element ( name = "list-desc", isOptional =  false , hasTag =  true, tag = 0,  hasDefaultValue =  false )
	private LIST_DESC list_desc = null;
	
	// Tags 1 and 2 keep apart the two flags, which otherwise share the same BOOLEAN type; leaving
	// either one null leaves a mandatory element unset.
	@ASN1Boolean( name = "" )
	@ASN1Element ( name = "supports-proxy-server-typ1-http", isOptional =  false , hasTag =  true, tag = 1,  hasDefaultValue =  false )
	private Boolean supports_proxy_server_typ1_http = null;
	
	@ASN1Boolean( name = "" )
	@ASN1Element ( name = "supports-proxy-server-typ2-ftp-uah", isOptional =  false , hasTag =  true, tag = 2,  hasDefaultValue =  false )
	private Boolean supports_proxy_server_typ2_ftp_uah = null;
	

    public LIST_DESC getList_desc() {
		return this.list_desc;
	}


	public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }


	public Boolean getSupports_proxy_server_typ1_http() {
		return this.supports_proxy_server_typ1_http;
	}


	public Boolean getSupports_proxy_server_typ2_ftp_uah() {
		return this.supports_proxy_server_typ2_ftp_uah;
	}


	public void initWithDefaults() {
	}


	public void setList_desc(LIST_DESC list_desc) {
		this.list_desc = list_desc;
	}


	public void setSupports_proxy_server_typ1_http(
			Boolean supports_proxy_server_typ1_http) {
		this.supports_proxy_server_typ1_http = supports_proxy_server_typ1_http;
	}


	public void setSupports_proxy_server_typ2_ftp_uah(
			Boolean supports_proxy_server_typ2_ftp_uah) {
		this.supports_proxy_server_typ2_ftp_uah = supports_proxy_server_typ2_ftp_uah;
	}
}
