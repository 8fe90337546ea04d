/*
 * Caps the list's measured height at half the display height by replacing whatever height spec the
 * parent gives.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The menu dialogs' list: at most half the screen high, so the dialog's buttons stay on screen.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // AT_MOST lets a short list wrap its rows; for example, on a display 2000 pixels high the
        // list can grow to 1000 pixels and scrolls beyond that.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
