/*
 * Receives the platform media player's completion callback, logs it, reports the finished video
 * under the "com.smaato" key and then hands the event to the owning SystemMediaPlayer through its
 * static handleCompletion method.
 */
package com.smaato.sdk.video.vast.player.system;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class SystemPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SystemMediaPlayer player;

    public SystemPlayerCompletionListener(SystemMediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.d("Smaato|SafeDK: Execution> Lcom/smaato/sdk/video/vast/player/system/Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;->onCompletion(Landroid/media/MediaPlayer;)V");
        // Reporting comes before forwarding, so the completed video is recorded even if the
        // player's handling throws.
        CreativeInfoManager.onVideoCompleted("com.smaato",mp);
        forwardCompletion(mp);
    }

    /**
     * Passes the completion on to the owning player.
     */
    public void forwardCompletion(MediaPlayer mp) {
        SystemMediaPlayer.handleCompletion(player, mp);
    }
}
