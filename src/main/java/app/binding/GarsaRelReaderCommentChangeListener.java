/*
 * Acts as the inverse half of a two-way binding on the reading fragment. It passes the reader
 * comment field's text to the comment section's free-text setter instead of setting an observable
 * directly. Data binding calls onChange whenever that text changes.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentGarsaRelBinding;
import com.norvezo.reader.databinding.FragmentGarsaRelBindingImpl;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.SkipCodeSection;

public final class GarsaRelReaderCommentChangeListener implements InverseBindingListener {
    public final FragmentGarsaRelBindingImpl binding;
    public GarsaRelReaderCommentChangeListener(FragmentGarsaRelBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before the null checks, so the setter receives the view's value at the
        // moment of change.
        final String value = TextViewBindingAdapter.getTextString(this.binding.readerComment);
        FragmentGarsaRelBinding binding = this.binding;
        GarsaRelViewModel vmViewModel = binding.mViewModel;
        // Without both a view model and a comment section, the free-text comment is dropped
        // quietly.
        if (vmViewModel != null) {
            SkipCodeSection vmCommentViewModel = vmViewModel.commentViewModel;
            if (vmCommentViewModel != null) {
                vmCommentViewModel.setFreeTextComment(value);
            }
        }
    }
}
