package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.norvezo.reader.SurveyLauncher;

/**
 * One listener shared by many dialogs. The variant picks the action, and the clicked button index
 * is ignored.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final GarsaRelFragment fragment;

    public DialogButtonClickListener(GarsaRelFragment garsaRelFragment, int i) {
        this.variant = i;
        this.fragment = garsaRelFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            // Opens the required purpose survey with the view model's plugin data.
            case 0:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                GarsaRelFragment garsaRelFragment = this.fragment;
                SurveyLauncher.launchPurposeSurveyWithRequired(requireActivity, garsaRelFragment.getMeter(), garsaRelFragment.viewModel.pluginData);
                return;
            case 1:
                this.fragment.viewModel.actionViewModel.storeReadWithoutSurvey();
                return;
            case 2:
                this.fragment.viewModel.actionViewModel.storeReadWithoutLocation();
                return;
            case 3:
                this.fragment.viewModel.actionViewModel.storeReadWithlastLocation();
                return;
            case 4:
                this.fragment.viewModel.deleteReadOrReplacementViewModel.deleteCurrentRead();
                return;
            // Variants 5 and 6 both store while skipping conditional surveys.
            case 5:
                this.fragment.viewModel.actionViewModel.storeReadSkippingConditionalSurveys();
                return;
            case 6:
                this.fragment.viewModel.actionViewModel.storeReadSkippingConditionalSurveys();
                return;
            case 7:
                // An empty string clears the safeguard notice.
                this.fragment.viewModel.specialInstructionViewModel.modifySafeguardNotice("");
                return;
            case 8:
                // The comment is read before entered additional register values are cleared. The
                // read is then stored or skipped without validation.
                String comment = this.fragment.maxReadsCommentField.getText().toString();
                this.fragment.viewModel.actionViewModel.setMaxReadsComment(comment);
                this.fragment.viewModel.getReadBuilder().getAdditionalRegisterData().removeAllEnteredValues();
                this.fragment.viewModel.actionViewModel.storeReadOrSkipNoValidation();
                return;
            // Any other variant resumes the fragment's flow.
            default:
                this.fragment.continueFromDialog();
                return;
        }
    }
}
