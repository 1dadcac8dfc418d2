/*
 * Builds and reads the GET_PROXY_SERVERS_DESC request, an empty message nested in the
 * proxy-servers, network and message choices of a PDU. It pairs the request with a
 * ProxyServersDescResponseTelegram, which decodes the reply's list limits and type flags. The
 * class has no fields, so every method works only on its arguments.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.GET_PROXY_SERVERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ProxyServersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_PROXY_SERVERS_DESC> {

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new response object is made on each call, so counters decoded for one request never
		// leak into another.
		return new ProxyServersDescResponseTelegram();
	}

	@Override
	public int getType() {
		// This returns the same value, 0, as the plain get request.
		return 0;
	}

	@Override
	public Class<GET_PROXY_SERVERS_DESC> getMessageType() {
		return GET_PROXY_SERVERS_DESC.class;
	}

	@Override
	public GET_PROXY_SERVERS_DESC performExtractFromAsn1(final PDU asn1TelegramPDU) {
		// Nothing on the path is null-checked, so the PDU must hold the network, proxy-servers and
		// desc-get branch.
		return asn1TelegramPDU.getMessage().getNetwork().getProxy_servers().getGet_proxy_servers_desc();
	}

	/**
	 * No state is kept, so there is nothing to copy out of the decoded request.
	 */
	@Override
	public void performMappingFromAsn1(final GET_PROXY_SERVERS_DESC message) {
		// nothing to do
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final GET_PROXY_SERVERS_DESC ProxyServersReq = new GET_PROXY_SERVERS_DESC();
		// The inner choice is selected first, and each outer choice wraps the one before it.
		proxyServers.selectGet_proxy_servers_desc(ProxyServersReq);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		// This overwrites any message already set on the PDU.
		asn1TelegramPDU.setMessage(message);
	}

}
