package com.norvezo.common.ui.notifications;

import android.view.View;

/**
 * Data for a notification: colored text with a button which can execute an action
 */
public final class NotificationEntry {

    /**
     * The only mutable field. It starts unread and is set to true by ReaderNotifications once the
     * notification page has been viewed.
     */
    private boolean isRead = false;

    /**
     * The colors are boxed, so callers may pass null for them. The action text color arrives as an
     * int, so it is never null here.
     */
    private final Integer backgroundColor;
    private final Integer actionTextColor;
    private final Integer textColor;
    private final View.OnClickListener action;
    private final String actionText;
    private final String descriptionText;

    /**
     * Nothing is validated: null texts and a null listener are stored as given.
     */
    public NotificationEntry(
            final String descriptionText,
            final Integer textColor,
            final Integer backgroundColor,
            final View.OnClickListener action,
            final int actionTextColor,
            final String actionText
    ) {
        this.descriptionText = descriptionText;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.action = action;
        this.actionTextColor = actionTextColor;
        this.actionText = actionText;
    }

    /**
     * Returns the click listener set for this entry, which contains the
     * action to perform when the action button is tapped.
     *
     * @return The click listener of this entry.
     */
    public View.OnClickListener getAction() {
        return action;
    }

    /**
     * Returns the text which the action button should show as text,
     * this will determine what the button displays on screen.
     *
     * @return A string representing the activity button text.
     */
    public String getActionText() {
        return actionText;
    }

    /**
     * Returns the color of the action button text.
     *
     * @return An int representing a color.
     */
    public Integer getActionTextColor() {
        return actionTextColor;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Returns the text which the TextView should set when being rendered
     *
     * @return Description text of this entry
     */
    public String getDescriptionText() {
        return descriptionText;
    }

    /**
     * Returns the color which the TextView should have set as its text
     *
     * @return Color of the text of this entry
     */
    public Integer getTextColor() {
        return textColor;
    }

    /**
     * Only unread entries are counted by ReaderNotifications.unreadNotificationsSize.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
