/*
 * Shows a screen with a back button and a vertical list of four hard-coded recommended apps, and
 * passes the tapped entry's package name to PackageOpener. initViews wires the back button, then
 * initRecyclerView builds the list: it creates the adapter, fills it through loadRecommendApps,
 * attaches it and registers the click listener. The nullable adapter field is the shared state,
 * and every use goes through a safe call, so filling or listening does nothing if it runs before
 * the adapter exists.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.activity

import android.widget.ImageView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.AppRecommendAdapter
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.AppRecommend

import com.chad.library.adapter.base.BaseQuickAdapter

import unnamed.Logger
import unnamed.PackageOpener

class MoreAppsActivity : BaseActivity() {

    private var adapter: AppRecommendAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_more_apps

    override fun initViews() {
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackClick(this)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@MoreAppsActivity)
            addItemDecoration(DividerItemDecoration(this@MoreAppsActivity, LinearLayoutManager.VERTICAL))
        }

        // The adapter must exist before loadRecommendApps runs, because setNewData is reached
        // through adapter?. and would be silently skipped on null.
        adapter = AppRecommendAdapter()
        loadRecommendApps()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        setItemClickListener()
    }

    private fun loadRecommendApps() {
        // List order sets the click positions: 0 alarm clock, 1 lullaby, 2 sleep sounds, 3
        // meditation, so tapping position 2 opens the sleep sounds package string.
        val list = ArrayList<AppRecommend>()
        AppRecommend().apply {
            appName = getString(R.string.alarm_clock)
            packageName = "alarm.loudalarm.alarmapp.morningalarm.alarmclock"
            iconId = R.mipmap.ic_alarm_clock
            description = getString(R.string.alarm_clock_msg)
            list.add(this)
        }
        AppRecommend().apply {
            appName = getString(R.string.lullaby)
            packageName = "lullabies.babylullaby.lullabymusic.babymusic.lullaby"
            iconId = R.mipmap.ic_launcher_lullaby
            description = getString(R.string.lullaby_msg)
            list.add(this)
        }
        AppRecommend().apply {
            appName = getString(R.string.sleep_sounds)
            packageName = "relax.sleep.relaxation.sleepingsounds"
            iconId = R.mipmap.ic_sleep_sounds
            description = getString(R.string.sleep_sounds_info)
            list.add(this)
        }
        AppRecommend().apply {
            appName = getString(R.string.meditation_music)
            packageName = "yoga.meditation.yogamusic.meditationmusic"
            iconId = R.mipmap.ic_meditation_music
            description = getString(R.string.meditation_app_info)
            list.add(this)
        }

        adapter?.setNewData(list)
    }

    private fun setItemClickListener() {
        // The lambda's adapter parameter shadows the field; the adapter that fired the click is
        // the one passed on.
        adapter?.setOnItemClickListener { adapter, _, position ->
            onItemClick(adapter, position)
        }
    }

    companion object {
        /**
         * The companion object has no activity instance, so the activity is passed in explicitly.
         */
        private fun onBackClick(activity: MoreAppsActivity) {
            activity.finish()
        }

        private fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            position: Int
        ) {
            // A null item or one that is not an AppRecommend makes the cast throw; the exception
            // is logged and the click is ignored.
            val item = try {
                adapter.getItem(position) as AppRecommend
            } catch (e: Exception) {
                Logger.error(e.toString())
                return
            }
            Logger.log("position: $position ,item：$item")
            PackageOpener.open(item.packageName)
        }
    }

}
