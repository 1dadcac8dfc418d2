package com.norvezo.reader.screens.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.common.ui.notifications.NotificationEntry;
import com.norvezo.common.ui.notifications.NotificationType;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.reader.AppUi;
import com.norvezo.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A row's mute (the first commit's MultiClickListener, case 3) ignores the entry's notification
 * type, drops the row and closes the screen once no row is left; a second tap on a row already
 * being removed does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationMuteTest {

    @Test
    public void mutingTheLastRowIgnoresItsTypeAndClosesTheScreen() throws Exception {
        ReaderNotifications notifications = ReaderNotifications.getInstance();
        notifications.clear();
        NotificationEntry entry = new NotificationEntry("Transponders cleared", Color.BLACK, Color.WHITE, null, Color.BLACK, "");
        notifications.add(NotificationType.TRANSPONDERS_CLEARED, entry);

        NotificationsActivity screen = AppUi.start(AppUi.intentFor(NotificationsActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.listview);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.mute).performClick();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, notifications.activeNotificationsSize());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondTapOnARowBeingRemovedHidesNoOtherRow() throws Exception {
        ReaderNotifications notifications = ReaderNotifications.getInstance();
        notifications.clear();
        notifications.add(NotificationType.TRANSPONDERS_CLEARED,
                new NotificationEntry("Transponders cleared", Color.BLACK, Color.WHITE, null, Color.BLACK, ""));
        notifications.add(NotificationType.ROUTE_IS_EMPTY,
                new NotificationEntry("Work completed", Color.BLACK, Color.WHITE, null, Color.BLACK, ""));

        NotificationsActivity screen = AppUi.start(AppUi.intentFor(NotificationsActivity.class.getName()));
        RecyclerView list = screen.findViewById(R.id.listview);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());

        View mute = list.getChildAt(0).findViewById(R.id.mute);
        mute.performClick();
        mute.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(screen.isFinishing());
    }
}
