/*
 * Builds the ongoing notification a foreground service shows. createNotification first registers a
 * channel under the given id and name with no importance. It then builds the notification on that
 * channel with a fixed title and text. A tap intent, a large icon and a Stop action are added only
 * when the activity class, bitmap and action intent are given.
 */
package com.norvezo.common.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.db.utils.ResourceUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ServiceNotificationHelper(
    var service:Service,
    var applicationContext:Context,
    var contentIntentClass:Class<out Any?>?,
    var contentIntentAction:String?,
    var channelId:String,
    var channelName:String,
    var bitmap: Bitmap?,
    var actionIntent:PendingIntent?
) {
    private fun createNotificationChannel(): String{
        // NotificationChannel needs Android 8.0 (API 26) or later, and a channel registered again
        // with the same id is updated rather than duplicated.
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    fun createNotification(): Notification {
        // The PendingIntent to launch our activity if the user selects this notification
        val activityClass = contentIntentClass
        val contentPendingIntent = activityClass?.let {
            val contentIntent = Intent(applicationContext, it)
            contentIntent.action = contentIntentAction
            // Together these flags start the activity in a fresh task, clearing any task it
            // already had.
            contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 1 with FLAG_IMMUTABLE, so the pending intent's contents cannot be
            // changed by whoever fires it.
            PendingIntent.getActivity(applicationContext, 1, contentIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        val notificationChannelId = createNotificationChannel()

        val builder = NotificationCompat.Builder(applicationContext, notificationChannelId)
                .setContentTitle(ResourceUtils.getString(R.string.norvezo_reader_mobile))
                .setSmallIcon(ReaderApplication.getInstance().mainNotificationIcon)
                .setContentText("Currently running")
                .setOngoing(true)

        contentPendingIntent?.let {
            builder.setContentIntent(it)
        }

        // A null bitmap leaves the block through return@let, so no large icon is set. Otherwise
        // the bitmap is scaled to 128 by 128 without filtering.
        bitmap.let {
            builder.setLargeIcon(Bitmap.createScaledBitmap(it?:return@let, 128, 128, false))
        }

        actionIntent?.let {
            // The Stop button uses the bitmap as its icon when there is one, or no icon when it is
            // null.
            builder.addAction(NotificationCompat.Action.Builder(bitmap?.let { b -> IconCompat.createWithBitmap(b) }, "Stop", it).build())
        }

        return builder.build()
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(ServiceNotificationHelper::class.java)
    }
}
