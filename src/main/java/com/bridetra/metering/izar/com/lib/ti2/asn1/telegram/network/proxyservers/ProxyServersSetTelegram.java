package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.HOST_NAME;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.asn1.ti2.PORT;
import com.bridetra.metering.asn1.ti2.PROXY_SERVER;
import com.bridetra.metering.asn1.ti2.PROXY_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.PROXY_SERVER_LIST_ITEM.Proxy_server_typChoiceType;
import com.bridetra.metering.asn1.ti2.SET_PROXY_SERVERS;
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
 * Request carrying the proxy server list built here; only an AckTelegram is expected back. For
 * each entry call addProxyServer, then setProxyServerType, then the hostname, port and credential
 * setters.
 */
public final class ProxyServersSetTelegram extends AbstractTertiaryRequestTelegram<SET_PROXY_SERVERS> {

	/**
	 * Next INDEX value handed out by addProxyServer. It starts at 0, grows with every added entry
	 * and is set to the list size on decoding, so while entries are added only through
	 * addProxyServer it equals the list position of the next entry.
	 */
	private int listindex = 0;
	@Getter
	private final List<PROXY_SERVER_LIST_ITEM> proxyServers = new ArrayList<PROXY_SERVER_LIST_ITEM>();

	@Override
	public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
		return new AckTelegram();
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public Class<SET_PROXY_SERVERS> getMessageType() {
		return SET_PROXY_SERVERS.class;
	}

	@Override
	public SET_PROXY_SERVERS performExtractFromAsn1(final PDU asn1TelegramPDU) {
		return asn1TelegramPDU.getMessage().getNetwork().getProxy_servers().getSet_proxy_servers();
	}

	@Override
	public void performMappingFromAsn1(final SET_PROXY_SERVERS message) {
		proxyServers.clear();
		proxyServers.addAll(message.getValue());
		// INDEX values of entries added after decoding continue after the decoded ones; for
		// example, three decoded entries make the next addProxyServer return 3.
		this.listindex = proxyServers.size();
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final SET_PROXY_SERVERS setProxyServers = new SET_PROXY_SERVERS();
		setProxyServers.setValue(this.proxyServers);
		proxyServers.selectSet_proxy_servers(setProxyServers);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		asn1TelegramPDU.setMessage(message);
	}

	/**
	 * Set user name property for authentication of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @param username
	 *            User name for authentication of the proxy server.
	 * @param password
	 *            Password for authentication of the proxy server.
	 */
	public void setProxyServerUsernamePassword(final int proxyIndex, final String username, final String password) {
		// A null or empty user name leaves any existing authentication untouched, whatever the
		// password.
		if (username != null && username.length() > 0) {
			final Proxy_server_typChoiceType option = proxyServers.get(proxyIndex).getProxy_server_typ();
			// Erzeuge und setze die Authentication
			final AUTHENTICATION authentication = new AUTHENTICATION();
			authentication.setUser(UTF8StringUtils.encode(username));
			final PASSWORD pwd = new PASSWORD();
			pwd.setValue(UTF8StringUtils.encode(password));
			authentication.setPassword(pwd);
			// A new entry has no type selected; then neither branch matches and the credentials
			// are dropped. The port and hostname setters behave the same way.
			if (option.isProxy_server_typ1_httpSelected()) {
				option.getProxy_server_typ1_http().setAuthentication(authentication);
			}
			if (option.isProxy_server_typ2_ftp_uahSelected()) {
				option.getProxy_server_typ2_ftp_uah().setAuthentication(authentication);
			}
		}
	}

	/**
	 * Set the port number property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @param port
	 *            TCP port number of the proxy server.
	 */
	public void setProxyServerPort(final int proxyIndex, final int port) {
		final Proxy_server_typChoiceType option = proxyServers.get(proxyIndex).getProxy_server_typ();
		final PORT domainport = new PORT();
		domainport.setValue(port);
		if (option.isProxy_server_typ1_httpSelected()) {
			option.getProxy_server_typ1_http().setProxy_port(domainport);
		}
		if (option.isProxy_server_typ2_ftp_uahSelected()) {
			option.getProxy_server_typ2_ftp_uah().setProxy_port(domainport);
		}
	}

	/**
	 * Set the type property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @param type
	 *            new type of the proxy server
	 */
	public void setProxyServerType(final int proxyIndex, final int type) {
		// 1 selects ftp + uah and every other value selects http. Each call installs a new empty
		// PROXY_SERVER, discarding the hostname, port and credentials set before, so set the type
		// first.
		if (type == 1) {
			proxyServers.get(proxyIndex).getProxy_server_typ()
					.selectProxy_server_typ2_ftp_uah(new PROXY_SERVER());
		} else {
			proxyServers.get(proxyIndex).getProxy_server_typ().selectProxy_server_typ1_http(new PROXY_SERVER());
		}
	}

	/**
	 * Set the Index of the proxy server at the given list position.
	 * 
	 * @param listIndex
	 *            position of the proxy server in the list
	 * @param index
	 *            new index of the proxy server
	 */
	public void setProxyServerIndex(final int listIndex, final int index) {
		// Changes only the INDEX value carried in the message; the entry stays at listIndex, and
		// later setters still address it by that position.
		proxyServers.get(listIndex).setIndex(new INDEX(index));
	}

	/**
	 * Add a new proxy server to the list.
	 * 
	 * @return index of the new proxy server
	 */
	public int addProxyServer() {
		final PROXY_SERVER_LIST_ITEM proxyServer = new PROXY_SERVER_LIST_ITEM();
		// Post-increment: the entry gets the counter's value before it moves on, and that value is
		// also returned.
		final int index = listindex++;
		proxyServer.setIndex(new INDEX(index));
		// The choice starts with no alternative selected, so the other setters have no effect
		// until setProxyServerType is called.
		proxyServer.setProxy_server_typ(new Proxy_server_typChoiceType());
		proxyServers.add(proxyServer);
		return index;
	}

	/**
	 * Set the hostname property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @param hostname
	 *            new hostname of the proxy server
	 */
	public void setProxyServerHostname(final int proxyIndex, final String hostname) {
		final Proxy_server_typChoiceType option = proxyServers.get(proxyIndex).getProxy_server_typ();
		final HOST_NAME name = new HOST_NAME();
		name.setValue(new UTF8_STRING(hostname));
		if (option.isProxy_server_typ1_httpSelected()) {
			option.getProxy_server_typ1_http().setProxy_address(name);
		}
		if (option.isProxy_server_typ2_ftp_uahSelected()) {
			option.getProxy_server_typ2_ftp_uah().setProxy_address(name);
		}
	}

	/**
	 * Get number of proxy servers in this proxy server list.
	 * 
	 * @return Number of proxy servers in this proxy server list.
	 */
	public int getProxyServerCount() {
		return proxyServers.size();
	}

}
