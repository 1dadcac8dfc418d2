/*
 * Edits a meter's asset fields: synchronouslyModifyField is overloaded on the field-key type, so
 * the compile-time type of the first argument picks which field a string or LatLon value updates.
 * Three launch methods start the serial and MIU barcode scanners and the edit-meter activity.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;

public interface MeterReadingFieldModifier {

    /**
     * Option fields take the selected index as a string rather than an int.
     */
    void synchronouslyModifyField(OptionFieldAction optionField, String index);

    public void launchMeterSerialBarcodeScanner();

    public void launchMeterMiuBarcodeScanner();

    /**
     * Takes the location as a LatLon, the same type the MeterGps overload accepts.
     */
    public void launchEditMeterActivity(LatLon location);

    /**
     * The only overload here whose value is a LatLon instead of a string.
     */
    public void synchronouslyModifyField(SyviVikField.AssetField.MeterGps locationField, LatLon location);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterLocation meterLocationField, String meterLocationIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterLocationType meterLocationTypeField, String meterLocationTypeIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterFormat meterFormatField, String meterFormatIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterBrand meterBrandField, String meterBrandIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterModel meterModelField, String meterModelIndex);

    /**
     * Meter size is passed as a string key, where the neighbouring brand, model and format
     * overloads pass an index.
     */
    public void synchronouslyModifyField(SyviVikField.AssetField.MeterSize meterSizeField, String meterSizeKey);

    /**
     * PipeTypeField and NotesFieldKey sit outside SyviVikField.AssetField, yet share this overload
     * family.
     */
    public void synchronouslyModifyField(PipeTypeField pipeTypeField, String pipeTypeIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.CorrectedMiu miuBarcodeField, String miuBarcode);

    public void synchronouslyModifyField(NotesFieldKey notesFieldKey, String notes);

    public void synchronouslyModifyField(SyviVikField.AssetField.What3Words what3WordsField, String what3Words);

    public void synchronouslyModifyField(SyviVikField.AssetField.PropertyType propertyTypeField, String propertyTypeIndex);

    public void synchronouslyModifyField(SyviVikField.AssetField.NoteOne meterNoteField, String note);

    public void synchronouslyModifyField(SyviVikField.AssetField.MeterComment meterCommentField, String meterComment);

    public void synchronouslyModifyField(SyviVikField.AssetField.CustomerName customerNameField, String customerName);

    public void synchronouslyModifyField(SyviVikField.AssetField.CorrectedMeterSerial meterSerialField, String meterSerial);

    public void synchronouslyModifyField(SyviVikField.AssetField.CorrectedSequence sequenceField, String sequenceId);

    public void synchronouslyModifyField(SyviVikField.AssetField.OccupierStatus occupierStatusField, String occupierKey);
}
