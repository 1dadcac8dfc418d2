/*
 * Acts as the inverse half of a two-way binding on the reading fragment. It forwards the index
 * field's text to the reading view model through its two-way index setter rather than an
 * observable field. Data binding calls onChange on each text change.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvezo.reader.databinding.FragmentGarsaRelBinding;
import com.norvezo.reader.databinding.FragmentGarsaRelBindingImpl;
import com.norvezo.reader.screens.garsarel.garsarel.GarsaRelViewModel;
import com.norvezo.reader.screens.garsarel.garsarel.ReadingViewModel;

public final class GarsaRelIndexChangeListener implements InverseBindingListener {
    public final FragmentGarsaRelBindingImpl binding;
    public GarsaRelIndexChangeListener(FragmentGarsaRelBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read up front, so the setter always receives the value the view held when
        // the change fired.
        final String value = TextViewBindingAdapter.getTextString(this.binding.index);
        FragmentGarsaRelBinding binding = this.binding;
        GarsaRelViewModel vmViewModel = binding.mViewModel;
        // If either the view model or its reading section is null, the typed index is not
        // forwarded and nothing is thrown.
        if (vmViewModel != null) {
            ReadingViewModel vmReadingViewModel = vmViewModel.readingViewModel;
            if (vmReadingViewModel != null) {
                vmReadingViewModel.setIndexTwoWay(value);
            }
        }
    }
}
