/*
 * Inverse-binding listener for the fragment's reader comment input. When the input changes, it
 * forwards the new value to the ReaderCommentsPresenter held in the view model's commentViewModel
 * field, as the free-text comment.
 */
package app.bindings;

import androidx.databinding.InverseBindingListener;

import com.norvezo.reader.databinding.FragmentGarsaRelBinding;
import com.norvezo.reader.databinding.FragmentGarsaRelBindingImpl;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.ReaderCommentsPresenter;

public final class ReaderCommentChangeListener implements InverseBindingListener {
    public final FragmentGarsaRelBindingImpl binding;

    public ReaderCommentChangeListener(FragmentGarsaRelBindingImpl fragmentGarsaRelBindingImpl) {
        this.binding = fragmentGarsaRelBindingImpl;
    }

    @Override // androidx.databinding.InverseBindingListener
    public void onChange() {
        FragmentGarsaRelBinding fragmentGarsaRelBinding = this.binding;
        // The value comes from r1.p_2.getTextString on readerComment.
        String textString = r1.p_2.getTextString(fragmentGarsaRelBinding.readerComment);
        GarsaRelViewModel garsaRelViewModel = fragmentGarsaRelBinding.mViewModel;
        // Unlike the field-based listeners in this package, this one writes through a setter, so
        // whatever setFreeTextComment does runs on every edit. A missing view model or presenter
        // drops the change.
        if (garsaRelViewModel != null) {
            ReaderCommentsPresenter readerCommentsPresenter = garsaRelViewModel.commentViewModel;
            if (readerCommentsPresenter != null) {
                readerCommentsPresenter.setFreeTextComment(textString);
            }
        }
    }
}
