package troublecodes;

import com.norvezo.common.model.TroubleCode;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Writes the codes the reader adds or removes as tokens into the view model. An added code also
 * selects its parent code; the free text is taken again once the token is in place.
 */
public class TroubleCodeTokenListener implements TokenCompleteTextView.TokenListener<TroubleCode> {
    private final TroubleCodesCompletionView view;
    private final CompletionTextWatcher textWatcher;

    public TroubleCodeTokenListener(TroubleCodesCompletionView view, CompletionTextWatcher textWatcher) {
        this.view = view;
        this.textWatcher = textWatcher;
    }

    @Override
    public void onTokenAdded(TroubleCode token) {
        view.commentViewModel.addNewTroubleCode(token);
        TroubleCodesCompletionView.selectByPtrcid(view, token);
        textWatcher.afterTextChanged(view.getText());
    }

    @Override
    public void onTokenRemoved(TroubleCode token) {
        view.commentViewModel.removeTroubleCode(token);
        textWatcher.afterTextChanged(view.getText());
    }
}
