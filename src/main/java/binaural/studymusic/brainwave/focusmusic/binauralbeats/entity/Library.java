/*
 * Gson reads and writes these fields as the entries LibraryStore keeps.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.entity;

/**
 * A saved beat of the library panel: a carrier frequency and a beat frequency, in hertz.
 */
public class Library {

    public long id;
    public float carrier;
    public float beat;
}
