// Stand-in for an input-mask library no reachable registry serves: formats an EditText against a bracket mask.
package mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps an EditText formatted against a mask such as "[__].[__]": inside '[' ']' each '_' is a slot
 * for one letter or digit, every other character is written as it stands. Each change rewrites the
 * text to the formatted value, is handed on to the wrapped TextWatcher, and is reported to the
 * value listener. With autocomplete, the literals that follow the last filled slot are written too.
 */
public class MaskedTextWatcher implements TextWatcher, View.OnFocusChangeListener {
    private final String format;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final MaskValueListener valueListener;
    private boolean formatting;
    private boolean deleting;

    public MaskedTextWatcher(String format, boolean autocomplete, EditText field, TextWatcher listener, MaskValueListener valueListener) {
        this.format = format;
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A deletion gets no autocompleted literals, so a literal can be deleted.
        deleting = after < count;
        if (listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        apply(s.toString());
        if (listener != null) listener.afterTextChanged(field.getText());
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && autocomplete) {
            deleting = false;
            apply(field.getText().toString());
        }
    }

    private void apply(String text) {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) value.append(c);
        }
        StringBuilder formatted = new StringBuilder();
        StringBuilder pendingLiterals = new StringBuilder();
        int used = 0;
        boolean inGroup = false;
        int restFrom = format.length();
        for (int i = 0; i < format.length(); i++) {
            char m = format.charAt(i);
            if (m == '[') { inGroup = true; continue; }
            if (m == ']') { inGroup = false; continue; }
            if (inGroup && m == '_') {
                if (used >= value.length()) { restFrom = i; break; }
                formatted.append(pendingLiterals).append(value.charAt(used++));
                pendingLiterals.setLength(0);
            } else {
                pendingLiterals.append(m);
            }
        }
        boolean complete = restFrom == format.length();
        if (autocomplete && !deleting && used > 0) formatted.append(pendingLiterals);
        String extracted = value.substring(0, used);
        String result = formatted.toString();
        StringBuilder tail = new StringBuilder();
        for (int i = restFrom; i < format.length(); i++) {
            char m = format.charAt(i);
            if (m != '[' && m != ']') tail.append(m);
        }
        if (!result.equals(text)) {
            formatting = true;
            field.setText(result);
            field.setSelection(result.length());
            formatting = false;
        }
        if (valueListener != null) valueListener.onTextChanged(complete, extracted, result, tail.toString());
    }
}
