/*
 * Builds and reads the request that clears the device's data import list. performMappingToAsn1
 * nests an empty CLEAR_DATA_IMPORTS in the data import choice, puts that in the scheduling choice,
 * and sets it as the PDU message. performExtractFromAsn1 walks the same path back out. The message
 * has no fields, so decoding maps nothing, and the reply is matched with an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.CLEAR_DATA_IMPORTS;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import org.bn.coders.IASN1PreparedElement;

public final class FtpControlImportsClearTelegram extends AbstractTertiaryRequestTelegram<CLEAR_DATA_IMPORTS> {

    @Override
    public void performMappingFromAsn1(CLEAR_DATA_IMPORTS asn1Message) {
        // empty
    }

    @Override
    public CLEAR_DATA_IMPORTS performExtractFromAsn1(PDU asn1Pdu) {
        // Walks message, scheduling and data import in turn and takes the clear selection, with no
        // checks along the way.
        return asn1Pdu.getMessage().getScheduling().getData_import().getClear_data_imports();
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    @Override
    public Class<CLEAR_DATA_IMPORTS> getMessageType() {
        return CLEAR_DATA_IMPORTS.class;
    }

    @Override
    public int getType() {
        // Fixed type code 3. The set request uses 1 and both get requests use 0.
        return 3;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();
        // Each level is built from the innermost out and selected into its parent before the whole
        // is set on the pdu. An empty instance is enough to select the branch.
        choice.selectClear_data_imports(new CLEAR_DATA_IMPORTS());
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);

        pdu.setMessage(messageChoice);
    }
}
