/*
 * Builds and reads the CLEAR_FTP_SERVERS request. Encoding nests an empty CLEAR_FTP_SERVERS inside
 * the Ftp_servers, Network and Message choices of a PDU, and extraction walks the same path back.
 * The request carries no data of its own, so decoding copies nothing into this object. The reply
 * this request expects is an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.CLEAR_FTP_SERVERS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpServersClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_FTP_SERVERS> {

    @Override
    public final void performMappingFromAsn1(final CLEAR_FTP_SERVERS clearFtpServers) {

    }

    @Override
    public final CLEAR_FTP_SERVERS performExtractFromAsn1(final PDU pdu) {

        // Assumes the PDU already holds the ftp_servers branch; a null at any step of this chain
        // raises a NullPointerException.
        return pdu.getMessage().getNetwork().getFtp_servers().getClear_ftp_servers();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {

        return new AckTelegram();
    }

    @Override
    public final Class<CLEAR_FTP_SERVERS> getMessageType() {

        return CLEAR_FTP_SERVERS.class;
    }

    @Override
    public final int getType() {

        // Fixed type code for this request; the other requests in this package return 0, 1 or 4.
        return 3;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType mct = new MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType ns = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType fct = new PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType();
        
        fct.selectClear_ftp_servers(new CLEAR_FTP_SERVERS());
        ns.selectFtp_servers(fct);
        mct.selectNetwork(ns);
        pdu.setMessage(mct);
    }

}
