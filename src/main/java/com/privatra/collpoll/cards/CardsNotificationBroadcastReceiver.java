/*
 * Receives a broadcast that carries a card as JSON, parses it with the app's shared Gson and posts
 * a system notification for the card types that have one. onReceive assigns the repository, gson
 * and card fields, and both helpers read them, so the helpers only work after onReceive has run.
 * After a notification is posted, the repository is told to clear the stored notification record
 * for that card and to refresh reminders. The listener callback is required by the repository
 * constructor but does nothing here.
 */
package com.privatra.collpoll.cards;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.ClassScheduleCard;
import com.privatra.collpoll.cards.dto.ExamCard;
import com.privatra.collpoll.cards.dto.InstitutionalEventCard;
import com.privatra.collpoll.cards.dto.MTicket;
import com.privatra.collpoll.cards.dto.ReminderCard;
import com.privatra.collpoll.cards.dto.UserEventCard;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.room.repository.CardsRepository;
import com.google.gson.Gson;

import java.util.List;

public class CardsNotificationBroadcastReceiver extends BroadcastReceiver implements CardsRepository.OnCardInteractionListener {
    /**
     * These three fields are reassigned on every broadcast in onReceive; showCardNotification and
     * postCardNotification depend on them being set first.
     */
    private Gson gson;
    private Card card;
    private CardsRepository repository;

    /**
     * Decodes the card's JSON body into the DTO for its type, only to read the title. Class
     * schedules show a formatted start time, while the other posted types show a label built from
     * the start and end times. Holiday, elective and mess cards post nothing.
     */
    private void showCardNotification(Context context) {
        switch (card.getType()) {
            case classSchedule:
                ClassScheduleCard classScheduleCard = gson.fromJson(card.getBody(), ClassScheduleCard.class);
                postCardNotification(context, classScheduleCard.getTitle(), "Starts at " + CardUtils.formatTimeFromDateTime(card.getStartTime()), R.mipmap.ic_indicator_class_schedule_white);
                break;
            case exam:
                ExamCard examCard = gson.fromJson(card.getBody(), ExamCard.class);
                postCardNotification(context, examCard.getTitle(), CardUtils.formatCardDateLabel(card.getStartTime(), card.getEndTime()), R.mipmap.ic_indicator_exam_white);
                break;
            case institutionalEvent:
                InstitutionalEventCard institutionalEventCard = gson.fromJson(card.getBody(), InstitutionalEventCard.class);
                postCardNotification(context, institutionalEventCard.getTitle(), CardUtils.formatCardDateLabel(card.getStartTime(), card.getEndTime()), R.mipmap.ic_indicator_events_white);
                break;
            case ticketingEvent:
                MTicket mTicket = gson.fromJson(card.getBody(), MTicket.class);
                postCardNotification(context, mTicket.getTitle(), CardUtils.formatCardDateLabel(card.getStartTime(), card.getEndTime()), R.mipmap.ic_indicator_events_white);
                break;
            case reminder:
                ReminderCard reminderCard = gson.fromJson(card.getBody(), ReminderCard.class);
                postCardNotification(context, reminderCard.getTitle(), CardUtils.formatCardDateLabel(card.getStartTime(), card.getEndTime()), R.mipmap.ic_indicator_reminder_white);
                break;
            case userEvent:
                UserEventCard userEventCard = gson.fromJson(card.getBody(), UserEventCard.class);
                postCardNotification(context, userEventCard.getTitle(), CardUtils.formatCardDateLabel(card.getStartTime(), card.getEndTime()), R.mipmap.ic_indicator_events_white);
                break;
            case holiday:
            case electiveSelection:
            case electiveClusterSelection:
            case messSchedule:
            case messSelection:
                break;
        }
    }

    private void postCardNotification(Context context, String title, String body, int iconResourceId) {
        NotificationManager notificationManager = CardUtils.getNotificationManager(context);
        // The card's own id is preferred and parentId is the fallback. If both are null, nothing
        // is posted or cleared, because this id keys both the PendingIntent and the notification.
        Integer id = card.getId() != null ? card.getId() : card.getParentId();
        if (id != null) {
            //Show the notification
            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("switchToCardFragment", true);
            PendingIntent pendingIntent;
            // From Android 12 (API 31) a PendingIntent must declare its mutability, so
            // FLAG_MUTABLE is added only there. Using the id as the request code gives each card
            // its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // On Android 8.0 and later the system drops the notification unless a channel with
            // this id is already registered. setGroup bundles notifications of the same card type
            // together.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), "cp_channel_01")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(iconResourceId)
                    .setContentIntent(pendingIntent)
                    .setGroup(card.getType().toString())
                    .setAutoCancel(true);
            // The repository cleanup and reminder refresh happen only when a NotificationManager
            // is available. Otherwise the broadcast has no effect at all.
            if (notificationManager != null) {
                notificationManager.notify(CardUtils.getOfflineNotificationId(id, card.getType()), builder.build());
                // The repository key comes from getUniqueCardId, which is a different derivation
                // from the notification id passed to notify.
                repository.clearNotificationWithId(CardUtils.getUniqueCardId(id, card.getType()));
                repository.refreshReminders(context);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        repository = new CardsRepository(context, this);
//        Obtain the card from the intent's extras
        gson = CollPollApplication.getInstance().getGson();
        // If the "card" extra is missing, Gson returns null for a null string, and the check below
        // then skips the notification.
        card = gson.fromJson(intent.getStringExtra("card"), Card.class);
        // A card with a null type, or a type whose name is empty, is ignored, so the switch never
        // sees a null.
        if (card != null && card.getType() != null && !card.getType().toString().isEmpty()) {
            this.showCardNotification(context);
        }
    }

    @Override
    public void onCardsFetched(List<Card> cards) {
//        do nothing
    }
}
