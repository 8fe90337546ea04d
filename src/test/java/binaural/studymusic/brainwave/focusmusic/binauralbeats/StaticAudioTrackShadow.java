/*
 * Only the short-array write is overridden; every other AudioTrack call keeps ShadowAudioTrack's
 * behaviour.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import android.media.AudioTrack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Host part: Robolectric's AudioTrack takes byte writes only, so a static track filled with shorts
 * never becomes initialised there. This takes the shorts as a device does, and keeps each track so
 * a test can hear which ones play.
 */
@Implements(AudioTrack.class)
public class StaticAudioTrackShadow extends ShadowAudioTrack {

    /**
     * Static and shared by every test in the JVM. A track is added once per short write, so it can
     * appear several times. Copy-on-write lets audio threads add while a test reads.
     */
    static final List<AudioTrack> written = new CopyOnWriteArrayList<>();

    @RealObject private AudioTrack track;

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
        boolean isBlocking) {
        // Returning sizeInShorts reports the whole buffer as written.
        written.add(track);
        return sizeInShorts;
    }
}
