/*
 * Lists the active notifications and lets each one be dismissed. onCreate fetches the list once
 * from the ReaderNotifications singleton. It hands that same List object to both the adapter and
 * the swipe callback, so a swipe removal changes the adapter's data directly. After the list is
 * wired up, the singleton's read count is set. Each row shows the description, a status colour, a
 * mute control handled by MultiClickListener, and, only when the entry has an action, an action
 * button with a divider line.
 */
package com.norvezo.reader.screens.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiClickListener;

import com.norvezo.common.ui.notifications.NotificationEntry;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.R;

import java.util.List;

public class NotificationsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setSupportActionBar(findViewById(R.id.toolbar));
        BackgroundTaskActivity.setInsetsListener(findViewById(R.id.main_layout), true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This list is not copied: the adapter and the swipe callback below both hold and mutate
        // this one instance.
        List<NotificationEntry> notificationEntries = ReaderNotifications.getInstance().getAllActiveNotificationsAsList();
        NotificationAdapter adapter = new NotificationAdapter(notificationEntries);
        RecyclerView recyclerView = findViewById(R.id.listview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The callback gets the same list and adapter, so it can remove an entry and notify the
        // adapter of the exact position.
        NotificationSwipeCallback swipeCallback = new NotificationSwipeCallback(this, notificationEntries, adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Called only after the list is bound and swipe handling is attached.
        ReaderNotifications.getInstance().setReadNotificationCount();
    }

    public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        public final List<NotificationEntry> entries;
        /**
         * Reference to the enclosing activity instance, passed on through the adapter to each
         * row's mute listener.
         */
        public final NotificationsActivity activity = NotificationsActivity.this;

        public NotificationAdapter(List<NotificationEntry> notificationEntries) {
            this.entries = notificationEntries;
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_notification, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            NotificationEntry entry = entries.get(position);
            holder.description.setText(entry.getDescriptionText());
            // Both branches set the listener, text and visibility of the action and divider,
            // because holders are recycled. Without the else, a row without an action could keep a
            // previous entry's button and click handler.
            if (entry.getAction() != null) {
                holder.action.setOnClickListener(entry.getAction());
                holder.action.setText(entry.getActionText());
                holder.action.setVisibility(View.VISIBLE);
                holder.dividerLine.setVisibility(View.VISIBLE);
            } else {
                holder.action.setOnClickListener(null);
                holder.action.setText(null);
                holder.action.setVisibility(View.GONE);
                holder.dividerLine.setVisibility(View.GONE);
            }
            holder.status.setBackgroundColor(entry.getBackgroundColor());
            // A new listener is built on every bind, so it always refers to the entry and holder
            // currently shown in this row.
            holder.mute.setOnClickListener(new MultiClickListener(this, entry, holder, 3));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout status;
        public TextView description;
        public TextView action;
        public View dividerLine;
        public TextView mute;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            description = itemView.findViewById(R.id.description);
            action = itemView.findViewById(R.id.action);
            dividerLine = itemView.findViewById(R.id.button_divider_line);
            mute = itemView.findViewById(R.id.mute);
        }
    }
}
