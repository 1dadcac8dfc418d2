/*
 * Builds and reads a request that writes the NTP server list, expecting an acknowledgement.
 * Callers grow the list with addNtpServer, which appends an entry tagged with the next counter
 * value, then fill that entry by list position through setNtpServerHostname and setNtpServerIndex.
 * performMappingToAsn1 puts the list into a SET_NTP_SERVERS under the ntp_servers and network
 * choices. Decoding replaces the list and moves the counter to the list size, so later additions
 * continue after the decoded entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ntp;

import com.bridetra.metering.asn1.ti2.HOST_NAME;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.NTP_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.SET_NTP_SERVERS;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

public final class NtpServersSetTelegram extends AbstractTertiaryRequestTelegram<SET_NTP_SERVERS> {

	/**
	 * The next value handed out by addNtpServer. It starts at 0, grows by one per call and is set
	 * to the number of decoded entries by performMappingFromAsn1.
	 */
	private int listindex = 0;

	@Getter
	private final List<NTP_SERVER_LIST_ITEM> ntpServerList = new ArrayList<>();

	@Override
	public Class<SET_NTP_SERVERS> getMessageType() {

		return SET_NTP_SERVERS.class;
	}

	@Override
	public SET_NTP_SERVERS performExtractFromAsn1(final PDU pData) {

		return pData.getMessage().getNetwork().getNtp_servers().getSet_ntp_servers();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public void performMappingFromAsn1(final SET_NTP_SERVERS pMsg) {

		getNtpServerList().clear();
		getNtpServerList().addAll(pMsg.getValue());
		// Example: a decoded list of 3 entries sets the counter to 3, so the next addNtpServer
		// tags its entry with INDEX 3 and returns 3, which is also its list position.
		listindex = getNtpServerList().size();
	}

	@Override
	public void performMappingToAsn1(final PDU pData) {

		final MessageChoiceType lMsg = new MessageChoiceType();
		final NetworkChoiceType lNetwork = new NetworkChoiceType();
		final Ntp_serversChoiceType lNtpServers = new Ntp_serversChoiceType();
		final SET_NTP_SERVERS lSetNtpServer = new SET_NTP_SERVERS();
		lSetNtpServer.setValue(getNtpServerList());
		lNtpServers.selectSet_ntp_servers(lSetNtpServer);
		lNetwork.selectNtp_servers(lNtpServers);
		lMsg.selectNetwork(lNetwork);
		pData.setMessage(lMsg);
	}

	public int addNtpServer() {

		final NTP_SERVER_LIST_ITEM lNewItem = new NTP_SERVER_LIST_ITEM();
		lNewItem.setIndex(new INDEX(listindex));
		getNtpServerList().add(lNewItem);

		// Post-increment returns the value just written into the new entry's INDEX and then
		// advances the counter for the next call.
		return listindex++;
	}

	public void setNtpServerHostname(final int pIndex, final String pHostname) {
		final HOST_NAME lHostname = new HOST_NAME();
		lHostname.setValue(new UTF8_STRING(pHostname));
		// pIndex is a list position, and the entry's previous server value is replaced; a position
		// past the end throws IndexOutOfBoundsException.
		getNtpServerList().get(pIndex).setServer(lHostname);
	}

	public void setNtpServerIndex(final int pIndex, final int pValue) {
		getNtpServerList().get(pIndex).setIndex(new INDEX(pValue));
	}

	@Override
	public int getType() {
		return 1;
	}

}
