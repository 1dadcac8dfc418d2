package com.bridetra.metering.izar.com.lib.ti2.asn1.telegram.telegramselection;

import com.bridetra.metering.asn1.ti2.ALARM_MASK;
import com.bridetra.metering.asn1.ti2.DEVICE_ID;
import com.bridetra.metering.asn1.ti2.DEVICE_SELECTION;
import com.bridetra.metering.asn1.ti2.INDEX;
import com.bridetra.metering.asn1.ti2.MEDIUM;
import com.bridetra.metering.asn1.ti2.STREAM_INFO;
import com.bridetra.metering.asn1.ti2.TELEGRAM_SELECTION_ITEM;
import com.bridetra.metering.asn1.ti2.TELEGRAM_SELECTION_STREAM;
import com.bridetra.metering.asn1.ti2.UINT16;
import com.bridetra.metering.asn1.ti2.UINT32;
import com.bridetra.metering.asn1.ti2.UINT8;
import com.bridetra.metering.izar.com.lib.ti2.asn1.datamodel.enums.EnumDataSourceType;
import com.bridetra.metering.izar.com.lib.ti2.asn1.utils.UTF8StringUtils;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * This helper is used by the {@link TelegramSelectionSetTelegram} and {@link TelegramSelectionResponseTelegram} as they have the same structure of content
 */
public final class TelegramSelectionHelper {

    /**
     * Holds two bytes, low byte first, as built by read and consumed by write. Write reads indexes
     * 0 and 1, so a shorter array fails there.
     */
    private byte[] alarmMask;

    /**
     * The alarm flag of this telegram selection item.
     */
    @Getter
    @Setter
    private Boolean alarmingEnabled;
    private byte[] deviceIdentifier;
    @Getter
    @Setter
    private int index;
    /**
     * Only the first byte is written. Null means an unknown medium when the type is DEVICE_TYPE.
     */
    private byte[] mBusMediumByte;
    @Getter
    private String name;
    @Getter
    private STREAM_INFO streamInfo = new STREAM_INFO();
    /**
     * Starts as ALL, so a fresh helper writes an all-devices selection until a device identifier
     * or another type is set.
     */
    @Getter
    private EnumDataSourceType telegramSelectionType = EnumDataSourceType.ALL;

    /** @return the alarmMask */
    public byte[] getAlarmMask() {
        return alarmMask;
    }

    /** @return the deviceIdentifier */
    public byte[] getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /**
     * @return the mBus medium byte
     */
    public byte[] getMBusMediumByte() {
        // The stored byte is hidden unless the type is DEVICE_TYPE. Switching the type away makes
        // this return null without clearing the field.
        if (telegramSelectionType == EnumDataSourceType.DEVICE_TYPE) {
            return mBusMediumByte == null ? null : mBusMediumByte.clone();
        }
        return null;
    }

    /**
     * @return the package number of the telegram in the underlying package stream
     */
    public long getStreamPackageNumber() {
        return streamInfo.getPackage_count().getValue();
    }

    /**
     * @return true = mBus medium set, false = unknown medium, null = selection type is not DEVICE_TYPE
     */
    public Boolean isMBusMedium() {
        if (telegramSelectionType == EnumDataSourceType.DEVICE_TYPE) {
            return mBusMediumByte != null;
        }
        return null;
    }

    /** @param stream represents the telegram selection item */
    public void read(final TELEGRAM_SELECTION_STREAM stream) {
        this.streamInfo = stream.getStreaming_information();
        final TELEGRAM_SELECTION_ITEM item = stream.getTelegram_selection_item();
        this.index = item.getTelegram_selection_index().getValue();
        this.alarmingEnabled = item.getAlarm_flag();
        this.name = UTF8StringUtils.decode(item.getName());
        // Each branch clears the fields of the other variants, so values from an earlier read or
        // set do not reach the next write. If none of the three choices is selected, the type and
        // these fields keep their previous values.
        if (item.getTelegram_selection_type().isAll_devicesSelected()) {
            this.telegramSelectionType = EnumDataSourceType.ALL;
            this.deviceIdentifier = null;
            this.alarmMask = null;
            this.mBusMediumByte = null;
        } else if (item.getTelegram_selection_type().isDevice_selectionSelected()) {
            this.telegramSelectionType = EnumDataSourceType.DEVICE_ID;
            this.deviceIdentifier = item.getTelegram_selection_type().getDevice_selection().getDevice_id().getValue();
            final ALARM_MASK asn1AlarmMask = item.getTelegram_selection_type().getDevice_selection().getAlarm_mask();
            if (asn1AlarmMask == null) {
                this.alarmMask = null;
            } else {
                // Splits the 16-bit mask low byte first, so 0x1234 becomes {0x34, 0x12}. Write
                // reverses this.
                final int mask = asn1AlarmMask.getValue().getValue();
                this.alarmMask = new byte[] {(byte) (mask & 0xFF), (byte) ((mask >> 8) & 0xFF)};
            }
            this.mBusMediumByte = null;
        } else if (item.getTelegram_selection_type().isMediumSelected()) {
            this.telegramSelectionType = EnumDataSourceType.DEVICE_TYPE;
            this.deviceIdentifier = null;
            this.alarmMask = null;
            // An unknown medium is stored as null, which isMBusMedium reports as false.
            if (item.getTelegram_selection_type().getMedium().isUnknownSelected()) {
                this.mBusMediumByte = null;
            } else {
                // Only the low 8 bits of the medium value are kept.
                this.mBusMediumByte = new byte[] {
                        (byte) (item.getTelegram_selection_type().getMedium().getM_bus_medium().getValue().intValue() & 0xFF)
                };
            }
        }
    }

