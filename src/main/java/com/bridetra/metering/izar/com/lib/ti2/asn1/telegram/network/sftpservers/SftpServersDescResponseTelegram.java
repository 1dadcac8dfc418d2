/*
 * Carries the TI2 reply describing SFTP server support: the list's maximum and current item
 * counts, and whether verbose mode and generic proxies are supported. performMappingFromAsn1
 * copies these from the decoded RESP_SFTP_SERVERS_DESC into the four fields. performMappingToAsn1
 * rebuilds the same structure from the fields, so values set through the setters round-trip. Both
 * directions use the message, network, sftp_servers path.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SFTP_SERVERS_DESC;
import com.bridetra.metering.asn1.ti2.SFTP_SERVER_DESC;
import com.bridetra.metering.asn1.ti2.SFTP_SERVER_LIST_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

/**
 * Response TI2 SFTP servers description telegram.
 */
public final class SftpServersDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_SFTP_SERVERS_DESC> {

	/**
	 * The current item.
	 */
	@Getter
	@Setter
	private int currentItem;

	/**
	 * The maximum items.
	 */
	@Getter
	@Setter
	private int maxItems;

	/**
	 * The supports generic proxy flag.
	 */
	@Getter
	@Setter
	private boolean supportsGenericProxy;

	/**
	 * The supports verbose mode flag.
	 */
	@Getter
	@Setter
	private boolean supportsVerboseMode;

	@Override
	public RESP_SFTP_SERVERS_DESC performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getResponse_sftp_servers_desc();
	}

	@Override
	public void performMappingFromAsn1(final RESP_SFTP_SERVERS_DESC get_network_cmd_security_prio)
	{
		// A null reply leaves all fields at their defaults of 0 and false.
		if (get_network_cmd_security_prio != null) {

			// The verbose flag sits in the nested server description, while the proxy flag sits
			// directly on the list description.
			supportsVerboseMode = get_network_cmd_security_prio.getValue().getSftp_server_desc().getSupports_sftp_verbose_mode();
			supportsGenericProxy = get_network_cmd_security_prio.getValue().getSupports_generic_proxy();
			
			final LIST_DESC listDesc = get_network_cmd_security_prio.getValue().getList_desc();
			// Without a list description, both counts keep the values they already had.
			if (listDesc != null) {
				maxItems = listDesc.getMax_items();
				Integer current_items = listDesc.getCurrent_items();
				// A missing current count reads as 0. For example, max 8 with no current count
				// gives maxItems 8 and currentItem 0.
				if (current_items == null)
					current_items = 0;
				
				currentItem = current_items;
			}
		}
	}

	@Override
	public Class<RESP_SFTP_SERVERS_DESC> getMessageType()
	{
		return RESP_SFTP_SERVERS_DESC.class;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServerChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final RESP_SFTP_SERVERS_DESC resp_sftp_servers_desc = new RESP_SFTP_SERVERS_DESC();
		final SFTP_SERVER_LIST_DESC sftp_server_list_desc = new SFTP_SERVER_LIST_DESC();
		final LIST_DESC listDesc = new LIST_DESC();
		// currentItem is always set here, so a count that was missing on decode is written back as
		// 0.
		listDesc.setMax_items(this.maxItems);
		listDesc.setCurrent_items(this.currentItem);
		sftp_server_list_desc.setList_desc(listDesc);
		final SFTP_SERVER_DESC sftpServerDesc = new SFTP_SERVER_DESC();
		sftpServerDesc.setSupports_sftp_verbose_mode(this.supportsVerboseMode);
		sftp_server_list_desc.setSftp_server_desc(sftpServerDesc);
		sftp_server_list_desc.setSupports_generic_proxy(this.supportsGenericProxy);
		resp_sftp_servers_desc.setValue(sftp_server_list_desc);
		sftpServerChoice.selectResponse_sftp_servers_desc(resp_sftp_servers_desc);
		networkChoice.selectSftp_servers(sftpServerChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

}
