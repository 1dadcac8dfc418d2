/*
 * Carries the outcome of an FTP server test between a decoded ASN.1 PDU and plain Java fields: a
 * pass flag and the index of the server it refers to. performExtractFromAsn1 walks the PDU down
 * the network and FTP server choices to the test response. performMappingFromAsn1 copies its two
 * values into the fields, and performMappingToAsn1 rebuilds the same choice chain from the fields
 * and sets it as the PDU's message.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_FTP_TEST;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class FtpServersTestResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_FTP_TEST> {

    @Getter
    private int index;
    @Getter
    @Setter
    private boolean testSuccessful;

    @Override
    public RESP_FTP_TEST performExtractFromAsn1(PDU asnTelegram) {
        return asnTelegram.getMessage().getNetwork().getFtp_servers().getResponse_ftp_test();
    }

    @Override
    public void performMappingFromAsn1(RESP_FTP_TEST asnMessage) {
        // A null message leaves both fields untouched, so on a fresh object index stays 0 and
        // testSuccessful stays false.
        if (asnMessage != null) {
            testSuccessful = asnMessage.getPassed();
            index = asnMessage.getIndex().getValue();
        }
    }

    @Override
    public void performMappingToAsn1(PDU asnTelegram) {
        // Each call builds a new choice chain and replaces whatever message the PDU already held.
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        PDU.MessageChoiceType.NetworkChoiceType networkChoice = new PDU.MessageChoiceType.NetworkChoiceType();

        PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType ftpChoice = new PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType();


        RESP_FTP_TEST ftpTestResponse = new RESP_FTP_TEST();

        ftpTestResponse.setPassed(testSuccessful);
        ftpTestResponse.setIndex(new INDEX(index));

        ftpChoice.selectResponse_ftp_test(ftpTestResponse);

        networkChoice.selectFtp_servers(ftpChoice);

        messageChoice.selectNetwork(networkChoice);

        asnTelegram.setMessage(messageChoice);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public Class<RESP_FTP_TEST> getMessageType() {
        return RESP_FTP_TEST.class;
    }
}
