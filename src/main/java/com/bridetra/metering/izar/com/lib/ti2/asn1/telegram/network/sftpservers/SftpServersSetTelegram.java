package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.HOST_NAME;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PORT;
import com.bridetra.metering.asn1.ti2.SET_SFTP_SERVERS;
import com.bridetra.metering.asn1.ti2.SFTP_SERVER;
import com.bridetra.metering.asn1.ti2.SFTP_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

/**
 * Set TI2 SFTP servers telegram.
 */
public final class SftpServersSetTelegram extends AbstractTertiaryRequestTelegram<SET_SFTP_SERVERS> {

	/**
	 * Server entries sent in the set request. The list index taken by the setters is the position
	 * in this list.
	 */
	@Getter
	private final List<SFTP_SERVER_LIST_ITEM> items;

	/**
	 * Next index and position handed out by addSftpServer. It starts at 0 and is moved past the
	 * decoded entries by performMappingFromAsn1.
	 */
	private int listindex;

	public SftpServersSetTelegram()
	{
		this.listindex = 0;
		this.items = new ArrayList<>();
	}

	@Override
	public SET_SFTP_SERVERS performExtractFromAsn1(final PDU pdu)
	{
		return pdu.getMessage().getNetwork().getSftp_servers().getSet_sftp_servers();
	}

	@Override
	public void performMappingFromAsn1(final SET_SFTP_SERVERS set_sftp_servers)
	{
		if (set_sftp_servers != null) {
			// Decoded entries are appended as they are. They are not renumbered, and listindex
			// moves past them.
			items.addAll(set_sftp_servers.getValue());
			listindex = items.size();
		} // if
	}

	/**
	 * Adds a new SFTP server and returns its list index.
	 */
	public int addSftpServer()
	{
		final SFTP_SERVER_LIST_ITEM item = new SFTP_SERVER_LIST_ITEM();

		// Post-increment hands out the current value: the first call returns 0 and the second 1.
		// Each new entry's INDEX therefore starts equal to its position.
		final int currentIndex = this.listindex++;

		item.setIndex(new INDEX(Integer.valueOf(currentIndex)));

		final SFTP_SERVER sftp_server = new SFTP_SERVER();

		// An empty AUTHENTICATION is created up front so that setServerUsername and
		// setServerPassword can fill it without a null check.
		sftp_server.setAuthentication(new AUTHENTICATION());
		
		item.setSftp_server(sftp_server);
		
		// While only this method adds entries, currentIndex equals the list size, so the entry
		// lands at the end.
		items.add(currentIndex, item);

		return currentIndex;
	}

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram()
	{
		return new AckTelegram();
	}

	@Override
	public Class<SET_SFTP_SERVERS> getMessageType()
	{
		return SET_SFTP_SERVERS.class;
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public void performMappingToAsn1(final PDU pdu)
	{
		final PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();
		final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType sftpServersChoice = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
		final SET_SFTP_SERVERS set_sftp_servers = new SET_SFTP_SERVERS();
		
		// Entries go out in list order, with whatever fields the setters filled.
		set_sftp_servers.setValue(items);
		
		sftpServersChoice.selectSet_sftp_servers(set_sftp_servers);
		networkChoice.selectSftp_servers(sftpServersChoice);
		messageChoice.selectNetwork(networkChoice);
		pdu.setMessage(messageChoice);
	}

	/**
	 * Sets the directory of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param directory
	 *            The new directory
	 */
	public void setServerDirectory(final int listIndex, final String directory)
	{
		// Text fields are stored in the form UTF8StringUtils.encode produces.
		// SftpServersResponseTelegram reads them back with UTF8StringUtils.decode.
		items.get(listIndex).getSftp_server().setServer_directory(UTF8StringUtils.encode(directory));
	}

	/**
	 * Sets the generic proxy index of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param genericProxyIndex
	 *            The new generic proxy index
	 */
	public void setServerGenericProxyIndex(final int listIndex, final int genericProxyIndex)
	{
		// Setting a proxy id makes the optional field present in the encoded entry.
		items.get(listIndex).setGeneric_proxy_id(new INDEX(genericProxyIndex));
	}

	/**
	 * Sets the host key of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param hostKey
	 *            The new host key
	 */
	public void setServerHostKey(final int listIndex, final String hostKey)
	{
		items.get(listIndex).getSftp_server().setHost_key(UTF8StringUtils.encode(hostKey));
	}

	/**
	 * Sets the host key checking flag of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param enabled
	 *            The new host key checking flag
	 */
	public void setServerHostKeyCheckingEnabled(final int listIndex, final boolean enabled)
	{
		items.get(listIndex).getSftp_server().setHost_key_checking(enabled);
	}

	/**
	 * Sets the index of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param index
	 *            The new index
	 */
	public void setServerIndex(final int listIndex, final int index)
	{
		// Only the INDEX sent in the message changes. The entry keeps its list position, so later
		// setters still use the same listIndex.
		items.get(listIndex).setIndex(new INDEX(Integer.valueOf(index)));
	}

	/**
	 * Sets the password of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param password
	 *            The new password
	 */
	public void setServerPassword(final int listIndex, final String password)
	{
		// Each call builds a new PASSWORD and replaces any previous one in the entry's
		// authentication.
		final PASSWORD pwd = new PASSWORD();
		pwd.setValue(UTF8StringUtils.encode(password));
		// Relies on the entry having an AUTHENTICATION. addSftpServer always creates one, but
		// decoded entries carry whatever the message held.
		items.get(listIndex).getSftp_server().getAuthentication().setPassword(pwd);
	}

	/**
	 * Sets the port of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param port
	 *            The new port
	 */
	public void setServerPort(final int listIndex, final int port)
	{
		items.get(listIndex).getSftp_server().setPort(new PORT(Integer.valueOf(port)));
	}

	/**
	 * Sets the URL of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param url
	 *            The new URL
	 */
	public void setServerUrl(final int listIndex, final String url)
	{
		// The URL is wrapped directly in a UTF8_STRING rather than passed through
		// UTF8StringUtils.encode as the other text fields are. getServerUrl reads it back the same
		// way.
		final HOST_NAME host = new HOST_NAME();
		host.setValue(new UTF8_STRING(url));
		items.get(listIndex).getSftp_server().setServer_url(host);
	}

	/**
	 * Sets the username of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param username
	 *            The new username
	 */
	public void setServerUsername(final int listIndex, final String username)
	{
		items.get(listIndex).getSftp_server().getAuthentication().setUser(UTF8StringUtils.encode(username));
	}

	/**
	 * Sets the verbose mode flag of the SFTP server at given list index.
	 * 
	 * @param listIndex
	 *            The list index of the wanted SFTP server
	 * @param enabled
	 *            The new verbose mode flag
	 */
	public void setServerVerboseModeEnabled(final int listIndex, final boolean enabled)
	{
		items.get(listIndex).getSftp_server().setSftp_verbose_active(enabled);
	}

}
