/*
 * Defers loading a frame's content until the frame is attached and scrolled into view, then calls
 * the listener once. Scroll changes in the view tree report visibility, and loading happens either
 * directly or, with useHandler, 100 ms after the last qualifying scroll. The loaded flag blocks
 * repeats until setLoaded(false), and it is not kept in saved state.
 */
package com.norvezo.reader.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class LazyLoadingLayout extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener {
    public static final int DEFAULT_VALUE = 0;
    public boolean isAttached;
    public LoadContentListener listener;
    public Runnable loadRunnable;
    public boolean loaded;
    public Handler handler;
    public boolean useHandler;
    public boolean wasVisible;

    public LazyLoadingLayout(Context context) {
        super(context);
        this.wasVisible = false;
        this.loaded = false;
    }

    public final void loadContent() {
        // Content loads at most once and never while detached, which also covers a delayed post
        // that fires after detachment.
        if (this.loaded || !this.isAttached) {
            return;
        }
        this.listener.onLoadContent(this);
        // The flag is set after the callback, so an exception from the listener leaves loaded
        // false.
        this.loaded = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttached = true;
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            // The scroll listener is registered only while attached, and detaching removes it.
            viewTreeObserver.addOnScrollChangedListener(this);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.isAttached = false;
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnScrollChangedListener(this);
        }
    }

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(parcelable);
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public void onScrollChanged() {
        // True when any part of this view is on screen.
        boolean localVisibleRect = getLocalVisibleRect(new Rect());
        if (!this.loaded && localVisibleRect && this.listener != null) {
            if (this.useHandler) {
                // Cancelling and then reposting debounces the load, since each qualifying scroll
                // pushes it 100 ms further back.
                this.handler.removeCallbacks(this.loadRunnable);
                this.handler.postDelayed(this.loadRunnable, 100L);
            } else {
                loadContent();
            }
        }
        // Remembered so that a listener set later can load at once if the last scroll found the
        // view visible.
        this.wasVisible = localVisibleRect;
    }

    public void setLazyLoadingLayoutListener(LoadContentListener loadContentListener, boolean useHandler) {
        // Once content is loaded, later listeners are ignored.
        if (this.loaded) {
            return;
        }
        this.listener = loadContentListener;
        this.useHandler = useHandler;
        if (useHandler) {
            this.handler = new Handler();
            // The no-argument Handler binds to the calling thread's looper.
            this.loadRunnable = this::loadContent;
        }
        if (this.wasVisible) {
            loadContent();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public LazyLoadingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.wasVisible = false;
        this.loaded = false;
    }

    public LazyLoadingLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.wasVisible = false;
        this.loaded = false;
    }
}
