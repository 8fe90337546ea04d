package unnamed;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

/**
 * Ids of the more apps screen's views.
 */
public final class ResIds {

  public static final int backButton = R.id.back_button;
  public static final int recyclerView = R.id.recycler_view;
}
