/*
 * Gives an AppCompatButton a ripple by wrapping its existing background in a RippleDrawable while
 * the button is built. Each constructor calls super before creating the RippleOverlay, so a
 * background from XML or a style is already in place when it is wrapped. The overlay's draw and
 * touch hooks have empty bodies, so forwarding events to them adds no behaviour.
 */
package com.norvezo.reader.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class AnimatedButton extends AppCompatButton {
    public final Context context;
    public final RippleOverlay rippleOverlay;

    public class RippleOverlay {
        @TargetApi(21)
        public RippleOverlay() {
            Drawable background = AnimatedButton.this.getBackground();
            int[] attrs = {2130968824};
            AnimatedButton animatedButton = AnimatedButton.this;
            TypedArray typedArrayObtainStyledAttributes = animatedButton.context.obtainStyledAttributes(attrs);
            // The attribute list has one entry, so the colour is read at index 0, and 0 is the
            // fallback when the theme lacks the attribute.
            int color = typedArrayObtainStyledAttributes.getColor(0, 0);
            // The old background becomes the ripple's content layer, and no mask is given.
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(color), background, null);
            // The TypedArray is released once the colour is read and must not be used after this.
            typedArrayObtainStyledAttributes.recycle();
            animatedButton.setBackground(rippleDrawable);
        }

        public void onDraw(Canvas canvas) {
        }

        public void onTouchEvent(MotionEvent motionEvent) {
        }
    }

    public AnimatedButton(Context context) {
        super(context);
        this.context = context;
        this.rippleOverlay = new RippleOverlay();
    }

    public AnimatedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.rippleOverlay = new RippleOverlay();
    }

    public AnimatedButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.rippleOverlay = new RippleOverlay();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout previews skip the overlay drawing.
        if (isInEditMode()) {
            return;
        }
        RippleOverlay rippleOverlay = this.rippleOverlay;
        rippleOverlay.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        RippleOverlay rippleOverlay = this.rippleOverlay;
        // The overlay sees each event before the button does, and the return value is the button's
        // own.
        rippleOverlay.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
