/*
 * The common contract of tone sources: play at a volume, change the volume, stop and release.
 */
package unnamed;

/**
 * A tone source the player screens start, stop and set the volume of.
 */
public interface Player {

  boolean isPlaying();

  void play(float volume);

  void release();

  void setVolume(float volume);

  void stop();
}
