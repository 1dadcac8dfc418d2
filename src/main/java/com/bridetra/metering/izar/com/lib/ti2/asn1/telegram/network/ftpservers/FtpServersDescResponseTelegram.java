/*
 * Carries the reply to a description request as a flat set of capability flags plus list size
 * figures, filled from or written back to the nested RESP_FTP_SERVERS_DESC structure. Decoding
 * copies three flags from the inner FTP_SERVER_DESC, two from the outer FTP_SERVER_LIST_DESC and
 * the item counts from LIST_DESC. Encoding rebuilds those three levels from the same fields.
 * Lombok generates a getter and a setter for every field, so callers can read a decoded reply or
 * fill one in before encoding.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.network.ftpservers;

import com.bridetra.metering.asn1.ti2.FTP_SERVER_DESC;
import com.bridetra.metering.asn1.ti2.FTP_SERVER_LIST_DESC;
import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_FTP_SERVERS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class FtpServersDescResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_FTP_SERVERS_DESC> {

    /**
     * Count taken from LIST_DESC current_items; 0 when that optional value is absent.
     */
    private int     currentItem;
    private int     maxItems;
    private boolean supportsFtpProxy;
    private boolean supportsGenericProxy;
    private boolean supportsModeActive;
    private boolean supportsModePassive;
    private boolean supportsVerboseMode;

    @Override
    public final RESP_FTP_SERVERS_DESC performExtractFromAsn1(final PDU pdu) {

        final PDU.MessageChoiceType.NetworkChoiceType.Ftp_serversChoiceType ftpServerChoice = pdu.getMessage().getNetwork().getFtp_servers();

        // Unlike the request classes, a PDU whose ftp_servers branch is null yields null at this
        // step instead of failing. performMappingFromAsn1 then leaves every field at its current
        // value.
        return ftpServerChoice != null ? ftpServerChoice.getResponse_ftp_servers_desc() : null;
    }

    @Override
    public final void performMappingFromAsn1(final RESP_FTP_SERVERS_DESC response) {

        if (response != null) {
            this.supportsVerboseMode = response.getValue().getFtp_server_desc().getSupports_ftp_verbose_mode();
            this.supportsModeActive = response.getValue().getFtp_server_desc().getSupports_mode_active();
            this.supportsModePassive = response.getValue().getFtp_server_desc().getSupports_mode_passive();
            this.supportsFtpProxy = response.getValue().getSupports_ftp_proxy();
            this.supportsGenericProxy = response.getValue().getSupports_generic_proxy();
            final LIST_DESC listDesc = response.getValue().getList_desc();
            // Without a LIST_DESC, maxItems and currentItem keep whatever they held before, which
            // is 0 on a new object.
            if (listDesc != null) {
                this.maxItems = listDesc.getMax_items();
                final Integer currentItems = listDesc.getCurrent_items();
                // Unboxing a null Integer would throw, so a missing count becomes 0.
                this.currentItem = currentItems == null ? 0 : currentItems;
            }
        }
    }

    @Override
    public final Class<RESP_FTP_SERVERS_DESC> getMessageType() {

        return RESP_FTP_SERVERS_DESC.class;
    }

    @Override
    public final void performMappingToAsn1(final PDU pdu) {

        final MessageChoiceType messageChoiceType = new MessageChoiceType();
        final NetworkChoiceType networkChoiceType = new NetworkChoiceType();
        final Ftp_serversChoiceType ftpServersChoiceType = new Ftp_serversChoiceType();
        final RESP_FTP_SERVERS_DESC respFtpServersDesc = new RESP_FTP_SERVERS_DESC();

        final FTP_SERVER_LIST_DESC ftpServerListDesc = new FTP_SERVER_LIST_DESC();
        ftpServerListDesc.setSupports_ftp_proxy(this.supportsFtpProxy);
        ftpServerListDesc.setSupports_generic_proxy(this.supportsGenericProxy);

        final LIST_DESC listDesc = new LIST_DESC();
        listDesc.setMax_items(this.maxItems);
        // Always written. A reply decoded without current_items is therefore re-encoded with 0:
        // max_items 8 with current_items absent comes back as 8 and 0.
        listDesc.setCurrent_items(this.currentItem);
        ftpServerListDesc.setList_desc(listDesc);

        final FTP_SERVER_DESC ftpServerDesc = new FTP_SERVER_DESC();
        ftpServerDesc.setSupports_ftp_verbose_mode(this.supportsVerboseMode);
        ftpServerDesc.setSupports_mode_active(this.supportsModeActive);
        ftpServerDesc.setSupports_mode_passive(this.supportsModePassive);
        ftpServerListDesc.setFtp_server_desc(ftpServerDesc);

        respFtpServersDesc.setValue(ftpServerListDesc);

        ftpServersChoiceType.selectResponse_ftp_servers_desc(respFtpServersDesc);

        networkChoiceType.selectFtp_servers(ftpServersChoiceType);

        messageChoiceType.selectNetwork(networkChoiceType);

        pdu.setMessage(messageChoiceType);
    }

}
