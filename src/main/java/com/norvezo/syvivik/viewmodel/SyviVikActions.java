package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.domain.LatLon;

/**
 * Field edits are overloaded on the field marker type, so the argument's static type picks the
 * method at compile time.
 */
public interface SyviVikActions {

    void launchMeterSerialBarcodeScanner();
    void launchMeterMiuBarcodeScanner();
    void launchEditMeterActivity(LatLon gps);

    /**
     * Applies the change before returning, unlike asynchronouslyDispatch.
     */
    void synchronouslyModifyField(@NonNull MeterSerialField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull MiuField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SequenceField sequenceField, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull CustomerNameField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull MeterCommentField field, @NonNull String newValue);
    /**
     * The only overload here whose value is marked nullable.
     */
    void synchronouslyModifyField(@NonNull LocationField field, @Nullable LatLon newValue);
    void synchronouslyModifyField(@NonNull MeterNoteField fieldIndex, @NonNull String newValue);
    /**
     * This value and the What3Words and property type values carry no nullness annotation here.
     */
    void synchronouslyModifyField(@NonNull PhoneField field, String newValue);
    void synchronouslyModifyField(@NonNull What3WordsField field, String newValue);

    void synchronouslyModifyField(@NonNull AllFilterOption fieldOption, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull MeterFormatField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull MeterLocationField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull MeterLocationTypeField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull ExcludeSkipsFilterOption field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull IncludeSkipsFilterOption field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull OccupierStatusField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull PropertyTypeField field, String newValue);
}
