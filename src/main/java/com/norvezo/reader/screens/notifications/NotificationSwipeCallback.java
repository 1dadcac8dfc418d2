/*
 * Lets the user dismiss a notification by swiping its row toward the end edge. A swipe registers
 * the entry's notification type as ignored with the ReaderNotifications singleton, removes the
 * entry from the list it shares with the adapter, and closes the activity once that list is empty.
 * Dragging is turned off. While a row is being swiped, a background colour and a delete icon are
 * drawn beneath it.
 */
package com.norvezo.reader.screens.notifications;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.ui.notifications.NotificationEntry;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.R;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.List;

public final class NotificationSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final NotificationsActivity activity;
    /**
     * The same List instance the adapter reads, so removing from it here and then notifying the
     * adapter keeps the data and the displayed rows in step.
     */
    public final List<NotificationEntry> entries;
    public final NotificationsActivity.NotificationAdapter adapter;

    public NotificationSwipeCallback(NotificationsActivity activity, List<NotificationEntry> entries, NotificationsActivity.NotificationAdapter adapter) {
        // No drag directions, and swipe only toward the end edge (rightward in left-to-right
        // layouts).
        super(0, ItemTouchHelper.END);
        this.activity = activity;
        this.entries = entries;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering is not supported, so every move request is refused.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if(direction == ItemTouchHelper.END) {
            // The position is read once and used, in this order, for the lookup, the list removal
            // and the adapter notification. Removing first would make the lookup read the next
            // entry, or fail on the last row.
            int position = viewHolder.getBindingAdapterPosition();
            ReaderNotifications instance = ReaderNotifications.getInstance();
            instance.addIgnoredNotificationType(ReaderNotifications.getInstance().getNotificationTypeByEntry(entries.get(position)), entries.get(position));
            entries.remove(position);
            // Notifying after the removal lets the RecyclerView animate the row out against the
            // already shortened list.
            adapter.notifyItemRemoved(position);
            if (entries.isEmpty()) {
                // With no notifications left there is nothing to show, so the screen closes
                // itself.
                activity.finish();
            }
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returns the same swipe-only flags given to the constructor.
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.END);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                .addBackgroundColor(ContextCompat.getColor(activity.getBaseContext(), R.color.item_background_color))
                .addActionIcon(R.drawable.ic_delete_forever_24)
                .create()
                .decorate();

        // The decoration is drawn before the default handling, which then translates the row by dX
        // over it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
