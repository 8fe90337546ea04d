/*
 * Walks the like-the-app question that the player asks on its fifth opening and on later
 * milestones through its three endings: five stars, fewer stars, and no. Openings are counted in
 * Prefs under USED_TIMES, so the tests set that count to jump straight to a chosen opening, and
 * RATED decides whether a milestone still asks.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.BinauralBeatsActivity;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.ProcessDialog;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefKeys;
import unnamed.Prefs;

/** The rate prompt that the player's openings lead to. */
public class RatePromptTest extends AppTest {

    private static String content(XDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString();
    }

    /**
     * Returns the popup only when it is the like-the-app question. A missing popup or any other
     * dialog both give null, so assertNull passes for either.
     */
    private XDialog likeDialog(BinauralBeatsActivity activity) {
        XDialog dialog = popup(activity, XDialog.class);
        return dialog != null && content(dialog).equals(app.getString(R.string.do_you_like_this_app)) ? dialog : null;
    }

    @Test
    public void fifthOpeningAsksAndFiveStarsEndThePrompt() {
        for (int opening = 1; opening < 5; opening++) {
            assertNull(likeDialog(openStudy()));
        }
        BinauralBeatsActivity activity = openStudy();
        likeDialog(activity).getButton(Dialog.BUTTON_POSITIVE).performClick();

        XDialog rate = popup(activity, XDialog.class);
        assertEquals(app.getString(R.string.rate_us_msg), content(rate));
        // Before any star is chosen the positive button is not clickable; five stars close the
        // dialog at once without it.
        idle(200);
        assertFalse("no star, no rating", rate.getButton(Dialog.BUTTON_POSITIVE).isClickable());
        rate.findViewById(R.id.star_iv5).performClick();
        assertFalse(rate.isShowing());
        assertEquals(app.getString(R.string.thanks_five_star), ShadowToast.getTextOfLatestToast());
        assertTrue(Prefs.getBoolean(PrefKeys.RATED, false));

        // 24 makes the next opening the 25th, which asks when nothing is rated (see the next
        // test), so the null here comes from RATED.
        Prefs.putInt(PrefKeys.USED_TIMES, 24);
        assertNull(likeDialog(openStudy()));
    }

    @Test
    public void fewerStarsWaitThenThankAndTheMilestonesAskAgain() {
        // With 4 stored openings, the next one is the fifth, the first that asks.
        Prefs.putInt(PrefKeys.USED_TIMES, 4);
        BinauralBeatsActivity activity = openStudy();
        likeDialog(activity).getButton(Dialog.BUTTON_POSITIVE).performClick();
        XDialog rate = popup(activity, XDialog.class);
        idle(200);
        // Three stars only enable the positive button. Pressing it opens a please-wait dialog that
        // closes after 500 with a thank-you toast and leaves RATED false.
        rate.findViewById(R.id.star_iv3).performClick();
        assertTrue(rate.getButton(Dialog.BUTTON_POSITIVE).isClickable());
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();

        ProcessDialog wait = popup(activity, ProcessDialog.class);
        assertEquals(app.getString(R.string.please_wait),
            ((TextView) wait.findViewById(R.id.content_tv)).getText().toString());
        idle(500);
        assertFalse(wait.isShowing());
        assertEquals(app.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.getBoolean(PrefKeys.RATED, false));

        // From 23, the next three openings are the 24th, 25th and 26th; only the 25th asks.
        Prefs.putInt(PrefKeys.USED_TIMES, 23);
        assertNull(likeDialog(openStudy()));
        assertNotNull("the 25th use asks again", likeDialog(openStudy()));
        assertNull(likeDialog(openStudy()));
    }

    @Test
    public void noOffersFeedbackAndEndsThePrompt() {
        Prefs.putInt(PrefKeys.USED_TIMES, 4);
        BinauralBeatsActivity activity = openStudy();
        likeDialog(activity).getButton(Dialog.BUTTON_NEGATIVE).performClick();

        XDialog feedback = popup(activity, XDialog.class);
        assertEquals(app.getString(R.string.tell_us_bad_places), content(feedback));
        // RATED is already set when the feedback dialog shows, before its button is pressed.
        assertTrue(Prefs.getBoolean(PrefKeys.RATED, false));
        feedback.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The feedback button starts a chooser; the mail intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        Prefs.putInt(PrefKeys.USED_TIMES, 24);
        assertNull(likeDialog(openStudy()));
    }
}
