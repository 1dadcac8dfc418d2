/*
 * Binding adapter that sets an AnimatedButton's background to one of two color resources according
 * to an enabled flag, resolving the color through the button's own context.
 */
package app.binding;

import androidx.core.content.ContextCompat;

import com.norvezo.reader.ui.views.AnimatedButton;

public class AnimatedButtonBindings {

    public static void bindIsImageViewEnabled(AnimatedButton imageView, boolean isEnabled){
        if(!isEnabled)
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), 2131100484));
        else imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), 2131099683));

    }

}
