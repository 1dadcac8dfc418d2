/*
 * Builds and reads the GET_FTP_SERVERS_DESC request. Encoding nests an empty GET_FTP_SERVERS_DESC
 * inside the Ftp_servers, Network and Message choices of a PDU, and extraction follows the same
 * path back. The request carries no fields, so decoding copies nothing. The reply this request
 * expects is an FtpServersDescResponseTelegram, which holds the capability flags and list sizes.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.GET_FTP_SERVERS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpServersDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_FTP_SERVERS_DESC> {

    @Override
    public final void performMappingFromAsn1(final GET_FTP_SERVERS_DESC message) {

    }

    @Override
    public final GET_FTP_SERVERS_DESC performExtractFromAsn1(final PDU pdu) {

        // Assumes the PDU already holds the ftp_servers branch; a null at any step of this chain
        // raises a NullPointerException.
        return pdu.getMessage().getNetwork().getFtp_servers().getGet_ftp_servers_desc();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {

        return new FtpServersDescResponseTelegram();
    }

    @Override
    public final Class<GET_FTP_SERVERS_DESC> getMessageType() {

        return GET_FTP_SERVERS_DESC.class;
    }

    @Override
    public final int getType() {

        // Same type code, 0, as FtpServersGetTelegram; the clear, set and test requests use 3, 1
        // and 4.
        return 0;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType mct = new MessageChoiceType();
        final NetworkChoiceType ns = new NetworkChoiceType();
        final Ftp_serversChoiceType fct = new Ftp_serversChoiceType();

        fct.selectGet_ftp_servers_desc(new GET_FTP_SERVERS_DESC());
        ns.selectFtp_servers(fct);
        mct.selectNetwork(ns);
        pdu.setMessage(mct);
    }

}
