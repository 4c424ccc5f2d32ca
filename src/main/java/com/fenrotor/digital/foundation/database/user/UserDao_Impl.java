/*
 * Implements the UserDao persistence operations for UserModel rows on a Room database. The
 * constructor builds two statement adapters against the shared __db: one for INSERT OR REPLACE and
 * one for UPDATE OR ABORT keyed by id. Their binders write the seven columns in the same order the
 * SQL lists them. insert and update each run their adapter inside a write transaction.
 * doFindAllValid runs a caller-supplied query as a cancellable read and maps each row through the
 * cursor converter. Every public operation takes a coroutine Continuation and hands its Callable
 * to CoroutinesRoom.execute, which runs it off the caller's thread and delivers the result.
 */
package com.fenrotor.digital.foundation.database.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrotor.digital.foundation.models.user.UserModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Shared by both adapters and all three operations, so every statement and transaction runs on
  // this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  private final EntityDeletionOrUpdateAdapter<UserModel> __updateAdapterOfUserModel;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a row that conflicts on a key, such as an existing id, is deleted and
    // rewritten rather than failing. Bind indices 1 to 7 follow the column list: id, userId,
    // token, email, firstName, lastName, profileImageUrl.
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserModel` (`id`,`userId`,`token`,`email`,`firstName`,`lastName`,`profileImageUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string is bound as SQL NULL instead.
        // The same pattern repeats for placeholders 3 to 7.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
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
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfileImageUrl());
        }
      }
    };
    // OR ABORT makes a constraint conflict fail this statement and throw. Placeholders 1 to 7
    // carry the new values and placeholder 8 is the WHERE key.
    this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `UserModel` SET `id` = ?,`userId` = ?,`token` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`profileImageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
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
        if (value.getProfileImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfileImageUrl());
        }
        // Placeholder 8 uses the same getId as placeholder 1, so the row is found by the model's
        // id and its id is rewritten to the same value. If no row has that id, nothing changes.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final UserModel model, Continuation<? super Long> continuation) {
    // The true flag marks this as a write for Room's coroutine dispatch, and the result is
    // delivered through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserModel.insertAndReturnId(model);
          // This must run after the insert and before endTransaction, or the transaction rolls
          // back. If the insert throws, this line is skipped and the finally block undoes the
          // work.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserModel model, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows changed: 1 when a row with the model's id exists and
          // 0 when none does.
          _total +=__updateAdapterOfUserModel.handle(model);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  protected Object doFindAllValid(final SupportSQLiteQuery _internalQuery,
      Continuation<? super List<? extends UserModel>> continuation) {
    // Lets the running query be stopped if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends UserModel>>() {
      @Override
      public List<? extends UserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // The list is presized to the cursor's row count. A query with no rows returns an empty
          // list, not null.
          final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserModel _item;
            _item = __entityCursorConverter_comCineplexDigitalFoundationModelsUserUserModel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when mapping a row throws.
          _cursor.close();
        }
      }
    }, continuation);
  }

  // Returns an empty list because the entity's columns are an int and strings and need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Looks each column up by name on every call. A column the query did not select gives index -1
  // and is skipped, so a partial projection leaves those UserModel fields at their defaults
  // instead of failing.
  private UserModel __entityCursorConverter_comCineplexDigitalFoundationModelsUserUserModel(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("userId");
    final int _cursorIndexOfToken = cursor.getColumnIndex("token");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfFirstName = cursor.getColumnIndex("firstName");
    final int _cursorIndexOfLastName = cursor.getColumnIndex("lastName");
    final int _cursorIndexOfProfileImageUrl = cursor.getColumnIndex("profileImageUrl");
    final UserModel _entity = new UserModel();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfUserId != -1) {
      final String _tmpUserId;
      // The isNull check turns an SQL NULL back into a Java null before the setter is called. The
      // same pattern repeats for each string column below.
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getString(_cursorIndexOfUserId);
      }
      _entity.setUserId(_tmpUserId);
    }
    if (_cursorIndexOfToken != -1) {
      final String _tmpToken;
      if (cursor.isNull(_cursorIndexOfToken)) {
        _tmpToken = null;
      } else {
        _tmpToken = cursor.getString(_cursorIndexOfToken);
      }
      _entity.setToken(_tmpToken);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfFirstName != -1) {
      final String _tmpFirstName;
      if (cursor.isNull(_cursorIndexOfFirstName)) {
        _tmpFirstName = null;
      } else {
        _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
      }
      _entity.setFirstName(_tmpFirstName);
    }
    if (_cursorIndexOfLastName != -1) {
      final String _tmpLastName;
      if (cursor.isNull(_cursorIndexOfLastName)) {
        _tmpLastName = null;
      } else {
        _tmpLastName = cursor.getString(_cursorIndexOfLastName);
      }
      _entity.setLastName(_tmpLastName);
    }
    if (_cursorIndexOfProfileImageUrl != -1) {
      final String _tmpProfileImageUrl;
      if (cursor.isNull(_cursorIndexOfProfileImageUrl)) {
        _tmpProfileImageUrl = null;
      } else {
        _tmpProfileImageUrl = cursor.getString(_cursorIndexOfProfileImageUrl);
      }
      _entity.setProfileImageUrl(_tmpProfileImageUrl);
    }
    return _entity;
  }
}
