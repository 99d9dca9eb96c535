/*
 * Room entity for the CARD_NOTIFICATIONS table. Each row links a card, by cardId and as a string,
 * to a notification id, an expiry and a time in milliseconds. Apart from the two integer ids,
 * every field is kept as a String.
 */
package com.privatra.collpoll.cards.dto;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "CARD_NOTIFICATIONS")
public class CardNotification {
    /**
     * Room assigns this key on insert when it is null.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public String expiry;
    public Integer cardId;
    public String card;
    public String notificationId;
    /**
     * The time is held as a String, so callers have to parse it before doing arithmetic.
     */
    public String timeInMillis;

    public String getCard() {
        return card;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTimeInMillis() {
        return timeInMillis;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTimeInMillis(String timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
