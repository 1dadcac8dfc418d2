/*
 * Maps the SFTP server test response between the ASN.1 PDU and two plain fields: the server index
 * and whether the test passed. Decoding starts in performExtractFromAsn1, which walks message,
 * network and SFTP servers down to the test response. performMappingFromAsn1 then copies that
 * response into the fields, and encoding rebuilds the same nesting from them.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.sftpservers;

import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.RESP_SFTP_TEST;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

public final class SftpServersTestResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_SFTP_TEST> {
    @Getter
    private int index;
    @Getter
    @Setter
    private boolean testSuccessful;

    @Override
    public final RESP_SFTP_TEST performExtractFromAsn1(final PDU pdu) {
        return pdu.getMessage().getNetwork().getSftp_servers().getResponse_sftp_test();
    }

    @Override
    public final void performMappingFromAsn1(final RESP_SFTP_TEST element) {
        // A null element leaves both fields at their previous values, which are false and 0 on a
        // new instance.
        if (element != null) {
            testSuccessful = element.getPassed();

            index = element.getIndex().getValue();
        }
    }

    @Override
    public final Class<RESP_SFTP_TEST> getMessageType() {
        return RESP_SFTP_TEST.class;
    }

    @Override
    public final void performMappingToAsn1(final PDU element) {
        final PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType wlan_interface = new PDU.MessageChoiceType.NetworkChoiceType.Sftp_serversChoiceType();
        final RESP_SFTP_TEST response = new RESP_SFTP_TEST();

        response.setPassed(testSuccessful);

        response.setIndex(new INDEX(index));


        // Choices are built innermost first and attached outward, so the PDU receives its message
        // only once the whole chain is complete.
        wlan_interface.selectResponse_sftp_test(response);
        network.selectSftp_servers(wlan_interface);
        message.selectNetwork(network);
        element.setMessage(message);
    }

    public final void setIndex(final int index) {
        this.index = index;
    }

}
