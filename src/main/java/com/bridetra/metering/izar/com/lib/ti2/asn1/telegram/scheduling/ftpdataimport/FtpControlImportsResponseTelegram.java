/*
 * Holds the data import entries a device returns and gives access to each one.
 * performMappingFromAsn1 replaces the items list with the decoded entries, the accessors read one
 * entry by its position in that list, and performMappingToAsn1 wraps the list back into the data
 * import response under scheduling in the PDU. Optional fields come back as boxed values that are
 * null when absent. The index, FTP index and timer index are read without a presence check and
 * returned as int.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.DATA_IMPORT_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_DATA_IMPORTS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public final class FtpControlImportsResponseTelegram extends AbstractTertiaryResponseTelegram<RESP_DATA_IMPORTS> {

    @Getter
    private final List<DATA_IMPORT_LIST_ITEM> items = new ArrayList<>();

    @Override
    public RESP_DATA_IMPORTS performExtractFromAsn1(PDU asn1Pdu) {
        return asn1Pdu.getMessage().getScheduling().getData_import().getResponse_data_imports();
    }

    @Override
    public void performMappingFromAsn1(RESP_DATA_IMPORTS asn1Message) {
        // Clearing first keeps repeated decodes on one instance from piling up entries.
        this.items.clear();
        this.items.addAll(asn1Message.getValue());
    }

    /**
     * Every accessor takes a list position, not the entry's index field. A position outside 0 to
     * size minus 1 throws IndexOutOfBoundsException from ArrayList.
     */
    public CONNECTION_TYPE getConnectionType(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        if (data_import_list_item.isConnection_typePresent()) {
            return data_import_list_item.getConnection_type();
        }
        return null;
    }

    public Integer getDelay(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        if (data_import_list_item.isDelayPresent()) {
            // Narrowed to int with intValue. The set telegram stores delays widened from int, so
            // those read back unchanged.
            return data_import_list_item.getDelay().getValue().intValue();
        }
        return null;
    }

    public byte[] getEncryptionInitVector(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        // Null when the entry carries no initialization vector. The key accessor below follows the
        // same pattern.
        if (data_import_list_item.isEncryption_ivPresent()) {
            return data_import_list_item.getEncryption_iv().getValue();
        }
        return null;
    }

    public byte[] getEncryptionKey(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        if (data_import_list_item.isEncryption_keyPresent()) {
            return data_import_list_item.getEncryption_key().getValue();
        }
        return null;
    }

    public int getFtpControlImportCount() {
        return this.items.size();
    }

    public int getFtpIndex(final int arrayIndex) {
        // Read without a presence check, like getIndex and getTimerIndex, and unboxed to int.
        return this.items.get(arrayIndex).getFtp_index().getValue();
    }

    public int getIndex(final int arrayIndex) {
        return this.items.get(arrayIndex).getIndex().getValue();
    }

    @Override
    public Class<RESP_DATA_IMPORTS> getMessageType() {
        return RESP_DATA_IMPORTS.class;
    }

    public Integer getRetries(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        if (data_import_list_item.isRetriesPresent()) {
            // Retries are held as a long and narrowed to int here, the reverse of the widening in
            // FtpControlImportsSetTelegram.setRetries.
            return data_import_list_item.getRetries().intValue();
        }
        return null;
    }

    public int getTimerIndex(final int arrayIndex) {
        return this.items.get(arrayIndex).getTimer_index().getValue();
    }

    public Boolean isEncryptionEnabled(final int arrayIndex) {
        DATA_IMPORT_LIST_ITEM data_import_list_item = this.items.get(arrayIndex);
        if (data_import_list_item.isEncryption_statusPresent()) {
            // Boolean rather than boolean, so that an absent status can be told apart from false.
            return data_import_list_item.getEncryption_status();
        }
        return null;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();

        RESP_DATA_IMPORTS responseMessage = new RESP_DATA_IMPORTS();
        // Encodes whatever the items list holds at this moment, including entries decoded earlier.
        responseMessage.setValue(this.items);

        choice.selectResponse_data_imports(responseMessage);
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);
        pdu.setMessage(messageChoice);
    }
}
