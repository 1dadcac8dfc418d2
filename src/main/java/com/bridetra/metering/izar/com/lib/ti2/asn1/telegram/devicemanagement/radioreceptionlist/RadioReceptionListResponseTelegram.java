/*
 * Holds one package of a streamed radio reception list answer. It keeps the stream information,
 * one device's identifier, an optional reception count, optional per-module signal data and an
 * optional last reception time. performMappingFromAsn1 fills these fields from a decoded
 * RESP_RADIO_RECEPTION_LIST. setData and performMappingToAsn1 go the other way and build such a
 * response. The many signal getters all delegate to getHelper, which looks up a module in the info
 * list and returns its minimum, average or maximum only when the stored unit matches the RSSI or
 * SNR kind asked for.
 */
package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.devicemanagement.radioreceptionlist;

import com.bridetra.metering.asn1.ti2.DEVICE_ID;
import com.bridetra.metering.asn1.ti2.INFO_PER_RADIO_MODULE;
import com.bridetra.metering.asn1.ti2.PDU;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType;
import com.bridetra.metering.asn1.ti2.PDU.MessageChoiceType.Device_managementChoiceType.Radio_reception_listChoiceType;
import com.bridetra.metering.asn1.ti2.RADIO_RECEPTION_LIST_ITEM;
import com.bridetra.metering.asn1.ti2.RADIO_RECEPTION_LIST_STREAM;
import com.bridetra.metering.asn1.ti2.RESP_RADIO_RECEPTION_LIST;
import com.bridetra.metering.asn1.ti2.SIGNAL_STRENGTH;
import com.bridetra.metering.asn1.ti2.SIGNAL_STRENGTH_UNITS;
import com.bridetra.metering.asn1.ti2.STREAM_INFO;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.AbstractTertiaryResponseTelegram;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public final class RadioReceptionListResponseTelegram
    extends AbstractTertiaryResponseTelegram<RESP_RADIO_RECEPTION_LIST> {
    /**
     * Starts as an empty STREAM_INFO so setData can write into it before any decoding. Decoding
     * replaces it with the decoded object.
     */
    @Getter
    private STREAM_INFO streamInfo;

    @Setter
    @Getter
    private byte[] deviceIdentifier;

    /**
     * Null when the decoded item has no reception count. performMappingToAsn1 writes it back only
     * when it is non-null.
     */
    @Setter
    @Getter
    private Integer receptionCounter;

    /**
     * The reference never changes, and only its contents are cleared and refilled, so a list
     * obtained from getInfo reflects later decoding.
     */
    @Getter
    private final List<INFO_PER_RADIO_MODULE> info;

    /**
     * Set only when the decoded item has a last reception time; otherwise the earlier value stays.
     */
    @Getter
    private Long lastReceivedTime;

    public RadioReceptionListResponseTelegram() {
        super();

        streamInfo = new STREAM_INFO();
        info = new ArrayList<>();
    }

    @Override
    public RESP_RADIO_RECEPTION_LIST performExtractFromAsn1(
        final PDU protocolDataUnit) {
        return protocolDataUnit
            .getMessage()
            .getDevice_management()
            .getRadio_reception_list()
            .getResponse_radio_reception_list();
    }

    @Override
    public void performMappingFromAsn1(
        final RESP_RADIO_RECEPTION_LIST radioReceptionList) {
        // Keeps the decoded STREAM_INFO object itself, so a later setData writes into that same
        // object.
        streamInfo = radioReceptionList.getValue().getStreaming_information();

        final RADIO_RECEPTION_LIST_ITEM radioReceptionListItem =
            radioReceptionList.getValue().getRadio_reception_list_item();
        if (radioReceptionListItem.getLast_reception_time() != null) {
            lastReceivedTime =
                radioReceptionListItem.getLast_reception_time().getValue().getValue();
        }
        // Stores the decoded byte array as is, without copying, unlike setData.
        deviceIdentifier = radioReceptionListItem.getDevice_id().getValue();

        // The list is replaced only when the item includes per-module data; when that data is
        // absent, entries from an earlier decode remain.
        if (radioReceptionListItem.isInfo_per_modulePresent()) {
            info.clear();
            info.addAll(radioReceptionListItem.getInfo_per_module());
        }
        if (radioReceptionListItem.isReception_countPresent()) {
            // Narrows the UINT32 value to int, so a count above Integer.MAX_VALUE wraps, for
            // example 4294967295 becomes -1.
            receptionCounter =
                radioReceptionListItem
                    .getReception_count()
                    .getValue()
                    .intValue();
        } else {
            receptionCounter = null;
        }
    }

    /**
     * Looks up the signal strength of a radio module.
     *
     * @param aRSSI true for RSSI, false for SNR
     * @param aType 0 = minimum, 1 = average, otherwise maximum
     * @param aModuleNumber the module id
     * @return the value, or null if not available
     */
    private Integer getHelper(
        final boolean aRSSI, final int aType, final int aModuleNumber) {
        // Entries are checked in list order, and the first one with the requested module id and a
        // matching unit wins. For example, getSnrAvg2 calls (false, 1, 2): it takes
        // signal_strength_avv of the entry with module id 2 and returns it only if its unit is
        // snr. With an empty list or no match, the result is null.
        if (!info.isEmpty()) {
            for (final INFO_PER_RADIO_MODULE curElem : info) {
                if (curElem.getModule_id().getValue().intValue() == aModuleNumber) {
                    SIGNAL_STRENGTH signalStrength;
                    switch (aType) {
                        case 0:
                            signalStrength = curElem.getSignal_strength_min();
                            break;

                        case 1:
                            signalStrength = curElem.getSignal_strength_avv();
                            break;

                        case 2:
                            signalStrength = curElem.getSignal_strength_max();
                            break;

                        default:
                            signalStrength = curElem.getSignal_strength_max();
                            break;
                    }

                    final SIGNAL_STRENGTH_UNITS.EnumType enumType =
                        signalStrength.getUnit_().getValue();
                    // On a unit mismatch the loop keeps going, so a later entry with the same
                    // module id can still supply the value.
                    if ((aRSSI && (enumType == SIGNAL_STRENGTH_UNITS.EnumType.rssi))
                        || (!aRSSI && (enumType == SIGNAL_STRENGTH_UNITS.EnumType.snr))) {
                        return signalStrength.getValue().getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The getters below cover RSSI or SNR, by minimum, average or maximum, for modules 0 to 3,
     * each passing its fixed flags to getHelper.
     */
    public Integer getRssiMin0() {
        return this.getHelper(true, 0, 0);
    }

    public Integer getRssiMin1() {
        return this.getHelper(true, 0, 1);
    }

    public Integer getRssiMin2() {
        return this.getHelper(true, 0, 2);
    }

    public Integer getRssiMin3() {
        return this.getHelper(true, 0, 3);
    }

    public Integer getRssiAvg0() {
        return this.getHelper(true, 1, 0);
    }

    public Integer getRssiAvg1() {
        return this.getHelper(true, 1, 1);
    }

    public Integer getRssiAvg2() {
        return this.getHelper(true, 1, 2);
    }

    public Integer getRssiAvg3() {
        return this.getHelper(true, 1, 3);
    }

    public Integer getRssiMax0() {
        return this.getHelper(true, 2, 0);
    }

    public Integer getRssiMax1() {
        return this.getHelper(true, 2, 1);
    }

    public Integer getRssiMax2() {
        return this.getHelper(true, 2, 2);
    }

    public Integer getRssiMax3() {
        return this.getHelper(true, 2, 3);
    }

    public Integer getSnrMin0() {
        return this.getHelper(false, 0, 0);
    }

    public Integer getSnrMin1() {
        return this.getHelper(false, 0, 1);
    }

    public Integer getSnrMin2() {
        return this.getHelper(false, 0, 2);
    }

    public Integer getSnrMin3() {
        return this.getHelper(false, 0, 3);
    }

    public Integer getSnrAvg0() {
        return this.getHelper(false, 1, 0);
    }

    public Integer getSnrAvg1() {
        return this.getHelper(false, 1, 1);
    }

    public Integer getSnrAvg2() {
        return this.getHelper(false, 1, 2);
    }

    public Integer getSnrAvg3() {
        return this.getHelper(false, 1, 3);
    }

    public Integer getSnrMax0() {
        return this.getHelper(false, 2, 0);
    }

    public Integer getSnrMax1() {
        return this.getHelper(false, 2, 1);
    }

    public Integer getSnrMax2() {
        return this.getHelper(false, 2, 2);
    }

    public Integer getSnrMax3() {
        return this.getHelper(false, 2, 3);
    }

    @Override
    public long getStreamPackageNumber() {
        // Both package-number methods read the same package count; this one overrides the
        // base-class method.
        return streamInfo.getPackage_count().getValue();
    }

    public long getPackageNumber() {
        return streamInfo.getPackage_count().getValue();
    }

    @Override
    public Class<RESP_RADIO_RECEPTION_LIST> getMessageType() {
        return RESP_RADIO_RECEPTION_LIST.class;
    }

    @Override
    public void performMappingToAsn1(final PDU protocolDataUnit) {
        // Builds the response from the current fields. Stream info and the device id are always
        // written, the info list only when it is non-empty, and the reception count only when it
        // is non-null.
        final MessageChoiceType messageChoice = new MessageChoiceType();
        final Device_managementChoiceType deviceManagementChoice =
            new Device_managementChoiceType();
        final Radio_reception_listChoiceType radioReceptionChoice =
            new Radio_reception_listChoiceType();

        final RESP_RADIO_RECEPTION_LIST responseRadioReceptionList =
            new RESP_RADIO_RECEPTION_LIST();

        final RADIO_RECEPTION_LIST_STREAM radioReceptionListStream =
            new RADIO_RECEPTION_LIST_STREAM();
        radioReceptionListStream.setStreaming_information(streamInfo);

        final RADIO_RECEPTION_LIST_ITEM radioReceptionListItem =
            new RADIO_RECEPTION_LIST_ITEM();
        radioReceptionListItem.setDevice_id(new DEVICE_ID(deviceIdentifier));
        if (!info.isEmpty()) {
            // Hands over the info list itself, not a copy.
            radioReceptionListItem.setInfo_per_module(info);
        }
        if (receptionCounter != null) {
            // Widens the int count to a long for UINT32, for example 7 becomes UINT32(7L).
            radioReceptionListItem.setReception_count(
                new UINT32(Long.valueOf(receptionCounter.longValue())));
        }

        radioReceptionListStream.setRadio_reception_list_item(radioReceptionListItem);
        responseRadioReceptionList.setValue(radioReceptionListStream);
        radioReceptionChoice.selectResponse_radio_reception_list(
            responseRadioReceptionList);
        deviceManagementChoice.selectRadio_reception_list(radioReceptionChoice);
        messageChoice.selectDevice_management(deviceManagementChoice);
        protocolDataUnit.setMessage(messageChoice);
    }

    public void setData(final boolean lastPackage, final int packageNumber,
        final byte[] newDeviceIdentifier) {
        // Writes into the existing streamInfo, which after decoding is the decoded object. For
        // example, setData(true, 5, id) sets last_package to true and package_count to UINT32(5).
        streamInfo.setLast_package(lastPackage);
        streamInfo.setPackage_count(new UINT32(Long.valueOf(packageNumber)));
        // Clones the caller's array so later changes to it do not alter this telegram, and a null
        // identifier stays null.
        deviceIdentifier = newDeviceIdentifier == null
            ? null
            : newDeviceIdentifier.clone();
    }
}
