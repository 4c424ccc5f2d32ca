/*
 * Runs the app's background video downloads on top of the download library's DownloadService. On
 * creation it injects its providers, takes the shared download manager and sets which network that
 * manager may use, based on the user's cellular setting. Each download event reads an int task id
 * from the request's data bytes and looks up the matching movie. It then updates the movie's saved
 * download state and posts, replaces or cancels a per-task notification. A downloading event also
 * records the title and tap target that the foreground progress notification shows.
 */
package com.fenrotor.store.android.screens.video;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.fenrotor.store.android.R;
import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.android.screens.pdp.PDPActivity;
import com.fenrotor.store.shared.application.ComponentProvider;
import com.fenrotor.store.shared.download.DownloadComponent;
import com.fenrotor.store.shared.models.domain.movie.Movie;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.store.shared.models.domain.user_settings.UserSettingsProvider;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.util.List;

import javax.inject.Inject;

public class StoreDownloadService extends DownloadService {

  public static final String TAG = "StoreDownloadService";

  private static final String CHANNEL_ID = "CineplexStoreChannel";
  private static final int JOB_ID = 1;
  private static final int FOREGROUND_NOTIFICATION_ID = 1;

  @Inject
  MovieProvider movieProvider;

  @Inject
  UserSettingsProvider userSettingsProvider;

  private PendingIntent pendingIntent;
  private String titleInProgress;
  private DownloadComponent downloadComponent;

  public StoreDownloadService() {
    super(
        FOREGROUND_NOTIFICATION_ID,
        DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        CHANNEL_ID,
        R.string.exo_download_notification_channel_name);
  }

  @Override
  public void onCreate() {
    ((MobileApplication) getApplication()).getMobileApplicationComponent().inject(this);
    downloadComponent = ((ComponentProvider) getApplication()).getDownloadManagerComponent();
    // Requirements are worked out only here, so a later change to the cellular setting does not
    // reach the manager until the service is created again.
    downloadComponent.downloadManager().setRequirements(getRequirements());
    super.onCreate();
  }

  @Override
  protected DownloadManager getDownloadManager() {
    return downloadComponent.downloadManager();
  }

  @Override
  protected Scheduler getScheduler() {
    // Below API 21 no scheduler is returned, so the service has no job scheduler to restart it
    // when the requirements are met.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
  }

  protected Requirements getRequirements() {
    // If cellular is allowed, any network connection will do; otherwise downloads wait for an
    // unmetered network.
    int networkType = userSettingsProvider.isDownloadOverCellular()
        ? Requirements.NETWORK
        : Requirements.NETWORK_UNMETERED;
    return new Requirements(networkType);
  }

  @Override
  protected Notification getForegroundNotification(List<Download> taskStates) {
    // The title and tap target come from the latest downloading event and stay null until the
    // first one arrives.
    return new DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
        /* context= */ this,
        R.drawable.ic_download,
        pendingIntent,
        titleInProgress,
        taskStates);
  }

  @Override
  protected void onDownloadChanged(Download taskState) {
    // The request data must hold at least four bytes; getInt reads the first four as a big-endian
    // int, so bytes 0,0,0,5 give task id 5. Shorter data throws BufferUnderflowException.
    onTaskStateChangedWrapper(ByteBuffer.wrap(taskState.request.data).getInt(), taskState.state, taskState.state == Download.STATE_REMOVING);
  }

  @Override
  protected void onDownloadRemoved(Download taskState) {
    // A removed download is passed as a completed removal, so the branch that clears the movie's
    // download data runs.
    onTaskStateChangedWrapper(ByteBuffer.wrap(taskState.request.data).getInt(), Download.STATE_COMPLETED, true);
  }

  public void onTaskStateChangedWrapper(int taskId, int state, boolean isRemove) {
    // The offset keeps per-task ids away from the foreground id 1: task 5 gets notification id 7.
    int notificationId = FOREGROUND_NOTIFICATION_ID + 1 + taskId;
    Notification notification = null;

    Movie movie = movieProvider.getMovieWithDownloadTask(taskId, isRemove);
    // With no matching movie, posting null cancels any notification left for this task.
    if (movie == null) {
      NotificationUtil.setNotification(this, notificationId, null);
      return;
    }

    if (isRemove) {
      if (state == Download.STATE_COMPLETED) {
        // Here the id comes from the movie's stored task id, which may differ from the id decoded
        // from the request.
        notificationId = FOREGROUND_NOTIFICATION_ID + 1 + movie.getDownloadTaskStateId();
        movie.clearDownloadData();
        movieProvider.save(movie);
      }
    } else {
      String title = movie.getTitle();

      switch (state) {
        case Download.STATE_COMPLETED:
          notification = buildDownloadCompletedNotification(movie);
          break;
        case Download.STATE_FAILED:
          notification = buildDownloadFailedNotification(movie);
          break;
        case Download.STATE_DOWNLOADING:
          movie.setDownloadState(Movie.DownloadState.DOWNLOADING);
          movieProvider.save(movie);
          titleInProgress = title;
          pendingIntent = createPendingIntent(movie);
          break;
        case Download.STATE_QUEUED:
          notification = buildDownloadPausedNotification(movie);
          break;
      }
    }

    NotificationUtil.setNotification(this, notificationId, notification);
  }

  private PendingIntent createPendingIntent(Movie movie) {
    Intent intent = new Intent(this, PDPActivity.class);
    intent.putExtra("PDPProductId", movie.getProductId());
    intent.putExtra("PDPTitle", movie.getTitle());
    intent.putExtra("PDPImageUrl", movie.getBoxArtUrl());
    intent.putExtra("PDPIsInLibrary", true);
    // The parent stack lets Back from the product page go to its parent screens instead of leaving
    // the app.
    return TaskStackBuilder.create(this)
        .addNextIntentWithParentStack(intent)
        .getPendingIntent(String.valueOf(movie.getProductId()).hashCode(),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  void setNotification(int notificationId, Notification notification) {
    NotificationUtil.setNotification(this, notificationId, notification);
  }

  Notification buildDownloadCompletedNotification(Movie movie) {
    return new DownloadNotificationHelper(this, CHANNEL_ID).buildDownloadCompletedNotification(this,
        R.drawable.exo_controls_play, createPendingIntent(movie),
        movie.getTitle());
  }

  Notification buildDownloadFailedNotification(Movie movie) {
    return new DownloadNotificationHelper(this, CHANNEL_ID).buildDownloadFailedNotification(this,
        R.drawable.exo_controls_play, createPendingIntent(movie),
        movie.getTitle());
  }

  /**
   * A queued download is shown as waiting, with the full movie title in the expanded text.
   */
  Notification buildDownloadPausedNotification(Movie movie) {
    return new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.drawable.exo_controls_pause)
        .setContentTitle(getString(R.string.download_waiting))
        .setContentIntent(createPendingIntent(movie))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(movie.getTitle()))
        .build();
  }
}
