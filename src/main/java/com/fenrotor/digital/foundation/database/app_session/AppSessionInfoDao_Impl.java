package com.fenrotor.digital.foundation.database.app_session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrotor.digital.foundation.models.app_session.AppSessionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSessionInfoDao_Impl extends AppSessionInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSessionInfo> __insertionAdapterOfAppSessionInfo;

  private final EntityDeletionOrUpdateAdapter<AppSessionInfo> __updateAdapterOfAppSessionInfo;

  public AppSessionInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSessionInfo = new EntityInsertionAdapter<AppSessionInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppSessionInfo` (`id`,`token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSessionInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
      }
    };
    this.__updateAdapterOfAppSessionInfo = new EntityDeletionOrUpdateAdapter<AppSessionInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AppSessionInfo` SET `id` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSessionInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public Object insert(final AppSessionInfo model, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfAppSessionInfo.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AppSessionInfo model, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfAppSessionInfo.handle(model);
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
      Continuation<? super List<? extends AppSessionInfo>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends AppSessionInfo>>() {
      @Override
      public List<? extends AppSessionInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<AppSessionInfo> _result = new ArrayList<AppSessionInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSessionInfo _item;
            _item = __entityCursorConverter_comFenrotorDigitalFoundationModelsAppSessionAppSessionInfo(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private AppSessionInfo __entityCursorConverter_comFenrotorDigitalFoundationModelsAppSessionAppSessionInfo(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfToken = cursor.getColumnIndex("token");
    final AppSessionInfo _entity = new AppSessionInfo();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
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
    return _entity;
  }
}
