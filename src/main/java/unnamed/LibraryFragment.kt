/*
 * Drives a screen that lists saved tone presets and plays the tapped one through a ToneGenerator
 * on a worker thread, while a separately chosen background track plays through MusicPlayer at its
 * own volume. Tapping a list item starts or stops both sounds together. The shared
 * MainActivity.musicStarted flag, the adapter's selectedId and the two players are reset as a
 * group by deselecting, by deleting the playing item, by timer expiry and by the two playback
 * events. A sleep timer keeps its end time in Prefs under PrefKeys.TIMER_END and ticks once a
 * second on a handler, calling MusicPlayer.restartFade once when ten seconds or less remain.
 * EventBus registration spans onCreate to onDestroy, so the subscribers below can run only in that
 * window.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import binaural.studymusic.brainwave.focusmusic.binauralbeats.R
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.MainActivity
import binaural.studymusic.brainwave.focusmusic.binauralbeats.activity.PremiumUpgradeActivity
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.LibraryAdapter
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.Library
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.MenuDialog
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.WrapContentGridLayoutManager
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XDialog
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.XMenuDialog
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LibraryFragment : BaseProgressFragment() {

    /**
     * Raw resource id of the background track, read when background playback starts in
     * selectLibrary and refreshPlayer. It is filled from the saved "music" index by
     * showMusicPlaying or updateNowPlaying and set again when a refused preview is undone. It
     * stays 0 until one of those runs.
     */
    private var currentRawRes: Int = 0
    /**
     * Tone player for the selected preset. startPlayback replaces it on a worker thread, and
     * stopPlayer stops it without nulling it, so a stopped player stays referenced and later
     * volume changes still reach it.
     */
    private var player: Player? = null

    /**
     * Both volumes are progress / 10f. initViews overwrites these starting values from Prefs,
     * where a missing key gives progress 10, which is 1.0.
     */
    private var waveVolume = .5f
    private var musicVolume = 1f

    /**
     * Index being previewed in the track dialog; it follows every row pick before confirmation.
     */
    private var currentMusic = 0
    /**
     * Index that was saved when the track dialog opened; cancel, or a premium refusal, goes back
     * to it.
     */
    private var selectedMusic = 0
    /**
     * True from initViews until the first selectLibrary call that starts playback. That call
     * delays the background track by 500 ms instead of starting it at once.
     */
    private var firstPlay = false
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment. Timer ticks and their cancellation both go through this one handler.
     */
    private val handler = Handler()
    private val timerRunnable = TimerRunnable()
    /**
     * Holds two kinds of value. Between the dialog callback and toggleTimer it is briefly a chosen
     * duration in milliseconds; otherwise it is an absolute end time in epoch milliseconds, with 0
     * meaning no timer.
     */
    private var timerEnd: Long = 0
    /**
     * Kept so a second tap on the icon or the timer text does nothing while the dialog is already
     * showing.
     */
    private var timerDialog: XMenuDialog? = null
    private var adapter: LibraryAdapter? = null
    /**
     * Makes restartFade run only once per countdown; it is cleared when playback starts and when
     * the timer expires.
     */
    private var timerWarned = false

    override fun getLayoutId(): Int = R.layout.fragment_library

    /**
     * Runs the setup steps in this order: list, expand arrow, track label, both volume bars, click
     * targets, then timer text. firstPlay is armed last.
     */
    override fun initViews(view: View?) {
        setupRecycler(view)
        if (view != null) {
            view.findViewById<ImageView>(R.id.arrowIcon)?.setOnClickListener { v ->
                toggleVisibility(view, v)
            }
        }
        showMusicPlaying(view) // shows the selected music text
        // Example: a stored 7 sets the bar to 7 and musicVolume to 0.7. The listener is attached
        // only after this progress is set, so the restore neither writes back to Prefs nor touches
        // MusicPlayer.
        val musicProgress = Prefs.getInt("music_volume", 10)
        view?.findViewById<AppCompatSeekBar>(R.id.musicVolumeSeekBar)?.progress = musicProgress
        musicVolume = musicProgress / 10f
        Logger.log("mVolume: $musicVolume")
        view?.findViewById<AppCompatSeekBar>(R.id.musicVolumeSeekBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so programmatic changes count the same as drags. Each
                // step applies the volume to MusicPlayer at once and persists the raw progress.
                musicVolume = progress / 10f
                Logger.log("mVolume: $musicVolume")
                MusicPlayer.getInstance(activity).setVolume(musicVolume)
                Prefs.putInt("music_volume", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Same scheme as the music bar, but the value goes to the tone player. Until a preset has
        // played, startPlayback is what first hands waveVolume to a player.
        val waveProgress = Prefs.getInt("wave_volume", 10)
        view?.findViewById<AppCompatSeekBar>(R.id.waveVolumeSeekBar)?.progress = waveProgress
        waveVolume = waveProgress / 10f
        Logger.log("mVolumeWave: $waveVolume")
        view?.findViewById<AppCompatSeekBar>(R.id.waveVolumeSeekBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                waveVolume = progress / 10f
                Logger.log("mVolumeWave: $waveVolume")
                // Null-safe: before any preset has played, only the field and Prefs change.
                player?.setVolume(waveVolume)
                Prefs.putInt("wave_volume", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The label opens the track picker; both the music icon and the timer text open the timer
        // dialog.
        view?.findViewById<TextView>(R.id.nowPlayingText)?.setOnClickListener {
            loadMusicSelection()
        }
        view?.findViewById<ImageView>(R.id.musicIcon)?.setOnClickListener {
            showTimerDialog()
        }
        view?.findViewById<TextView>(R.id.timerText)?.setOnClickListener {
            showTimerDialog()
        }
        // Picks up a timer stored earlier and, if it has not yet ended, starts the once-a-second
        // ticks.
        updateTimerText(view)
        firstPlay = true
    }

    /**
     * Teardown order: unregistering first means no more events arrive. Both sounds are then halted
     * and pending ticks removed, so timerRunnable no longer runs against this fragment.
     * MainActivity.musicStarted and the adapter selection are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MusicPlayer.getInstance(activity).pause()
        stopPlayer()
        cancelTimerTask()
        // The notification is cancelled here only below API level 31.
        if (Build.VERSION.SDK_INT < 31) NotificationHelper.cancel(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the subscribers use view?.findViewById, so they
        // tolerate running while the fragment has no view.
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(e: PlaybackEvent) {
        // Acts only while playback is running. It releases the background track, stops the tone,
        // removes the notification and clears the list highlight, the same reset done when the
        // playing item is tapped again.
        if (MainActivity.musicStarted) {
            MainActivity.musicStarted = false
            MusicPlayer.getInstance(activity).release()
            stopPlayer()
            NotificationHelper.cancel(activity)
            // -1L marks no item selected; notifyDataSetChanged redraws every row so the old
            // highlight disappears.
            adapter?.selectedId = -1L
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEvent(e: MainSoundSelectedEvent) {
        // Same reset as the PlaybackEvent handler, triggered by a MainSoundSelectedEvent.
        if (MainActivity.musicStarted) {
            MainActivity.musicStarted = false
            MusicPlayer.getInstance(activity).release()
            stopPlayer()
            NotificationHelper.cancel(activity)
            adapter?.selectedId = -1L
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Exceptions from stop are logged and swallowed so the reset and teardown paths go on with
     * their next steps; player keeps its reference.
     */
    private fun stopPlayer() {
        try {
            player?.let {
                it.stop()
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    /**
     * Run on TimerUpdateEvent and reloads the stored end time. An end already passed is cleared in
     * Prefs but kept in the field, and no tick is posted. A future end updates the label and
     * restarts ticking.
     */
    private fun restoreTimer() {
        timerEnd = Prefs.getLong(PrefKeys.TIMER_END, 0L)
        if (0L != timerEnd) {
            if (timerEnd - System.currentTimeMillis() <= 0) {
                Prefs.putLong(PrefKeys.TIMER_END, 0L)
            } else {
                // The remaining time shows at once; the first tick posted by restartTimerTicks
                // keeps it current.
                view?.findViewById<TextView>(R.id.timerText)?.text = TimeFormatter.format(timerEnd - System.currentTimeMillis())
                restartTimerTicks()
            }
        }
    }

    private fun cancelTimerTask() {
        // Removes only pending posts of timerRunnable on this handler. The delayed refreshPlayer
        // in selectLibrary goes through a separate Handler and is not affected.
        handler.removeCallbacks(timerRunnable)
    }

    private fun restartTimerTicks() {
        // Cancelling first keeps at most one chain of ticks pending, so repeated calls do not
        // stack extra once-a-second updates.
        cancelTimerTask()
        handler.post(timerRunnable)
    }

    // timerEnd holds the chosen duration here and is turned into the end time
    private fun toggleTimer() {
        // 0 means no timer: the stored end is cleared, the label is reset and ticking stops.
        if (timerEnd == 0L) {
            Prefs.putLong(PrefKeys.TIMER_END, 0L)
            requireView().findViewById<TextView>(R.id.timerText).setText(R.string.no_timer)
            cancelTimerTask()
        } else {
            // Example: picking 10 minutes leaves timerEnd at 600000. Adding now + 1000 puts the
            // end 601000 ms from now, so the remaining time starts one second above the chosen
            // duration.
            timerEnd += System.currentTimeMillis().let {
                it + 1000
            }
            // Persisted so updateTimerText and restoreTimer can resume the countdown when the view
            // is rebuilt or a TimerUpdateEvent arrives.
            Prefs.putLong(PrefKeys.TIMER_END, timerEnd)
            requireView().findViewById<TextView>(R.id.timerText).text = TimeFormatter.format(timerEnd - System.currentTimeMillis())
            restartTimerTicks()
        }
    }

    private fun showTimerDialog() {
        if (timerDialog != null && timerDialog!!.isShowing) return
        // The callback's when block matches rows by position in this array, so inserting or moving
        // a string changes which duration each row sets.
        val data = arrayOf(
            getString(R.string.no_timer),
            getString(R.string.custom),
            getString(R.string.minute_10),
            getString(R.string.minute_15),
            getString(R.string.minute_20),
            getString(R.string.minute_30),
            getString(R.string.minute_40),
            getString(R.string.hour_1),
            getString(R.string.hour_2),
            getString(R.string.hour_3),
            getString(R.string.hour_4),
            getString(R.string.hour_8)
        )

        // With no activity, timerDialog becomes null and the show call below does nothing.
        timerDialog = activity?.let {
            XMenuDialog.Builder(it)
                .title(getString(R.string.timer_time))
                .items(*data)
                .selection(
                    1001
                ) { _, _, which, text ->
                    Logger.log("which: $which" + " ,text: $text")
                    // Row 1 opens a picker instead of setting a duration. Its callback stores the
                    // chosen length as the picker's next initial value, then runs toggleTimer like
                    // the fixed rows do.
                    if (1 == which) {
                        val hourMinutePicker = TimePicker.Builder()
                            .setTitle(getString(R.string.custom))
                            .setCancelText(getString(R.string.cancel))
                            .setConfirmText(getString(R.string.sure))
                            .setPrimaryTextColor(requireActivity().getColor(R.color.primary_text))
                            .setSecondaryTextColor(requireActivity().getColor(R.color.secondary_text))
                            .setHighlightColor(requireActivity().getColor(R.color.primary_text))
                            .setTextSize(16)
                            .setYearLabel("y")
                            .setMonthLabel(" m")
                            .setDayLabel(" d")
                            .setHourLabel(" h")
                            .setMinuteLabel(" m")
                            .setInitialValue(Prefs.getLong(PrefKeys.TIMER_DURATION, 0L))
                            .setMode(TimePickerMode.HOURS_MINS)
                            .setOnTimeSelected { _, timeInMillis ->
                                Logger.log("time selected: $timeInMillis")
                                // timeInMillis is used as a duration; a picked 0 leads toggleTimer
                                // to cancel the timer.
                                Prefs.putLong(PrefKeys.TIMER_DURATION, timeInMillis)
                                timerEnd = timeInMillis
                                toggleTimer()
                            }
                            .build()
                        activity?.supportFragmentManager?.let { hourMinutePicker.show(it, "hour_minute") }
                    } else {
                        // Rows map to durations in milliseconds. For example, row 8 is 2 × 60 × 60
                        // × 1000 = 7,200,000, and row 0 sets 0, which toggleTimer treats as
                        // cancel.
                        when (which) {
                            0 -> {
                                timerEnd = 0L
                            }
                            2 -> {
                                timerEnd = 10L * 60 * 1000
                            }
                            3 -> {
                                timerEnd = 15L * 60 * 1000
                            }
                            4 -> {
                                timerEnd = 20L * 60 * 1000
                            }
                            5 -> {
                                timerEnd = 30L * 60 * 1000
                            }
                            6 -> {
                                timerEnd = 40L * 60 * 1000
                            }
                            7 -> {
                                timerEnd = 60L * 60 * 1000
                            }
                            8 -> {
                                timerEnd = 2L * 60 * 60 * 1000
                            }
                            9 -> {
                                timerEnd = 3L * 60 * 60 * 1000
                            }
                            10 -> {
                                timerEnd = 4L * 60 * 60 * 1000
                            }
                            11 -> {
                                timerEnd = 8L * 60 * 60 * 1000
                            }
                        }
                        toggleTimer()
                    }
                    true
                }
                .build()
        }
        timerDialog?.show()
    }

    /**
     * Maps a track index to its raw resource. Indices 0–28 follow the order of the names in
     * loadMusicSelection, and any other value falls back to the first track.
     */
    private fun getRawResource(index: Int): Int {
        return when (index) {
            0 -> R.raw.gazing_far
            1 -> R.raw.tranqulity_breath
            2 -> R.raw.calm_state
            3 -> R.raw.time_travel
            4 -> R.raw.gentle_wave
            5 -> R.raw.sleep_tight
            6 -> R.raw.adventure
            7 -> R.raw.peaceful_forest
            8 -> R.raw.inner_light
            9 -> R.raw.peace
            10 -> R.raw.the_cosmos
            11 -> R.raw.buddha_mind
            12 -> R.raw.nature_heaven
            13 -> R.raw.evening_fire
            14 -> R.raw.possibilities
            15 -> R.raw.harmony
            16 -> R.raw.afternoon_rain
            17 -> R.raw.life_is_live
            18 -> R.raw.adventure_night
            19 -> R.raw.serene_life
            20 -> R.raw.together_forever
            21 -> R.raw.warm_sunrise
            22 -> R.raw.babbling_brook
            23 -> R.raw.by_the_lake
            24 -> R.raw.eastern_dance
            25 -> R.raw.keep_on_moving
            26 -> R.raw.childhood
            27 -> R.raw.let_it_go
            28 -> R.raw.subtle_waves
            else -> R.raw.gazing_far
        }
    }

    /**
     * Called from initViews with the same expiry handling as restoreTimer. The label first gets
     * TimeFormatter.format(timerEnd); the tick posted at once then replaces it with the remaining
     * time.
     */
    private fun updateTimerText(view: View?) {
        timerEnd = Prefs.getLong(PrefKeys.TIMER_END, 0L)
        if (0L != timerEnd) {
            if (timerEnd - System.currentTimeMillis() <= 0) {
                Prefs.putLong(PrefKeys.TIMER_END, 0L)
            } else {
                view?.findViewById<TextView>(R.id.timerText)?.text = TimeFormatter.format(timerEnd)
                restartTimerTicks()
            }
        }
    }

    private fun updateNowPlaying() {
        // Same index-to-track table as showMusicPlaying, but it uses the fragment's own view; it
        // runs after a confirmed pick. An index outside 0–28 matches no branch and leaves
        // currentRawRes and the label unchanged.
        when (Prefs.getInt("music", 0)) {
            0 -> {
                currentRawRes = R.raw.gazing_far
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Gazing far")
            }
            1 -> {
                currentRawRes = R.raw.tranqulity_breath
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Tranqulity breath")
            }
            2 -> {
                currentRawRes = R.raw.calm_state
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Calm state")
            }
            3 -> {
                currentRawRes = R.raw.time_travel
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Time travel")
            }
            4 -> {
                currentRawRes = R.raw.gentle_wave
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Gentle wave")
            }
            5 -> {
                currentRawRes = R.raw.sleep_tight
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Sleep tight")
            }
            6 -> {
                currentRawRes = R.raw.adventure
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Adventure")
            }
            7 -> {
                currentRawRes = R.raw.peaceful_forest
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Peaceful forest")
            }
            8 -> {
                currentRawRes = R.raw.inner_light
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Inner light")
            }
            9 -> {
                currentRawRes = R.raw.peace
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Peace")
            }
            10 -> {
                currentRawRes = R.raw.the_cosmos
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "The cosmos")
            }
            11 -> {
                currentRawRes = R.raw.buddha_mind
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Buddha mind")
            }
            12 -> {
                currentRawRes = R.raw.nature_heaven
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Nature heaven")
            }
            13 -> {
                currentRawRes = R.raw.evening_fire
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Evening fire")
            }
            14 -> {
                currentRawRes = R.raw.possibilities
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Possibilities")
            }
            15 -> {
                currentRawRes = R.raw.harmony
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Harmony")
            }
            16 -> {
                currentRawRes = R.raw.afternoon_rain
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Afternoon rain")
            }
            17 -> {
                currentRawRes = R.raw.life_is_live
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Life is live")
            }
            18 -> {
                currentRawRes = R.raw.adventure_night
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Adventure night")
            }
            19 -> {
                currentRawRes = R.raw.serene_life
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Serene life")
            }
            20 -> {
                currentRawRes = R.raw.together_forever
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Together forever")
            }
            21 -> {
                currentRawRes = R.raw.warm_sunrise
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Warm sunrise")
            }
            22 -> {
                currentRawRes = R.raw.babbling_brook
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Babbling brook")
            }
            23 -> {
                currentRawRes = R.raw.by_the_lake
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "By the lake")
            }
            24 -> {
                currentRawRes = R.raw.eastern_dance
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Eastern dance")
            }
            25 -> {
                currentRawRes = R.raw.keep_on_moving
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Keep on moving")
            }
            26 -> {
                currentRawRes = R.raw.childhood
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Childhood")
            }
            27 -> {
                currentRawRes = R.raw.let_it_go
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Let it go")
            }
            28 -> {
                currentRawRes = R.raw.subtle_waves
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Subtle waves")
            }
        }
    }

    private fun showMusicPlaying(view: View?) {
        // Sets currentRawRes and the label from the saved index, using the view that initViews
        // passes in. A stored index outside 0–28 leaves currentRawRes unchanged, which is 0 on a
        // fresh fragment.
        when (Prefs.getInt("music", 0)) {
            0 -> {
                currentRawRes = R.raw.gazing_far
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Gazing far")
            }
            1 -> {
                currentRawRes = R.raw.tranqulity_breath
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Tranqulity breath")
            }
            2 -> {
                currentRawRes = R.raw.calm_state
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Calm state")
            }
            3 -> {
                currentRawRes = R.raw.time_travel
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Time travel")
            }
            4 -> {
                currentRawRes = R.raw.gentle_wave
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Gentle wave")
            }
            5 -> {
                currentRawRes = R.raw.sleep_tight
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Sleep tight")
            }
            6 -> {
                currentRawRes = R.raw.adventure
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Adventure")
            }
            7 -> {
                currentRawRes = R.raw.peaceful_forest
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Peaceful forest")
            }
            8 -> {
                currentRawRes = R.raw.inner_light
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Inner light")
            }
            9 -> {
                currentRawRes = R.raw.peace
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Peace")
            }
            10 -> {
                currentRawRes = R.raw.the_cosmos
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "The cosmos")
            }
            11 -> {
                currentRawRes = R.raw.buddha_mind
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Buddha mind")
            }
            12 -> {
                currentRawRes = R.raw.nature_heaven
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Nature heaven")
            }
            13 -> {
                currentRawRes = R.raw.evening_fire
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Evening fire")
            }
            14 -> {
                currentRawRes = R.raw.possibilities
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Possibilities")
            }
            15 -> {
                currentRawRes = R.raw.harmony
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Harmony")
            }
            16 -> {
                currentRawRes = R.raw.afternoon_rain
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Afternoon rain")
            }
            17 -> {
                currentRawRes = R.raw.life_is_live
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Life is live")
            }
            18 -> {
                currentRawRes = R.raw.adventure_night
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Adventure night")
            }
            19 -> {
                currentRawRes = R.raw.serene_life
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Serene life")
            }
            20 -> {
                currentRawRes = R.raw.together_forever
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Together forever")
            }
            21 -> {
                currentRawRes = R.raw.warm_sunrise
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Warm sunrise")
            }
            22 -> {
                currentRawRes = R.raw.babbling_brook
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Babbling brook")
            }
            23 -> {
                currentRawRes = R.raw.by_the_lake
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "By the lake")
            }
            24 -> {
                currentRawRes = R.raw.eastern_dance
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Eastern dance")
            }
            25 -> {
                currentRawRes = R.raw.keep_on_moving
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Keep on moving")
            }
            26 -> {
                currentRawRes = R.raw.childhood
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Childhood")
            }
            27 -> {
                currentRawRes = R.raw.let_it_go
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Let it go")
            }
            28 -> {
                currentRawRes = R.raw.subtle_waves
                view?.findViewById<TextView>(R.id.nowPlayingText)?.text = getString(R.string.now_playing, "Subtle waves")
            }
        }
    }

    private fun loadMusicSelection() {
        // Opens the picker on the saved index. Each row tap previews its track right away; only
        // the confirm button can persist it, and cancel replays the saved track if a different one
        // was previewed.
        currentMusic = Prefs.getInt("music", 0)
        selectedMusic = currentMusic
        val data = arrayOf(
            "Gazing far",
            "Tranqulity breath",
            "Calm state",
            "Time travel",
            "Gentle wave",
            "Sleep tight",
            "Adventure",
            "Peaceful forest",
            "Inner light",
            "Peace",
            "The cosmos",
            "Buddha mind",
            "Nature heaven",
            "Evening fire",
            "Possibilities",
            "Harmony",
            "Afternoon rain",
            "Life is live",
            "Adventure night",
            "Serene life",
            "Together forever",
            "Warm sunrise",
            "Babbling brook",
            "By the lake",
            "Eastern dance",
            "Keep on moving",
            "Childhood",
            "Let it go",
            "Subtle waves"
        )
        activity?.let {
            MenuDialog.Builder(it)
                .setTitle(getString(R.string.select_background_music))
                .setItems(*data)
                .setSelection(
                    selectedMusic
                ) { _, _, which, text -> // 选择其中一项
                    Logger.log("which: $which" + " ,text: $text")
                    // The preview swaps the background track at the current music volume even when
                    // nothing was playing before.
                    currentMusic = which
                    MusicPlayer.getInstance(activity).pause()
                    MusicPlayer.getInstance(activity).playWithVolume(getRawResource(currentMusic), musicVolume)
                }
                .setOnButtonClickListener { _, which ->
                    if (which == 0) { // 点击确认
                        // Indices 18 to 28, the last 11 tracks, need premium. Without it, confirm
                        // shows the upgrade dialog and replays the saved track if the preview
                        // differed; the choice is not written to Prefs.
                        if (currentMusic > 17 && !AppUtil.isPremium()) { // 如不是高级会员
                            showPremiumDialog()
                            if (selectedMusic != currentMusic) { // 选择的音效和确认的不一致
                                // currentRawRes is set to the saved track before it is replayed,
                                // so later background starts use that track.
                                currentRawRes = getRawResource(selectedMusic)
                                MusicPlayer.getInstance(activity).pause()
                                MusicPlayer.getInstance(activity).playWithVolume(currentRawRes, musicVolume)
                            }
                        } else {
                            // Saves the index; updateNowPlaying then sets currentRawRes and the
                            // label from it.
                            Prefs.putInt("music", currentMusic)
                            updateNowPlaying()
                        }
                    } else { // 点击取消
                        if (selectedMusic != currentMusic) { // 选择的音效和确认的不一致
                            currentRawRes = getRawResource(selectedMusic)
                            MusicPlayer.getInstance(activity).pause()
                            MusicPlayer.getInstance(activity).playWithVolume(currentRawRes, musicVolume)
                        }
                    }
                }
                .setNeutralText(R.string.sure)
                .setNegativeText(R.string.cancel)
                .setDismissOnTouchOutside(false)
                .show()
        }
    }

    /**
     * Only a positive button is configured, and it opens the upgrade screen.
     */
    private fun showPremiumDialog() {
        val dialog = activity?.let {
            XDialog.Builder(it)
                .setTitleRes(R.string.custom)
                .setContent(getString(R.string.upgrade_premium_msg))
                .setPositiveButton(getString(R.string.update_to_premium)) { popupView, which ->
                    openPremium(popupView, which)
                }
                .build()
        }
        dialog?.show()
    }

    private fun openPremium(popupView: BasePopupView, which: Int) {
        // The popup and button index passed in are not used.
        startActivity(Intent(activity, PremiumUpgradeActivity::class.java))
    }

    /**
     * Target of the delayed first start in selectLibrary.
     */
    private fun refreshPlayer() {
        // A null activity does not stop this call. A finishing activity or playback stopped in
        // the meantime does.
        if (activity != null && activity!!.isFinishing || !MainActivity.musicStarted) {
            return
        }
        MusicPlayer.getInstance(activity).playWithVolume(currentRawRes, musicVolume)
    }

    private fun playItem(item: Library) {
        // Stops the current tone on the calling thread. The new one is built and started on a
        // fresh thread, so the tap listener returns without waiting for it.
        player?.stop()

        val thread = Thread { startPlayback(item) }
        thread.start()
    }

    @Synchronized
    private fun startPlayback(item: Library) {
        // Taps in quick succession overlap here: the player an earlier tap assigned is stopped
        // before it is replaced. The volume is applied on creation and passed again to play().
        player?.stop()
        player = ToneGenerator(item.carrier, item.beat).apply { setVolume(waveVolume) }
        if (player != null && !player!!.isPlaying) player!!.play(waveVolume)
    }

    /**
     * If sound is already running, only the tone changes. Otherwise the background track is also
     * set up and started, the fade flag is reset, and the shared flag and notification are set.
     * SoundTapEvent is posted in both cases.
     */
    private fun selectLibrary(item: Library) {
        if (MainActivity.musicStarted) { // 有播放声音
            playItem(item)
        } else {
            // The volume is set and cancelStop called before the track is started.
            MusicPlayer.getInstance(activity).setVolume(musicVolume)
            MusicPlayer.getInstance(activity).cancelStop()
            playItem(item)
            if (firstPlay) {
                firstPlay = false
                // On the first start the background track is started 500 ms later through
                // refreshPlayer. That call is skipped if the activity is finishing or playback
                // was stopped by then.
                Handler().postDelayed({ refreshPlayer() }, 500)
            } else {
                // On later starts the background track begins at once with currentRawRes.
                MusicPlayer.getInstance(activity).playWithVolume(currentRawRes, musicVolume)
            }
            timerWarned = false
            // This runs before the delayed refreshPlayer, which returns early unless the flag is
            // still true.
            MainActivity.musicStarted = true
            NotificationHelper.update(activity, true)
        }
        EventBus.getDefault().post(SoundTapEvent())
    }

    private fun setupRecycler(view: View?) {
        // Loads presets from LibraryStore into a new adapter, shows them in a one-column grid and
        // wires the empty view's button.
        val list = LibraryStore.getInstance().getLibraries()
        adapter = LibraryAdapter(list)

        // view must be non-null here, or the !! throws.
        val recyclerView: RecyclerView = view!!.findViewById(R.id.recycler)
        recyclerView.setHasFixedSize(true)
        val layoutManager = WrapContentGridLayoutManager(activity, 1)
        recyclerView.layoutManager = layoutManager
        // The empty layout is attached to the RecyclerView's parent; its start button posts
        // StartNowEvent through showLibraryPicker.
        adapter?.setEmptyView(R.layout.empty_view, view.findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup)
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter?.emptyView?.findViewById<View>(R.id.start_now_tv)?.setOnClickListener { v ->
            showLibraryPicker(v)
        }
        // The listeners read adapter, so they are set only after it is created above.
        setupListeners()
    }

    private fun showLibraryPicker(v: View) {
        EventBus.getDefault().post(StartNowEvent())
    }

    private fun setupListeners() {
        // A child click deletes the item from both the store and the list; a row click toggles
        // selection and playback.
        adapter?.setOnItemChildClickListener { _, _, p ->
            val item: Library? = adapter?.getItem(p)
            if (item != null) {
                Logger.log("", "position: $p , item：$item?.toString()")
                // The item is removed from the store and the adapter before the playback check. It
                // is still held locally, so its id can be compared after removal.
                LibraryStore.getInstance().remove(item)
                adapter?.remove(p)
                // Only deleting the highlighted item while sound runs stops playback; deleting any
                // other item leaves it alone.
                if (MainActivity.musicStarted && adapter?.selectedId == item.id) {
                    adapter?.selectedId = -1L
                    adapter?.notifyDataSetChanged()
                    MainActivity.musicStarted = false

                    MusicPlayer.getInstance(activity).release()
                    stopPlayer()
                    NotificationHelper.cancel(activity)
                }
            }
        }
        adapter?.setOnItemClickListener { _, _, p ->
            val item = adapter?.getItem(p)
            if (item != null) {
                Logger.log("", "position: $p , item：$item?.toString()")
                // A tap on the highlighted item stops everything and clears the highlight. A tap
                // on another item moves the highlight and plays that item, and the previous tone
                // is stopped in playItem.
                if (adapter?.selectedId == item.id) {
                    adapter?.selectedId = -1L
                    adapter?.notifyDataSetChanged()
                    MainActivity.musicStarted = false
                    MusicPlayer.getInstance(activity).release()
                    stopPlayer()
                    NotificationHelper.cancel(activity)
                } else {// 1.取消正在播放，2.选择
                    val itemId = item.id
                    adapter?.selectedId = itemId
                    adapter?.notifyDataSetChanged()
                    selectLibrary(item)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(e: LibraryChangedEvent) {
        // Replaces the adapter data with the store's current list; selectedId is not changed here.
        val list = LibraryStore.getInstance().getLibraries()
        adapter?.setNewData(list)
    }

    @Subscribe
    fun onEvent(e: VolumeChange?) {
        try {
            // Scales the tone by the event's factor on top of the bar setting; for example,
            // waveVolume 0.5 with volume 0.4 gives 0.2. The seek bar and Prefs stay unchanged, and
            // a null event or a failure in setVolume is silently ignored.
            player?.setVolume(waveVolume * e!!.volume)
        } catch (e: Exception) {
        }
    }

    @Subscribe
    fun onEvent(event: TimerUpdateEvent?) {
        // Timer changes made elsewhere are picked up by reloading the end time from Prefs.
        restoreTimer()
    }

    private inner class TimerRunnable : Runnable {
        /**
         * One tick. When the end is reached it stops all sound and clears the selection and timer
         * label without posting again. Otherwise it shows the remaining time and posts itself one
         * second later.
         */
        override fun run() {
            // The remaining time comes from the clock on every tick, so a late tick does not shift
            // the countdown.
            val diff = timerEnd - System.currentTimeMillis()
            if (diff <= 0) {
                cancelTimerTask()
                // 定时到时
                val v = view?.findViewById<TextView>(R.id.timerText)
                v?.setText(R.string.no_timer)
                // The stored TIMER_END is left as it is; the next updateTimerText or restoreTimer
                // sees it as past and clears it.
                MainActivity.musicStarted = false
                stopPlayer()
                MusicPlayer.getInstance(activity).release()
                if (Build.VERSION.SDK_INT < 31) NotificationHelper.cancel(activity)
                // 去掉选择状态
                adapter?.selectedId = -1L
                adapter?.notifyDataSetChanged()
                timerWarned = false
            } else {
                val v = view?.findViewById<TextView>(R.id.timerText)
                v?.text = TimeFormatter.format(diff)
                // The next tick is posted before the warning check, so the early return below does
                // not end the countdown.
                handler.postDelayed(this, 1000)
                // Example: a diff of 9500 on a countdown not yet warned triggers restartFade once;
                // later ticks skip it because timerWarned is set.
                if (diff > 10000) {
                    return
                }
                if (!timerWarned) {
                    MusicPlayer.getInstance(activity).restartFade()
                    timerWarned = true
                }
            }
        }
    }

    private fun toggleVisibility(view: View, v: View) {
        // Toggles the panel between VISIBLE and GONE and swaps the arrow image to match; the
        // clicked view v is not used.
        if (view.findViewById<LinearLayout>(R.id.expandLayout).visibility == View.VISIBLE) {
            view.findViewById<LinearLayout>(R.id.expandLayout).visibility = View.GONE
            view.findViewById<ImageView>(R.id.arrowIcon).setImageResource(R.mipmap.ic_extend)
        } else {
            view.findViewById<LinearLayout>(R.id.expandLayout).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.arrowIcon).setImageResource(R.mipmap.ic_hide)
        }
    }
}
