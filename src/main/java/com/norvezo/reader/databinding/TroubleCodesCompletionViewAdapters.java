/*
 * Hands a CommentViewModel to a TroubleCodesCompletionView under the bindSelectedTokens attribute;
 * the view receives the model each time the binding is applied, including a null model.
 */
package com.norvezo.reader.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.norvezo.reader.screens.garsarel.garsarel.CommentViewModel;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;

public class TroubleCodesCompletionViewAdapters {

    @BindingAdapter("bindSelectedTokens")
    public static void bindSelectedTokens(@NonNull TroubleCodesCompletionView view,
                                          CommentViewModel commentViewModel) {
        view.setCommentViewModel(commentViewModel);
    }

}
