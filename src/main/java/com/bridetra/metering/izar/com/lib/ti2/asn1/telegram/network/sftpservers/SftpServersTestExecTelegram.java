/*
 * Builds the TI2 request that runs a test of one SFTP server chosen by index. The caller sets
 * index through the generated setter before performMappingToAsn1. That method wraps the index in
 * an INDEX inside EXEC_SFTP_TEST and nests it under the sftp_servers and network choices of the
 * PDU. Decoding does not restore the index, since mapping from ASN.1 keeps nothing. The result
 * comes back as an SftpServersTestResponseTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.EXEC_SFTP_TEST;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

/**
 * SFTP Servers Test Execution TI2 telegram.
 */
public final class SftpServersTestExecTelegram extends AbstractTertiaryRequestTelegram<EXEC_SFTP_TEST> {

	/**
	 * Index of the server to test. It stays 0 unless set, so an unset telegram asks for index 0.
	 */
	@Setter
	private int index;

	/**
	 * Constructor.
	 */
	public SftpServersTestExecTelegram()
	{
		this.index = 0;
	}

	@Override
	public void performMappingFromAsn1(final EXEC_SFTP_TEST exec_sftp_test)
	{
	}

	@Override
	public EXEC_SFTP_TEST performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getExec_sftp_test();
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
	{
		return new SftpServersTestResponseTelegram();
	}

	@Override
	public Class<EXEC_SFTP_TEST> getMessageType()
	{
		return EXEC_SFTP_TEST.class;
	}

	@Override
	public int getType()
	{
		return 4;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServersChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final EXEC_SFTP_TEST exec_sftp_test = new EXEC_SFTP_TEST();
		
		// The index is read at mapping time, so setIndex must be called before this.
		exec_sftp_test.setValue(new INDEX(Integer.valueOf(this.index)));
		
		sftpServersChoice.selectExec_sftp_test(exec_sftp_test);
		networkChoice.selectSftp_servers(sftpServersChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

}
