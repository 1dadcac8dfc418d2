/*
 * Routes a dialog button press to one fragment action, chosen by the mode fixed at construction;
 * which button was pressed is ignored. Most modes end in a store, skip or delete call on the
 * fragment's view models. Mode 0 launches the required purpose survey, mode 7 edits the safeguard
 * notice, and any value outside 0 to 8 starts SelnoTec.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import com.norvezo.reader.SurveyLauncher;

import org.slf4j.Logger;

public final class GarsaRelDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GarsaRelFragment fragment;

    public GarsaRelDialogClickListener(GarsaRelFragment garsaRelFragment, int mode) {
        this.mode = mode;
        this.fragment = garsaRelFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        GarsaRelFragment garsaRelFragment = this.fragment;
        switch (this.mode) {
            // Passes the hosting activity, the meter and the view model's plugin data to
            // SurveyLauncher; requireActivity throws IllegalStateException if the fragment is no
            // longer attached.
            case 0: {
                Logger logger = GarsaRelFragment.log;
                SurveyLauncher.launchPurposeSurveyWithRequired(garsaRelFragment.requireActivity(), garsaRelFragment.getMeter(), garsaRelFragment.viewModel.pluginData);
                return;
            }
            case 1:
                garsaRelFragment.viewModel.actionViewModel.storeReadWithoutSurvey();
                return;
            case 2:
                garsaRelFragment.viewModel.actionViewModel.storeReadWithoutLocation();
                return;
            case 3:
                garsaRelFragment.viewModel.actionViewModel.storeReadWithlastLocation();
                return;
            case 4:
                garsaRelFragment.viewModel.deleteReadOrReplacementViewModel.deleteCurrentRead();
                return;
            // Modes 5 and 6 take the same path.
            case 5:
                garsaRelFragment.viewModel.actionViewModel.storeReadSkippingConditionalSurveys();
                return;
            case 6:
                garsaRelFragment.viewModel.actionViewModel.storeReadSkippingConditionalSurveys();
                return;
            case 7:
                // Passes an empty string to modifySafeguardNotice through the special-instruction
                // view model.
                garsaRelFragment.viewModel.specialInstructionViewModel.modifySafeguardNotice("");
                return;
            // Reads the comment from the fragment's editText and records it as the max-reads
            // comment. It then clears all entered additional register values from the read builder
            // and only after that stores or skips without validation.
            case 8: {
                String comment = garsaRelFragment.editText.getText().toString();
                garsaRelFragment.viewModel.actionViewModel.setMaxReadsComment(comment);
                garsaRelFragment.viewModel.getReadBuilder().getAdditionalRegisterData().removeAllEnteredValues();
                garsaRelFragment.viewModel.actionViewModel.storeReadOrSkipNoValidation();
                return;
            }
            // Any mode outside 0 to 8 lands here and starts SelnoTec on the fragment.
            default: {
                Logger logger = GarsaRelFragment.log;
                garsaRelFragment.startSelnoTec();
                return;
            }
        }
    }
}
