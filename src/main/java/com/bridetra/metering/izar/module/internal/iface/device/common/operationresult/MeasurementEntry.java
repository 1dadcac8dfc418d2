package com.bridetra.metering.izar.module.internal.iface.device.common.operationresult;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IMeasurementEntry;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.measure.Unit;

/*
 * Measurement Entry allows to create strongly typed measurement data from descriptive values.
 */
public class MeasurementEntry implements IMeasurementEntry {
    private final MeasurementDate<ISemanticValue> date;
    private final List<AbstractMeasurementData<ISemanticValue>> values;

    /*
     * Add a device related numeric value to the object.
     */
    public void addValue(Number value, SemanticValueMBus.EnumDescription description,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        addValue(value, null, description, descriptionExtension);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        // Storage number and tariff default to 0.
        addValue(value, unit, description, 0, 0, descriptionExtension);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and a function field.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description,
            SemanticValueMBus.EnumFunctionField functionField) {
        // Unlike the other numeric overloads, this one sets no storage number, no tariff and no
        // valid flag.
        SemanticValueMBus semantic = new SemanticValueMBus(description, functionField);
        AbstractMeasurementData<ISemanticValue> dataElement;

        // Without a unit the value is stored as a plain number. With a unit it is stored as a
        // quantity.
        if (unit == null) {
            dataElement = new MeasurementNumber<>(value);
        } else {
            dataElement = new MeasurementQuantity<>(value, 0, unit);
        }

        dataElement.setSemantic(semantic);
        this.values.add(dataElement);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * and
     * StorageNumber.
     */
    public void addValue(Number value, Unit<?> unit, SemanticValueMBus.EnumDescription description, int storageNumber,
            int tariff,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        // The value is marked valid.
        addValue(value, true, unit, description, storageNumber, tariff, descriptionExtension);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * and
     * StorageNumber with flag if the value is a valid value or not.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int tariff,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        // The function field defaults to INSTANT.
        addValue(value, isValidValue, unit, description, storageNumber, tariff,
                SemanticValueMBus.EnumFunctionField.INSTANT, descriptionExtension);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * and
     * StorageNumber with flag if the value is a valid value or not.
     * Additionally a function field can be passed.
     */
    public void addValue(Number value, boolean isValidValue, Unit<?> unit,
            SemanticValueMBus.EnumDescription description, int storageNumber, int tariff,
            SemanticValueMBus.EnumFunctionField functionField,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {
        SemanticValueMBus semantic = new SemanticValueMBus(description, functionField, tariff, storageNumber,
                descriptionExtension);
        AbstractMeasurementData<ISemanticValue> dataElement;

        if (unit == null) {
            dataElement = new MeasurementNumber<>(value);
        } else {
            dataElement = new MeasurementQuantity<>(value, 0, unit);
        }

        dataElement.setSemantic(semantic);
        dataElement.setValidValue(isValidValue);
        this.values.add(dataElement);
    }

    /*
     * Add a device related numeric value to the object with device specific unit and UnitSubFactor, as well as Tariff,
     * StorageNumber and DateTime in seconds resolution.
     */
    public void addValue(DateTimePoint dateTime, boolean isValidValue, SemanticValueMBus.EnumDescription description,
            int storageNumber, int tariff, SemanticValueMBus.EnumFunctionField functionField,
            SemanticValueMBus.EnumDescriptionExt... descriptionExtension) {

        SemanticValueMBus semantic = new SemanticValueMBus(description, functionField, tariff, storageNumber,
                descriptionExtension);
        // The date is stored as a value of this entry. It does not change the entry's own date.
        AbstractMeasurementData<ISemanticValue> dataElement = new MeasurementDate<>(dateTime);
        dataElement.setSemantic(semantic);
        dataElement.setValidValue(isValidValue);
        this.values.add(dataElement);
    }

    /*
     * Add an Info-Code to the object. Info-Code can be up to 4 bytes. The order of the entries
     * is byte and bit wise with the MSB first. e.g int[] = [0x00, 0x09, 0xF0, 0x01] results
     * in byte 0: 0x00 byte 1: 0x09, byte 2: 0xF0, byte 3: 0x01
     */
    public void addInfoCode(int[] infoCode) {
        addInfoCode(infoCode, null, false);
    }

    /*
     * Add an Info-Code to the object as well as a mask describing the id blocks of the Error Code.
     * The Info-Code can be up to 4 bytes. The order of the entries
     * is byte and bit wise with the MSB first. e.g int[] = [0x00, 0x09, 0xF0, 0x01] results
     * in byte 0: 0x00 byte 1: 0x09, byte 2: 0xF0, byte 3: 0x01
     */
    public void addInfoCode(int[] infoCode, int[] errorMask) {
        addInfoCode(infoCode, errorMask, false);
    }

    /*
     * Add an Info-Code to the object as well as a mask describing the id blocks of the Error Code.
     * The Info-Code can be up to 4 bytes. The order of the entries
     * is byte and bit wise with the MSB first. e.g int[] = [0x00, 0x09, 0xF0, 0x01] results
     * in byte 0: 0x00 byte 1: 0x09, byte 2: 0xF0, byte 3: 0x01
     * Additionally it is possible to set a flag to indicate that the error code is a maximum error state, which means,
     * that the error occurred at least once.
     */
    public void addInfoCode(int[] infoCode, int[] errorMask, boolean isMaxError) {
        // More than four entries, or a mask of a different length, adds nothing and raises no
        // error. A null infoCode throws a NullPointerException.
        if (infoCode.length <= 4 && (errorMask == null || infoCode.length == errorMask.length)) {
            int infoCodeInt = 0;
            for (int i = 0; i < infoCode.length; i++) {
                // MSB first: [0x00, 0x09, 0xF0, 0x01] gives 0x0009F001. Each entry is ORed in
                // whole, so the bytes stay apart only for values 0 to 255. With four entries, a
                // first byte of 0x80 or more makes the int negative.
                infoCodeInt |= (infoCode[i] << ((infoCode.length - 1 - i) * 8));
            }

            SemanticValueMBus semantic = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS);
            // MAX is set on the info code value only. The mask entry keeps the default function
            // field.
            if (isMaxError == true) {
                semantic.setFunctionField(SemanticValueMBus.EnumFunctionField.MAX);
            }
            AbstractMeasurementData<ISemanticValue> dataElement = new MeasurementNumber<>(Integer.valueOf(infoCodeInt));
            dataElement.setSemantic(semantic);
            // Each accepted call appends two entries: the info code first, then its mask.
            this.values.add(dataElement);

            int infoCodeMaskInt = 0;
            for (int i = 0; i < infoCode.length; i++) {
                // Without a mask every byte is 0xFF, so two entries give 0xFFFF.
                infoCodeMaskInt |= ((errorMask != null ? errorMask[i] : 0xff) << ((infoCode.length - 1 - i) * 8));
            }
            semantic = new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERROR_MASK);
            dataElement = new MeasurementNumber<>(Integer.valueOf(infoCodeMaskInt));
            dataElement.setSemantic(semantic);
            this.values.add(dataElement);
        }
    }

    /*
     * This method allows to add custom values. It is recommended to use M-Bus
     * addValues if any semantic property fits the value to be added.
     */
    public void addCustom(String msgKey, int value) {
        // The message key is used for both arguments of the semantic.
        SemanticStrImpl customSem = new SemanticStrImpl(msgKey, msgKey);
        AbstractMeasurementData<ISemanticValue> dataElement = new MeasurementNumber<>(Integer.valueOf(value));
        dataElement.setSemantic(customSem);
        values.add(dataElement);
    }

    public void addCustom(String msgKey, String value) {
        SemanticStrImpl customSem = new SemanticStrImpl(msgKey, msgKey);
        AbstractMeasurementData<ISemanticValue> dataElement = new MeasurementString<>(value);
        dataElement.setSemantic(customSem);
        values.add(dataElement);
    }

    public void addCustom(String msgKey, DateTimePoint value) {
        SemanticStrImpl customSem = new SemanticStrImpl(msgKey, msgKey);
        AbstractMeasurementData<ISemanticValue> dataElement = new MeasurementDate<>(value);
        dataElement.setSemantic(customSem);
        values.add(dataElement);
    }

    public MeasurementEntry(MeasurementDate<ISemanticValue> date) {
        super();
        this.date = date;
        // Room for 30 values before the list has to grow.
        this.values = new ArrayList<>(30);
    }

    @Override
    public MeasurementDate<ISemanticValue> getDate() {
        return date;
    }

    @Override
    public List<AbstractMeasurementData<ISemanticValue>> getValues() {
        // Read-only view of the live list, so later additions show through it.
        return Collections.unmodifiableList(this.values);
    }

    /**
     * Returns the internal list itself, so changes made through it alter this entry.
     */
    public List<AbstractMeasurementData<ISemanticValue>> getValuesModifiable() {
        return this.values;
    }

}
