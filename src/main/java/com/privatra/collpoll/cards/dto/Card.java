package com.privatra.collpoll.cards.dto;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.privatra.collpoll.cards.typeconverter.CardStatusConverter;
import com.privatra.collpoll.cards.typeconverter.CardTypesConverter;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity(tableName = "CARDS")
@Getter
@Setter
@ToString(callSuper = true)
public class Card {
    @PrimaryKey(autoGenerate = true)
    public Integer _id;
    public Integer id;
    public Integer parentId;
    public boolean allDay;
    public boolean cancelled;
    public boolean rescheduled;
    public boolean reminded;
    public boolean feedback;
    public Integer ukid;
    public Integer boothId;
    /**
     * JSON that is decoded, according to type, into ClassScheduleCard, ExamCard and the other card
     * DTOs.
     */
    public String body;
    public String endTime;
    public String startTime;
    public String parentType;
    public String reminderId;
    public Integer sessionId;
    public String url;
    public String className;
    @Ignore
    public boolean notificationStatus;
    /**
     * Room stores the enum through CardTypesConverter; the card status below uses its own
     * converter.
     */
    @TypeConverters(CardTypesConverter.class)
    public CardTypes type;
    @TypeConverters(CardStatusConverter.class)
    public CardStatus cardStatus;
}
