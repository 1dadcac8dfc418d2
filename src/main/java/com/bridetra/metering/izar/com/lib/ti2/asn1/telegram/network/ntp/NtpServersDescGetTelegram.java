/*
 * Builds and reads a request for the description of the NTP server list; the reply is expected as
 * an NtpServersDescResponseTelegram, which carries the maximum item count. The request itself is
 * empty. Encoding only selects a fresh GET_NTP_SERVERS_DESC through the ntp_servers and network
 * choices, and decoding keeps nothing.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.GET_NTP_SERVERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class NtpServersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_NTP_SERVERS_DESC> {

	@Override
	public Class<GET_NTP_SERVERS_DESC> getMessageType() {

		return GET_NTP_SERVERS_DESC.class;
	}

	@Override
	public GET_NTP_SERVERS_DESC performExtractFromAsn1(final PDU pData) {

		return pData.getMessage().getNetwork().getNtp_servers().getGet_ntp_servers_desc();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		// A new reply object is returned on each call, so state decoded into one is not seen
		// through another.
		return new NtpServersDescResponseTelegram();
	}

	/**
	 * Nothing to map, because the request has no fields.
	 */
	@Override
	public void performMappingFromAsn1(final GET_NTP_SERVERS_DESC pMsg) {

	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final GET_NTP_SERVERS_DESC lDesc = new GET_NTP_SERVERS_DESC();
		lNtpServers.selectGet_ntp_servers_desc(lDesc);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		// Replaces any message already set on the PDU.
		pData.setMessage(lMsg);
	}

	@Override
	public int getType() {
		return 0;
	}

}
