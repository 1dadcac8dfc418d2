/*
 * Holds the reply to the proxy servers description request as four plain fields, with Lombok
 * getters and setters. performExtractFromAsn1 picks the RESP_PROXY_SERVERS_DESC out of a decoded
 * PDU. performMappingFromAsn1 copies its list limits and two type flags into the fields.
 * performMappingToAsn1 rebuilds the same nested PDU from the fields, so they can be filled either
 * by decoding or through the setters before being written back.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.asn1.ti2.PROXY_SERVER_LIST_DESC;
import com.bridetra.metering.asn1.ti2.RESP_PROXY_SERVERS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public final class ProxyServersDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_PROXY_SERVERS_DESC> {

	private int maxItems; // maximal items in proxy server list
	private int currentItem; // number of proxy servers in proxy server list
	private boolean supportsProxyServerTyp1Http; // Proxy server is type http
	private boolean supportsProxyServerTyp2FtpUah; // Proxy server is type ftp + uah

	@Override
	public Class<RESP_PROXY_SERVERS_DESC> getMessageType() {
		return RESP_PROXY_SERVERS_DESC.class;
	}

	@Override
	public RESP_PROXY_SERVERS_DESC performExtractFromAsn1(final PDU decodedASN1Pdu) {
		// Only the network branch is checked. When it is absent the method returns null, and the
		// proxy-servers step is not checked.
		if (decodedASN1Pdu.getMessage().getNetwork() != null) {
			return decodedASN1Pdu.getMessage().getNetwork().getProxy_servers().getResponse_proxy_servers_desc();
		}
		return null;
	}

	@Override
	public void performMappingFromAsn1(final RESP_PROXY_SERVERS_DESC responseProxyServersDesc) {
		// getValue() is used without a check, so the response must carry a PROXY_SERVER_LIST_DESC.
		final PROXY_SERVER_LIST_DESC listDesc = responseProxyServersDesc.getValue();
		final LIST_DESC generalProxyListDesc = listDesc.getList_desc();
		// When list_desc is absent, both counters keep their earlier values: 0 for a new instance,
		// or whatever an earlier decode or setter left.
		if (generalProxyListDesc != null) {
			// maximal items in proxy server list
			maxItems = generalProxyListDesc.getMax_items();
			// number of proxy servers in proxy server list
			Integer currentItems = generalProxyListDesc.getCurrent_items();
			// current_items is optional and falls back to 0. For example, max_items 8 with no
			// current_items gives maxItems 8 and currentItem 0.
			currentItem = currentItems == null ? 0 : currentItems;
		}
		// Proxy server is type http
		supportsProxyServerTyp1Http = listDesc.getSupports_proxy_server_typ1_http();
		// Proxy server is type ftp + uah
		supportsProxyServerTyp2FtpUah = listDesc.getSupports_proxy_server_typ2_ftp_uah();
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final RESP_PROXY_SERVERS_DESC responseProxyServersDesc = new RESP_PROXY_SERVERS_DESC();
		final PROXY_SERVER_LIST_DESC listDesc = new PROXY_SERVER_LIST_DESC();
		// A LIST_DESC with current_items is always written, even if the decoded reply had none.
		// The example above would encode current_items as 0.
		final LIST_DESC generalProxyListDesc = new LIST_DESC();
		generalProxyListDesc.setMax_items(maxItems);
		generalProxyListDesc.setCurrent_items(currentItem);
		listDesc.setList_desc(generalProxyListDesc);
		listDesc.setSupports_proxy_server_typ1_http(supportsProxyServerTyp1Http);
		listDesc.setSupports_proxy_server_typ2_ftp_uah(supportsProxyServerTyp2FtpUah);
		responseProxyServersDesc.setValue(listDesc);
		proxyServers.selectResponse_proxy_servers_desc(responseProxyServersDesc);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		asn1TelegramPDU.setMessage(message);
	}

}
