/*
 * Holds the reply to a server-list description request: a single maxItems count wrapped in a
 * LIST_DESC. Decoding takes the response_ntp_servers_desc element from the network choice and
 * copies max_items into maxItems. Encoding wraps maxItems in a fresh LIST_DESC and
 * RESP_NTP_SERVERS_DESC, then selects it up through the ntp_servers and network choices into the
 * PDU.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_NTP_SERVERS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class NtpServersDescResponseTelegram
		extends AbstractTertiaryResponseTelegram<RESP_NTP_SERVERS_DESC> {

	@Getter
	@Setter
	private int maxItems;

	public NtpServersDescResponseTelegram() {
	}

	@Override
	public Class<RESP_NTP_SERVERS_DESC> getMessageType() {

		return RESP_NTP_SERVERS_DESC.class;
	}

	@Override
	public RESP_NTP_SERVERS_DESC performExtractFromAsn1(final PDU pData) {

		final NetworkChoiceType lNetwork = pData.getMessage().getNetwork();
		// A PDU whose message is not in the network choice yields null here instead of failing;
		// the ntp_servers level below it is still read unchecked.
		if (lNetwork != null) {
			return lNetwork.getNtp_servers().getResponse_ntp_servers_desc();
		} else {
			return null;
		}

	}

	@Override
	public void performMappingFromAsn1(final RESP_NTP_SERVERS_DESC pMsg) {

		setMaxItems(pMsg.getValue().getMax_items());
	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final RESP_NTP_SERVERS_DESC lDesc = new RESP_NTP_SERVERS_DESC();
		final LIST_DESC lListDesc = new LIST_DESC();
		lListDesc.setMax_items(getMaxItems());
		lDesc.setValue(lListDesc);
		lNtpServers.selectResponse_ntp_servers_desc(lDesc);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

}
