/*
 * Room entity for the BACKUP_CARDS table, holding a card as a string next to an id. Unlike in
 * Card, the _id primary key is not marked autoGenerate. The accessors are written by hand rather
 * than generated by Lombok.
 */
package com.privatra.collpoll.cards.dto;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "BACKUP_CARDS")
public class BackupCard {
    @PrimaryKey
    public Integer _id;
    public Integer id;
    public String card;

    public String getCard() {
        return card;
    }

    public Integer getId() {
        return id;
    }

    public Integer get_id() {
        return _id;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
