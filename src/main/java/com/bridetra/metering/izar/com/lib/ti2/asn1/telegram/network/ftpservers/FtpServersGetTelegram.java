/*
 * Builds and reads the GET_FTP_SERVERS request. Encoding nests an empty GET_FTP_SERVERS inside the
 * Ftp_servers, Network and Message choices of a PDU, and extraction follows the same path back.
 * The request has no fields, so decoding copies nothing. The reply this request expects is an
 * FtpServersResponseTelegram, which holds the server entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.GET_FTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpServersGetTelegram extends AbstractTertiaryRequestTelegram<GET_FTP_SERVERS> {

    @Override
    public final void performMappingFromAsn1(final GET_FTP_SERVERS getFtpServers) {

    }

    @Override
    public final GET_FTP_SERVERS performExtractFromAsn1(final PDU pdu) {

        // Assumes the PDU already holds the ftp_servers branch; a null at any step of this chain
        // raises a NullPointerException.
        return pdu.getMessage().getNetwork().getFtp_servers().getGet_ftp_servers();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {

        return new FtpServersResponseTelegram();
    }

    @Override
    public final Class<GET_FTP_SERVERS> getMessageType() {

        return GET_FTP_SERVERS.class;
    }

    @Override
    public final int getType() {

        // Type code 0, shared with FtpServersDescGetTelegram.
        return 0;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType mct = new MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType ns = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType fct = new PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType();

        fct.selectGet_ftp_servers(new GET_FTP_SERVERS());
        ns.selectFtp_servers(fct);
        mct.selectNetwork(ns);
        pdu.setMessage(mct);
    }

}
