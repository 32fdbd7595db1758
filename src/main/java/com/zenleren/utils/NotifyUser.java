/*
 * Broadcast receiver that posts one reminder notification when the stored day differs from today,
 * then updates a stored counter. onReceive gathers defaults such as icon, sound and auto-cancel
 * into a plain Notification and copies them into a Notification.Builder step by step by API level.
 * It then posts the result under a fixed id. isAppRunning decides whether the counter gets an
 * extra step. PreferenceManager's static prefs must already be loaded, because every read and
 * write here goes through them.
 */
package com.zenleren.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.zenleren.pocker.R;
import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Splash;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class NotifyUser extends BroadcastReceiver {

    /**
     * Refreshed from the system service on each receive and read back when posting.
     */
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Calendar.DATE is the day of the month, 1 to 31, and the stored DATE defaults to 0, so
        // with nothing stored the check passes. Only the day is compared, so a stored 5 matches
        // the 5th of any month.
        int date = Calendar.getInstance().get(Calendar.DATE);
        Context applicationContext = context.getApplicationContext();
       if(date!= PreferenceManager.getDate()){

           Context builderContext = context.getApplicationContext();
           ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
           ArrayList<androidx.core.app.Person> persons = new ArrayList<>();
           ArrayList<String> people = new ArrayList<>();
           // Serves only as a holder for defaults (when, icon, sound, flags) that are copied into
           // the builder below; it is not posted itself.
           Notification notification = new Notification();
           notification.when = System.currentTimeMillis();
           // -1 is AudioManager.STREAM_DEFAULT, used by the pre-21 setSound call.
           notification.audioStreamType = -1;

           PendingIntent dashboardPendingIntent = null;

           Intent dashboardIntent = new Intent(context.getApplicationContext(), Dashboard.class);
           dashboardPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, dashboardIntent, 0);
           notification.icon = R.mipmap.ic_launcher;
           String appName = applicationContext.getResources().getString(R.string.app_name);
           CharSequence title = appName;
           if (appName != null) {
               title = appName;
               // Caps the title at 5120 characters: a 6000-character name keeps only its first
               // 5120, and shorter names pass unchanged.
               if (appName.length() > 5120) {
                   title = appName.subSequence(0, 5120);
               }
           }
           String message = applicationContext.getResources().getString(R.string.daily_noti);
           CharSequence text = message;
           if (message != null) {
               text = message;
               if (message.length() > 5120) {
                   text = message.subSequence(0, 5120);
               }
           }
           // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
           Uri defaultUri = RingtoneManager.getDefaultUri(2);
           notification.sound = defaultUri;
           notification.audioStreamType = -1;
           // Audio attributes exist from API 21; older releases use the stream type instead.
           if (Build.VERSION.SDK_INT >= 21) {
               notification.audioAttributes = new AudioAttributes.Builder()
                       .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                       .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                       .build();
           }
           // 16 is FLAG_AUTO_CANCEL, so a tap dismisses the notification; the builder reads this
           // bit back below.
           notification.flags |= 16;
           NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
           this.notificationManager = notificationManager;
           String channelId = null;
           // From API 26 a notification needs a channel; importance 4 is IMPORTANCE_HIGH, and an
           // existing channel keeps its importance when created again on later receives.
           if (Build.VERSION.SDK_INT >= 26) {
               channelId = "00001";
               notificationManager.createNotificationChannel(new NotificationChannel("00001", applicationContext.getResources().getString(R.string.app_name), 4));
           } else {
               channelId = "notify_001";
           }

           // A tap opens Splash with the reminder text under the "msg" extra.
           Intent splashIntent = new Intent(applicationContext, Splash.class);
           splashIntent.putExtra("msg", applicationContext.getResources().getString(R.string.daily_noti));
           PendingIntent contentIntent = PendingIntent.getActivity(applicationContext, 0, splashIntent, 0);
           NotificationManager manager = this.notificationManager;
           if (manager != null) {
               Bundle extras = new Bundle();
               Notification.Builder builder;
               if (Build.VERSION.SDK_INT >= 26) {
                   builder = new Notification.Builder(builderContext, channelId);
               } else {
                   builder = new Notification.Builder(builderContext);
               }
               // Copies the holder's fields into the builder. Flag bits 2, 8 and 128 are clear, so
               // ongoing, alert-once and the high-priority argument stay false, while bit 16 turns
               // auto-cancel on.
               Notification.Builder notificationBuilder = builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, (RemoteViews) null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(text).setContentInfo(null).setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
               // Before API 21 sound is set by stream type; later releases set it with audio
               // attributes further down.
               if (Build.VERSION.SDK_INT < 21) {
                   notificationBuilder.setSound(notification.sound, notification.audioStreamType);
               }
               // Priority 2 is PRIORITY_MAX, which ranks the reminder highest where priority
               // rather than channel importance applies.
               notificationBuilder.setSubText(null).setUsesChronometer(false).setPriority(2);
               Iterator<NotificationCompat.Action> actionIterator = actions.iterator();
               while (actionIterator.hasNext()) {
                   NotificationCompat.Action action = actionIterator.next();
                   int sdkInt = Build.VERSION.SDK_INT;
                   if (sdkInt >= 20) {
                       IconCompat iconCompat = action.getIconCompat();
                       // Each compat action becomes a platform action: API 23 and up take an Icon,
                       // 20 to 22 take the resource id, or 0 when there is no icon. Title and
                       // intent are null.
                       Notification.Action.Builder actionBuilder = sdkInt >= 23 ? new Notification.Action.Builder(iconCompat != null ? iconCompat.toIcon() : null, null, null) : new Notification.Action.Builder(iconCompat != null ? iconCompat.getResId() : 0, null, null);
                       Bundle actionBundle = new Bundle();
                       // Each setter is paired with a support-library extra of the same meaning;
                       // the setter runs only on API levels that have it, while the extra is
                       // always written.
                       actionBundle.putBoolean("android.support.allowGeneratedReplies", false);
                       if (Build.VERSION.SDK_INT >= 24) {
                           actionBuilder.setAllowGeneratedReplies(false);
                       }
                       actionBundle.putInt("android.support.action.semanticAction", 0);
                       if (Build.VERSION.SDK_INT >= 28) {
                           actionBuilder.setSemanticAction(0);
                       }
                       if (Build.VERSION.SDK_INT >= 29) {
                           actionBuilder.setContextual(false);
                       }
                       actionBundle.putBoolean("android.support.action.showsUserInterface", false);
                       actionBuilder.addExtras(actionBundle);
                       notificationBuilder.addAction(actionBuilder.build());
                   }
               }
               if (Build.VERSION.SDK_INT >= 17) {
                   notificationBuilder.setShowWhen(true);
               }
               // On API 19 and 20 people go into the extras bundle as a string array; from 21 they
               // are added through addPerson instead.
               if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
                   List<String> peopleList = people;
                   if (peopleList != null && !peopleList.isEmpty()) {
                       extras.putStringArray("android.people", (String[]) peopleList.toArray(new String[peopleList.size()]));
                   }
               }
               if (Build.VERSION.SDK_INT >= 20) {
                   notificationBuilder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
               }
               Bundle builderExtras = null;
               if (Build.VERSION.SDK_INT >= 21) {
                   notificationBuilder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null).setSound(notification.sound, notification.audioAttributes);
                   List<String> resolvedPeople = people;
                   if (resolvedPeople != null && !resolvedPeople.isEmpty()) {
                       for (String name : resolvedPeople) {
                           notificationBuilder.addPerson(name);
                       }
                   }
               }
               if (Build.VERSION.SDK_INT >= 24) {
                   notificationBuilder.setExtras(builderExtras).setRemoteInputHistory((CharSequence[]) null);
               }
               if (Build.VERSION.SDK_INT >= 26) {
                   notificationBuilder.setBadgeIconType(0).setSettingsText(null).setShortcutId(null).setTimeoutAfter(0).setGroupAlertBehavior(0);
                   // From API 26 the channel governs sound, lights and vibration, so these
                   // per-notification values are cleared; channelId is never empty on this path.
                   if (!TextUtils.isEmpty(channelId)) {
                       notificationBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                   }
               }
               if (Build.VERSION.SDK_INT >= 28) {
                   Iterator<androidx.core.app.Person> personIterator = persons.iterator();
                   while (personIterator.hasNext()) {
                       androidx.core.app.Person person = personIterator.next();
                       if (person == null) {
                           throw null;
                       }
                       notificationBuilder.addPerson(new Person.Builder().setName(null).setIcon(null).setUri(null).setKey(null).setBot(false).setImportant(false).build());
                   }
               }
               if (Build.VERSION.SDK_INT >= 29) {
                   notificationBuilder.setAllowSystemGeneratedContextualActions(true);
                   notificationBuilder.setBubbleMetadata(null);
               }
               Notification builtNotification;
               int sdkInt = Build.VERSION.SDK_INT;
               // On API 24 and up the builder's extras stay as set; 19 to 23 apply the local
               // extras first. Below 19 the notification is built first, and then only keys it
               // lacks are merged in, so values the builder wrote win.
               if (sdkInt >= 24) {
                   builtNotification = notificationBuilder.build();
               } else if (sdkInt >= 20) {
                   notificationBuilder.setExtras(extras);
                   builtNotification = notificationBuilder.build();
               } else if (sdkInt >= 19) {
                   notificationBuilder.setExtras(extras);
                   builtNotification = notificationBuilder.build();
               } else {
                   builtNotification = notificationBuilder.build();
                   // Copy over only the extras the built notification does not already contain
                   Bundle notificationExtras = NotificationCompat.getExtras(builtNotification);
                   Bundle missingExtras = new Bundle(extras);
                   for (String key : extras.keySet()) {
                       if (notificationExtras.containsKey(key)) {
                           missingExtras.remove(key);
                       }
                   }
                   notificationExtras.putAll(missingExtras);
               }
               // The id is always 0, so each new reminder replaces the one still showing.
               manager.notify(0, builtNotification);
           }
           // apply() updates the in-memory preferences at once, so the reads below see the
           // incremented value.
           int dailyNotiCount = PreferenceManager.getDailyNotiCount();

           PreferenceManager.setDailyNotiCount(dailyNotiCount+1);

           // Net effect: when the app is not running and the new count is above 2 and neither 8
           // nor 18, it gains one more. Stored 2 becomes 3, then 4; stored 7 becomes 8 and stays
           // there; with the app running, 7 only becomes 8.
           if (isAppRunning(applicationContext) || (PreferenceManager.getDailyNotiCount()>2 && PreferenceManager.getDailyNotiCount()!= 8 && PreferenceManager.getDailyNotiCount()!= 18)) {

               if(!isAppRunning(applicationContext)){
                   PreferenceManager.setDailyNotiCount(PreferenceManager.getDailyNotiCount() + 1);
               }

           }

       }
    }

    /**
     * Lists running tasks, up to Integer.MAX_VALUE of them, and returns true at the first whose
     * top activity has this app's package name, compared ignoring case. A null manager or list
     * yields false.
     */
    public final boolean isAppRunning(Context context) {
        Context applicationContext = context.getApplicationContext();
        List<ActivityManager.RunningTaskInfo> list = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            list = activityManager.getRunningTasks(Integer.MAX_VALUE);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).topActivity.getPackageName().equalsIgnoreCase(applicationContext.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
