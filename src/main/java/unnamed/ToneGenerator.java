package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Sine wave oscillator that loops a static stereo buffer, with the left and right
 * channels tuned to the frequency minus and plus half the bandwidth.
 */
public class ToneGenerator implements Player {

  private final int sampleRate = 44100;
  private int bufferSize;
  private boolean playing;
  private boolean released;
  private AudioTrack audioTrack;

/**
     * Constructor
     * @param freq - frequency used for sinus in hertz
     * @param bandwidth - spread between the left and right channel frequencies in hertz
     */
  public ToneGenerator(float freq, float bandwidth) {
    double phase1 = 0.0, phase2 = 0.0;
    int amplitude = AudioHelper.amplitude(freq);
    final float bandwidth2 = bandwidth/2;
    float freq1 = freq-bandwidth2;
    float freq2 = freq+bandwidth2;
    
    // If half the bandwidth exceeds freq, the left frequency is mirrored to positive, e.g. freq 3
    // and bandwidth 10 give 2.
    if (freq1<0)
    {
       freq1 = Math.abs(freq1);
    } 
    // Samples per cycle, truncated: freq 440 and bandwidth 10 give 44100/435 = 101 and 44100/445 =
    // 99.
    final int period1 = (int) (sampleRate / freq1);
    final int period2 = (int) (sampleRate / freq2);
    
    // Doubled because the samples interleave left and right, one short each per frame.
    bufferSize = (AudioHelper.bufferLength(period1, period2))*2;
    
    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
        AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT, bufferSize*4, AudioTrack.MODE_STATIC);
    short samples[] = new short[bufferSize];
    double twopi = 2 * Math.PI;

    for (int i = 0; i < bufferSize; i += 2) {
      samples[i] = (short) (amplitude * Math.sin(phase1));
      samples[i + 1] = (short) (amplitude * Math.sin(phase2));

      // j is the frame index; each channel's phase restarts at every multiple of its own period.
      int j = i / 2;
      // bellow we check when the period of sinus is near end to reset phase aka make it a loop
      if (j % period1 == 0) phase1 = 0.0; //then reset the phase
      phase1 += twopi * freq1 / sampleRate;//set the phase for the next iteration
      if (j % period2 == 0) phase2 = 0.0; //then reset the phase
      phase2 += twopi * freq2 / sampleRate;//set the phase for the next iteration

    }
    audioTrack.write(samples, 0, samples.length);
    // Starts muted; play() raises the volume only after the track has started.
    audioTrack.setStereoVolume(0, 0);
    AudioHelper.settle();
  }

  
@Override
  public boolean isPlaying() {
    return playing;
  }

  /**
   * plays the tone
   * @param volume the volume
   */
  @Override
  public void play(float volume) {
    
    audioTrack.reloadStaticData();
    // The end point is in frames, half the interleaved sample count; -1 repeats the loop until
    // stopped.
    audioTrack.setLoopPoints(0, bufferSize/2, -1);
    playing = true;
    audioTrack.play();
    AudioHelper.settle();
    audioTrack.setStereoVolume(volume, volume);
  }

  /**
   * release the resources
   */
  @Override
  public void release() {
    released = true;
    stop();
  }

  @Override
  public void setVolume(float volume) {
    audioTrack.setStereoVolume(volume, volume);
  }

  @Override
  public void stop() {
    // Mutes before stopping, and frees the track only after release() sets the flag;
    // IllegalStateException is caught and logged.
    try {
      audioTrack.setStereoVolume(0, 0);
      AudioHelper.settle();
      audioTrack.stop();
      playing = false;
      if (released) {
        audioTrack.flush();
        audioTrack.release();
      }
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }
}
