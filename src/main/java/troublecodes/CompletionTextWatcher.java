package troublecodes;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;

import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;

/**
 * Keeps the text typed in the trouble code field that is not (yet) a code token in the view
 * model as the trouble code free text; wiping the field clears it.
 */
public class CompletionTextWatcher implements TextWatcher {
    private final TroubleCodesCompletionView view;

    public CompletionTextWatcher(TroubleCodesCompletionView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (view.commentViewModel == null) {
            return;
        }

        // Tokens are drawn by spans over their text; what is left, without separators, is free text.
        StringBuilder text = new StringBuilder(s);
        ReplacementSpan[] tokens = s.getSpans(0, s.length(), ReplacementSpan.class);
        for (int i = tokens.length - 1; i >= 0; i--) {
            int start = s.getSpanStart(tokens[i]);
            int end = s.getSpanEnd(tokens[i]);
            for (int j = start; j < end; j++) {
                text.setCharAt(j, ',');
            }
        }

        view.commentViewModel.setTroubleCodeFreeText(text.toString().replaceAll("[,;]", " ").trim());
    }
}