    /**
     * @param alarmMask the alarmMask to set
     */
    public void setAlarmMask(final byte[] alarmMask) {
        this.alarmMask = alarmMask;
    }

    /**
     * Fills all data with the given parameters
     *
     * @param index the selection index
     * @param deviceIdentifier the device identifier to select
     * @param alarmingEnabled the alarm flag
     * @param alarmMask the alarm mask
     */
    public void setData(final int index, final byte[] deviceIdentifier, final Boolean alarmingEnabled, final byte[] alarmMask) {
        this.index = index;
        this.alarmingEnabled = alarmingEnabled;
        // Both arrays are copied, so later changes to the caller's arrays do not reach the encoded
        // telegram.
        this.alarmMask = (alarmMask == null) ? null : alarmMask.clone();
        // A null identifier clears the stored one but leaves the selection type unchanged. Only a
        // non-null identifier switches the type to DEVICE_ID.
        if (deviceIdentifier == null) {
            this.deviceIdentifier = null;
        } else {
            this.deviceIdentifier = deviceIdentifier.clone();
            this.telegramSelectionType = EnumDataSourceType.DEVICE_ID;
        }
    }

    /**
     * @param deviceIdentifier the device identifier
     */
    public void setDeviceIdentifier(final byte[] deviceIdentifier) {
        // Null is ignored, and neither the identifier nor the selection type changes.
        if (deviceIdentifier != null) {
            this.telegramSelectionType = EnumDataSourceType.DEVICE_ID;
            this.deviceIdentifier = deviceIdentifier.clone();
        }
    }

    /**
     * @param isLastElement true if this is the last package of the stream
     */
    public void setLastPackage(final boolean isLastElement) {
        streamInfo.setLast_package(isLastElement);
    }

    /**
     * @param mBusMediumByte the mBus medium byte to set
     */
    public void setMBusMediumByte(final byte[] mBusMediumByte) {
        this.mBusMediumByte = mBusMediumByte;
    }

    /**
     * Sets the telegram selection name.
     * The maximum length is 30 letters.
     *
     * @param name the name to set
     */
    public void setName(final String name) {
        // Null and empty both throw NullPointerException. More than 30 characters throws
        // StringIndexOutOfBoundsException. In both cases the previous name is kept.
        if (StringUtils.isNotEmpty(name)) {
            if (name.length() <= 30) {
                this.name = name;
            } else {
                throw new StringIndexOutOfBoundsException("The given name is too long. Only 30 letters are supported");
            }
        } else {
            throw new NullPointerException("TelegramSelectionSetTelegram: Name cannot be null");
        }
    }

    /**
     * @param packageNumber the package number of this item
     */
    public void setPackageNumber(final long packageNumber) {
        streamInfo.setPackage_count(new UINT32(packageNumber));
    }

    /**
     * The telegram selection type determines how telegrams should be selected for this item.
     * ALL selects all telegrams, DEVICE_ID selects a certain device (device identification plus optional alarm mask) and DEVICE_TYPE selects by m-bus medium
     *
     * @param telegramSelectionType the telegramSelectionType to set
     */
    public void setTelegramSelectionType(final EnumDataSourceType telegramSelectionType) {
        this.telegramSelectionType = telegramSelectionType;
    }

    /** @return the mapped message */
    public TELEGRAM_SELECTION_STREAM write() {
        final TELEGRAM_SELECTION_STREAM selectionStream = new TELEGRAM_SELECTION_STREAM();
        selectionStream.setStreaming_information(streamInfo);

        // set selection item
        final TELEGRAM_SELECTION_ITEM selectionItem = new TELEGRAM_SELECTION_ITEM();
        selectionItem.setTelegram_selection_index(new INDEX(index));
        selectionItem.setAlarm_flag(alarmingEnabled);
        selectionItem.setName(UTF8StringUtils.encode(name));

        // set telegram selection type
        final TELEGRAM_SELECTION_ITEM.Telegram_selection_typeChoiceType telegramSelectionTypeChoice = new TELEGRAM_SELECTION_ITEM.Telegram_selection_typeChoiceType();
        // Any type other than DEVICE_ID and DEVICE_TYPE, including ALL, is written as an
        // all-devices selection. Fields belonging to the unused variants are not encoded.
        switch (telegramSelectionType) {
            case DEVICE_ID -> {
                final DEVICE_SELECTION deviceSelection = new DEVICE_SELECTION();
                deviceSelection.setDevice_id(new DEVICE_ID(deviceIdentifier));

                // The alarm mask is optional in the device selection and is left out when null.
                if (alarmMask != null) {
                    final ALARM_MASK asn1AlarmMask = new ALARM_MASK();
                    // Reassembles the mask low byte first, so {0x34, 0x12} gives 0x1234.
                    final int mask = (alarmMask[0] & 0xFF) + ((alarmMask[1] & 0xFF) << 8);
                    asn1AlarmMask.setValue(new UINT16(mask));
                    deviceSelection.setAlarm_mask(asn1AlarmMask);
                }
                telegramSelectionTypeChoice.selectDevice_selection(deviceSelection);
            }

            case DEVICE_TYPE -> {
                final MEDIUM selectionMedium = new MEDIUM();
                // A null medium byte is encoded as the unknown choice rather than as a medium
                // value.
                if (mBusMediumByte == null) {
                    selectionMedium.selectUnknown();
                } else {
                    selectionMedium.selectM_bus_medium(new UINT8(Integer.valueOf(mBusMediumByte[0] & 0xFF)));
                }
                telegramSelectionTypeChoice.selectMedium(selectionMedium);
            }
            default -> telegramSelectionTypeChoice.selectAll_devices();
        }
        selectionItem.setTelegram_selection_type(telegramSelectionTypeChoice);

        selectionStream.setTelegram_selection_item(selectionItem);
        return selectionStream;
    }

}
