/*
 * Builds and reads the CLEAR_PROXY_SERVERS request. performMappingToAsn1 nests an empty request
 * inside the proxy-servers, network and message choices of a PDU. performExtractFromAsn1 walks the
 * same path back. getExpectedResponseTelegram pairs the request with an AckTelegram. The class has
 * no fields, so each call works only on its arguments.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.CLEAR_PROXY_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class ProxyServersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_PROXY_SERVERS> {

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new AckTelegram is made on each call, so no response state is shared between requests.
		return new AckTelegram();
	}

	@Override
	public int getType() {
		// The value is fixed at 3, while both get requests in this package return 0 and the set
		// request returns 1.
		return 3;
	}

	@Override
	public Class<CLEAR_PROXY_SERVERS> getMessageType() {
		return CLEAR_PROXY_SERVERS.class;
	}

	@Override
	public CLEAR_PROXY_SERVERS performExtractFromAsn1(final PDU asn1TelegramPDU) {
		// Each step of the chain is used without a null check, so the PDU must already carry the
		// network, proxy-servers and clear branch.
		return asn1TelegramPDU.getMessage().getNetwork().getProxy_servers().getClear_proxy_servers();
	}

	/**
	 * The class keeps no state, so a decoded message has nothing to be copied into.
	 */
	@Override
	public void performMappingFromAsn1(final CLEAR_PROXY_SERVERS message) {
		// nothing to do
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final CLEAR_PROXY_SERVERS ProxyServersReq = new CLEAR_PROXY_SERVERS();
		// The choices are built from the innermost outwards. No field is set on the request, so
		// selecting it is the whole message.
		proxyServers.selectClear_proxy_servers(ProxyServersReq);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		// This replaces whatever message the PDU held before.
		asn1TelegramPDU.setMessage(message);
	}

}
