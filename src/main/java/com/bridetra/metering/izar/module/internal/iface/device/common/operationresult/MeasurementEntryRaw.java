package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.util.Arrays;

import javax.measure.Unit;

/**
 * Builds reading data by passing M-Bus data blocks to the telegram parser: one block per value,
 * and one more for each given date.
 */
public class MeasurementEntryRaw {

    private final ReadingDataImpl<AbstractFrameDescMBus, ISemanticValue> readingData;

    /**
     * Only DATE and DATE_TIME create the first time point. Any other precision leaves the reading
     * data empty here. For those two, date must not be null.
     */
    public MeasurementEntryRaw(DateTimePoint date, EnumTsPrecision tsPrecision, int timePoint) {
        this.readingData = new ReadingDataImpl<AbstractFrameDescMBus, ISemanticValue>();
        // create a Timepoint already with first value
        if (tsPrecision == EnumTsPrecision.DATE) {
            final Measurement<ISemanticValue> firstDateEntry = this.readingData.getOrCreateTimePoint(timePoint, 0);
            // DATE keeps only the date part of the given date-time.
            firstDateEntry.setTimePoint(date.getDate());
            firstDateEntry.increaseDateCounter();
            firstDateEntry.setTsPrecision(EnumTsPrecision.DATE);

        } else if (tsPrecision == EnumTsPrecision.DATE_TIME) {
            final Measurement<ISemanticValue> firstDateEntry = this.readingData.getOrCreateTimePoint(timePoint, 0);
            firstDateEntry.setTimePoint(date, EnumTsPrecision.DATE_TIME);
            firstDateEntry.increaseDateCounter();
            firstDateEntry.setTsPrecision(EnumTsPrecision.DATE_TIME);
        }
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * and StorageNumber.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int subUnit, int tariff,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) throws DeviceException {
        // The value is marked valid.
        addValue(value, true, unit, description, storageNumber, subUnit, tariff,
                descriptionExtension);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and a function field, without a time point.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int subUnit, int tariff, SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        // The cast selects the DatePoint overload. With a null date it adds no date block.
        addValue(value, unit, description, storageNumber, subUnit, tariff, (DatePoint) null, functionField);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber, valid flag and a function field, without a time point.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff,
            SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        addValue(value, isValidValue, unit, description, storageNumber, subUnit, tariff, (DatePoint) null,
                functionField);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber, valid flag and DateTime in day resolution.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff, DatePoint date,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) throws DeviceException {
        // Forwards to the varargs overload, which uses INSTANT as the function field.
        addValue(value, isValidValue, unit, description, storageNumber, subUnit, tariff, descriptionExtension);
        // The value block is added before its date block. If the date block fails, the value stays
        // added.
        fillInternalDate(storageNumber, subUnit, tariff, date);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and DateTime in day resolution.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int subUnit, int tariff, DatePoint date,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) throws DeviceException {
        addValue(value, unit, description, storageNumber, subUnit, tariff, descriptionExtension);
        fillInternalDate(storageNumber, subUnit, tariff, date);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * TimePoint, StorageNumber, valid flag and DateTime in day resolution.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff, DatePoint date,
            SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        addToData(fillInternal(value, isValidValue, unit, description, storageNumber, subUnit, tariff, functionField));
        fillInternalDate(storageNumber, subUnit, tariff, date);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * TimePoint, StorageNumber and DateTime in day resolution.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int subUnit, int tariff, DatePoint date,
            SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        addToData(fillInternal(value, true, unit, description, storageNumber, subUnit, tariff, functionField));
        fillInternalDate(storageNumber, subUnit, tariff, date);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and DateTime in seconds resolution.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int subUnit, int tariff, DateTimePoint date,
            SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        addToData(fillInternal(value, true, unit, description, storageNumber, subUnit, tariff, functionField));
        // The date-time block repeats the value's description and function field and adds the
        // DATE_TIME extension. Day dates use the TIME_POINT description.
        fillInternalDateTime(storageNumber, subUnit, tariff, date, description, functionField);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and DateTime in seconds resolution.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff, DateTimePoint date,
            SemanticValueMBus.EnumFunctionField functionField) throws DeviceException {
        addToData(fillInternal(value, isValidValue, unit, description, storageNumber, subUnit, tariff, functionField));
        fillInternalDateTime(storageNumber, subUnit, tariff, date, description, functionField);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and valid flag.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension)
            throws DeviceException {
        addToData(fillInternal(value, isValidValue, unit, description, storageNumber, subUnit, tariff,
                SemanticValueMBus.EnumFunctionField.INSTANT, descriptionExtension));
    }

    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, SemanticValueMBus.EnumDescriptionExt... descriptionExtension)
            throws DeviceException {
        // Sub unit and tariff default to 0.
        addValue(value, isValidValue, unit, description, storageNumber, 0, 0, descriptionExtension);
    }

    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) throws DeviceException {
        addValue(value, unit, description, storageNumber, 0, 0, descriptionExtension);
    }

    public void addValue(String value) throws DeviceException {
        final TorteTixState2 block = new TorteTixState2();
        // The block carries only the text. Description, storage number and unit keep the block
        // defaults.
        block.setValue((Object) value);
        addToData(block);
    }

    public void addInfoCode(int[] infoCode, int storageNumber) throws DeviceException {
        addInfoCode(infoCode, null, storageNumber);
    }

    /*
     * Add an Info-Code to the object as well as a mask describing the id blocks of the Error Code.
     * The Info-Code can be up to 4 bytes. The first entry of the array becomes the least significant byte.
     */
    public void addInfoCode(int[] infoCode, int[] errorMask, int storageNumber) throws DeviceException {
        // Too many entries, or a mask of another length, adds nothing and raises no error.
        if (infoCode.length <= 4 && (errorMask == null || infoCode.length == errorMask.length)) {
            int infoCodeInt = 0;
            for (int i = 0; i < infoCode.length; i++) {
                // Unlike MeasurementEntry, the first entry is the least significant byte: [0x01,
                // 0x02] gives 0x0201. The bytes stay apart only for values 0 to 255.
                infoCodeInt |= (infoCode[i] << (i * 8));
            }

            final TorteTixState2 block = new TorteTixState2();
            block.setDescription(SemanticValueMBus.EnumDescription.ERRORFLAGS);
            block.setValue(Integer.valueOf(infoCodeInt));
            block.setStorageNumber(storageNumber);
            addToData(block);

            int infoCodeMaskInt = 0;
            for (int i = 0; i < infoCode.length; i++) {
                // Without a mask each byte is 0xFF, so three entries give 0x00FFFFFF.
                infoCodeMaskInt |= ((errorMask != null ? errorMask[i] : 0xff) << (i * 8));
            }

            final TorteTixState2 maskBlock = new TorteTixState2();
            maskBlock.setDescription(SemanticValueMBus.EnumDescription.ERROR_MASK);
            maskBlock.setValue(Integer.valueOf(infoCodeMaskInt));
            // The mask uses the same storage number as the info code block above.
            maskBlock.setStorageNumber(storageNumber);
            addToData(maskBlock);
        }
    }

    private void addToData(final TorteTixState2 block) throws DeviceException {
        try {
            MbusTelegramParser.INSTANCE.addRecordToMeasurement(readingData, block);
        } catch (final MBusParseException ex) {
            // Parser failures come out as a communication data error. Blocks added before the
            // failure stay in the reading data.
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR, ex);
        }
    }

    private TorteTixState2 fillInternal(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int subUnit, int tariff,
            SemanticValueMBus.EnumFunctionField functionField,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        final TorteTixState2 block = new TorteTixState2();
        block.setValue(value);
        block.setUnit(unit);
        block.setStorageNumber(storageNumber);
        block.setSubunit(subUnit);
        block.setTariff(tariff);
        block.setFunctionField(functionField);
        // If the caller gives no extensions, an empty list is passed.
        block.setDescriptionWithExts(description, Arrays.asList(descriptionExtension));
        block.setValid(isValidValue);
        return block;
    }

    private void fillInternalDate(int storageNumber, int subUnit, int tariff, DatePoint date) throws DeviceException {
        // A null date adds no time point block.
        if (date != null) {
            final TorteTixState2 block = new TorteTixState2();
            block.setDescription(SemanticValueMBus.EnumDescription.TIME_POINT);
            block.setValue(date);
            block.setStorageNumber(storageNumber);
            block.setTariff(tariff);
            block.setSubunit(subUnit);
            addToData(block);
        }
    }

    private void fillInternalDateTime(int storageNumber, int subUnit, int tariff, DateTimePoint date,
            SemanticValueMBus.EnumDescription description, SemanticValueMBus.EnumFunctionField functionField)
            throws DeviceException {
        if (date != null) {
            final TorteTixState2 block = new TorteTixState2();
            block.setDescription(description);
            block.setValue(date);
            block.setStorageNumber(storageNumber);
            block.setTariff(tariff);
            block.setSubunit(subUnit);
            block.setFunctionField(functionField);
            block.addDescriptionExt(SemanticValueMBus.EnumDescriptionExt.DATE_TIME);
            addToData(block);
        }
    }

    /**
     * Returns the live reading data; blocks added later also appear in it.
     */
    public ReadingDataImpl<AbstractFrameDescMBus, ISemanticValue> getReadingData() {
        return this.readingData;
    }
}
