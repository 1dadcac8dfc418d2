/*
 * Builds and reads an empty request for the configured NTP servers, expecting an
 * NtpServersResponseTelegram with the list in reply. Encoding selects a new GET_NTP_SERVERS
 * through the ntp_servers and network choices and sets it as the PDU message. Decoding follows the
 * same path, reads nothing and keeps no state.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.GET_NTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class NtpServersGetTelegram extends AbstractTertiaryRequestTelegram<GET_NTP_SERVERS> {

	@Override
	public Class<GET_NTP_SERVERS> getMessageType() {

		return GET_NTP_SERVERS.class;
	}

	@Override
	public GET_NTP_SERVERS performExtractFromAsn1(final PDU pData) {

		// Reads through the network and ntp_servers choices without null checks, so the PDU must
		// hold this message kind.
		return pData.getMessage().getNetwork().getNtp_servers().getGet_ntp_servers();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A fresh reply object on each call, ready to receive the decoded list.
		return new NtpServersResponseTelegram();
	}

	@Override
	public void performMappingFromAsn1(final GET_NTP_SERVERS pMsg) {

	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final GET_NTP_SERVERS lNtp_servers = new GET_NTP_SERVERS();
		lNtpServers.selectGet_ntp_servers(lNtp_servers);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

	@Override
	public int getType() {
		return 0;
	}

}
