/*
 * Binding adapter that passes a SkipCodeSection to a TroubleCodesCompletionView through its
 * setCommentViewModel setter.
 */
package app.binding;

import com.norvezo.reader.screens.garsarel.garsarel.SkipCodeSection;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;

public class TroubleCodesBindings {

    public static void bindSelectedTokens(TroubleCodesCompletionView completionView, SkipCodeSection skipCodeSection) {
        completionView.setCommentViewModel(skipCodeSection);
    }

}
