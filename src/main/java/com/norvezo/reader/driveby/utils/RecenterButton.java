package com.norvezo.reader.driveby.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.cardview.widget.CardView;

public class RecenterButton extends CardView {

    /**
     * Animation that slides the button in position.  Created {@link
     * #onFinishInflate() on inflation}, or by {@link #show()} for a button
     * built from code
     */
    public TranslateAnimation slideAnimation;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     */
    public RecenterButton(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Constructor that is called when inflating a view from XML.  This version
     * uses a default style attribute of -1.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @see #RecenterButton(Context, AttributeSet, int)
     */
    public RecenterButton(Context context, AttributeSet attrs) {
        // -1 stands in for the default style attribute when inflated from XML.
        this(context, attrs, -1);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute.
     *
     * @param context The Context the view is running in, through which it can
     * access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view.
     * @see #RecenterButton(Context, AttributeSet)
     */
    public RecenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this card, so its children exist before onFinishInflate.
        inflate(getContext(), 2131493138, this);

    }

    /**
     * Finalize inflating a view from XML.  This is called as the last phase of
     * inflation, after all child views have been added.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Starts 125 px below its final place and slides up to it.
        slideAnimation = new TranslateAnimation(0, 0, 125, 0);
        slideAnimation.setDuration(300);
        // Tension 2 makes the slide run past its final place and settle back.
        slideAnimation.setInterpolator(new OvershootInterpolator(2));
    }

    /**
     * Make the recentre button visible and run the animation to slide the button into position
     */
    public void show() {
        // Only an INVISIBLE button is shown and animated; a GONE button stays GONE.
        if (getVisibility() == INVISIBLE ) {
            setVisibility(VISIBLE);
            if (slideAnimation == null) {
                // Created here when the button was built from code and never inflated.
                slideAnimation = new TranslateAnimation(0, 0, 125, 0);
                slideAnimation.setDuration(300);
                slideAnimation.setInterpolator(new OvershootInterpolator(2));
            }
            startAnimation(slideAnimation);
        }
    }

    public void hide() {
        // Only a VISIBLE button is hidden, so a GONE button keeps taking no space.
        if (getVisibility() == VISIBLE ) {
            setVisibility(INVISIBLE);
        }
    }
}
