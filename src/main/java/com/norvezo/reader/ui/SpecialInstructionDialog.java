/*
 * Shows an alert dialog for editing a special instruction: newInstance hands it a view model, and
 * onCreateDialog has buildDialog inflate a layout bound to that view model, then wraps the layout
 * in a dialog with cancel and modify buttons. Modify passes the edit text's current content to the
 * view model's modifySpecialInstruction.
 */
package com.norvezo.reader.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;
import com.norvezo.reader.databinding.SpecialInstructionDialogBinding;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

public class SpecialInstructionDialog extends DialogFragment {

    SpecialInstructionViewModel viewModel;
    SpecialInstructionDialogBinding binding;

    public static SpecialInstructionDialog newInstance(SpecialInstructionViewModel viewModel) {
        Bundle args = new Bundle();

        SpecialInstructionDialog fragment = new SpecialInstructionDialog();

        // The view model lives only in this field, not in the fragment arguments.
        fragment.viewModel=viewModel;

        return fragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before the builder, since setView reads binding.getRoot().
        buildDialog(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.special_intruction)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.modify, (dialog, which) -> viewModel.modifySpecialInstruction(binding.editTextUpdatedSpecialInstruction.getText().toString()))
                .setView(binding.getRoot())
                .create();
    }

    private void buildDialog(Context context) {
        // After the framework recreates the fragment, the field set in newInstance is gone, so the
        // view model is taken from the host. The host must then be a GarsaRelActivity.
        if (viewModel == null) viewModel = ((GarsaRelActivity) context).getVm().specialInstructionViewModel;
        // Inflated without a parent because the dialog attaches the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.special_instruction_dialog, null, false);
        binding.setViewModel(viewModel);
    }

}
