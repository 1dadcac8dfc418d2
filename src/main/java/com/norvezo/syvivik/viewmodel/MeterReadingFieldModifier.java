package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;

/**
 * Each overload picks the field by its marker parameter type; most values are passed as string
 * indexes or keys rather than display text.
 */
public interface MeterReadingFieldModifier {

    /**
     * This overload has no explicit public modifier, but interface methods are public anyway.
     */
    void synchronouslyModifyField(OptionFieldAction optionField, String index);

    public void launchMeterSerialBarcodeScanner();

    /**
     * The launch methods start a scanner or an activity instead of setting a field value.
     */
    public void launchMeterMiuBarcodeScanner();

    public void launchEditMeterActivity(LatLon location);

    public void synchronouslyModifyField(LocationField locationField, LatLon location);

    public void synchronouslyModifyField(MeterLocationField meterLocationField, String meterLocationIndex);

    public void synchronouslyModifyField(MeterLocationTypeField meterLocationTypeField, String meterLocationTypeIndex);

    public void synchronouslyModifyField(MeterFormatField meterFormatField, String meterFormatIndex);

    public void synchronouslyModifyField(MeterBrandField meterBrandField, String meterBrandIndex);

    public void synchronouslyModifyField(MeterModelField meterModelField, String meterModelIndex);

    /**
     * Meter size is passed as a key, unlike the index strings used by the other list fields.
     */
    public void synchronouslyModifyField(MeterSizeField meterSizeField, String meterSizeKey);

    public void synchronouslyModifyField(PipeTypeField pipeTypeField, String pipeTypeIndex);

    public void synchronouslyModifyField(MiuBarcodeField miuBarcodeField, String miuBarcode);

    public void synchronouslyModifyField(NotesFieldKey notesFieldKey, String notes);

    public void synchronouslyModifyField(What3WordsField what3WordsField, String what3Words);

    public void synchronouslyModifyField(PropertyTypeField propertyTypeField, String propertyTypeIndex);

    public void synchronouslyModifyField(MeterNoteField meterNoteField, String note);

    public void synchronouslyModifyField(MeterCommentEdit meterCommentField, String meterComment);

    public void synchronouslyModifyField(CustomerNameField customerNameField, String customerName);

    public void synchronouslyModifyField(MeterSerialField meterSerialField, String meterSerial);

    public void synchronouslyModifyField(SequenceField sequenceField, String sequenceId);

    public void synchronouslyModifyField(OccupierStatusField occupierStatusField, String occupierKey);
}
