/*
 * Builds and reads the request for the device's current data import entries. The request is an
 * empty GET_DATA_IMPORTS selected under data import, scheduling and the PDU message, and the
 * extractor reads it back along that path without checks. The reply is decoded by a new
 * FtpControlImportsResponseTelegram, whose items then hold the entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.GET_DATA_IMPORTS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpControlImportsGetTelegram extends AbstractTertiaryRequestTelegram<GET_DATA_IMPORTS> {

    /**
     * The request carries no fields, so there is nothing to map.
     */
    @Override
    public void performMappingFromAsn1(GET_DATA_IMPORTS asn1Message) {
        // empty
    }

    @Override
    public GET_DATA_IMPORTS performExtractFromAsn1(PDU asn1Pdu) {
        return asn1Pdu.getMessage().getScheduling().getData_import().getGet_data_imports();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new FtpControlImportsResponseTelegram();
    }

    @Override
    public Class<GET_DATA_IMPORTS> getMessageType() {
        return GET_DATA_IMPORTS.class;
    }

    @Override
    public int getType() {
        // Same type code as FtpControlImportsDescGetTelegram. The clear and set requests use 3 and
        // 1.
        return 0;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();

        // An empty instance is enough to select the branch.
        choice.selectGet_data_imports(new GET_DATA_IMPORTS());
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);
        pdu.setMessage(messageChoice);
    }
}
