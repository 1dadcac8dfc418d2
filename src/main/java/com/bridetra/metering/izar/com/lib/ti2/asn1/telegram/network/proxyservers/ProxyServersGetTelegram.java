/*
 * Builds and reads the GET_PROXY_SERVERS request, an empty message placed in the proxy-servers,
 * network and message choices of a PDU. It names ProxyServersResponseTelegram as the telegram that
 * decodes the reply's list of proxy servers. The class keeps no fields, so the methods depend only
 * on what they are passed.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.GET_PROXY_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ProxyServersGetTelegram extends AbstractTertiaryRequestTelegram<GET_PROXY_SERVERS> {

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new response object is returned on each call, so each request gets its own empty list
		// to fill.
		return new ProxyServersResponseTelegram();
	}

	@Override
	public int getType() {
		// This returns 0, the same value as the description request.
		return 0;
	}

	@Override
	public Class<GET_PROXY_SERVERS> getMessageType() {
		return GET_PROXY_SERVERS.class;
	}

	@Override
	public GET_PROXY_SERVERS performExtractFromAsn1(final PDU asn1TelegramPDU) {
		// The chain is followed without null checks, so the PDU must carry the network,
		// proxy-servers and get branch.
		return asn1TelegramPDU.getMessage().getNetwork().getProxy_servers().getGet_proxy_servers();
	}

	/**
	 * No fields exist, so a decoded request has nothing to map.
	 */
	@Override
	public void performMappingFromAsn1(final GET_PROXY_SERVERS message) {
		//nothing to do
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final GET_PROXY_SERVERS getProxyServers = new GET_PROXY_SERVERS();
		// The empty request is selected first, then wrapped by the network and message choices in
		// turn.
		proxyServers.selectGet_proxy_servers(getProxyServers);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		// Any message already on the PDU is replaced.
		asn1TelegramPDU.setMessage(message);
	}

}
