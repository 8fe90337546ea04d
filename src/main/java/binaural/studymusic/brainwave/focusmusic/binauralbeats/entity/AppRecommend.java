/*
 * Plain public fields, filled by callers and read by AppRecommendAdapter's row binding.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.entity;

/**
 * A recommended app on the more apps screen.
 */
public class AppRecommend {

    public String appName;
    public String packageName;
    public int iconId;
    public String description;
}
