/*
 * Builds and reads the TI2 request that clears the stored SFTP servers. performMappingToAsn1 nests
 * an empty CLEAR_SFTP_SERVERS inside the sftp_servers choice of the network choice and sets it as
 * the PDU message. performExtractFromAsn1 walks that same path back. The request carries no
 * fields, so nothing is mapped from a decoded one, and an AckTelegram is the reply it expects.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.CLEAR_SFTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

/**
 * Clear TI2 SFTP servers telegram.
 */
public final class SftpServersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_SFTP_SERVERS> {

	@Override
	public void performMappingFromAsn1(final CLEAR_SFTP_SERVERS set_cmd_security)
	{
	}

	@Override
	public CLEAR_SFTP_SERVERS performExtractFromAsn1(final PDU pdu)
	{
		// Reads the alternative along the message, network, sftp_servers path that
		// performMappingToAsn1 fills.
		return pdu.getMessage().getNetwork().getSftp_servers().getClear_sftp_servers();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
	{
		return new AckTelegram();
	}

	@Override
	public Class<CLEAR_SFTP_SERVERS> getMessageType()
	{
		return CLEAR_SFTP_SERVERS.class;
	}

	@Override
	public int getType()
	{
		return 3;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServersChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final CLEAR_SFTP_SERVERS clear_sftp_servers = new CLEAR_SFTP_SERVERS();
		
		// Choices are selected inner to outer, so each one is complete before it is placed in its
		// parent.
		sftpServersChoice.selectClear_sftp_servers(clear_sftp_servers);
		networkChoice.selectSftp_servers(sftpServersChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

}
