/*
 * Passes the context and span count straight to GridLayoutManager, which lays items out vertically
 * in that many columns.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid layout of the sound grid and the library list.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
