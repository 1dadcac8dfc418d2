/*
 * Shows the special instruction view model in an alert dialog with Cancel and Save buttons, using
 * a data-bound layout as its content. A view model passed to newInstance is used when present.
 * Otherwise onCreateDialog takes it from the hosting activity's view model.
 */
package app.ui.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.norvezo.reader.R;
import com.norvezo.reader.databinding.SpecialInstructionDialogBinding;
import com.norvezo.reader.screens.garsarel.GarsaRelActivity;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel;

public class SpecialInstructionDialogFragment extends DialogFragment {
    /**
     * Bound into the layout in onCreateDialog, so it must be set before that point or found
     * through the host activity.
     */
    public SpecialInstructionViewModel viewModel;
    public SpecialInstructionDialogBinding binding;
    public static final int DEFAULT_VALUE = 0;

    public SpecialInstructionDialogFragment() {
    }

    /**
     * The view model is kept only in a field, not in the fragment arguments. It is therefore lost
     * when the system recreates the fragment, and the fallback in onCreateDialog supplies it
     * again.
     */
    public static SpecialInstructionDialogFragment newInstance(SpecialInstructionViewModel specialInstructionViewModel) {
        Bundle args = new Bundle();

        SpecialInstructionDialogFragment frag = new SpecialInstructionDialogFragment();
        frag.viewModel = specialInstructionViewModel;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity context = getActivity();

        // Fallback for a recreated fragment: the host must be a GarsaRelActivity whose view
        // model is a GarsaRelViewModel, otherwise the casts throw.
        if (viewModel == null) {
            // get the specialInstruction from GarsaRelViewModel.
            viewModel = ((GarsaRelViewModel) (((GarsaRelActivity) context).getVm())).specialInstructionViewModel;
        }

        // Inflated with no parent and without attaching, because the dialog takes the root view
        // through setView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.special_instruction_dialog, null, false);
        //viewmodel binding
        binding.setViewModel(viewModel);

        // Both buttons use the same listener type, each holding this fragment: index 0 marks
        // Cancel and index 1 marks Save.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.heading_special_instruction)
                .setNegativeButton(R.string.cancel, new DialogButtonListener(this, 0))
                .setPositiveButton(R.string.save, new DialogButtonListener(this, 1))
                .setView(binding.getRoot())
                .create();
    }
}
