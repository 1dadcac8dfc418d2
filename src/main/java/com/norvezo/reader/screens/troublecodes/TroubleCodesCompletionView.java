/*
 * A token-entry text field for trouble and skip codes, where each chosen TroubleCode becomes a
 * chip showing its name, styled as a skip or trouble code. A SkipCodeSection view model supplies
 * the route's codes for the suggestion adapter and the list of codes to show. setCommentViewModel
 * must run before the adapter is built or any code lookup happens, because both read the view
 * model. The adapter, text watcher and token listener are wired on the first view model set, and
 * each later set only resyncs the tokens. When the view model uses a single skip code, skip codes
 * are left out of both the suggestions and the tokens.
 */
package com.norvezo.reader.screens.troublecodes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvezo.common.model.TroubleCode;
import com.norvezo.common.model.TroubleCodes;
import com.norvezo.reader.R;
import com.norvezo.reader.TokenTextView;
import com.norvezo.reader.screens.garsarel.garsarel.SkipCodeSection;
import com.tokenautocomplete.TokenCompleteTextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import troublecodes.CompletionTextWatcher;
import troublecodes.TroubleCodeCompletionAdapter;
import troublecodes.TroubleCodeTokenListener;

public class TroubleCodesCompletionView extends TokenCompleteTextView {
    public TroubleCodeCompletionAdapter troubleCodeAdapter;

    public SkipCodeSection commentViewModel;

    /**
     * Static so the two chip backgrounds are loaded once for all instances, while each chip gets
     * its own drawable from newDrawable.
     */
    public static Drawable.ConstantState troubleBackground;
    public static Drawable.ConstantState skipBackground;

    public TroubleCodesCompletionView(Context context) {
        super(context);

        this.initialize();
    }

    public TroubleCodesCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initialize();
    }

    public TroubleCodesCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.initialize();
    }

    public int getAutofillType() {
        // Keeps autofill off for this field.
        return AUTOFILL_TYPE_NONE;
    }

    public final void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
    }

    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public final TokenTextView getViewForObject(Object object) {
        TroubleCode troubleCode = (TroubleCode)object;
        Context context = this.getContext();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup parent = (ViewGroup)this.getParent();
        TokenTextView token = (TokenTextView)inflater.inflate(R.layout.list_token_completion, parent, false);

        token.setText(troubleCode.getName());
        // Skip code is checked first, so a code that is both gets the skip style, and a code that
        // is neither keeps the layout's own background.
        if (troubleCode.isSkipCode()) {
            token.setBackground(skipBackground.newDrawable());
        } else if (troubleCode.isTroubleCode()) {
            token.setBackground(troubleBackground.newDrawable());
        }

        return token;
    }

    protected Object defaultObject(String completionText) {
        // Typed text that matches no suggestion makes no token; it stays as free text.
        return null;
    }

    public void addObject(Object object) {
        this.addObject((TroubleCode)object);
    }

    public boolean isTokenRemovable(Object object) {
        return this.isTokenRemovable((TroubleCode)object);
    }

    public final void initialize() {
        this.allowDuplicates(false);

        // Both states are filled together, so testing one covers the other.
        if (skipBackground == null) {
            Drawable background = ContextCompat.getDrawable(this.getContext(), R.drawable.skip_context_box);
            skipBackground = background.getConstantState();

            background = ContextCompat.getDrawable(this.getContext(), R.drawable.trouble_context_box);
            troubleBackground = background.getConstantState();
        }
    }

    public void setCommentViewModel(SkipCodeSection viewModel) {
        if (viewModel == null) {
            return;
        }

        this.commentViewModel = viewModel;

        // The adapter and its listeners are created only for the first non-null view model, so a
        // later view model leaves the suggestion list built from the first one.
        if (troubleCodeAdapter == null) {
            setTroubleCodeAdapter();
        }

        setSelectedTroubleCodes(viewModel.getSelectedTroubleCodes());
    }

    public void setSelectedTroubleCodes(TroubleCodes selectedCodes) {
        List<TroubleCode> tokens = getObjects();

        // Remove any tokens that shouldn't be there
        for (TroubleCode token : tokens) {
            // Tokens no longer in the selection are dropped first, then each selected code is
            // added, with allowDuplicates(false) keeping a code already shown from appearing
            // twice. For tokens [A, B] and selection [B, C], A is removed and C is added.
            if (!selectedCodes.contains(token)) {
                removeObject(token);
            }
        }

        // Add selected codes to the view
        for (TroubleCode code : selectedCodes) {
            // If we're using a single skip code, don't add any skip codes when initialising
            if (commentViewModel.isUseSingleSkipCode() && code.isSkipCode()) {
                continue;
            }

            addObject(code);
        }
    }

    public void setTroubleCodeAdapter() {
        troubleCodeAdapter = new TroubleCodeCompletionAdapter(getContext(), R.layout.list_token_completion, this.getAllRouteTroubleCodes());

        setAdapter(troubleCodeAdapter);

        setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        allowCollapse(false);

        CompletionTextWatcher textWatcher = new CompletionTextWatcher(this);
        addTextChangedListener(textWatcher);

        setTokenListener(new TroubleCodeTokenListener(this, textWatcher));
    }

    /**
     * Clears the contents of the view.
     */
    public void wipeText() {
        Editable etableText = getText();
        if (etableText == null) {
            return;
        }

        etableText.clear();
    }

    private List<TroubleCode> getAllRouteTroubleCodes() {
        // If we're dealing with a single skip code, strip out any skip codes as they mean nothing
        // when displayed individually.
        if (commentViewModel.isUseSingleSkipCode()) {
            return commentViewModel.getAllRouteTroubleCodes().toNonSkipList();
        }
        else {
            return commentViewModel.getAllRouteTroubleCodes().asList();
        }
    }

    public static void selectByPtrcid(TroubleCodesCompletionView v, TroubleCode troubleCode) {
        Integer ptrcid = troubleCode.getPtrcid();
        if (ptrcid != null) {
            List<TroubleCode> allTroubleCodes = v.getAllRouteTroubleCodes();

            for (TroubleCode code : allTroubleCodes) {
                // Looks among the codes offered as suggestions for the one whose trcid equals this
                // code's ptrcid and adds the first match through the view model. A null ptrcid, or
                // a parent filtered out as a skip code, adds nothing.
                if (code.getTrcid() == ptrcid) {
                    v.commentViewModel.addNewTroubleCode(code);
                    break;
                }
            }
        }
    }

    public void addObject(TroubleCode obj) {
        // The code's name is the text the token stands for in the field.
        this.addObject(obj, obj.getName());
    }

    public boolean isTokenRemovable(TroubleCode obj) {
        // A code tagged not-deletable cannot be removed as a token.
        return !obj.getTags().taggedAnyIgnoringError("not-deletable");
    }
}
