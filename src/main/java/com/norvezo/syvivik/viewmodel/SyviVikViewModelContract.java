package com.norvezo.syvivik.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import org.jetbrains.annotations.NotNull;

/**
 * Full view model contract combining immediate field edits with queued actions.
 */
public interface SyviVikViewModelContract extends
        SyviVikActions,
        SyviVikDispatcher {

    void synchronouslyModifyField(@NonNull CommentField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SafeguardNoticeField field, @NonNull String newValue);
    void synchronouslyModifyField(@NonNull SpecialInstructionField field, @NonNull String newValue);
    /**
     * registerIndex picks the register whose comment changes.
     */
    void synchronouslyModifyRegisterComment(int registerIndex, @NonNull RegisterCommentField field, @NonNull String newValue);
    void synchronouslyModifyRegister(int registerIndex, @NonNull RegisterIndexField field, @NonNull String newValue);
    /**
     * The answer is stored against meterActionId.
     */
    void synchronouslyModifyMeterActionAnswer(int meterActionId, MeterActionsState.YesNoUnableToVerify answer);

    /**
     * Inherited methods are declared again so this contract lists every entry point in one place.
     */
    @Override
    void launchMeterSerialBarcodeScanner();
    @Override
    void launchMeterMiuBarcodeScanner();
    @Override
    void launchEditMeterActivity(LatLon gps);

    @Override
    void synchronouslyModifyField(@NotNull MeterSerialField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MiuField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull SequenceField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull CustomerNameField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MeterCommentField fieldType, @NotNull String fieldValue);
    /**
     * LocationField keeps a nullable value; every other value in this contract is marked not null.
     */
    @Override
    void synchronouslyModifyField(@NotNull LocationField fieldType, @Nullable LatLon fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MeterNoteField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull PhoneField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull What3WordsField fieldType, @NotNull String fieldValue);

    @Override
    void synchronouslyModifyField(@NotNull AllFilterOption fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MeterFormatField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MeterLocationField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull MeterLocationTypeField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull ExcludeSkipsFilterOption fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull IncludeSkipsFilterOption fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull OccupierStatusField fieldType, @NotNull String fieldValue);
    @Override
    void synchronouslyModifyField(@NotNull PropertyTypeField fieldType, @NotNull String fieldValue);

    /**
     * The action is queued, not applied before the call returns.
     */
    @Override
    void asynchronouslyDispatch(@NotNull SyviVikAction action);
}
