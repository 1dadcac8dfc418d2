package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.proxyservers;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType;
import com.bridetra.metering.asn1.ti2.PROXY_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.RESP_PROXY_SERVERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * ASN1 Proxy Servers Telegram
 */
@Getter
public final class ProxyServersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_PROXY_SERVERS> {
	/**
	 * number of proxy servers in proxy server list
	 */
	private int proxyServerCount;
	/**
	 * array of proxy servers
	 */
	private final List<PROXY_SERVER_LIST_ITEM> proxyServers = new ArrayList<PROXY_SERVER_LIST_ITEM>();

	@Override
	public Class<RESP_PROXY_SERVERS> getMessageType() {
		return RESP_PROXY_SERVERS.class;
	}

	@Override
	public RESP_PROXY_SERVERS performExtractFromAsn1(final PDU decodedASN1Pdu) {
		return decodedASN1Pdu.getMessage().getNetwork().getProxy_servers().getResponse_proxy_servers();
	}

	@Override
	public void performMappingFromAsn1(final RESP_PROXY_SERVERS message) {
		// Cleared first so that decoding into the same instance again replaces the list instead of
		// appending to it; proxyServerCount matches the list size afterwards.
		proxyServers.clear();
		proxyServers.addAll(message.getValue());
		proxyServerCount = proxyServers.size();
	}

	@Override
	public void performMappingToAsn1(final PDU asn1TelegramPDU) {
		final MessageChoiceType message = new PDU.MessageChoiceType();
		final NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
		final Proxy_serversChoiceType proxyServers = new PDU.MessageChoiceType.NetworkChoiceType.Proxy_serversChoiceType();
		final RESP_PROXY_SERVERS responseProxyServers = new RESP_PROXY_SERVERS();
		// Encodes whatever entries the list holds; proxyServerCount itself is not written.
		responseProxyServers.setValue(this.proxyServers);
		proxyServers.selectResponse_proxy_servers(responseProxyServers);
		network.selectProxy_servers(proxyServers);
		message.selectNetwork(network);
		asn1TelegramPDU.setMessage(message);
	}

	/**
	 * Get if Proxy server is type http
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return Proxy server is type http
	 */
	public boolean isProxyServerType1Http(final int proxyIndex) {
		// proxyIndex is a list position from 0 to proxyServerCount - 1, not the entry's INDEX
		// value; a position out of range throws IndexOutOfBoundsException.
		return proxyServers.get(proxyIndex).getProxy_server_typ().isProxy_server_typ1_httpSelected();
	}

	/**
	 * Get if Proxy server is type ftp + uah
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return Proxy server is type ftp + uah
	 */
	public boolean isProxyServerType2FtpUah(final int proxyIndex) {
		return proxyServers.get(proxyIndex).getProxy_server_typ().isProxy_server_typ2_ftp_uahSelected();
	}

	/**
	 * Get hostname property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return Hostname of the proxy server.
	 */
	public String getHostname(final int proxyIndex) {
		// Any entry that is not of the http type is read through the ftp + uah alternative.
		if (isProxyServerType1Http(proxyIndex)) {
			return proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ1_http().getProxy_address()
					.getValue().getValue();
		}
		return proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ2_ftp_uah().getProxy_address()
				.getValue().getValue();
	}

	public int getIndex(final int proxyIndex) {
		// Returns the INDEX carried by the entry, which need not equal its list position.
		return proxyServers.get(proxyIndex).getIndex().getValue();
	}

	/**
	 * Get password for authentication property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return Password for authentication of the proxy server.
	 */
	public String getPassword(final int proxyIndex) {
		AUTHENTICATION authentication = null;
		if (isProxyServerType1Http(proxyIndex)) {
			authentication = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ1_http()
					.getAuthentication();
		} else {
			authentication = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ2_ftp_uah()
					.getAuthentication();
		}
		// A missing authentication and a missing password both give an empty string.
		if (authentication == null || authentication.getPassword() == null) {
			return "";
		}
		return UTF8StringUtils.decode(authentication.getPassword().getValue());
	}

	/**
	 * Get the port number property of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return TCP port number of the proxy server.
	 */
	public int getPort(final int proxyIndex) {
		int port;
		if (isProxyServerType1Http(proxyIndex)) {
			port = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ1_http().getProxy_port()
					.getValue();
		} else {
			port = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ2_ftp_uah().getProxy_port()
					.getValue();
		}
		return port;
	}

	/**
	 * Get user name property for authentication of the proxy server with the given index.
	 * 
	 * @param proxyIndex
	 *            proxy server index
	 * @return User name for authentication of the proxy server.
	 */
	public String getUsername(final int proxyIndex) {
		AUTHENTICATION authentication = null;
		if (isProxyServerType1Http(proxyIndex)) {
			authentication = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ1_http()
					.getAuthentication();
		} else {
			authentication = proxyServers.get(proxyIndex).getProxy_server_typ().getProxy_server_typ2_ftp_uah()
					.getAuthentication();
		}
		// Unlike getPassword, only a missing authentication gives an empty string; the user field
		// is decoded without a further check.
		if (authentication == null) {
			return "";
		}
		return UTF8StringUtils.decode(authentication.getUser());
	}

}
