/*
 * Assembles the FTP server entries sent in a SET_FTP_SERVERS request. A caller first calls
 * addFtpServer, which appends an entry with an empty FTP_SERVER and AUTHENTICATION and returns its
 * list position. That position is then passed to the setters to fill in host, port, directory,
 * credentials, mode, verbose flag and proxy references. Decoding appends received entries and
 * moves listindex past them, and encoding sends the whole list inside the Ftp_servers, Network and
 * Message choices, expecting an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.AUTHENTICATION;
import com.bridetra.metering.asn1.ti2.FTP_SERVER;
import com.bridetra.metering.asn1.ti2.FTP_SERVER_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.HOST_NAME;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PASSWORD;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PORT;
import com.bridetra.metering.asn1.ti2.SET_FTP_SERVERS;
import com.bridetra.metering.asn1.ti2.UTF8_STRING;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

public final class FtpServersSetTelegram extends AbstractTertiaryRequestTelegram<SET_FTP_SERVERS> {

    /**
     * Next list position, and also the next wire INDEX, handed out by addFtpServer.
     * performMappingFromAsn1 moves it past the entries it loads.
     */
    private int                            listindex = 0;
    @Getter
    private final List<FTP_SERVER_LIST_ITEM> items     = new ArrayList<FTP_SERVER_LIST_ITEM>();

    @Override
    public final SET_FTP_SERVERS performExtractFromAsn1(final PDU pdu) {

        return pdu.getMessage().getNetwork().getFtp_servers().getSet_ftp_servers();
    }

    @Override
    public final void performMappingFromAsn1(final SET_FTP_SERVERS message) {

        if (message != null) {
            this.items.addAll(message.getValue());
            // Setting listindex to the size makes the next addFtpServer append. After loading 3
            // entries into an empty list, it returns 3 and gives the new entry INDEX 3.
            this.listindex = this.items.size();
        }
    }

    public final int addFtpServer() {

        final FTP_SERVER_LIST_ITEM ftpServerListItem = new FTP_SERVER_LIST_ITEM();
        // One counter value serves as both list position and initial wire INDEX; setServerIndex
        // can later change the INDEX without moving the entry.
        final int localIndex = this.listindex++;
        ftpServerListItem.setIndex(new INDEX(localIndex));
        final FTP_SERVER ftpServerDesc = new FTP_SERVER();
        // An empty AUTHENTICATION is created here because setServerUsername and setServerPassword
        // write into it rather than creating one.
        ftpServerDesc.setAuthentication(new AUTHENTICATION());
        ftpServerListItem.setFtp_server(ftpServerDesc);
        // Both proxy references start absent and are set only through the proxy index setters.
        ftpServerListItem.setFtp_proxy_id(null);
        ftpServerListItem.setGeneric_proxy_id(null);
        // Inserting at listindex puts the entry at the end as long as listindex equals the list
        // size.
        this.items.add(localIndex, ftpServerListItem);

        return localIndex;
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {

        return new AckTelegram();
    }

    @Override
    public final Class<SET_FTP_SERVERS> getMessageType() {

        return SET_FTP_SERVERS.class;
    }

    @Override
    public final int getType() {

        // Type code 1; the other requests in this package return 0, 3 or 4.
        return 1;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType mct = new MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType ns = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType fct = new PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType();

        final SET_FTP_SERVERS value = new SET_FTP_SERVERS();
        value.setValue(this.items);

        fct.selectSet_ftp_servers(value);
        ns.selectFtp_servers(fct);
        mct.selectNetwork(ns);
        pdu.setMessage(mct);

    }

    public final void setServerDirectory(final int item, final String value) {

        // Each setter takes a position returned by addFtpServer; a position outside the list
        // throws IndexOutOfBoundsException.
        this.items.get(item).getFtp_server().setServer_directory(UTF8StringUtils.encode(value));
    }

    public final void setServerFtpProxyIndex(final int item, final int value) {

        this.items.get(item).setFtp_proxy_id(new INDEX(value));
    }

    public final void setServerGenericProxyIndex(final int item, final int value) {

        this.items.get(item).setGeneric_proxy_id(new INDEX(value));
    }

    public final void setServerIndex(final int item, final int value) {

        this.items.get(item).setIndex(new INDEX(value));
    }

    public final void setServerModeActive(final int item, final boolean value) {

        // A new mode choice replaces any earlier one: true selects active, false passive.
        final FTP_SERVER.ModeChoiceType type = new FTP_SERVER.ModeChoiceType();
        if (value) {
            type.selectActive();
        }
        else {
            type.selectPassive();
        }
        this.items.get(item).getFtp_server().setMode(type);
    }

    public final void setServerPassword(final int item, final String value) {

        final PASSWORD password = new PASSWORD();
        password.setValue(UTF8StringUtils.encode(value));
        // A decoded entry needs an authentication block already present; entries from addFtpServer
        // always have one.
        this.items.get(item).getFtp_server().getAuthentication().setPassword(password);
    }

    public final void setServerPort(final int item, final int value) {

        this.items.get(item).getFtp_server().setPort(new PORT(value));
    }

    public final void setServerUrl(final int item, final String value) {

        final HOST_NAME url = new HOST_NAME();
        // Unlike directory, user and password, the URL is wrapped in UTF8_STRING directly, without
        // UTF8StringUtils.
        url.setValue(new UTF8_STRING(value));
        this.items.get(item).getFtp_server().setServer_url(url);
    }

    public final void setServerUsername(final int item, final String value) {

        this.items.get(item).getFtp_server().getAuthentication().setUser(UTF8StringUtils.encode(value));

    }

    public final void setServerVerboseModeEnabled(final int item, final boolean value) {

        this.items.get(item).getFtp_server().setFtp_verbose_active(value);
    }
}
