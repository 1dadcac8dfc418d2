/*
 * Joins the asset field actions of SyviVikActions with the dispatcher contract, and adds edits for
 * comments, safety texts, registers and meter action answers. Each redeclared method has the same
 * signature as its parent, so an implementation writes one method that satisfies both interfaces.
 * The redeclarations carry their own annotations, so callers typed as this contract see these
 * nullability marks.
 */
package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import org.jetbrains.annotations.NotNull;

public interface SyviVikViewModelContract extends
        SyviVikActions,
        SyviVikDispatcher {

    void synchronouslyModifyField(@NonNull SyviVikField.MainComment field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.SafeguardNotice field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SyviVikField.SpecialInstruction field, @NonNull String newValue);
    /**
     * registerIndex picks which register's comment changes. Its valid range is not checked in this
     * interface.
     */
    void synchronouslyModifyRegisterComment(int registerIndex, @NonNull SyviVikField.RegisterComment field, @NonNull String newValue);
    /**
     * Same indexing as the register comment edit, but it sets the register's index value.
     */
    void synchronouslyModifyRegister(int registerIndex, @NonNull SyviVikField.RegisterIndex field, @NonNull String newValue);
    /**
     * The answer is chosen from YesNoUnableToVerify and has no nullability annotation, and
     * meterActionId picks the action it applies to.
     */
    void synchronouslyModifyMeterActionAnswer(int meterActionId, MeterActionsState.YesNoUnableToVerify answer);

    @Override
    void launchMeterSerialBarcodeScanner();
    @Override
    void launchMeterMiuBarcodeScanner();
    @Override
    void launchEditMeterActivity(LatLon gps);

    /**
     * From here on, methods restate SyviVikActions with the JetBrains NotNull annotation in place
     * of the AndroidX NonNull. Neither annotation checks values at run time from Java.
     */
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.CorrectedMeterSerial fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.CorrectedMiu fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.CorrectedSequence fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.CustomerName fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterComment fieldType, @NotNull String fieldValue);
    /**
     * SyviVikField.AssetField.MeterGps keeps a nullable value; every other value in this contract is marked not null.
     */
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterGps fieldType, @Nullable LatLon fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.NoteOne fieldType, @NotNull String fieldValue);
    /**
     * Here the Phone value is marked not null, while the SyviVikActions declaration leaves it
     * unannotated. What3Words and PropertyType follow the same pattern.
     */
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.Phone fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.What3Words fieldType, @NotNull String fieldValue);

    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterBrand fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterFormat fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterLocation fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterLocationType fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterModel fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.MeterSize fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.OccupierStatus fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SyviVikField.AssetField.PropertyType fieldType, @NotNull String fieldValue);

    /**
     * Because of Override, this restates the dispatch method that SyviVikDispatcher declares,
     * since SyviVikActions has no such method.
     */
    @Override
    void asynchronouslyDispatch(@NotNull SyviVikAction action);
}
