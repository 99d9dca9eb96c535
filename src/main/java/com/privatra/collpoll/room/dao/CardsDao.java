/*
 * Declares Room access to the CARDS table. It covers bulk and single inserts with default conflict
 * handling, a per-id count, a read of all rows and deletes. getCardsCount returns no row for an
 * absent id because of GROUP BY.
 */
package com.privatra.collpoll.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.privatra.collpoll.cards.dto.Card;

import java.util.List;

@Dao
public interface CardsDao {
    @Insert
    void insertAllCards(List<Card> cards);

    @Insert
    void insertCard(Card card);

    @Query("SELECT count(*) FROM CARDS WHERE id =:id GROUP BY id")
    int getCardsCount(int id);

    @Query("DELETE FROM CARDS")
    void deleteAllCards();

    @Query("SELECT * FROM CARDS")
    List<Card> fetchAllData();

    @Delete
    void deleteCard(Card card);
}
