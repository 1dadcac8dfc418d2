/*
 * Carries one flag that turns NTP on or off, as a request whose expected reply is an
 * acknowledgement. Encoding puts a SET_NTP_ACTIVE holding the flag inside the ntp_servers choice,
 * which sits in the network choice of the PDU message. Decoding follows the same path back and
 * copies the value into ntpEnabled.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.SET_NTP_ACTIVE;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import lombok.Getter;
import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

public final class NtpActiveSetTelegram extends AbstractTertiaryRequestTelegram<SET_NTP_ACTIVE> {

	@Getter
	@Setter
	private boolean ntpEnabled;

	@Override
	public Class<SET_NTP_ACTIVE> getMessageType() {

		return SET_NTP_ACTIVE.class;
	}

	@Override
	public SET_NTP_ACTIVE performExtractFromAsn1(final PDU pData) {

		// Reads straight through the network and ntp_servers choices with no null checks, so the
		// PDU must already hold this message kind.
		return pData.getMessage().getNetwork().getNtp_servers().getSet_ntp_active();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public void performMappingFromAsn1(final SET_NTP_ACTIVE pMsg) {

		setNtpEnabled(pMsg.getValue());
	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final SET_NTP_ACTIVE lSetNtpActive = new SET_NTP_ACTIVE();
		// Each choice level is built innermost first and then selected into its parent, and the
		// finished chain replaces whatever message the PDU held.
		lSetNtpActive.setValue(isNtpEnabled());
		lNtpServers.selectSet_ntp_active(lSetNtpActive);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

	@Override
	public int getType() {
		return 1;
	}

}
