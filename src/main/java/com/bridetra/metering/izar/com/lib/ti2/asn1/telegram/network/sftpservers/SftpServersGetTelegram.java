/*
 * Builds and reads the TI2 request for the configured SFTP server list. performMappingToAsn1 puts
 * an empty GET_SFTP_SERVERS in the sftp_servers choice under the network choice and sets it as the
 * PDU message, and performExtractFromAsn1 follows the same path back. The request has no content
 * to map. Its answer is read by an SftpServersResponseTelegram, which exposes each server's fields
 * by list position.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.GET_SFTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Get TI2 SFTP servers telegram.
 */
public final class SftpServersGetTelegram extends AbstractTertiaryRequestTelegram<GET_SFTP_SERVERS> {

	@Override
	public void performMappingFromAsn1(final GET_SFTP_SERVERS get_sftp_servers)
	{
	}

	@Override
	public GET_SFTP_SERVERS performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getGet_sftp_servers();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
	{
		// A fresh response is made on each call, so its item list starts empty rather than holding
		// entries from an earlier reply.
		return new SftpServersResponseTelegram();
	}

	@Override
	public Class<GET_SFTP_SERVERS> getMessageType()
	{
		return GET_SFTP_SERVERS.class;
	}

	@Override
	public int getType()
	{
		return 0;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServersChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final GET_SFTP_SERVERS get_sftp_servers = new GET_SFTP_SERVERS();
		
		sftpServersChoice.selectGet_sftp_servers(get_sftp_servers);
		networkChoice.selectSftp_servers(sftpServersChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

}
