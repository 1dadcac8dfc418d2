/*
 * Holds the reply that lists NTP servers, where each entry is an NTP_SERVER_LIST_ITEM with an
 * index and a host name. Decoding replaces the local list with the entries of
 * response_ntp_servers. Encoding passes the list into a new RESP_NTP_SERVERS under the ntp_servers
 * and network choices. The accessors at the end read entry fields by list position.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.NTP_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_NTP_SERVERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public final class NtpServersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_NTP_SERVERS> {

	public NtpServersResponseTelegram() {
	}

	@Getter
	private final List<NTP_SERVER_LIST_ITEM> ntpServerList = new ArrayList<>();

	@Override
	public Class<RESP_NTP_SERVERS> getMessageType() {

		return RESP_NTP_SERVERS.class;
	}

	@Override
	public RESP_NTP_SERVERS performExtractFromAsn1(final PDU pData) {

		final NetworkChoiceType lNetwork = pData.getMessage().getNetwork();
		return lNetwork.getNtp_servers().getResponse_ntp_servers();
	}

	@Override
	public void performMappingFromAsn1(final RESP_NTP_SERVERS pMsg) {
		// Clearing first keeps a second decode from appending to entries left by the first.
		getNtpServerList().clear();
		getNtpServerList().addAll(pMsg.getValue());
	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final RESP_NTP_SERVERS lRespNtpServers = new RESP_NTP_SERVERS();
		lRespNtpServers.setValue(getNtpServerList());
		lNtpServers.selectResponse_ntp_servers(lRespNtpServers);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

	public int getNtpServerCount() {
		return getNtpServerList().size();
	}

	public String getHostname(final int pIndex) {
		// pIndex is a position in the list, not the entry's INDEX value; a position outside 0 to
		// getNtpServerCount() - 1 makes the ArrayList throw IndexOutOfBoundsException.
		return getNtpServerList().get(pIndex).getServer().getValue().getValue();
	}

	public int getIndex(final int pIndex) {
		return getNtpServerList().get(pIndex).getIndex().getValue();
	}

}
