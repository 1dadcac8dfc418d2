/*
 * Builds the request that writes a list of data import entries to a device, and can read such a
 * request back from a PDU. Entries are created with addFtpControlImport, which returns the list
 * position that the setters below take. Decoding replaces the list and moves the counter to its
 * length, so later additions go after the decoded entries. performMappingToAsn1 puts the list into
 * SET_DATA_IMPORTS under data import and scheduling in the PDU message, and the reply is matched
 * with an AckTelegram.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.BINARY_STRING;
import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.DATA_IMPORT_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.asn1.ti2.SECOND;
import com.bridetra.metering.asn1.ti2.SET_DATA_IMPORTS;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryRequestTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.confirmation.AckTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.bn.coders.IASN1PreparedElement;

public final class FtpControlImportsSetTelegram extends AbstractTertiaryRequestTelegram<SET_DATA_IMPORTS> {

    /**
     * Counter behind addFtpControlImport. It advances there, and performMappingFromAsn1 sets it
     * to the number of decoded items.
     */
    private int listindex = 0;

    @Getter
    private final List<DATA_IMPORT_LIST_ITEM> items = new ArrayList<>();

    @Override
    public SET_DATA_IMPORTS performExtractFromAsn1(PDU asn1Pdu) {
        return asn1Pdu.getMessage().getScheduling().getData_import().getSet_data_imports();
    }

    @Override
    public void performMappingFromAsn1(SET_DATA_IMPORTS asn1Message) {
        // Replacing the list rather than appending to it, and then resetting the counter to the
        // new size, keeps the counter equal to the list length.
        this.items.clear();
        this.items.addAll(asn1Message.getValue());
        this.listindex = this.items.size();
    }

    public int addFtpControlImport() {
        DATA_IMPORT_LIST_ITEM data_import_list_item = new DATA_IMPORT_LIST_ITEM();
        // Starts from the ASN.1 defaults, then fills delay, FTP index and timer index with empty
        // objects before any setter runs.
        data_import_list_item.initWithDefaults();
        data_import_list_item.setDelay(new SECOND());
        data_import_list_item.setFtp_index(new INDEX());
        data_import_list_item.setTimer_index(new INDEX());

        int index = listindex;
        // The entry's index field gets the same number as its list position. After decoding 3
        // entries the counter is 3, so the new entry gets index 3, sits at position 3, and 3 is
        // returned; the counter then moves to 4.
        data_import_list_item.setIndex(new INDEX(Integer.valueOf(listindex++)));

        // Inserting at the counter needs it to be no larger than the list size. The two grow
        // together only while entries are added through this method.
        this.items.add(index, data_import_list_item);

        return index;
    }

    @Override
    public AbstractTertiaryResponseTelegram<? extends IASN1PreparedElement> getExpectedResponseTelegram() {
        return new AckTelegram();
    }

    @Override
    public Class<SET_DATA_IMPORTS> getMessageType() {
        return SET_DATA_IMPORTS.class;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();

        SET_DATA_IMPORTS msg = new SET_DATA_IMPORTS();
        msg.setValue(this.items);

        choice.selectSet_data_imports(msg);
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);
        pdu.setMessage(messageChoice);
    }

    /**
     * Every setter addresses an entry by list position, the value addFtpControlImport returned,
     * and throws IndexOutOfBoundsException for a position not in the list.
     */
    public void setConnectionType(final int index, CONNECTION_TYPE connectionType) {
        this.items.get(index).setConnection_type(connectionType);
    }

    public void setDelay(final int index, final int delay) {
        // Widened to long for SECOND. The response telegram narrows it back with intValue.
        this.items.get(index).setDelay(new SECOND((long) delay));
    }

    public void setEncryptionEnabled(final int index, final Boolean enabled) {
        this.items.get(index).setEncryption_status(enabled);
    }

    public void setEncryptionInitVector(final int index, byte[] encryptionInitVector) {
        this.items.get(index).setEncryption_iv(new BINARY_STRING(encryptionInitVector));
    }

    public void setEncryptionKey(final int index, byte[] encryptionKey) {
        this.items.get(index).setEncryption_key(new BINARY_STRING(encryptionKey));
    }

    public void setFtpIndex(final int index, final int value) {
        this.items.get(index).setFtp_index(new INDEX(Integer.valueOf(value)));
    }

    public void setIndex(final int index, final int value) {
        // Changes only the encoded index field; the list position and the counter stay as they
        // are.
        this.items.get(index).setIndex(new INDEX(Integer.valueOf(value)));
    }

    public void setRetries(final int index, final int value) {
        this.items.get(index).setRetries((long) value);
    }

    public void setTimerIndex(final int index, final int value) {
        this.items.get(index).setTimer_index(new INDEX(Integer.valueOf(value)));
    }
}
