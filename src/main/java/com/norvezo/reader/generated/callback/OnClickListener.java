package com.norvezo.reader.generated.callback;

// interface for listening to a click event, such as View.OnClickListener.
// Each call will have an identifying argument that matches the sourceId
// given to the BindingSetimplementation for each click event that will be
// handled. This identifier lets you handle multiple click
// events attached to different views, even sharing the same callback.

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    /**
     * Both fields are final, so an instance reports the same sourceId for every click.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The view is passed through, so one Listener can serve several views and tell them apart
        // by sourceId.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
