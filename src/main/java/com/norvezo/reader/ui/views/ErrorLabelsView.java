package com.norvezo.reader.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norvezo.common.model.ErrorLevel;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * List of status messages, each found by uniqueId or by its text. The list itself neither
 * intercepts nor handles touches, but rows with an action still get click listeners.
 */
public class ErrorLabelsView extends ListView {
    public static final int DEFAULT_VALUE = 0;
    public MessageAdapter adapter;
    /**
     * Backing list shared with the adapter. Change it through the adapter so the view is notified.
     */
    public final ArrayList<ErrorLabelEntry> messages = new ArrayList<>();

    public static class ErrorLabelEntry {
        public Runnable action;
        public int backgroundColor;
        public long displayTime;
        public ErrorLevel errorLevel;
        public String message;
        public int textColor;
        public TextView textView;
        public String uniqueId;
    }

    public static class MessageAdapter extends ArrayAdapter<ErrorLabelEntry> {
        public MessageAdapter(ArrayList<ErrorLabelEntry> arrayList, Context context) {
            // getView inflates this same layout, and its root must be a TextView.
            super(context, 2131492958, arrayList);
        }

        @Override // android.widget.ArrayAdapter, android.widget.Adapter
        public View getView(int i, View view, ViewGroup viewGroup) {
            ErrorLabelEntry item = getItem(i);
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(2131492958, viewGroup, false);
            }
            TextView textView = (TextView) view;
            // The entry keeps a reference to the row view that last displayed it. Recycling can
            // reassign that view to another entry.
            item.textView = textView;
            textView.setText(item.message);
            item.textView.setBackgroundColor(item.backgroundColor);
            item.textView.setTextColor(item.textColor);
            if (item.action != null) {
                item.textView.setOnClickListener(new ErrorLabelClickListener(item));
            } else {
                item.textView.setOnClickListener(null);
            }
            return view;
        }
    }

    public ErrorLabelsView(Context context) {
        super(context);
        setupAdapter(context);
        // Only this constructor sets a white background. Instances inflated from XML keep
        // their own background.
        setBackgroundColor(Color.WHITE);
    }

    public final void setupAdapter(Context context) {
        MessageAdapter messageAdapter = new MessageAdapter(this.messages, context);
        this.adapter = messageAdapter;
        setAdapter(messageAdapter);
    }

    /**
     * A null message removes the entry with this id, or does nothing if there is no match.
     */
    public void clearMessage(String str) {
        setMessage(str, ErrorLevel.Information, null);
    }

    public ErrorLabelEntry getById(String str) {
        synchronized (this) {
            // A null id never matches, not even entries whose uniqueId is null.
            if (str == null) {
                return null;
            }
            // The first match wins, and duplicate ids are not detected.
            for (int i = 0; i < this.messages.size(); i++) {
                ErrorLabelEntry errorLabelEntry = this.messages.get(i);
                if (str.equals(this.messages.get(i).uniqueId)) {
                    return errorLabelEntry;
                }
            }
            return null;
        }
    }

    public ErrorLabelEntry getByMessage(String str) {
        synchronized (this) {
            // A null message never matches. The first entry with equal text wins.
            if (str == null) {
                return null;
            }
            for (int i = 0; i < this.messages.size(); i++) {
                ErrorLabelEntry errorLabelEntry = this.messages.get(i);
                if (str.equals(this.messages.get(i).message)) {
                    return errorLabelEntry;
                }
            }
            return null;
        }
    }

    @Override // android.widget.ListView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public void setMessage(String str, ErrorLevel errorLevel, String str2) {
        synchronized (this) {
            setMessage(str, errorLevel, str2, true, null);
        }
    }

    public ErrorLabelsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setupAdapter(context);
    }

    public ErrorLabelsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setupAdapter(context);
    }

    public ErrorLabelsView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        setupAdapter(context);
    }

    /**
     * getContext() must be an Activity or the cast throws. The lock covers only the posting, not
     * the later update on the UI thread. When z is true, a dismissal is scheduled 5 s after the
     * update.
     */
    public void setMessage(String str, ErrorLevel errorLevel, String str2, boolean z, Runnable runnable) {
        synchronized (this) {
            ((Activity) getContext()).runOnUiThread(new ErrorLabelUpdate(this, str, str2, runnable, errorLevel, z));
        }
    }

    /**
     * Drops the messages shown for at least five seconds; the adapter is refreshed only when one
     * went. Runs on the UI thread (posted by ErrorLabelUpdate).
     */
    public void removeExpiredMessages() {
        long now = DateTime.now().getMillis();
        boolean removed = false;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (now - messages.get(i).displayTime >= 5000L) {
                messages.remove(i);
                removed = true;
            }
        }
        if (removed) {
            adapter.notifyDataSetChanged();
        }
    }
}
