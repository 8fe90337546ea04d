/*
 * Builds the one playback notification under a fixed id, so each update replaces it and cancel
 * removes it. Every action is a broadcast to ActionReceiver carrying one of the action strings,
 * and the receiver turns that string into an EventBus event; a tap does something only if a
 * subscriber is registered for that event.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The ongoing notification that mirrors the playing state. Its actions reach the player through
 * ActionReceiver: play when paused, pause when playing, the timer, and close.
 */
public final class NotificationHelper {

  private static final String CHANNEL_ID = "playback";
  private static final int NOTIFICATION_ID = 1;
  static final String ACTION_PLAY = "play";
  static final String ACTION_PAUSE = "pause";
  static final String ACTION_TIMER = "timer";
  static final String ACTION_CLOSE = "close";

  public static void update(Context context, boolean playing) {
    NotificationManagerCompat manager = NotificationManagerCompat.from(context);
    // The channel is created on every update; for an id that already exists Android only refreshes
    // its name, and low importance keeps it silent.
    manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
        NotificationManagerCompat.IMPORTANCE_LOW).setName(context.getString(R.string.app_name)).build());
    // setOngoing follows the state, so a paused notification can be swiped away; the two later
    // actions pass icon 0 and so show no icon.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(playing ? R.mipmap.ic_play : R.mipmap.ic_stop2)
        .setContentTitle(context.getString(R.string.app_name))
        .setOngoing(playing)
        .addAction(playing ? R.mipmap.ic_stop2 : R.mipmap.ic_play,
            context.getString(playing ? R.string.pause : R.string.play),
            action(context, playing ? ACTION_PAUSE : ACTION_PLAY))
        .addAction(0, context.getString(R.string.timer_time), action(context, ACTION_TIMER))
        .addAction(0, context.getString(R.string.close), action(context, ACTION_CLOSE));
    manager.notify(NOTIFICATION_ID, builder.build());
  }

  public static void cancel(Context context) {
    NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
  }

  private static PendingIntent action(Context context, String action) {
    Intent intent = new Intent(context, ActionReceiver.class).setAction(action);
    // All actions share request code 0 but differ in their intent action, so each one gets its own
    // PendingIntent. FLAG_UPDATE_CURRENT reuses a matching one, and FLAG_IMMUTABLE supplies the
    // mutability flag that newer Android versions require.
    return PendingIntent.getBroadcast(context, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Posts the event of the notification action that was tapped.
   */
  public static class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // String.valueOf turns a null action into "null", which matches no case, so such a broadcast
      // is ignored instead of throwing in the switch.
      switch (String.valueOf(intent.getAction())) {
        case ACTION_PLAY:
          EventBus.getDefault().post(new PlayEvent());
          break;
        case ACTION_PAUSE:
          EventBus.getDefault().post(new PauseEvent());
          break;
        case ACTION_TIMER:
          EventBus.getDefault().post(new RestartEvent());
          break;
        case ACTION_CLOSE:
          EventBus.getDefault().post(new StopEvent());
          EventBus.getDefault().post(new PlaybackEvent());
          break;
      }
    }
  }
}
