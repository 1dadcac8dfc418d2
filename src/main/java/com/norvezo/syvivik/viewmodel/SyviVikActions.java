/*
 * Declares the meter edit actions: three launchers for barcode scanners and the edit meter
 * activity, and one synchronouslyModifyField overload per asset field type. The field argument's
 * type decides which overload runs, and the value is a String for every field except MeterGps,
 * which takes a LatLon.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.domain.LatLon;

public interface SyviVikActions {

    void launchMeterSerialBarcodeScanner();
    void launchMeterMiuBarcodeScanner();
    void launchEditMeterActivity(LatLon gps);

    /**
     * Overloads are chosen at compile time from the field argument's static type. A new field type
     * therefore needs a new overload here and a matching override in SyviVikViewModelContract.
     */
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.CorrectedMeterSerial field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.CorrectedMiu field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.CorrectedSequence sequenceField, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.CustomerName field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterComment field, @NonNull String newValue);
    /**
     * MeterGps is the one field whose value is marked nullable, so a null LatLon is an allowed
     * input.
     */
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterGps field, @Nullable LatLon newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.NoteOne fieldIndex, @NonNull String newValue);
    /**
     * Unlike most overloads here, the Phone, What3Words and PropertyType values carry no
     * nullability annotation.
     */
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.Phone field, String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.What3Words field, String newValue);

    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterBrand fieldOption, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterFormat field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterLocation field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterLocationType field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterModel field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.MeterSize field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.OccupierStatus field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.AssetField.PropertyType field, String newValue);
}
