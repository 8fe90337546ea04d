/*
 * Checks under Robolectric that the more-apps screen lists four apps by name in order, that
 * tapping a row starts a view intent for that app's store page, and that the back button finishes
 * the screen.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MoreAppsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsTest extends AppTest {

    @Test
    public void listsFourAppsAndATapOpensItsStorePage() {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String[] names = {"Alarm clock", "Lullaby", "Sleep sounds", "Meditation music"};
        // The adapter must hold exactly one row per expected name, four in all, so no extra or
        // missing app passes.
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name_tv);
            assertEquals(names[i], name.getText().toString());
        }

        // Row 1 is "Lullaby", so the next started intent must view the lullaby app's store page.
        clickRow(list, 1);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=lullabies.babylullaby.lullabymusic.babymusic.lullaby", store.getDataString());

        activity.findViewById(R.id.back_button).performClick();
        // isFinishing is true only once the back button has called finish().
        assertTrue(activity.isFinishing());
    }
}
