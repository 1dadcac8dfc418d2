/*
 * Builds and reads the TI2 request asking for the SFTP server description. performMappingToAsn1
 * places an empty GET_SFTP_SERVERS_DESC in the sftp_servers choice of the network choice and sets
 * it on the PDU, and performExtractFromAsn1 reads it back along the same path. With no fields to
 * keep, mapping from ASN.1 does nothing. The reply is parsed by a fresh
 * SftpServersDescResponseTelegram, which holds the list limits and the supported features.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.GET_SFTP_SERVERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Get TI2 SFTP servers description telegram.
 */
public final class SftpServersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_SFTP_SERVERS_DESC> {

	@Override
	public void performMappingFromAsn1(final GET_SFTP_SERVERS_DESC get_network_cmd_security)
	{
	}

	@Override
	public GET_SFTP_SERVERS_DESC performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getGet_sftp_servers_desc();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
	{
		// A new instance is made on each call, so replies never share field values.
		return new SftpServersDescResponseTelegram();
	}

	@Override
	public Class<GET_SFTP_SERVERS_DESC> getMessageType()
	{
		return GET_SFTP_SERVERS_DESC.class;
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
		final GET_SFTP_SERVERS_DESC get_sftp_servers_desc = new GET_SFTP_SERVERS_DESC();
		
		sftpServersChoice.selectGet_sftp_servers_desc(get_sftp_servers_desc);
		networkChoice.selectSftp_servers(sftpServersChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

}
