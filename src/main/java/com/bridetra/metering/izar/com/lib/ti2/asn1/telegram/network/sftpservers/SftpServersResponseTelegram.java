package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SFTP_SERVERS;
import com.bridetra.metering.asn1.ti2.SFTP_SERVER_LIST_ITEM;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * Response TI2 SFTP servers telegram.
 */
public final class SftpServersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_SFTP_SERVERS> {

	/**
	 * Decoded server entries in message order. Positions passed to the accessors below index this
	 * list, not the servers' INDEX values.
	 */
	@Getter
	private final List<SFTP_SERVER_LIST_ITEM> items;

	/**
	 * Constructor.
	 */
	public SftpServersResponseTelegram()
	{
		this.items = new ArrayList<>();
	}

	@Override
	public RESP_SFTP_SERVERS performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getResponse_sftp_servers();
	}

	/**
	 * Appends, so mapping a second message keeps the entries of the first as well. A null message
	 * adds nothing.
	 */
	@Override
	public void performMappingFromAsn1(final RESP_SFTP_SERVERS resp_sftp_servers)
	{
		if (resp_sftp_servers != null) {
			items.addAll(resp_sftp_servers.getValue());
		} // if
	}

	@Override
	public Class<RESP_SFTP_SERVERS> getMessageType()
	{
		return RESP_SFTP_SERVERS.class;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServerChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final RESP_SFTP_SERVERS resp_sftp_servers = new RESP_SFTP_SERVERS();
		// Sends exactly the entries currently held, so an empty list encodes an empty server list.
		resp_sftp_servers.setValue(items);
		sftpServerChoice.selectResponse_sftp_servers(resp_sftp_servers);
		networkChoice.selectSftp_servers(sftpServerChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

	/**
	 * Returns the index of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return Index of the current SFTP server.
	 */
	public int getIndex(final int position)
	{
		// A position outside 0 to getSftpServerCount() - 1 makes ArrayList.get throw
		// IndexOutOfBoundsException, and the same holds for every accessor below. The value
		// returned is the server's own INDEX, which need not equal its position; position 0 may
		// hold index 3.
		return items.get(position).getIndex().getValue();
	}
	
	/**
	 * Returns the directory of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The directory of the current SFTP server.
	 */
	public String getServerDirectory(final int position)
	{
		return UTF8StringUtils.decode(items.get(position).getSftp_server().getServer_directory());
	}

	/**
	 * Returns the generic proxy index of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The generic proxy index of the current SFTP server, or <code>null</code>
	 *         if not set.
	 */
	public Integer getServerGenericProxyIndex(final int position)
	{
		// The generic proxy id is optional per entry, so its absence is returned as null instead
		// of being dereferenced.
		final INDEX genericProxyIndex = items.get(position).getGeneric_proxy_id();
		if (genericProxyIndex == null)
			return null;
		else
			return genericProxyIndex.getValue();
	}

	/**
	 * Returns the host key of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The host key of the current SFTP server.
	 */
	public String getServerHostKey(final int position)
	{
		return UTF8StringUtils.decode(items.get(position).getSftp_server().getHost_key());
	}

	/**
	 * Returns the host key checking flag of the current SFTP server at the
	 * given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The host key checking flag of the current SFTP server.
	 */
	public Boolean getServerHostKeyCheckingEnabled(final int position)
	{
		// Returned boxed, exactly as held in the entry.
		return items.get(position).getSftp_server().getHost_key_checking();
	}

	/**
	 * Returns the password of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The password of the current SFTP server.
	 */
	public String getServerPassword(final int position)
	{
		// Reads through the authentication and its password wrapper before decoding the UTF-8
		// bytes.
		return UTF8StringUtils.decode(items.get(position).getSftp_server().getAuthentication().getPassword().getValue());
	}

	/**
	 * Returns the port of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The port of the current SFTP server.
	 */
	public Integer getServerPort(final int position)
	{
		// Returned boxed, as the PORT's value.
		return items.get(position).getSftp_server().getPort().getValue();
	}
	
	/**
	 * Returns the URL of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The URL of the current SFTP server.
	 */
	public String getServerUrl(final int position)
	{
		// The URL is stored as a HOST_NAME wrapping a UTF8_STRING and is read straight from that
		// wrapper, not through UTF8StringUtils.decode. setServerUrl writes it the same way.
		return items.get(position).getSftp_server().getServer_url().getValue().getValue();
	}
	
	/**
	 * Returns the username of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The username of the current SFTP server.
	 */
	public String getServerUsername(final int position)
	{
		return UTF8StringUtils.decode(items.get(position).getSftp_server().getAuthentication().getUser());
	}

	/**
	 * Returns the verbose mode flag of the current SFTP server at the given position.
	 * <p>
	 * <b>Remark</b>: Use {@link #getSftpServerCount()} to retrieve the
	 * number of SFTP servers and iterate through them.
	 * <p>
	 * 
	 * @param position
	 *            The position of the current SFTP server (from 0 to the value
	 *            returned by {@link #getSftpServerCount()} - 1).
	 * @return The verbose mode flag of the current SFTP server.
	 */
	public Boolean getServerVerboseModeEnabled(final int position)
	{
		// Returned boxed, exactly as held in the entry.
		return items.get(position).getSftp_server().getSftp_verbose_active();
	}

	/**
	 * Returns the number of SFTP servers.
	 * <p>
	 * 
	 * @return The number of SFTP servers
	 */
	public int getSftpServerCount()
	{
		return items.size();
	}
}
