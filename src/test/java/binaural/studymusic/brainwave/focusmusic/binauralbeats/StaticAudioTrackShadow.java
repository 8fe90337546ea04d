package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Host part: Robolectric's AudioTrack takes byte writes only, so a static track filled with shorts
 * never becomes initialised there. This takes the shorts as a device does.
 */
@Implements(AudioTrack.class)
public class StaticAudioTrackShadow extends ShadowAudioTrack {

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
        boolean isBlocking) {
        return sizeInShorts;
    }
}
