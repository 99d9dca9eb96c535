/*
 * Declares the Room queries for CARD_NOTIFICATIONS, looked up by the text column notificationId:
 * read, count, insert, and delete one or all.
 */
package com.privatra.collpoll.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.privatra.collpoll.cards.dto.CardNotification;

import java.util.List;

@Dao
public interface NotificationsDao {
    @Query("SELECT * FROM CARD_NOTIFICATIONS")
    List<CardNotification> fetchAllNotifications();

    /**
     * Grouping by the filtered notificationId gives one row with the count, or no row when the id
     * is absent.
     */
    @Query("SELECT count(*) FROM CARD_NOTIFICATIONS WHERE notificationId =:id GROUP BY notificationId")
    int getNotificationsCount(String id);

    @Query("SELECT * FROM CARD_NOTIFICATIONS WHERE notificationId =:id")
    CardNotification fetchNotificationWithId(String id);

    @Insert
    void insertNotification(CardNotification notification);

    @Delete
    void clearNotification(CardNotification notification);

    /**
     * Unlike clearNotification, which matches by the entity's primary key, this removes every row
     * carrying the given notificationId.
     */
    @Query("DELETE FROM CARD_NOTIFICATIONS WHERE notificationId =:id")
    void clearNotificationWithId(String id);

    @Query("DELETE FROM CARD_NOTIFICATIONS")
    void clearAllNotifications();
}
