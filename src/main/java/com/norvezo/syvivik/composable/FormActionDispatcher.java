/*
 * Maps an integer kind to one of the controller's singleton meter and provisioning actions and
 * dispatches it asynchronously, so one callback class can serve many controls. The controller is
 * captured at construction, and each invoke sends exactly one action object and returns Unit.
 * Several kinds share a target: kinds 2 and 3 both retry the radio read, kinds 11 and 12 both
 * toggle extended read data, and kind 7 and every kind outside 0 to 12 dismiss the meter dialog.
 */
package com.norvezo.syvivik.composable;

public final class FormActionDispatcher implements kotlin.jvm.functions.Function0 {
    // Selects which action is dispatched.
    public final int $r8$classId;
    public final com.norvezo.syvivik.viewmodel.SyviVikController viewModel;

    /**
     * The kind is fixed for the lifetime of the instance; pick it from the branches in invoke, for
     * example 8 to submit a reading or 9 to save a draft.
     */
    public FormActionDispatcher(com.norvezo.syvivik.viewmodel.SyviVikController syviVikController, int i) {
        this.$r8$classId = i;
        this.viewModel = syviVikController;
    }

    @Override
    public final Object invoke() {
        // Each branch fetches the action's shared INSTANCE, so repeated invocations dispatch the
        // same object.
        switch (this.$r8$classId) {
            case 0:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.ClearMeterActions clearMeterActions = com.norvezo.syvivik.viewmodel.syvivik.ClearMeterActions.INSTANCE;
                    viewModel.asynchronouslyDispatch(clearMeterActions);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.ResetMeterAlarms resetMeterAlarms = com.norvezo.syvivik.viewmodel.syvivik.ResetMeterAlarms.INSTANCE;
                    viewModel.asynchronouslyDispatch(resetMeterAlarms);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.RetryRadioRead retryRadioRead = com.norvezo.syvivik.viewmodel.syvivik.RetryRadioRead.INSTANCE;
                    viewModel.asynchronouslyDispatch(retryRadioRead);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 repeats kind 2 exactly, so both produce RetryRadioRead.
                    com.norvezo.syvivik.viewmodel.syvivik.RetryRadioRead retryRadioRead = com.norvezo.syvivik.viewmodel.syvivik.RetryRadioRead.INSTANCE;
                    viewModel.asynchronouslyDispatch(retryRadioRead);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Kinds 4 and 5 form the provisioning pair: kind 4 starts provisioning and
                    // kind 5 skips it.
                    com.norvezo.syvivik.viewmodel.syvivik.StartProvisioning startProvisioning = com.norvezo.syvivik.viewmodel.syvivik.StartProvisioning.INSTANCE;
                    viewModel.asynchronouslyDispatch(startProvisioning);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.SkipProvisioning skipProvisioning = com.norvezo.syvivik.viewmodel.syvivik.SkipProvisioning.INSTANCE;
                    viewModel.asynchronouslyDispatch(skipProvisioning);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.ShowMiuDetails showMiuDetails = com.norvezo.syvivik.viewmodel.syvivik.ShowMiuDetails.INSTANCE;
                    viewModel.asynchronouslyDispatch(showMiuDetails);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    // Kind 7 sends the same DismissMeterDialog as the default branch.
                    com.norvezo.syvivik.viewmodel.syvivik.DismissMeterDialog dismissMeterDialog = com.norvezo.syvivik.viewmodel.syvivik.DismissMeterDialog.INSTANCE;
                    viewModel.asynchronouslyDispatch(dismissMeterDialog);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    // Kinds 8 and 9 differ only in whether they send SubmitReading or
                    // SaveDraftReading.
                    com.norvezo.syvivik.viewmodel.syvivik.SubmitReading submitReading = com.norvezo.syvivik.viewmodel.syvivik.SubmitReading.INSTANCE;
                    viewModel.asynchronouslyDispatch(submitReading);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.SaveDraftReading saveDraftReading = com.norvezo.syvivik.viewmodel.syvivik.SaveDraftReading.INSTANCE;
                    viewModel.asynchronouslyDispatch(saveDraftReading);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.OpenEncryptionKeySettings openEncryptionKeySettings = com.norvezo.syvivik.viewmodel.syvivik.OpenEncryptionKeySettings.INSTANCE;
                    viewModel.asynchronouslyDispatch(openEncryptionKeySettings);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    com.norvezo.syvivik.viewmodel.syvivik.ToggleExtendedReadData toggleExtendedReadData = com.norvezo.syvivik.viewmodel.syvivik.ToggleExtendedReadData.INSTANCE;
                    viewModel.asynchronouslyDispatch(toggleExtendedReadData);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    // Kind 12 duplicates kind 11, and both send ToggleExtendedReadData.
                    com.norvezo.syvivik.viewmodel.syvivik.ToggleExtendedReadData toggleExtendedReadData = com.norvezo.syvivik.viewmodel.syvivik.ToggleExtendedReadData.INSTANCE;
                    viewModel.asynchronouslyDispatch(toggleExtendedReadData);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Reached for kind 13 and above and for any negative kind; like kind 7, it
                    // dismisses the meter dialog.
                    com.norvezo.syvivik.viewmodel.syvivik.DismissMeterDialog dismissMeterDialog = com.norvezo.syvivik.viewmodel.syvivik.DismissMeterDialog.INSTANCE;
                    viewModel.asynchronouslyDispatch(dismissMeterDialog);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
