package com.bridetra.metering.asn1.ti2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.bn.CoderFactory;
import org.junit.Test;

import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportOptionsDescGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportOptionsDescResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportOptionsGetTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataexport.FtpPackageExportOptionsResponseTelegram;

/** A TI2 PDU survives BER encoding and decoding, whichever message alternative it carries. */
public class PduBerTest {

    private static PDU pdu(PDU.MessageChoiceType message) {
        SESSION_ID session = new SESSION_ID();
        session.setValue(new UTF8_STRING("session-1"));
        TRANSACTION_ID transaction = new TRANSACTION_ID();
        transaction.setValue(new UINT16(7));
        PDU_HEAD head = new PDU_HEAD();
        head.setSession_id(session);
        head.setTransaction_id(transaction);
        head.setMsg_id(new MSG_ID(new byte[] {0x01, 0x2A}));
        PDU pdu = new PDU();
        pdu.setHeader(head);
        pdu.setMessage(message);
        return pdu;
    }

    @SuppressWarnings("unchecked")
    private static PDU roundTrip(PDU pdu) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CoderFactory.getInstance().newEncoder("BER").encode(pdu, out);
        return CoderFactory.getInstance().newDecoder("BER").decode(new ByteArrayInputStream(out.toByteArray()), PDU.class);
    }

    @Test
    public void nestedNetworkRequestRoundTrips() throws Exception {
        PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType ntp = new PDU.MessageChoiceType.NetworkChoiceType.Ntp_serversChoiceType();
        ntp.selectGet_ntp_servers(new GET_NTP_SERVERS());
        PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        network.selectNtp_servers(ntp);
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        message.selectNetwork(network);

        PDU back = roundTrip(pdu(message));

        assertArrayEquals(new byte[] {0x01, 0x2A}, back.getHeader().getMsg_id().getValue());
        assertNotNull(back.getMessage().getNetwork().getNtp_servers().getGet_ntp_servers());
        assertNull(back.getMessage().getNetwork().getNtp_servers().getGet_ntp_servers_desc());
        assertNull(back.getMessage().getTelegram_selection());
    }

    @Test
    public void selectingAnAlternativeDropsThePreviousOne() throws Exception {
        PDU.MessageChoiceType.NetworkChoiceType network = new PDU.MessageChoiceType.NetworkChoiceType();
        network.selectGet_main_network_interface(new GET_MAIN_NETWORK_INTERFACE());
        PDU.MessageChoiceType.Telegram_selectionChoiceType selection = new PDU.MessageChoiceType.Telegram_selectionChoiceType();
        selection.selectGet_telegram_selection(new GET_TELEGRAM_SELECTION());
        PDU.MessageChoiceType message = new PDU.MessageChoiceType();
        message.selectNetwork(network);
        message.selectTelegram_selection(selection);

        PDU back = roundTrip(pdu(message));

        assertNull(back.getMessage().getNetwork());
        assertNotNull(back.getMessage().getTelegram_selection().getGet_telegram_selection());
        assertEquals(2, back.getHeader().getMsg_id().getValue().length);
    }

    @Test
    public void exportOptionsDescriptionReplyIsReadByItsRequest() throws Exception {
        FtpPackageExportOptionsDescResponseTelegram reply = new FtpPackageExportOptionsDescResponseTelegram();
        reply.setEncryptionSupported(true);
        PDU sent = pdu(new PDU.MessageChoiceType());
        reply.performMappingToAsn1(sent);

        AbstractTertiaryResponseTelegram<?> expected = new FtpPackageExportOptionsDescGetTelegram().getExpectedResponseTelegram();

        assertTrue(expected.read(roundTrip(sent)));
        assertTrue(((FtpPackageExportOptionsDescResponseTelegram) expected).isEncryptionSupported());
    }

    @Test
    public void exportOptionsReplyIsReadByItsRequest() throws Exception {
        FtpPackageExportOptionsResponseTelegram reply = new FtpPackageExportOptionsResponseTelegram();
        reply.setEncryptionEnabled(true);
        reply.setCompressionEnabled(false);
        PDU sent = pdu(new PDU.MessageChoiceType());
        reply.performMappingToAsn1(sent);

        AbstractTertiaryResponseTelegram<?> expected = new FtpPackageExportOptionsGetTelegram().getExpectedResponseTelegram();

        assertTrue(expected.read(roundTrip(sent)));
        assertTrue(((FtpPackageExportOptionsResponseTelegram) expected).getEncryptionEnabled());
    }
}
