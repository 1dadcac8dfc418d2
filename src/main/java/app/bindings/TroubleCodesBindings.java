/*
 * Binding adapter that gives a TroubleCodesCompletionView the ReaderCommentsPresenter it works
 * with, through setCommentViewModel. The attribute bindSelectedTokens carries that presenter, not
 * a list of tokens.
 */
package app.bindings;

import androidx.databinding.BindingAdapter;

import com.norvezo.reader.screens.garsarel.garsarel.ReaderCommentsPresenter;
import com.norvezo.reader.screens.troublecodes.TroubleCodesCompletionView;

public class TroubleCodesBindings
{
	@BindingAdapter({"bindSelectedTokens"})
	public static void bindSelectedTokens(TroubleCodesCompletionView troubleCodesCompletionView, ReaderCommentsPresenter selectedTokens)
	{
		troubleCodesCompletionView.setCommentViewModel(selectedTokens);
	}
}
