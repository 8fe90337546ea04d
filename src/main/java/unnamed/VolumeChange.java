/*
 * An immutable value carrying one volume share, set once in the constructor and read through
 * getVolume.
 */
package unnamed;

/**
 * A step of the music fade: the share of the volume left, from 1 down to 0, which the players
 * apply to the tone too.
 */
public class VolumeChange {

    private final float volume;

    public VolumeChange(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
