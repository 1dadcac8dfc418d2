/*
 * Holds the FTP server entries returned for a server list request. It offers per-entry accessors
 * that unwrap the ASN.1 types into Java strings, integers and booleans. Decoding appends the
 * received entries to items, and encoding wraps that list in RESP_FTP_SERVERS inside the
 * Ftp_servers, Network and Message choices. Every accessor takes a list position, not the wire
 * INDEX that getIndex returns.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.FTP_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_FTP_SERVERS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public final class FtpServersResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_FTP_SERVERS> {

    /**
     * Entries accumulate: each decode appends, and this class never clears the list, so decoding
     * twice into one object holds both replies.
     */
    private final List<FTP_SERVER_LIST_ITEM> items = new ArrayList<FTP_SERVER_LIST_ITEM>();

    @Override
    public final RESP_FTP_SERVERS performExtractFromAsn1(final PDU pdu) {

        // Requires the ftp_servers branch in the PDU; a null step in the chain throws
        // NullPointerException.
        return pdu.getMessage().getNetwork().getFtp_servers().getResponse_ftp_servers();
    }

    @Override
    public final void performMappingFromAsn1(final RESP_FTP_SERVERS message) {

        if (message != null) {
            this.items.addAll(message.getValue());
        }

    }

    public final int getFtpServerCount() {

        return this.items.size();
    }

    /**
     * Positions follow the List contract, so a value outside 0 to getFtpServerCount() - 1 throws
     * IndexOutOfBoundsException. The result is the entry's own INDEX, which can differ from its
     * position.
     */
    public final int getIndex(final int server) {

        return this.items.get(server).getIndex().getValue();
    }

    @Override
    public final Class<RESP_FTP_SERVERS> getMessageType() {

        return RESP_FTP_SERVERS.class;
    }

    public final boolean getServerActive(final int server) {

        return this.items.get(server).getFtp_server().getMode().isActiveSelected();
    }

    public final String getServerDirectory(final int server) {

        // The directory, user name and password go through UTF8StringUtils, while getServerUrl
        // reads the UTF8_STRING inside HOST_NAME directly.
        return UTF8StringUtils.decode(this.items.get(server).getFtp_server().getServer_directory());
    }

    public final Integer getServerFtpProxyIndex(final int server) {

        final INDEX proxyIndex = this.items.get(server).getFtp_proxy_id();

        // Proxy references are optional, so null means the entry names no proxy.
        return proxyIndex == null ? null : proxyIndex.getValue();
    }

    public final Integer getServerGenericProxyIndex(final int server) {

        final INDEX proxyIndex = this.items.get(server).getGeneric_proxy_id();

        return proxyIndex == null ? null : proxyIndex.getValue();
    }

    public final boolean getServerModeActive(final int server) {

        return this.items.get(server).getFtp_server().getMode().isActiveSelected();
    }

    public final String getServerPassword(final int server) {

        // Requires an authentication block holding a password; an entry without one throws
        // NullPointerException.
        return UTF8StringUtils.decode(this.items.get(server).getFtp_server().getAuthentication().getPassword().getValue());
    }

    public final Integer getServerPort(final int server) {

        return this.items.get(server).getFtp_server().getPort().getValue();
    }

    public final String getServerUrl(final int server) {

        return this.items.get(server).getFtp_server().getServer_url().getValue().getValue();
    }

    public final String getServerUsername(final int server) {

        return UTF8StringUtils.decode(this.items.get(server).getFtp_server().getAuthentication().getUser());
    }

    public final Boolean getServerVerboseModeEnabled(final int server) {

        // Boxed, so a null from the decoded entry passes through unchanged.
        return this.items.get(server).getFtp_server().getFtp_verbose_active();
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType messageChoiceType = new MessageChoiceType();
        final NetworkChoiceType networkChoiceType = new NetworkChoiceType();
        final Ftp_serversChoiceType ftpServersChoiceType = new Ftp_serversChoiceType();
        final RESP_FTP_SERVERS respFtpServers = new RESP_FTP_SERVERS();
        respFtpServers.setValue(this.items);
        ftpServersChoiceType.selectResponse_ftp_servers(respFtpServers);
        networkChoiceType.selectFtp_servers(ftpServersChoiceType);
        messageChoiceType.selectNetwork(networkChoiceType);
        pdu.setMessage(messageChoiceType);
    }

}
