/*
 * Builds the EXEC_FTP_TEST request, which names one FTP server entry by its INDEX. It reads that
 * request back from a PDU through the Ftp_servers, Network and Message choices. A caller sets
 * index through the Lombok setter before encoding. The reply this request expects is an
 * FtpServersTestResponseTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.EXEC_FTP_TEST;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Setter;

import org.bn.coders.IASN1PreparedElement;

public final class FtpServersTestExecTelegram extends AbstractTertiaryRequestTelegram<EXEC_FTP_TEST> {

    @Setter
    private int index = 0;

    @Override
    public final void performMappingFromAsn1(final EXEC_FTP_TEST execFtpTest) {

    }

    @Override
    public final EXEC_FTP_TEST performExtractFromAsn1(final PDU pdu) {

        // Requires the ftp_servers branch in the PDU; a null step in the chain throws
        // NullPointerException.
        return pdu.getMessage().getNetwork().getFtp_servers().getExec_ftp_test();
    }

    @Override
    public final AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {

        return new FtpServersTestResponseTelegram();
    }

    @Override
    public final Class<EXEC_FTP_TEST> getMessageType() {

        return EXEC_FTP_TEST.class;
    }

    @Override
    public final int getType() {

        // Type code 4, distinct from the 0, 1 and 3 used by the other requests here.
        return 4;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final PDU.MessageChoiceType mct = new PDU.MessageChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType nct = new PDU.MessageChoiceType.NetworkChoiceType();
        final PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType fsct = new PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType();
        final EXEC_FTP_TEST eft = new EXEC_FTP_TEST();
        eft.setValue(new INDEX(this.index));

        fsct.selectExec_ftp_test(eft);
        nct.selectFtp_servers(fsct);
        mct.selectNetwork(nct);
        pdu.setMessage(mct);
    }

}
