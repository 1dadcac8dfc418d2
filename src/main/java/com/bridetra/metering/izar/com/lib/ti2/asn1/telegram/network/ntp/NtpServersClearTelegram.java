/*
 * Builds and reads a request that clears the NTP server list and expects an acknowledgement in
 * reply. The message has no payload. Encoding selects an empty CLEAR_NTP_SERVERS through the
 * ntp_servers and network choices into the PDU. Decoding has nothing to copy, so the object holds
 * no state of its own.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.CLEAR_NTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class NtpServersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_NTP_SERVERS> {

	@Override
	public Class<CLEAR_NTP_SERVERS> getMessageType() {

		return CLEAR_NTP_SERVERS.class;
	}

	@Override
	public CLEAR_NTP_SERVERS performExtractFromAsn1(final PDU pData) {

		// Walks the network and ntp_servers choices without null checks, so the PDU must already
		// hold this message kind.
		return pData.getMessage().getNetwork().getNtp_servers().getClear_ntp_servers();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	/**
	 * Left empty because the message carries no fields to map.
	 */
	@Override
	public void performMappingFromAsn1(final CLEAR_NTP_SERVERS pMsg) {

	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final CLEAR_NTP_SERVERS lClear = new CLEAR_NTP_SERVERS();
		lNtpServers.selectClear_ntp_servers(lClear);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		// Overwrites the PDU's message with the newly built chain.
		pData.setMessage(lMsg);
	}

	@Override
	public int getType() {
		return 3;
	}

}
