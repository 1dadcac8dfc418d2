/*
 * Holds the capability description a device returns for data imports: the list description, plus
 * flags for delay, retries, encryption, compression and the FTP and SFTP connection types.
 * performExtractFromAsn1 finds the reply in a decoded PDU, performMappingFromAsn1 turns it into
 * the fields, and performMappingToAsn1 writes the fields back into a PDU. Lombok supplies getters
 * and setters, so the fields can also be filled by hand before encoding. getMaxItems needs
 * listDesc to be set by one of these routes first.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.scheduling.ftpdataimport;

import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE;
import com.bridetra.metering.asn1.ti2.CONNECTION_TYPE_DESC;
import com.bridetra.metering.asn1.ti2.DATA_IMPORT_LIST_DESC;
import com.bridetra.metering.asn1.ti2.GET_DATA_IMPORTS_DESC;
import com.bridetra.metering.asn1.ti2.LIST_DESC;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.SchedulingChoiceType.Data_importChoiceType;
import com.bridetra.metering.asn1.ti2.RESP_DATA_IMPORTS_DESC;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class FtpControlImportsDescResponseTelegram
        extends AbstractTertiaryResponseTelegram<RESP_DATA_IMPORTS_DESC> {

    private LIST_DESC listDesc;

    /**
     * True only when the reply listed connection types. While it is false, FTP alone is assumed
     * and no list is encoded.
     */
    private boolean supportConnectionTypeSelection;
    private boolean supportConnectionTypeFtp;
    private boolean supportConnectionTypeSftp;

    private boolean supportDelay;
    private boolean supportRetries;

    private boolean supportEncryption;
    private boolean supportCompression;

    @Override
    public RESP_DATA_IMPORTS_DESC performExtractFromAsn1(PDU asn1Pdu) {
        RESP_DATA_IMPORTS_DESC result = null;
        // @FORMATTER:OFF
        final SchedulingChoiceType schedulingChoiceType = asn1Pdu.getMessage().getScheduling();
        // Unlike the request telegrams, a PDU without the scheduling or data import choice leaves
        // the result null instead of being followed further.
        if (schedulingChoiceType != null) {
            final Data_importChoiceType data_importChoiceType = schedulingChoiceType.getData_import();
            if (data_importChoiceType != null) {
                result = data_importChoiceType.getResponse_data_imports_desc();
            }
        }
        // @FORMATTER:ON
        return result;
    }

    @Override
    public void performMappingFromAsn1(RESP_DATA_IMPORTS_DESC asn1Message) {
        this.supportRetries = asn1Message.getValue().getSupports_retries();
        this.supportDelay = asn1Message.getValue().getSupports_delay();
        this.listDesc = asn1Message.getValue().getList_desc();
        // These fields are optional, and an absent encryption or compression flag reads as false.
        this.supportEncryption = asn1Message.getValue().isSupports_encryptionPresent()
                && asn1Message.getValue().getSupports_encryption();
        this.supportCompression = asn1Message.getValue().isSupports_compressionPresent()
                && asn1Message.getValue().getSupports_compression();
        if (asn1Message.getValue().isConnection_type_descPresent()) {
            // Each listed type sets the selection flag; sftp sets the SFTP flag, while ftp and any
            // other value set the FTP flag. The loop only ever sets flags to true, so the list
            // [sftp] on a new instance gives selection true, SFTP true and FTP false. An empty
            // list leaves all three flags as they were.
            for (CONNECTION_TYPE item : asn1Message.getValue()
                    .getConnection_type_desc()
                    .getValue()) {
                this.supportConnectionTypeSelection = true;
                switch (item.getValue()) {
                case sftp:
                    this.supportConnectionTypeSftp = true;
                    break;
                case ftp:
                default:
                    this.supportConnectionTypeFtp = true;
                    break;
                }
            }
        }
        else {
            // With no list at all, FTP is taken as the only connection type and no choice is
            // offered.
            this.supportConnectionTypeSelection = false;
            this.supportConnectionTypeFtp = true;
            this.supportConnectionTypeSftp = false;
        }
    }

    public int getMaxItems() {
        // Throws NullPointerException while listDesc is still null.
        return listDesc.getMax_items();
    }

    @Override
    public Class<RESP_DATA_IMPORTS_DESC> getMessageType() {
        return RESP_DATA_IMPORTS_DESC.class;
    }

    @Override
    public void performMappingToAsn1(PDU pdu) {
        PDU.MessageChoiceType messageChoice = new PDU.MessageChoiceType();
        SchedulingChoiceType schedulingChoice = new SchedulingChoiceType();
        Data_importChoiceType choice = new Data_importChoiceType();

        choice.selectGet_data_imports_desc(new GET_DATA_IMPORTS_DESC());
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);

        RESP_DATA_IMPORTS_DESC responseMessage = new RESP_DATA_IMPORTS_DESC();

        DATA_IMPORT_LIST_DESC responseMessageListDesc = new DATA_IMPORT_LIST_DESC();
        responseMessageListDesc.setList_desc(this.listDesc);
        responseMessageListDesc.setSupports_delay(this.supportDelay);
        responseMessageListDesc.setSupports_retries(this.supportRetries);
        responseMessageListDesc.setSupports_encryption(this.supportEncryption);
        responseMessageListDesc.setSupports_compression(this.supportCompression);

        // The list is written only when selection is on, with FTP before SFTP. Decoding an absent
        // list gives selection false and FTP true, and encoding that state omits the list again,
        // so the pair round-trips. With selection on and both type flags off, an empty list is
        // written.
        if (this.supportConnectionTypeSelection) {
            CONNECTION_TYPE_DESC connectionTypeDesc = new CONNECTION_TYPE_DESC();
            if (this.supportConnectionTypeFtp) {
                CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                connectionType.setValue(CONNECTION_TYPE.EnumType.ftp);
                connectionTypeDesc.getValue().add(connectionType);
            }
            if (this.supportConnectionTypeSftp) {
                CONNECTION_TYPE connectionType = new CONNECTION_TYPE();
                connectionType.setValue(CONNECTION_TYPE.EnumType.sftp);
                connectionTypeDesc.getValue().add(connectionType);
            }
            responseMessageListDesc.setConnection_type_desc(connectionTypeDesc);
        }

        responseMessage.setValue(responseMessageListDesc);
        choice.selectResponse_data_imports_desc(responseMessage);
        schedulingChoice.selectData_import(choice);
        messageChoice.selectScheduling(schedulingChoice);
        pdu.setMessage(messageChoice);
    }
}
