/*
 * Builds and reads an empty request for the NTP state, expecting an NtpStateResponseTelegram that
 * reports whether NTP is active. Encoding selects a new GET_NTP_STATE through the ntp_servers and
 * network choices and sets it as the PDU message. Decoding follows the same path and keeps
 * nothing.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.GET_NTP_STATE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class NtpStateGetTelegram extends AbstractTertiaryRequestTelegram<GET_NTP_STATE> {

	@Override
	public Class<GET_NTP_STATE> getMessageType() {

		return GET_NTP_STATE.class;
	}

	@Override
	public GET_NTP_STATE performExtractFromAsn1(final PDU pData) {

		// The state request travels in the ntp_servers choice like the server-list messages, and
		// is read through it without null checks.
		return pData.getMessage().getNetwork().getNtp_servers().getGet_ntp_state();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new NtpStateResponseTelegram();
	}

	/**
	 * No fields to copy.
	 */
	@Override
	public void performMappingFromAsn1(final GET_NTP_STATE pMsg) {

	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final GET_NTP_STATE lNtpstate = new GET_NTP_STATE();
		lNtpServers.selectGet_ntp_state(lNtpstate);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		// Replaces whatever message the PDU already held.
		pData.setMessage(lMsg);
	}

	@Override
	public int getType() {
		return 0;
	}

}
