/*
 * Reads and writes ConnectSessionInfoModel rows in a Room database. The constructor builds two
 * statement adapters that bind the model's nine fields. insert and update run those adapters as
 * coroutine calls inside write transactions. doFindAllValid runs a query supplied by the caller
 * and turns each cursor row into a model through __entityCursorConverter. The column order in both
 * SQL strings must match bind positions 1 to 9, and the column names must match those the
 * converter looks up, so renaming a column touches all three places.
 */
package com.fenrotor.store.shared.models.api.session_info;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class SessionInfoDao_Impl extends SessionInfoDao {
  /**
   * Shared by both adapters and every query; all transactions and cursors go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConnectSessionInfoModel> __insertionAdapterOfConnectSessionInfoModel;

  private final EntityDeletionOrUpdateAdapter<ConnectSessionInfoModel> __updateAdapterOfConnectSessionInfoModel;

  public SessionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectSessionInfoModel = new EntityInsertionAdapter<ConnectSessionInfoModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a constraint is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `ConnectSessionInfoModel` (`id`,`connectId`,`tokenExpiry`,`email`,`firstName`,`lastName`,`language`,`login`,`sessionId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ConnectSessionInfoModel value) {
        // id is bound as a long without a null check. Each string field branches so that null is
        // written as SQL NULL through bindNull rather than being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getConnectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnectId());
        }
        if (value.getTokenExpiry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTokenExpiry());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogin());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionId());
        }
      }
    };
    this.__updateAdapterOfConnectSessionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectSessionInfoModel>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash aborts this statement. The tenth placeholder is the
        // WHERE id, so the row is found by the model's own id.
        return "UPDATE OR ABORT `ConnectSessionInfoModel` SET `id` = ?,`connectId` = ?,`tokenExpiry` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`language` = ?,`login` = ?,`sessionId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ConnectSessionInfoModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getConnectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnectId());
        }
        if (value.getTokenExpiry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTokenExpiry());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguage());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogin());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionId());
        }
        // Binds the WHERE id with the same value as position 1, so id is rewritten to itself and
        // only the other eight columns really change.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public Object insert(final ConnectSessionInfoModel model,
      Continuation<? super Long> p1) {
    // The true flag tells Room this is a write that needs a transaction; the Callable then opens
    // one itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replaced row.
          long _result = __insertionAdapterOfConnectSessionInfoModel.insertAndReturnId(model);
          // If insertAndReturnId throws, this line is skipped, and endTransaction in the finally
          // block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final ConnectSessionInfoModel model, Continuation<? super Integer> p1) {
    // Resolves to the number of rows changed, which is 0 when no row has the model's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle runs the UPDATE once for this model and returns its changed-row count, which is
          // added to _total, starting from 0.
          _total +=__updateAdapterOfConnectSessionInfoModel.handle(model);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  protected Object doFindAllValid(final SupportSQLiteQuery query,
      Continuation<? super List<? extends ConnectSessionInfoModel>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction, with a cancellation signal so the coroutine can stop the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends ConnectSessionInfoModel>>() {
      @Override
      public List<? extends ConnectSessionInfoModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          // Sizes the list to the cursor's row count so adding rows does not make it grow; an
          // empty result gives an empty list, not null.
          final List<ConnectSessionInfoModel> _result = new ArrayList<ConnectSessionInfoModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConnectSessionInfoModel _item;
            _item = SessionInfoDao_Impl.this.__entityCursorConverter(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if conversion throws, so no cursor is leaked on failure.
          _cursor.close();
        }
      }
    }, p1);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long, int or String.
    return Collections.emptyList();
  }

  /**
   * Looks columns up by name, so the query may select any subset or order of columns. A column it
   * lacks gives index -1 and its setter is skipped. For example, SELECT id, email fills only those
   * two fields and leaves the other seven as a new ConnectSessionInfoModel has them.
   */
  private ConnectSessionInfoModel __entityCursorConverter(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfConnectId = cursor.getColumnIndex("connectId");
    final int _cursorIndexOfTokenExpiry = cursor.getColumnIndex("tokenExpiry");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfLanguage = cursor.getColumnIndex("language");
    final int _cursorIndexOfLogin = cursor.getColumnIndex("login");
    final int _cursorIndexOfSessionId = cursor.getColumnIndex("sessionId");
    final ConnectSessionInfoModel _entity = new ConnectSessionInfoModel();
    if (_cursorIndexOfId != -1) {
      // Reads id with getInt, while the adapters bind it with bindLong.
      _entity.setId(cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfConnectId != -1) {
      // An SQL NULL becomes a Java null rather than a string read from a null column; every string
      // column below does the same.
      _entity.setConnectId(cursor.isNull(_cursorIndexOfConnectId) ? null : cursor.getString(_cursorIndexOfConnectId));
    }
    if (_cursorIndexOfTokenExpiry != -1) {
      _entity.setTokenExpiry(cursor.isNull(_cursorIndexOfTokenExpiry) ? null : cursor.getString(_cursorIndexOfTokenExpiry));
    }
    if (_cursorIndexOfEmail != -1) {
      _entity.setEmail(cursor.isNull(_cursorIndexOfEmail) ? null : cursor.getString(_cursorIndexOfEmail));
    }
    if (_cursorIndexOfFirstName != -1) {
      _entity.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName));
    }
    if (_cursorIndexOfLastName != -1) {
      _entity.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName));
    }
    if (_cursorIndexOfLanguage != -1) {
      _entity.setLanguage(cursor.isNull(_cursorIndexOfLanguage) ? null : cursor.getString(_cursorIndexOfLanguage));
    }
    if (_cursorIndexOfLogin != -1) {
      _entity.setLogin(cursor.isNull(_cursorIndexOfLogin) ? null : cursor.getString(_cursorIndexOfLogin));
    }
    if (_cursorIndexOfSessionId != -1) {
      _entity.setSessionId(cursor.isNull(_cursorIndexOfSessionId) ? null : cursor.getString(_cursorIndexOfSessionId));
    }
    return _entity;
  }
}
