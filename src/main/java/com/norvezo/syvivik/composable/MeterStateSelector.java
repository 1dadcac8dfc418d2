/*
 * Derives one display value from a Compose State each time it is invoked, with kind choosing both
 * what the state must hold and what comes back. The results are Booleans for visibility and
 * enabled checks, strings and a status for a meter dialog, a pair for the reading form, lists of
 * stamped extended values, and section parameters for provisioning. Nothing is cached: the state
 * is read on every call, so results follow the latest state value. The cast in each branch must
 * match the state's actual type, or the call throws ClassCastException.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.wirelessreading.ExtendedReadData;
import com.norvezo.domain.wirelessreading.RadioOperationResult;
import com.norvezo.domain.wirelessreading.StampedExtendedValue;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.state.ProvisioningState;
import com.norvezo.syvivik.state.ResultStatus;
import com.norvezo.syvivik.state.SubmissionStatus;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MeterStateSelector implements kotlin.jvm.functions.Function0 {
    // Selects which value is derived from the state.
    public final int $r8$classId;
    public final androidx.compose.runtime.State state;

    /**
     * Here kind comes first in the constructor, whereas ConditionalFlagSelector and the
     * dispatchers take it last.
     */
    public MeterStateSelector(int i, androidx.compose.runtime.State state) {
        this.$r8$classId = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // Kind 0 is true when at least one register item still has status None; an
                    // empty collection gives false, and iteration stops at the first match.
                    Iterable iterable = (Iterable) this.state.getValue();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            if (((com.norvezo.syvivik.state.RegisterStateItem) it.next()).getStatus() == ResultStatus.None) {
                                return Boolean.TRUE;
                            }
                        }
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
            case 1:
                {
                    MeterActionsState.DialogState dialogState = (MeterActionsState.DialogState) this.state.getValue();
                    // Kinds 1 and 2 fall back to an empty string when there is no dialog or the
                    // field is null, so these branches never return null.
                    String title = dialogState != null ? dialogState.getTitle() : null;
                    return title == null ? "" : title;
                }
            case 2:
                {
                    MeterActionsState.DialogState dialogState2 = (MeterActionsState.DialogState) this.state.getValue();
                    String message = dialogState2 != null ? dialogState2.getMessage() : null;
                    return message == null ? "" : message;
                }
            case 3:
                {
                    MeterActionsState.DialogState dialogState3 = (MeterActionsState.DialogState) this.state.getValue();
                    // Kind 3 substitutes no default, so a missing dialog yields null.
                    return dialogState3 != null ? dialogState3.getSuccessOrError() : null;
                }
            case 4:
                // Kinds 4, 11 and 12 share this check: any value other than SubmissionLocked,
                // including null, gives true.
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            case 5:
                {
                    MeterActionsState.DialogState dialogState4 = (MeterActionsState.DialogState) this.state.getValue();
                    // Kind 5 gives false when no dialog state exists.
                    return Boolean.valueOf(dialogState4 != null ? dialogState4.getDisplay() : false);
                }
            case 6:
                {
                    androidx.compose.runtime.State state2 = this.state;
                    // Kind 6 reads the state twice and pairs the reading state's dispatcher with
                    // its content; when the reading state is null, both halves are null, giving
                    // (null, null).
                    MeterReadingState meterReadingState = ((DeferrableMeterReadingState) state2.getValue()).getMeterReadingState();
                    com.norvezo.syvivik.viewmodel.SyviVikFieldUpdater formActionDispatcher = meterReadingState != null ? meterReadingState.getFormActionDispatcher() : null;
                    MeterReadingState meterReadingState2 = ((DeferrableMeterReadingState) state2.getValue()).getMeterReadingState();
                    return kotlin.TuplesKt.to(formActionDispatcher, meterReadingState2 != null ? meterReadingState2.getSyviVikContent() : null);
                }
            case 7:
                // For kind 7, a blank or whitespace-only MIU gives false.
                return !StringsKt.isBlank(((com.norvezo.syvivik.state.SyviVikState) this.state.getValue()).getMeterMiu());
            case 8:
                return ((com.norvezo.syvivik.state.SyviVikState) this.state.getValue()).isRadianConfiguration();
            case 9:
                // Kind 9 negates a Boolean state, and a null value fails on unboxing.
                return !(Boolean) this.state.getValue();
            case 10:
                return ((values.ValueSet) this.state.getValue()).isNotEmpty();
            case 11:
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            case 12:
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            case 13:
                return ((com.norvezo.syvivik.state.SyviVikState) this.state.getValue()).isMissingEncryptionKey();
            case 14:
                {
                    RadioOperationResult.ReadCompleted readCompleted = (RadioOperationResult.ReadCompleted) this.state.getValue();
                    ExtendedReadData extendedReadData;
                    // Kinds 14 and 15 walk from the read result to the extended data to the list,
                    // and return an empty list if any link is null, so callers can iterate without
                    // null checks.
                    List<StampedExtendedValue> fdrs = (readCompleted == null || (extendedReadData = readCompleted.getExtendedReadData()) == null) ? null : extendedReadData.getFdrs();
                    return fdrs == null ? CollectionsKt.emptyList() : fdrs;
                }
            case 15:
                {
                    RadioOperationResult.ReadCompleted readCompleted2 = (RadioOperationResult.ReadCompleted) this.state.getValue();
                    ExtendedReadData extendedReadData2;
                    List<StampedExtendedValue> leaks = (readCompleted2 == null || (extendedReadData2 = readCompleted2.getExtendedReadData()) == null) ? null : extendedReadData2.getLeaks();
                    return leaks == null ? CollectionsKt.emptyList() : leaks;
                }
            case 16:
                {
                    Iterable iterable2 = (Iterable) this.state.getValue();
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            // Kind 16 is true when any stamped value has an index above 0; a list
                            // whose indexes are all 0 or below, or an empty list, gives false.
                            if (((StampedExtendedValue) it2.next()).getIndex() > 0L) {
                                return Boolean.TRUE;
                            }
                        }
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
            case 17:
                return ((com.norvezo.syvivik.state.SyviVikState) this.state.getValue()).getMeterMiuDetailsData();
            default:
                {
                    androidx.compose.runtime.State state3 = this.state;
                    // The default branch, reached for kind 18 and any other value not listed
                    // above, maps the provisioning state to a header text, a body text, an icon, a
                    // long value and the state itself.
                    ProvisioningState provisioningState = ((com.norvezo.syvivik.state.ProvisioningInfoState) state3.getValue()).getProvisioningState();
                    ProvSectionParameters provSectionParameters;
                    switch (provisioningState) {
                        case NO_VALID_PROFILES:
                            // NO_VALID_PROFILES and REQUIRES_PROVISION build identical parameters,
                            // and the body depends on hasValidProfiles: true selects
                            // provision_body_required and false selects
                            // provision_body_required_meter_update.
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_required,
                                    ((com.norvezo.syvivik.state.ProvisioningInfoState) state3.getValue()).getHasValidProfiles()
                                    ? texts.Strings.provision_body_required : texts.Strings.provision_body_required_meter_update,
                                    icons.Drawables.ic_special_instruction, 4294951424L, provisioningState);
                            break;
                        case REQUIRES_PROVISION:
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_required,
                                    ((com.norvezo.syvivik.state.ProvisioningInfoState) state3.getValue()).getHasValidProfiles()
                                    ? texts.Strings.provision_body_required : texts.Strings.provision_body_required_meter_update,
                                    icons.Drawables.ic_special_instruction, 4294951424L, provisioningState);
                            break;
                        case PROFILE_NOT_APPLIED:
                            // PROFILE_NOT_APPLIED and FAILED_PROVISION share the same long value
                            // but differ in header, body and icon.
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_no_profile, texts.Strings.provision_success_no_profile,
                                    icons.Drawables.drive_by_retry_required, 4294917708L, provisioningState);
                            break;
                        case FAILED_PROVISION:
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_failed, texts.Strings.provision_failed, icons.Drawables.drive_by_failed,
                                    4294917708L, provisioningState);
                            break;
                        case SUPPRESS_PROVISIONING:
                            // SUPPRESS_PROVISIONING and SUCCESS_PROVISION both use the read_read
                            // icon and the same long value.
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_pre_configured,
                                    texts.Strings.provision_pre_configured_not_required, icons.Drawables.read_read, 4278247538L,
                                    provisioningState);
                            break;
                        case NONE:
                            // NONE returns null, so the caller receives no provisioning section
                            // parameters.
                            provSectionParameters = null;
                            break;
                        case SUCCESS_PROVISION:
                            provSectionParameters = new ProvSectionParameters(texts.Strings.provision_header_success, texts.Strings.provision_success, icons.Drawables.read_read,
                                    4278247538L, provisioningState);
                            break;
                        default:
                            // Any provisioning state not listed throws
                            // NoWhenBranchMatchedException instead of returning a default.
                            throw new NoWhenBranchMatchedException();
                    }
                    return provSectionParameters;
                }
        }
    }
}
