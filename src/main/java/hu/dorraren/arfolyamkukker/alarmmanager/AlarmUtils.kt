/*
 * Posts the "fresh rates" notification and schedules the exact alarm that broadcasts to Reciever.
 * makeStatusNotification builds a tap intent back to MainActivity. On Android O and later it also
 * registers a high-importance channel with the bundled beep sound. It then posts under a fixed ID
 * and logs an analytics event. throwAlarm wraps an intent for Reciever in a broadcast
 * PendingIntent and hands it to AlarmManager with a wall-clock trigger time. Both functions pick
 * their PendingIntent flags by SDK level.
 */
package hu.dorraren.arfolyamkukker.alarmmanager

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import hu.dorraren.arfolyamkukker.MainActivity
import hu.dorraren.arfolyamkukker.R

/**
 * The channel registration and the builder both use this ID, so a notification on O and later
 * lands in the channel set up here.
 */
const val CHANNEL_ID = "CURRENCY_NOTIFICATION"
/**
 * There is one fixed ID, so each new notification replaces the previous one instead of stacking.
 */
const val NOTIFICATION_ID = 1

/**
 * Shows a high priority notification with the given message, which opens [MainActivity]
 */
fun makeStatusNotification(message: String, context: Context) {
    // Create the content intent for the notification, which launches
    // this activity
    val contentIntent = Intent(context, MainActivity::class.java)
    // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity instead of stacking a new copy.
    contentIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP

    // Request code 1 with FLAG_UPDATE_CURRENT keeps a single PendingIntent that later calls
    // refresh. FLAG_IMMUTABLE is added only from M.
    val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getActivity(context, 1,
            contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getActivity(context, 1,
            contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    val soundUri = Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + context.packageName + "/" + R.raw.beep)
    // Channels exist only from O, and there the channel's sound and vibration apply. Once a
    // channel exists the system keeps its first settings, so repeat calls do not change them.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // Create a channel.
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.notifiction_channel_name), NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description =
            context.getString(R.string.notification_channel_description)
        notificationChannel.enableVibration(true);


        notificationChannel.setSound(
            soundUri,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager?)?.createNotificationChannel(notificationChannel)
    }

    // Build the notification
    val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_kukkericon)
        .setContentTitle(context.getString(R.string.fresh_rates_available))
        .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setStyle(
            NotificationCompat.BigTextStyle()
                .bigText(message)
        )
        .setContentText(message)
        .setSound(soundUri)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setContentIntent(contentPendingIntent)

    // Of the two setPriority calls in the builder, the later PRIORITY_MAX is the one that takes
    // effect.
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
    Firebase.analytics.logEvent("NOTIFICATION_THROWN", null)
}


/**
 * Schedules an exact alarm that fires [Reciever] at [triggerTime], with SDK specific safe
 * calling of [PendingIntent.getBroadcast]
 */
fun throwAlarm(context: Context, triggerTime: Long) {
    // Every call uses request code 0 and this same intent, so it gets the same PendingIntent and
    // replaces any pending alarm rather than adding a second one.
    val notifyIntent = Intent(context, Reciever::class.java)

    val notifyPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.getBroadcast(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    } else {
        PendingIntent.getBroadcast(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // RTC_WAKEUP reads triggerTime as epoch milliseconds and wakes the device. From M, the
    // AllowWhileIdle variant also fires during Doze.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerTime,
            notifyPendingIntent
        )
    } else {
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            triggerTime,
            notifyPendingIntent
        )
    }
}
