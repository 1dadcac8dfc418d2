/*
 * Groups the one-off signals a screen reacts to, such as activity launches, toasts, success reads,
 * deletions, hardware cancels, group skips, survey prompts and warnings. Each is exposed as a
 * SharedFlow, not a StateFlow, so none has to hold a current value. A collector sees only what is
 * emitted while it is subscribed, unless the implementation configures replay.
 */
package com.norvezo.syvivik.state;

import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffect;
import com.norvezo.syvivik.composable.effects.SuccessReadEffect;
import com.norvezo.syvivik.composable.effects.ToastMessageEffect;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

import kotlinx.coroutines.flow.SharedFlow;

import surveys.OptionList;

public interface SyviVikEffects2 {
    SharedFlow<ActivityLaunchingEffect> getActivityLaunchingEffects();

    SharedFlow<Boolean> getBookmarkChangedFlow();

    SharedFlow<SyviVikAction.CancelHardwareOperation> getCancelHardwareEffects();

    SharedFlow<String> getConditionalSurveyPrompt();

    SharedFlow<SyviVikAction.FormContentAction.DeleteRead> getDeleteReadEffects();

    SharedFlow<OptionalAction.GroupSkip> getGroupSkipActions();

    SharedFlow<OptionList> getRequiredSurveyWarning();

    SharedFlow<Boolean> getShowMaxAttemptsWarning();

    SharedFlow<SuccessReadEffect> getSuccessfulReadEffects();

    SharedFlow<ToastMessageEffect> getToastMessages();

    SharedFlow<Boolean> getUnsavedWorkWarningFlow();
}
