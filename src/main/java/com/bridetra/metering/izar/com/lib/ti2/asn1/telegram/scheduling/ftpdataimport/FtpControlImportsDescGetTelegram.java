/*
 * Builds and reads the request that asks a device to describe what its data imports support. The
 * request is an empty GET_DATA_IMPORTS_DESC placed in the data import choice under scheduling in
 * the PDU message, and the extractor follows the same path back. The reply is decoded by a
 * FtpControlImportsDescResponseTelegram, which turns the description into a list description and
 * capability flags.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.GET_DATA_IMPORTS_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpControlImportsDescGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_IMPORTS_DESC> {

    @Override
    public void performMappingFromAsn1(GET_DATA_IMPORTS_DESC asn1Message) {
        // empty
    }

    @Override
    public GET_DATA_IMPORTS_DESC performExtractFromAsn1(PDU asn1Pdu) {
        return asn1Pdu.getMessage().getScheduling().getData_import().getGet_data_imports_desc();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        // Returns a new instance on each call, so flags decoded from one reply do not carry into
        // the next.
        return new FtpControlImportsDescResponseTelegram();
    }

    @Override
    public Class<GET_DATA_IMPORTS_DESC> getMessageType() {
        return GET_DATA_IMPORTS_DESC.class;
    }

    @Override
    public int getType() {
        // Same type code as FtpControlImportsGetTelegram.
        return 0;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();

        // The request carries no fields, so an empty instance is enough to select the branch.
        choice.selectGet_data_imports_desc(new GET_DATA_IMPORTS_DESC());
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);
        pdu.setMessage(messageChoice);
    }
}
