/*
 * Reads the value of state and, according to selectorId, reduces it to a single result: a Boolean
 * flag, a display string, a list, a Pair or the provisioning section parameters. State is read
 * anew on every call and nothing is cached, so results follow its latest value. Each case casts
 * the value to the type it expects, so pairing an id with state of another type throws
 * ClassCastException. Every id not matched by cases 0 to 17 takes the provisioning path in
 * default.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.A2_2;
import com.norvezo.domain.system.TorteTixState;
import com.norvezo.domain.wirelessreading.ExtendedReadData;
import com.norvezo.domain.wirelessreading.RadioOperationResult;
import com.norvezo.domain.wirelessreading.StampedExtendedValue;
import com.norvezo.syvivik.state.MeterActionsState.MeterActionsDisplayState;
import com.norvezo.syvivik.state.MeterAttributes2;
import com.norvezo.syvivik.state.ProvisioningInfo;
import com.norvezo.syvivik.state.ProvisioningState;
import com.norvezo.syvivik.state.RdcItemStatus;
import com.norvezo.syvivik.state.ResultStatus;
import com.norvezo.syvivik.state.SubmissionStatus;
import com.norvezo.syvivik.viewmodel.SyviVikEditor;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.fieldwork.data.MeterMiuDetailsData;
import functions.ActionCallback;
import ui.icons.DrawableIds;
import app.ids.StringIds;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SyviVikStateSelector implements ActionCallback {
    public final int selectorId;
    public final A2_2 state;

    public SyviVikStateSelector(int selectorId, A2_2 state) {
        this.selectorId = selectorId;
        this.state = state;
    }

    // Each selectorId derives a different value from the observed state.
    @Override // functions.ActionCallback
    public final Object invoke() {
        Iterable iterable;
        // Starts false, so the search and display cases return false when nothing matches.
        boolean result = false;
        ExtendedReadData extendedReadData2;
        ExtendedReadData extendedReadData3;
        List leaks = null;
        ProvSectionParameters provSectionParameters = null;
        switch (this.selectorId) {
            case 0:
                iterable = (Iterable) this.state.getValue();
                // An any-match test. An empty Collection returns false without iterating.
                // Otherwise the loop stops at the first RdcItemStatus whose status is
                // ResultStatus.None.
                if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((RdcItemStatus) it.next()).getStatus() == ResultStatus.None) {
                            result = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 1:
                MeterActionsDisplayState meterActionsDisplayState = (MeterActionsDisplayState) this.state.getValue();
                String title = meterActionsDisplayState != null ? meterActionsDisplayState.getTitle() : null;
                // A null display state and a null title both give the empty string, so this case
                // never returns null.
                return title == null ? "" : title;
            // Same fallback as case 1, applied to the message.
            case 2:
                MeterActionsDisplayState meterActionsDisplayState2 = (MeterActionsDisplayState) this.state.getValue();
                String message = meterActionsDisplayState2 != null ? meterActionsDisplayState2.getMessage() : null;
                return message == null ? "" : message;
            case 3:
                MeterActionsDisplayState meterActionsDisplayState3 = (MeterActionsDisplayState) this.state.getValue();
                if (meterActionsDisplayState3 != null) {
                    // Unlike cases 1 and 2, a null display state returns null here instead of a
                    // default.
                    return meterActionsDisplayState3.getSuccessOrError();
                }
                return null;
            case 4:
                // Cases 4, 11 and 13 are the same: true for every value except SubmissionLocked, a
                // null value included.
                return Boolean.valueOf(this.state.getValue() != SubmissionStatus.SubmissionLocked);
            case 5:
                MeterActionsDisplayState meterActionsDisplayState4 = (MeterActionsDisplayState) this.state.getValue();
                // A null display state counts as not displayed. The primitive result is boxed to
                // Boolean on return.
                if (meterActionsDisplayState4 != null ? meterActionsDisplayState4.getDisplay() : false) {
                    result = true;
                }
                return result;
            case 6:
                MeterReadingState meterReadingState = ((DeferrableMeterReadingState) this.state.getValue()).getMeterReadingState();
                SyviVikEditor syviVikEditor = meterReadingState != null ? meterReadingState.getFormActionDispatcher() : null;
                MeterReadingState meterReadingState2 = ((DeferrableMeterReadingState) this.state.getValue()).getMeterReadingState();
                // Returns a Pair of the form action dispatcher and the content, and either element
                // is null when getMeterReadingState returns null. State is read once for each
                // element.
                return TuplesKt.to(syviVikEditor, meterReadingState2 != null ? meterReadingState2.getSyviVikContent() : null);
            case 7:
                // XOR with true negates isBlank, so the result is true only when the MIU string
                // has at least one non-whitespace character.
                return Boolean.valueOf(StringsKt.isBlank(((MeterAttributes2) this.state.getValue()).getMeterMiu()) ^ true);
            case 8:
                return Boolean.valueOf(((MeterAttributes2) this.state.getValue()).isRadianConfiguration());
            case 9:
                return Boolean.valueOf(((MeterMiuDetailsData) this.state.getValue()).isNotEmpty());
            case 10:
                return ((MeterAttributes2) this.state.getValue()).getMeterMiuDetailsData();
            case 11:
                return Boolean.valueOf(this.state.getValue() != SubmissionStatus.SubmissionLocked);
            case 12:
                return Boolean.valueOf(((TorteTixState) this.state.getValue()).getBlocksForegroundWireless());
            case 13:
                return Boolean.valueOf(this.state.getValue() != SubmissionStatus.SubmissionLocked);
            case 14:
                return Boolean.valueOf(((MeterAttributes2) this.state.getValue()).isMissingEncryptionKey());
            case 15:
                RadioOperationResult.ReadCompleted readCompleted = (RadioOperationResult.ReadCompleted) this.state.getValue();
                // A null read result and null extended data both fall back to an empty list, so
                // this case never returns null.
                List<StampedExtendedValue> fdrs = (readCompleted == null || (extendedReadData3 = readCompleted.getExtendedReadData()) == null) ? null : extendedReadData3.getFdrs();
                return fdrs == null ? CollectionsKt.emptyList() : fdrs;
            case 16:
                RadioOperationResult.ReadCompleted readCompleted2 = (RadioOperationResult.ReadCompleted) this.state.getValue();
                // Same null fallback as case 15, applied to the leaks list.
                if (readCompleted2 == null || (extendedReadData2 = readCompleted2.getExtendedReadData()) == null) {
                    leaks = null;
                } else {
                    leaks = extendedReadData2.getLeaks();
                }
                return leaks == null ? CollectionsKt.emptyList() : leaks;
            case 17:
                iterable = (Iterable) this.state.getValue();
                // An any-match test as in case 0. It is true when some StampedExtendedValue has an
                // index above 0, and false for an empty list or when every index is 0 or below.
                if (!(iterable instanceof Collection && ((Collection) iterable).isEmpty())) {
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        if (((StampedExtendedValue) it2.next()).getIndex() > 0) {
                            result = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(result);
            default:
                // Maps the provisioning state to section parameters: header text, body text, icon,
                // a long constant and the state itself.
                ProvisioningState provisioningState = ((ProvisioningInfo) this.state.getValue()).getProvisioningState();
                // Switching on a null state throws NullPointerException before any case runs.
                switch (provisioningState) {
                    case NO_VALID_PROFILES:
                        // For NO_VALID_PROFILES and REQUIRES_PROVISION, the body comes from
                        // getHasValidProfiles: true picks provision_body_required and false picks
                        // the meter-update body. The two cases are otherwise identical.
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_required, ((ProvisioningInfo) this.state.getValue()).getHasValidProfiles() ? StringIds.provision_body_required : StringIds.provision_body_required_meter_update, DrawableIds.ic_special_instruction, 4294951424L, provisioningState);
                        break;
                    case REQUIRES_PROVISION:
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_required, ((ProvisioningInfo) this.state.getValue()).getHasValidProfiles() ? StringIds.provision_body_required : StringIds.provision_body_required_meter_update, DrawableIds.ic_special_instruction, 4294951424L, provisioningState);
                        break;
                    case PROFILE_NOT_APPLIED:
                        // PROFILE_NOT_APPLIED and FAILED_PROVISION share one long constant, and
                        // SUPPRESS_PROVISIONING and SUCCESS_PROVISION share another.
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_no_profile, StringIds.provision_success_no_profile, DrawableIds.drive_by_retry_required, 4294917708L, provisioningState);
                        break;
                    case FAILED_PROVISION:
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_failed, StringIds.provision_failed, DrawableIds.drive_by_failed, 4294917708L, provisioningState);
                        break;
                    case SUPPRESS_PROVISIONING:
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_pre_configured, StringIds.provision_pre_configured_not_required, DrawableIds.read_read, 4278247538L, provisioningState);
                        break;
                    case NONE:
                        // NONE yields null, so callers get no section parameters for that state.
                        provSectionParameters = null;
                        break;
                    case SUCCESS_PROVISION:
                        provSectionParameters = new ProvSectionParameters(StringIds.provision_header_success, StringIds.provision_success, DrawableIds.read_read, 4278247538L, provisioningState);
                        break;
                    default:
                        // Reached only by a constant not listed above; it throws rather than
                        // returning a default.
                        throw new NoWhenBranchMatchedException();
                }
                return provSectionParameters;
        }
    }
}
