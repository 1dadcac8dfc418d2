package app.binding;

import app.compat.ColorResources;

import com.norvezo.reader.ui.views.AnimatedButton;

public class AnimatedButtonBindings {

    /**
     * Only the background colour changes with the enabled state.
     */
    public static void bindIsImageViewEnabled(AnimatedButton imageView, boolean isEnabled){
        if(!isEnabled)
            imageView.setBackgroundColor(ColorResources.getColor(imageView.getContext(), 2131100484));
        else imageView.setBackgroundColor(ColorResources.getColor(imageView.getContext(), 2131099683));

    }

}
