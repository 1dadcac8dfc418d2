/*
 * Acts as the inverse half of a two-way binding on the reading fragment. It passes the main
 * register comment text to the comment section's setter instead of setting an observable directly.
 * Data binding calls onChange whenever the comment input's text changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentGarsaRelBinding;
import com.norvezo.reader.databinding.FragmentGarsaRelBindingImpl;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.SkipCodeSection;

public final class GarsaRelCommentChangeListener implements InverseBindingListener {
    public final FragmentGarsaRelBindingImpl binding;
    public GarsaRelCommentChangeListener(FragmentGarsaRelBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The input text is captured first, so the setter below receives exactly what the view
        // held when the change fired.
        final String value = TextViewBindingAdapter.getTextString(this.binding.mainRegCommentInput);
        FragmentGarsaRelBinding binding = this.binding;
        GarsaRelViewModel vmViewModel = binding.mViewModel;
        // Both the view model and its comment section must be present; otherwise the typed comment
        // is not forwarded.
        if (vmViewModel != null) {
            SkipCodeSection vmCommentViewModel = vmViewModel.commentViewModel;
            if (vmCommentViewModel != null) {
                vmCommentViewModel.setMainRegisterComment(value);
            }
        }
    }
}
