/*
 * Holds the reply to an NTP state request as one boolean. Decoding takes response_ntp_state from
 * the ntp_servers choice and copies the ntp_active flag of its NTP_STATE into ntpServersEnabled.
 * Encoding wraps the flag in a fresh NTP_STATE and RESP_NTP_STATE and selects it up through the
 * ntp_servers and network choices into the PDU.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.NTP_STATE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_NTP_STATE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class NtpStateResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_NTP_STATE> {

	public NtpStateResponseTelegram() {
	}

	@Getter
	@Setter
	private boolean ntpServersEnabled;

	@Override
	public Class<RESP_NTP_STATE> getMessageType() {

		return RESP_NTP_STATE.class;
	}

	@Override
	public RESP_NTP_STATE performExtractFromAsn1(final PDU pData) {

		// Unlike the description reply, no null check is made on the network choice before reading
		// through it.
		final NetworkChoiceType lNetwork = pData.getMessage().getNetwork();
		return lNetwork.getNtp_servers().getResponse_ntp_state();
	}

	@Override
	public void performMappingFromAsn1(final RESP_NTP_STATE pMsg) {

		setNtpServersEnabled(pMsg.getValue().getNtp_active());
	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final RESP_NTP_STATE lResponse = new RESP_NTP_STATE();
		final NTP_STATE lState = new NTP_STATE();
		lState.setNtp_active(isNtpServersEnabled());
		lResponse.setValue(lState);
		lNtpServers.selectResponse_ntp_state(lResponse);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

}
