/*
 * Maps rows of wods_table, plus one column of the scores table, to and from Wod, WodMinimal and
 * ServerPkMap objects through the Room runtime on a single shared RoomDatabase. Writes go either
 * through entity adapters (insert, replace, delete by local key) or through reusable prepared
 * statements that are acquired, bound, run inside a transaction and then released. Most methods
 * are suspend-style and take a Continuation, with their work handed to CoroutinesRoom.execute,
 * while delete, markWodForLaterDelete and updateSyncFlagById run synchronously on the caller's
 * thread. Three LiveData queries re-run whenever wods_table is invalidated. Three overridden
 * methods only wrap the parent's own logic in RoomDatabaseKt.withTransaction, so every DAO call
 * they make shares one transaction.
 */
package com.ixnoro.persistance;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnoro.models.ServerPkMap;
import com.ixnoro.models.Wod;
import com.ixnoro.models.WodMinimal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Concrete DAO bound to one RoomDatabase. Each field below is built once in the constructor and
 * reused for the object's lifetime, so the SQL text of every write is fixed at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WodsDao_Impl extends WodsDao {
  // The one database handle that every adapter, statement, transaction and invalidation tracker in
  // this class uses; all reads and writes go through it.
  private final RoomDatabase __db;

  // Insert adapter whose conflict rule is ABORT. The single-entity insert uses it, so a key clash
  // throws instead of overwriting a row.
  private final EntityInsertionAdapter<Wod> __insertionAdapterOfWod;

  // Insert adapter with the same columns and binding as the one above, but with a REPLACE conflict
  // rule. Only insertAll uses it.
  private final EntityInsertionAdapter<Wod> __insertionAdapterOfWod_1;

  // Deletes by local_db_wod_pk alone, so every other field of the Wod handed to it is ignored.
  private final EntityDeletionOrUpdateAdapter<Wod> __deletionAdapterOfWod;

  // Each SharedSQLiteStatement field keeps one compiled statement that is reused between calls.
  // Callers must pair acquire with release, because the statement is handed out again after it is
  // released.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWodById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWodById;

  private final SharedSQLiteStatement __preparedStmtOfMarkWodForLaterDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsFavoriteWod;

  private final SharedSQLiteStatement __preparedStmtOfInitFavoriteWodByServer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWodBestScore;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncFlagById;

  // Sets the server key on a wods_table row that is located by its local key.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWodTableServerPk;

  // Writes into the scores table, not wods_table. It links child rows to a wod through their
  // wod_fk column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateScoreTableWodServerPk;

  // Builds every adapter and statement up front. Only the SQL text is defined here; statements are
  // compiled lazily when they are first acquired.
  public WodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWod = new EntityInsertionAdapter<Wod>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local key of 0 into NULL. An unsaved Wod with local_db_wod_pk 0 is
        // therefore inserted with a NULL key, and for an integer primary key SQLite then picks the
        // next rowid. Any other value, such as 7, is inserted as given, and under ABORT the insert
        // fails if row 7 already exists.
        return "INSERT OR ABORT INTO `wods_table` (`local_db_wod_pk`,`server_wod_pk`,`creatorPk`,`markForDelete`,`wodName`,`wodCategory`,`wodScoreType`,`arrExercises`,`wodDescIntro`,`notes`,`isFavorite`,`repsInRound`,`bestScore`,`syncServerFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wod value) {
        // Binding indexes follow the column list in the query, from 1 to 14. Reordering either the
        // columns or the bind calls would silently put values into the wrong columns.
        stmt.bindLong(1, value.getLocal_db_wod_pk());
        stmt.bindLong(2, value.getServer_wod_pk());
        // Nullable wrapper fields, such as creatorPk, repsInRound and bestScore, are bound as SQL
        // NULL rather than unboxed. Unboxing a null would throw.
        if (value.getCreatorPk() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatorPk());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers below turn them back with != 0, so any
        // non-zero value stored in the column also reads as true.
        _tmp = value.getMarkForDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getWodName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWodName());
        }
        // wodCategory and wodScoreType are primitive ints and are always bound, never NULL.
        stmt.bindLong(6, value.getWodCategory());
        stmt.bindLong(7, value.getWodScoreType());
        if (value.getArrExercises() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArrExercises());
        }
        if (value.getWodDescIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWodDescIntro());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getRepsInRound() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRepsInRound());
        }
        if (value.getBestScore() == null) {
          stmt.bindNull(13);
        } else {
          // bestScore is stored as a REAL. It is the only floating-point column written here.
          stmt.bindDouble(13, value.getBestScore());
        }
        final int _tmp_2;
        _tmp_2 = value.getSyncServerFlag() ? 1 : 0;
        // syncServerFlag is set to 1 for rows that still have to be pushed to the server. The sync
        // queries later in this class select on exactly that value.
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__insertionAdapterOfWod_1 = new EntityInsertionAdapter<Wod>(__db) {
      @Override
      public String createQuery() {
        // Under REPLACE, an incoming row whose key already exists causes the old row to be deleted
        // and the new one inserted in its place. A key of 0 still becomes NULL and gets a fresh
        // rowid.
        return "INSERT OR REPLACE INTO `wods_table` (`local_db_wod_pk`,`server_wod_pk`,`creatorPk`,`markForDelete`,`wodName`,`wodCategory`,`wodScoreType`,`arrExercises`,`wodDescIntro`,`notes`,`isFavorite`,`repsInRound`,`bestScore`,`syncServerFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wod value) {
        // The binding is identical to the ABORT adapter. Both must change together whenever a
        // column is added to or removed from wods_table.
        stmt.bindLong(1, value.getLocal_db_wod_pk());
        stmt.bindLong(2, value.getServer_wod_pk());
        if (value.getCreatorPk() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCreatorPk());
        }
        final int _tmp;
        _tmp = value.getMarkForDelete() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getWodName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWodName());
        }
        stmt.bindLong(6, value.getWodCategory());
        stmt.bindLong(7, value.getWodScoreType());
        if (value.getArrExercises() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArrExercises());
        }
        if (value.getWodDescIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWodDescIntro());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getRepsInRound() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRepsInRound());
        }
        if (value.getBestScore() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getBestScore());
        }
        final int _tmp_2;
        _tmp_2 = value.getSyncServerFlag() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__deletionAdapterOfWod = new EntityDeletionOrUpdateAdapter<Wod>(__db) {
      @Override
      public String createQuery() {
        // Only the local primary key identifies the row to delete. A Wod whose key is 0, because
        // it was never inserted, matches no row.
        return "DELETE FROM `wods_table` WHERE `local_db_wod_pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wod value) {
        stmt.bindLong(1, value.getLocal_db_wod_pk());
      }
    };
    this.__preparedStmtOfDeleteWodById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes a row outright, with no soft-delete flag.
        final String _query = "DELETE FROM wods_table WHERE local_db_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWodById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites only the editable text and count fields plus the sync flag. The keys, category,
        // score type, favorite state, best score and markForDelete keep their stored values.
        final String _query = "\n"
                + "        UPDATE wods_table SET  wodName = ?, wodDescIntro = ?, arrExercises = ?, \n"
                + "                           repsInRound = ?, notes = ?, syncServerFlag = ?\n"
                + "        WHERE local_db_wod_pk = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkWodForLaterDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with markForDelete set, and the list and "my
        // wods" count queries skip such rows.
        final String _query = "\n"
                + "        UPDATE wods_table SET markForDelete = ?, syncServerFlag = ?\n"
                + "        WHERE local_db_wod_pk = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsFavoriteWod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes the favorite flag and the sync flag together, so a favorite toggle can also be
        // queued for upload.
        final String _query = "UPDATE wods_table SET isFavorite = ?, syncServerFlag = ?\n                    WHERE local_db_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInitFavoriteWodByServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on server_wod_pk, not on the local key, so every row carrying that server key is
        // marked as a favorite. syncServerFlag is left as it is.
        final String _query = "UPDATE wods_table SET isFavorite = 1 WHERE server_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWodBestScore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces bestScore outright. Binding NULL clears it.
        final String _query = "UPDATE wods_table SET bestScore = ? WHERE local_db_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncFlagById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the sync flag, for example to clear it after a row has been pushed.
        final String _query = "UPDATE wods_table SET syncServerFlag = ? WHERE local_db_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWodTableServerPk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the server key that a locally created row receives.
        final String _query = "UPDATE wods_table SET server_wod_pk = ? WHERE local_db_wod_pk = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateScoreTableWodServerPk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // wod_fk holds the local key of the parent wod. Every score row with that local key gets
        // the same server parent key.
        final String _query = "UPDATE scores SET server_parent_wod_pk = ? WHERE wod_fk = ?";
        return _query;
      }
    };
  }

  // Returns the new rowid from insertAndReturnId. For a Wod with local key 0 this is the freshly
  // assigned key, which callers need in order to refer to the row afterwards. A conflict aborts
  // and the exception reaches the caller.
  @Override
  public Object insert(final Wod cacheObject, Continuation<? super Long> arg1) {
    // The true argument tells CoroutinesRoom that the call runs in a transaction, so the work is
    // sent to the database's transaction executor rather than the query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction commits only if setTransactionSuccessful runs. An exception skips it,
        // and endTransaction in the finally block then rolls back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfWod.insertAndReturnId(cacheObject);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Inserts the whole list through the REPLACE adapter inside one transaction. Either every row is
  // written or, if any insert throws, none are. An empty list commits without changing anything.
  @Override
  public Object insertAll(final List<? extends Wod> listObjects, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWod_1.insert(listObjects);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Runs synchronously on the calling thread. assertNotSuspendingTransaction throws if the call is
  // made from inside a suspending withTransaction block, where a blocking transaction on this
  // thread must not be mixed in.
  @Override
  public void delete(final Wod key) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here. A key that matches
      // nothing is not an error.
      __deletionAdapterOfWod.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's implementation of this method inside RoomDatabaseKt.withTransaction.
  // The DAO calls it makes therefore join one transaction and commit or roll back as a unit, and
  // the resulting ServerPkMap list is passed back through the continuation.
  @Override
  public Object insertAllAndReturnMap(final ArrayList<Wod> wodList,
      Continuation<? super List<ServerPkMap>> arg1) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WodsDao_Impl.super.insertAllAndReturnMap(wodList, __cont), arg1);
  }

  // Wraps the parent's implementation in withTransaction, so the server-key updates it makes
  // either all take effect or none do. The protected updateWodTableServerPk and
  // updateScoreTableWodServerPk below are the matching single-table writes.
  @Override
  public Object updateServerWodPkBothTables(final int local_pk, final int server_pk,
      Continuation<? super Unit> arg2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WodsDao_Impl.super.updateServerWodPkBothTables(local_pk, server_pk, __cont), arg2);
  }

  // Wraps the parent's check-then-insert logic in one transaction, so the check and the insert it
  // leads to see the same database state and no other writer can step in between them.
  @Override
  public Object checkAndInsert(final Wod wod, final boolean isPremium,
      Continuation<? super Boolean> arg2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WodsDao_Impl.super.checkAndInsert(wod, isPremium, __cont), arg2);
  }

  // Hard-deletes by local key. A missing key deletes nothing and does not throw.
  @Override
  public Object deleteWodById(final int wodId, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction begins. The release in finally happens
        // after endTransaction, so the shared statement is returned even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWodById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wodId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWodById.release(_stmt);
        }
      }
    }, arg1);
  }

  // Bind indexes 1 to 6 fill the SET list in the order name, desc, arrExercisesStr, repsInRound,
  // notes, syncServerFlag, and index 7 is the WHERE key. For example, pk 4 with name "A" and null
  // notes sets notes to NULL on row 4.
  @Override
  public Object updateWodById(final int pk, final String name, final String desc,
      final String arrExercisesStr, final Integer repsInRound, final String notes,
      final boolean syncServerFlag, Continuation<? super Unit> arg7) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWodById.acquire();
        int _argIndex = 1;
        // Null parameters are written as NULL, so passing null clears a field rather than keeping
        // its old value.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (desc == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, desc);
        }
        _argIndex = 3;
        if (arrExercisesStr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, arrExercisesStr);
        }
        _argIndex = 4;
        if (repsInRound == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, repsInRound);
        }
        _argIndex = 5;
        if (notes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notes);
        }
        _argIndex = 6;
        final int _tmp;
        // true becomes 1 and false becomes 0, matching the flag values the sync queries test for.
        _tmp = syncServerFlag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 7;
        // The row key is bound last because it is the last placeholder in the SQL.
        _stmt.bindLong(_argIndex, pk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateWodById.release(_stmt);
        }
      }
    }, arg7);
  }

  // Runs synchronously. It sets the soft-delete flag and the sync flag together in one statement,
  // so the deletion can be pushed later. Passing markForDelete false restores the row to the
  // filtered lists.
  @Override
  public void markWodForLaterDelete(final int wodPk, final boolean markForDelete,
      final boolean syncServerFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWodForLaterDelete.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = markForDelete ? 1 : 0;
    // Placeholder order is markForDelete, then syncServerFlag, then the key, matching the SQL
    // text.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = syncServerFlag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, wodPk);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkWodForLaterDelete.release(_stmt);
    }
  }

  // Updates the favorite flag by local key. If no row has that key, nothing changes and no error
  // is raised.
  @Override
  public Object updateIsFavoriteWod(final int db_wod_pk, final boolean isFavorite,
      final boolean syncServerFlag, Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsFavoriteWod.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        _tmp_1 = syncServerFlag ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, db_wod_pk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIsFavoriteWod.release(_stmt);
        }
      }
    }, arg3);
  }

  // Matches by server key. A server key that exists on no local row changes nothing.
  @Override
  public Object initFavoriteWodByServer(final int serverPk, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInitFavoriteWodByServer.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, serverPk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfInitFavoriteWodByServer.release(_stmt);
        }
      }
    }, arg1);
  }

  // A null newScore stores NULL, which the readers map back to a null Double.
  @Override
  public Object updateWodBestScore(final int db_wod_pk, final Double newScore,
      Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWodBestScore.acquire();
        int _argIndex = 1;
        if (newScore == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // bindDouble unboxes the Double, so the null check has to come first.
          _stmt.bindDouble(_argIndex, newScore);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, db_wod_pk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateWodBestScore.release(_stmt);
        }
      }
    }, arg2);
  }

  // Synchronous, with the same guard against suspending transactions as delete. Index 1 is the
  // flag and index 2 the local key.
  @Override
  public void updateSyncFlagById(final int localPk, final boolean syncServerFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncFlagById.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = syncServerFlag ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localPk);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSyncFlagById.release(_stmt);
    }
  }

  // Protected, so it is reached only from this class hierarchy. It updates wods_table alone and
  // leaves child score rows untouched.
  @Override
  protected Object updateWodTableServerPk(final int local_pk, final int server_pk,
      Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWodTableServerPk.acquire();
        int _argIndex = 1;
        // The server key is bound first and the local key second, matching SET before WHERE.
        // Swapping the two parameters would write the local key into server_wod_pk.
        _stmt.bindLong(_argIndex, server_pk);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, local_pk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateWodTableServerPk.release(_stmt);
        }
      }
    }, arg2);
  }

  // Example: local_pk 5 and server_pk 120 set server_parent_wod_pk to 120 on every scores row
  // whose wod_fk is 5. Zero matching rows is not an error.
  @Override
  protected Object updateScoreTableWodServerPk(final int local_pk, final int server_pk,
      Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateScoreTableWodServerPk.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, server_pk);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, local_pk);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateScoreTableWodServerPk.release(_stmt);
        }
      }
    }, arg2);
  }

  // Counts rows whose wodCategory is 0. Soft-deleted rows are counted too, because markForDelete
  // is not filtered here.
  @Override
  public Object getCountGirlsWods(Continuation<? super Integer> arg0) {
    final String _sql = "SELECT COUNT(*) FROM wods_table WHERE wodCategory = 0";
    // Zero placeholders are needed, since the SQL has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened. The cancellation signal lets a cancelled
    // coroutine interrupt the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always produces exactly one row, so the result is the count itself, and 0
          // when no rows match.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its single use, because this query runs only
          // once.
          _statement.release();
        }
      }
    }, arg0);
  }

  // Counts category 2 rows that are not soft-deleted. A row marked for later delete drops out of
  // this count at once.
  @Override
  public Object getCountMyWods(Continuation<? super Integer> arg0) {
    final String _sql = "SELECT COUNT(*) FROM wods_table WHERE wodCategory = 2 AND markForDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns one ServerPkMap for every row in wods_table, including soft-deleted ones, unfiltered
  // and in no guaranteed order. An empty table yields an empty list rather than null.
  @Override
  public Object getServerLocalPkMap(Continuation<? super List<ServerPkMap>> arg0) {
    final String _sql = "SELECT server_wod_pk, local_db_wod_pk, wodScoreType  FROM wods_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ServerPkMap>>() {
      @Override
      public List<ServerPkMap> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "server_wod_pk");
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          // The list is presized to the cursor's row count, so adding rows never has to grow it.
          final List<ServerPkMap> _result = new ArrayList<ServerPkMap>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServerPkMap _item;
            final int _tmpServerWod_pk;
            // Values are read with getInt, so a NULL server key would come back as 0.
            _tmpServerWod_pk = _cursor.getInt(_cursorIndexOfServerWodPk);
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            _item = new ServerPkMap(_tmpServerWod_pk,_tmpLocal_db_wod_pk,_tmpWodScoreType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns live rows of one category whose name contains the search text, sorted by name and
  // capped at limit. LIKE '%' || ? || '%' does a substring match, so "fra" matches "Fran". An
  // empty string matches every non-null name, and a null name makes the LIKE result NULL, which
  // returns no rows. SQLite treats a negative LIMIT as no limit.
  @Override
  protected LiveData<List<WodMinimal>> getWodMinimalListByCat(final int category, final String name,
      final int limit) {
    final String _sql = "SELECT local_db_wod_pk, wodName, wodCategory, repsInRound, \n"
            + "                             wodScoreType, creatorPk, bestScore, isFavorite FROM wods_table\n"
            + "        WHERE wodCategory = ?\n"
            + "        AND markForDelete = 0\n"
            + "        AND wodName LIKE '%' || ? || '%' \n"
            + "        ORDER BY wodName\n"
            + "        LIMIT ?\n"
            + "    ";
    // The number 3 is the count of placeholders: category, name and limit, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // The LiveData re-runs this Callable every time wods_table is invalidated by a write, and
    // false means the query runs outside a transaction. Because the same bound statement is reused
    // on each re-run, it is not released after each call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"wods_table"}, false, new Callable<List<WodMinimal>>() {
      @Override
      public List<WodMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfWodName = CursorUtil.getColumnIndexOrThrow(_cursor, "wodName");
          final int _cursorIndexOfWodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          final int _cursorIndexOfRepsInRound = CursorUtil.getColumnIndexOrThrow(_cursor, "repsInRound");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          final int _cursorIndexOfCreatorPk = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPk");
          final int _cursorIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bestScore");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // A list is returned even when empty, so observers get an empty list rather than null.
          final List<WodMinimal> _result = new ArrayList<WodMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WodMinimal _item;
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final String _tmpWodName;
            if (_cursor.isNull(_cursorIndexOfWodName)) {
              _tmpWodName = null;
            } else {
              _tmpWodName = _cursor.getString(_cursorIndexOfWodName);
            }
            final int _tmpWodCategory;
            _tmpWodCategory = _cursor.getInt(_cursorIndexOfWodCategory);
            final Integer _tmpRepsInRound;
            if (_cursor.isNull(_cursorIndexOfRepsInRound)) {
              _tmpRepsInRound = null;
            } else {
              _tmpRepsInRound = _cursor.getInt(_cursorIndexOfRepsInRound);
            }
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            final Integer _tmpCreatorPk;
            if (_cursor.isNull(_cursorIndexOfCreatorPk)) {
              _tmpCreatorPk = null;
            } else {
              _tmpCreatorPk = _cursor.getInt(_cursorIndexOfCreatorPk);
            }
            final Double _tmpBestScore;
            if (_cursor.isNull(_cursorIndexOfBestScore)) {
              _tmpBestScore = null;
            } else {
              _tmpBestScore = _cursor.getDouble(_cursorIndexOfBestScore);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any non-zero stored value reads as favorite.
            _tmpIsFavorite = _tmp != 0;
            // The WodMinimal constructor takes category before name, which differs from the column
            // order in the SELECT. Arguments are passed by position, so this order must match the
            // constructor.
            _item = new WodMinimal(_tmpLocal_db_wod_pk,_tmpWodCategory,_tmpWodName,_tmpWodScoreType,_tmpRepsInRound,_tmpCreatorPk,_tmpBestScore,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when this Callable is garbage collected,
      // since the LiveData may need to run the query again at any time.
      @Override protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same projection, search and limit rules as the category list, but it filters on isFavorite = 1
  // across all categories. Soft-deleted favorites are still left out.
  @Override
  protected LiveData<List<WodMinimal>> getFavoritesList(final String name, final int limit) {
    final String _sql = "SELECT local_db_wod_pk, wodName, wodCategory, repsInRound, \n"
            + "                             wodScoreType, creatorPk, bestScore, isFavorite FROM wods_table\n"
            + "        WHERE isFavorite = 1\n"
            + "        AND markForDelete = 0\n"
            + "        AND wodName LIKE '%' || ? || '%' \n"
            + "        ORDER BY wodName\n"
            + "        LIMIT ?\n"
            + "    ";
    // Two placeholders: the name pattern first, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Favorite toggles write to wods_table, which invalidates this LiveData, so the list refreshes
    // without being asked.
    return __db.getInvalidationTracker().createLiveData(new String[] {"wods_table"}, false, new Callable<List<WodMinimal>>() {
      @Override
      public List<WodMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfWodName = CursorUtil.getColumnIndexOrThrow(_cursor, "wodName");
          final int _cursorIndexOfWodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          final int _cursorIndexOfRepsInRound = CursorUtil.getColumnIndexOrThrow(_cursor, "repsInRound");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          final int _cursorIndexOfCreatorPk = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPk");
          final int _cursorIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bestScore");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<WodMinimal> _result = new ArrayList<WodMinimal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WodMinimal _item;
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final String _tmpWodName;
            if (_cursor.isNull(_cursorIndexOfWodName)) {
              _tmpWodName = null;
            } else {
              _tmpWodName = _cursor.getString(_cursorIndexOfWodName);
            }
            final int _tmpWodCategory;
            _tmpWodCategory = _cursor.getInt(_cursorIndexOfWodCategory);
            final Integer _tmpRepsInRound;
            if (_cursor.isNull(_cursorIndexOfRepsInRound)) {
              _tmpRepsInRound = null;
            } else {
              _tmpRepsInRound = _cursor.getInt(_cursorIndexOfRepsInRound);
            }
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            final Integer _tmpCreatorPk;
            if (_cursor.isNull(_cursorIndexOfCreatorPk)) {
              _tmpCreatorPk = null;
            } else {
              _tmpCreatorPk = _cursor.getInt(_cursorIndexOfCreatorPk);
            }
            final Double _tmpBestScore;
            if (_cursor.isNull(_cursorIndexOfBestScore)) {
              _tmpBestScore = null;
            } else {
              _tmpBestScore = _cursor.getDouble(_cursorIndexOfBestScore);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new WodMinimal(_tmpLocal_db_wod_pk,_tmpWodCategory,_tmpWodName,_tmpWodScoreType,_tmpRepsInRound,_tmpCreatorPk,_tmpBestScore,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches a single row by local key. The LiveData emits null when no row matches, including
  // after the row has been deleted, so observers must handle null.
  @Override
  protected LiveData<Wod> getWodById(final int wodPk) {
    final String _sql = "SELECT * FROM wods_table WHERE local_db_wod_pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wodPk);
    return __db.getInvalidationTracker().createLiveData(new String[] {"wods_table"}, false, new Callable<Wod>() {
      @Override
      public Wod call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfServerWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "server_wod_pk");
          final int _cursorIndexOfCreatorPk = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPk");
          final int _cursorIndexOfMarkForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markForDelete");
          final int _cursorIndexOfWodName = CursorUtil.getColumnIndexOrThrow(_cursor, "wodName");
          final int _cursorIndexOfWodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          final int _cursorIndexOfArrExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "arrExercises");
          final int _cursorIndexOfWodDescIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "wodDescIntro");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfRepsInRound = CursorUtil.getColumnIndexOrThrow(_cursor, "repsInRound");
          final int _cursorIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bestScore");
          final int _cursorIndexOfSyncServerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "syncServerFlag");
          final Wod _result;
          // The key is unique, so at most one row comes back and only the first is read.
          if(_cursor.moveToFirst()) {
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final int _tmpServerWod_pk;
            _tmpServerWod_pk = _cursor.getInt(_cursorIndexOfServerWodPk);
            final Integer _tmpCreatorPk;
            if (_cursor.isNull(_cursorIndexOfCreatorPk)) {
              _tmpCreatorPk = null;
            } else {
              _tmpCreatorPk = _cursor.getInt(_cursorIndexOfCreatorPk);
            }
            final boolean _tmpMarkForDelete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMarkForDelete);
            _tmpMarkForDelete = _tmp != 0;
            final String _tmpWodName;
            if (_cursor.isNull(_cursorIndexOfWodName)) {
              _tmpWodName = null;
            } else {
              _tmpWodName = _cursor.getString(_cursorIndexOfWodName);
            }
            final int _tmpWodCategory;
            _tmpWodCategory = _cursor.getInt(_cursorIndexOfWodCategory);
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            final String _tmpArrExercises;
            if (_cursor.isNull(_cursorIndexOfArrExercises)) {
              _tmpArrExercises = null;
            } else {
              _tmpArrExercises = _cursor.getString(_cursorIndexOfArrExercises);
            }
            final String _tmpWodDescIntro;
            if (_cursor.isNull(_cursorIndexOfWodDescIntro)) {
              _tmpWodDescIntro = null;
            } else {
              _tmpWodDescIntro = _cursor.getString(_cursorIndexOfWodDescIntro);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpRepsInRound;
            if (_cursor.isNull(_cursorIndexOfRepsInRound)) {
              _tmpRepsInRound = null;
            } else {
              _tmpRepsInRound = _cursor.getInt(_cursorIndexOfRepsInRound);
            }
            final Double _tmpBestScore;
            if (_cursor.isNull(_cursorIndexOfBestScore)) {
              _tmpBestScore = null;
            } else {
              _tmpBestScore = _cursor.getDouble(_cursorIndexOfBestScore);
            }
            final boolean _tmpSyncServerFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncServerFlag);
            // All 14 columns are read, so the Wod rebuilt here round-trips every field the insert
            // adapters write.
            _tmpSyncServerFlag = _tmp_2 != 0;
            _result = new Wod(_tmpLocal_db_wod_pk,_tmpServerWod_pk,_tmpCreatorPk,_tmpMarkForDelete,_tmpWodName,_tmpWodCategory,_tmpWodScoreType,_tmpArrExercises,_tmpWodDescIntro,_tmpNotes,_tmpIsFavorite,_tmpRepsInRound,_tmpBestScore,_tmpSyncServerFlag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns full rows that still need syncing and have a positive creatorPk. A NULL creatorPk
  // makes "creatorPk > 0" not true, so those rows are left out; they are the set the static-wod
  // query below selects.
  @Override
  public Object getMyWodsSyncList(Continuation<? super List<Wod>> arg0) {
    final String _sql = "SELECT * FROM wods_table WHERE syncServerFlag = 1 AND creatorPk > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Wod>>() {
      @Override
      public List<Wod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfServerWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "server_wod_pk");
          final int _cursorIndexOfCreatorPk = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPk");
          final int _cursorIndexOfMarkForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markForDelete");
          final int _cursorIndexOfWodName = CursorUtil.getColumnIndexOrThrow(_cursor, "wodName");
          final int _cursorIndexOfWodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          final int _cursorIndexOfArrExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "arrExercises");
          final int _cursorIndexOfWodDescIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "wodDescIntro");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfRepsInRound = CursorUtil.getColumnIndexOrThrow(_cursor, "repsInRound");
          final int _cursorIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bestScore");
          final int _cursorIndexOfSyncServerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "syncServerFlag");
          // Fields are decoded the same way as in getWodById: nullable columns become null
          // wrappers and flag columns become booleans via != 0.
          final List<Wod> _result = new ArrayList<Wod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wod _item;
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final int _tmpServerWod_pk;
            _tmpServerWod_pk = _cursor.getInt(_cursorIndexOfServerWodPk);
            final Integer _tmpCreatorPk;
            if (_cursor.isNull(_cursorIndexOfCreatorPk)) {
              _tmpCreatorPk = null;
            } else {
              _tmpCreatorPk = _cursor.getInt(_cursorIndexOfCreatorPk);
            }
            final boolean _tmpMarkForDelete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMarkForDelete);
            _tmpMarkForDelete = _tmp != 0;
            final String _tmpWodName;
            if (_cursor.isNull(_cursorIndexOfWodName)) {
              _tmpWodName = null;
            } else {
              _tmpWodName = _cursor.getString(_cursorIndexOfWodName);
            }
            final int _tmpWodCategory;
            _tmpWodCategory = _cursor.getInt(_cursorIndexOfWodCategory);
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            final String _tmpArrExercises;
            if (_cursor.isNull(_cursorIndexOfArrExercises)) {
              _tmpArrExercises = null;
            } else {
              _tmpArrExercises = _cursor.getString(_cursorIndexOfArrExercises);
            }
            final String _tmpWodDescIntro;
            if (_cursor.isNull(_cursorIndexOfWodDescIntro)) {
              _tmpWodDescIntro = null;
            } else {
              _tmpWodDescIntro = _cursor.getString(_cursorIndexOfWodDescIntro);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final Integer _tmpRepsInRound;
            if (_cursor.isNull(_cursorIndexOfRepsInRound)) {
              _tmpRepsInRound = null;
            } else {
              _tmpRepsInRound = _cursor.getInt(_cursorIndexOfRepsInRound);
            }
            final Double _tmpBestScore;
            if (_cursor.isNull(_cursorIndexOfBestScore)) {
              _tmpBestScore = null;
            } else {
              _tmpBestScore = _cursor.getDouble(_cursorIndexOfBestScore);
            }
            final boolean _tmpSyncServerFlag;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSyncServerFlag);
            _tmpSyncServerFlag = _tmp_2 != 0;
            _item = new Wod(_tmpLocal_db_wod_pk,_tmpServerWod_pk,_tmpCreatorPk,_tmpMarkForDelete,_tmpWodName,_tmpWodCategory,_tmpWodScoreType,_tmpArrExercises,_tmpWodDescIntro,_tmpNotes,_tmpIsFavorite,_tmpRepsInRound,_tmpBestScore,_tmpSyncServerFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns pending-sync rows whose creatorPk is NULL, which is the complement of
  // getMyWodsSyncList among rows with syncServerFlag = 1. Only a subset of the columns is
  // selected, and the rest are filled with null in each Wod.
  @Override
  public Object getStaticWodRelevantFieldsSync(Continuation<? super List<Wod>> arg0) {
    final String _sql = "\n"
            + "        SELECT local_db_wod_pk, server_wod_pk, isFavorite, wodName ,wodCategory, wodCategory, wodScoreType, syncServerFlag, markForDelete\n"
            + "        FROM wods_table \n"
            + "        WHERE syncServerFlag = 1 AND creatorPk IS NULL\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Wod>>() {
      @Override
      public List<Wod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalDbWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "local_db_wod_pk");
          final int _cursorIndexOfServerWodPk = CursorUtil.getColumnIndexOrThrow(_cursor, "server_wod_pk");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfWodName = CursorUtil.getColumnIndexOrThrow(_cursor, "wodName");
          final int _cursorIndexOfWodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          // getColumnIndexOrThrow resolves the column by name, so both lookups point at a
          // wodCategory column. The value read through this second index is the one passed to the
          // Wod.
          final int _cursorIndexOfWodCategory_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "wodCategory");
          final int _cursorIndexOfWodScoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "wodScoreType");
          final int _cursorIndexOfSyncServerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "syncServerFlag");
          final int _cursorIndexOfMarkForDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "markForDelete");
          final List<Wod> _result = new ArrayList<Wod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wod _item;
            final int _tmpLocal_db_wod_pk;
            _tmpLocal_db_wod_pk = _cursor.getInt(_cursorIndexOfLocalDbWodPk);
            final int _tmpServerWod_pk;
            _tmpServerWod_pk = _cursor.getInt(_cursorIndexOfServerWodPk);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            final String _tmpWodName;
            if (_cursor.isNull(_cursorIndexOfWodName)) {
              _tmpWodName = null;
            } else {
              _tmpWodName = _cursor.getString(_cursorIndexOfWodName);
            }
            final int _tmpWodCategory;
            _tmpWodCategory = _cursor.getInt(_cursorIndexOfWodCategory);
            final int _tmpWodCategory_1;
            _tmpWodCategory_1 = _cursor.getInt(_cursorIndexOfWodCategory_1);
            final int _tmpWodScoreType;
            _tmpWodScoreType = _cursor.getInt(_cursorIndexOfWodScoreType);
            final boolean _tmpSyncServerFlag;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncServerFlag);
            _tmpSyncServerFlag = _tmp_1 != 0;
            final boolean _tmpMarkForDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarkForDelete);
            _tmpMarkForDelete = _tmp_2 != 0;
            // creatorPk, arrExercises, wodDescIntro, notes, repsInRound and bestScore are set to
            // null here. Writing one of these objects back through either insert adapter would
            // store NULL in those columns, and under REPLACE would overwrite the existing values.
            _item = new Wod(_tmpLocal_db_wod_pk,_tmpServerWod_pk,null,_tmpMarkForDelete,_tmpWodName,_tmpWodCategory_1,_tmpWodScoreType,null,null,null,_tmpIsFavorite,null,null,_tmpSyncServerFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Counts every row with syncServerFlag set, whatever its creator or delete mark. The result is 0
  // when nothing is pending.
  @Override
  public Object getCountOfWodsToSync(Continuation<? super Integer> arg0) {
    final String _sql = "SELECT COUNT(*) FROM wods_table WHERE syncServerFlag = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // An empty list means no type converters are needed, because every Wod field binds directly as a
  // long, double, string or NULL.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
