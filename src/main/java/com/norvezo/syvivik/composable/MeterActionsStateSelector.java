/*
 * Each time it is invoked, derives one display value from a single Compose State, with the mode
 * fixed at construction deciding both what the State holds and what is computed from it. The
 * sources are item status lists, result messages, submission status, meter reading and MIU states,
 * radio read results and provisioning state. Results are Booleans, Strings, a Pair, lists or a
 * ProvisioningBanner. The cast in each case must match the State the caller passes, or invoke
 * throws ClassCastException. Null texts and lists become empty values in modes 1, 2, 13 and 14,
 * while mode 3, mode 6's pair elements and the NONE banner may be null.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;
import com.norvezo.syvivik.domain.wirelessreading.StampedExtendedValue;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.state.MeterMiuState;
import com.norvezo.syvivik.state.MeterProvisioningState;
import com.norvezo.syvivik.state.ProvisioningState;
import com.norvezo.syvivik.state.RdcItemStatus;
import com.norvezo.syvivik.state.ResultStatus;
import com.norvezo.syvivik.state.SubmissionStatus;
import com.norvezo.syvivik.viewmodel.FormActionDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import icons.ReadingIcons;
import model.ItemList;
import com.norvezo.syvivik.domain.wirelessreading.ExtendedReadData;
import strings.ReadingStrings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class MeterActionsStateSelector implements Function0 {
    public final int mode;
    public final State state;

    public MeterActionsStateSelector(int mode, State state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 16 each have a case. Every other mode, including negative ones, falls to
        // default and builds the provisioning banner.
        switch (mode) {
            case 0: {
                // True when any item still has no result.
                boolean found;
                Iterable iterable = (Iterable) this.state.getValue();
                // An empty Collection gives false without creating an iterator. Any other Iterable
                // is scanned until the first RdcItemStatus whose status is ResultStatus.None. For
                // example, a list whose second item has status None gives true after two steps.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = false;
                            break;
                        } else if (((RdcItemStatus) iterator.next()).getStatus() == ResultStatus.None) {
                            found = true;
                            break;
                        }
                    }
                } else {
                    found = false;
                }
                return found;
            }
            case 1: {
                MeterActionsState.ResultMessage value = (MeterActionsState.ResultMessage) this.state.getValue();
                // A missing message and a null title both become the empty string, so this mode
                // always returns text.
                String title = value != null ? value.getTitle() : null;
                return title == null ? "" : title;
            }
            case 2: {
                MeterActionsState.ResultMessage value = (MeterActionsState.ResultMessage) this.state.getValue();
                String message = value != null ? value.getMessage() : null;
                return message == null ? "" : message;
            }
            case 3: {
                MeterActionsState.ResultMessage value = (MeterActionsState.ResultMessage) this.state.getValue();
                // Unlike modes 1 and 2, a missing message yields null here rather than a default.
                return value != null ? value.getSuccessOrError() : null;
            }
            case 4:
                // Modes 4, 11 and 16 compute the same thing: true for every status except
                // SubmissionLocked, including a null value.
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            case 5: {
                MeterActionsState.ResultMessage value = (MeterActionsState.ResultMessage) this.state.getValue();
                // A missing message counts as not displayed.
                return value != null && value.getDisplay();
            }
            case 6: {
                // The State is read once for each element of the pair. Both the dispatcher and the
                // content from getSyviVikContent are null when there is no MeterReadingState.
                MeterReadingState meterReadingState = ((DeferrableMeterReadingState) this.state.getValue())
                        .getMeterReadingState();
                FormActionDispatcher dispatcher = meterReadingState != null
                        ? meterReadingState.getFormActionDispatcher() : null;
                MeterReadingState meterReadingState1 = ((DeferrableMeterReadingState) this.state.getValue())
                        .getMeterReadingState();
                // Pairs the dispatcher with the meter reading content.
                return TuplesKt.to(dispatcher,
                        meterReadingState1 != null ? meterReadingState1.getSyviVikContent() : null);
            }
            case 7:
                // True once the MIU text has any non-whitespace character, so empty or all-space
                // text gives false.
                return !StringsKt.isBlank(((MeterMiuState) this.state.getValue()).getMeterMiu());
            case 8:
                return ((MeterMiuState) this.state.getValue()).isRadianConfiguration();
            case 9:
                // Inverts a Boolean State, and a null value fails when it is unboxed.
                return !(Boolean) this.state.getValue();
            case 10:
                return ((ItemList) this.state.getValue()).isNotEmpty();
            case 11:
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            case 12:
                return ((MeterMiuState) this.state.getValue()).isMissingEncryptionKey();
            case 13: {
                RadioReadResult value = (RadioReadResult) this.state.getValue();
                ExtendedReadData extendedReadData;
                List<StampedExtendedValue> fdrs;
                // A null result or null extended data gives an empty list. A present but null fdrs
                // list is also replaced, so this mode never returns null.
                if (value != null && (extendedReadData = value.getExtendedReadData()) != null) {
                    fdrs = extendedReadData.getFdrs();
                } else {
                    fdrs = null;
                }
                return fdrs == null ? CollectionsKt.emptyList() : fdrs;
            }
            case 14: {
                RadioReadResult value = (RadioReadResult) this.state.getValue();
                ExtendedReadData extendedReadData;
                List<StampedExtendedValue> leaks;
                // Same null handling as mode 13, applied to the leaks list.
                if (value != null && (extendedReadData = value.getExtendedReadData()) != null) {
                    leaks = extendedReadData.getLeaks();
                } else {
                    leaks = null;
                }
                return leaks == null ? CollectionsKt.emptyList() : leaks;
            }
            case 15:
                return ((MeterMiuState) this.state.getValue()).getMeterMiuDetailsData();
            case 16:
                return this.state.getValue() != SubmissionStatus.SubmissionLocked;
            default: {
                // Picks the provisioning banner (texts, icon, ARGB color) for the current provisioning state.
                ProvisioningState provisioningState = ((MeterProvisioningState) this.state.getValue())
                        .getProvisioningState();
                ProvisioningBanner banner;
                // A null provisioning state throws NullPointerException at this switch. Each
                // banner carries header, body, icon, a color value and the state itself.
                switch (provisioningState) {
                    case NO_VALID_PROFILES:
                        // NO_VALID_PROFILES and REQUIRES_PROVISION build identical banners. The
                        // body depends on getHasValidProfiles: true gives provision_body_required
                        // and false gives provision_body_required_meter_update.
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_required,
                                ((MeterProvisioningState) this.state.getValue()).getHasValidProfiles()
                                        ? ReadingStrings.provision_body_required
                                        : ReadingStrings.provision_body_required_meter_update,
                                ReadingIcons.ic_special_instruction, 4294951424L, provisioningState);
                        break;
                    case REQUIRES_PROVISION:
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_required,
                                ((MeterProvisioningState) this.state.getValue()).getHasValidProfiles()
                                        ? ReadingStrings.provision_body_required
                                        : ReadingStrings.provision_body_required_meter_update,
                                ReadingIcons.ic_special_instruction, 4294951424L, provisioningState);
                        break;
                    // PROFILE_NOT_APPLIED and FAILED_PROVISION share one color value.
                    // SUPPRESS_PROVISIONING and SUCCESS_PROVISION share another and also the
                    // read_read icon.
                    case PROFILE_NOT_APPLIED:
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_no_profile,
                                ReadingStrings.provision_success_no_profile, ReadingIcons.drive_by_retry_required,
                                4294917708L, provisioningState);
                        break;
                    case FAILED_PROVISION:
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_failed,
                                ReadingStrings.provision_failed, ReadingIcons.drive_by_failed, 4294917708L,
                                provisioningState);
                        break;
                    case SUPPRESS_PROVISIONING:
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_pre_configured,
                                ReadingStrings.provision_pre_configured_not_required, ReadingIcons.read_read,
                                4278247538L, provisioningState);
                        break;
                    case NONE:
                        // NONE is the one state that produces no banner, so callers receive null.
                        banner = null;
                        break;
                    case SUCCESS_PROVISION:
                        banner = new ProvisioningBanner(ReadingStrings.provision_header_success,
                                ReadingStrings.provision_success, ReadingIcons.read_read, 4278247538L,
                                provisioningState);
                        break;
                    default:
                        // Any ProvisioningState constant not listed above throws here instead of
                        // returning.
                        throw new NoWhenBranchMatchedException();
                }
                return banner;
            }
        }
    }
}
