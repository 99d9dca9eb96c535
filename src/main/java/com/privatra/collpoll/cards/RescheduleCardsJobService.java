/*
 * Rebuilds card notifications in the background after system events. All work is queued through
 * JobIntentService under one fixed JOB_ID. For each intent it clears stored notifications, passing
 * true for both flags on time, date or timezone changes and false for any other action, then
 * updates reminder status.
 */
package com.privatra.collpoll.cards;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.room.repository.CardsRepository;

import java.util.List;

public class RescheduleCardsJobService extends JobIntentService implements CardsRepository.OnCardInteractionListener {

    /**
     * JobIntentService uses this id to identify the job for this service, so it must stay unique
     * among the app's job ids.
     */
    public static final int JOB_ID = 842100;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RescheduleCardsJobService.class, RescheduleCardsJobService.JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        CardsRepository repository = new CardsRepository(getApplicationContext(), this);
//        Time, date or timezone changes are handled differently from other broadcasts
        if (Intent.ACTION_TIME_CHANGED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_DATE_CHANGED.equalsIgnoreCase(intent.getAction()) || Intent.ACTION_TIMEZONE_CHANGED.equalsIgnoreCase(intent.getAction())) {
            repository.clearAllNotifications(getApplicationContext(), true, true);
        } else {
            repository.clearAllNotifications(getApplicationContext(), false, false);
        }
        // Runs after the clear in both branches.
        repository.updateReminderStatus(getApplicationContext());
    }

    @Override
    public void onCardsFetched(List<Card> cards) {
//        do nothing
    }
}
