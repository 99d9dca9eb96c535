/*
 * Declares Room access to the BACKUP_CARDS table: insert a card, fetch or delete rows by their id
 * column, or clear the whole table.
 */
package com.privatra.collpoll.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.privatra.collpoll.cards.dto.BackupCard;

@Dao
public interface BackupCardsDao {
    @Insert
    void insertBackupCard(BackupCard backupCard);

    @Query("SELECT * FROM BACKUP_CARDS WHERE id =:id")
    BackupCard getBackupCard(Integer id);

    @Query("DELETE FROM BACKUP_CARDS WHERE id =:id")
    void clearBackupCard(Integer id);

    @Query("DELETE FROM BACKUP_CARDS")
    void clearBackupCards();
}
