/*
 * Binds each MainSound to a grid cell and moves the single native ad view held in adView into the
 * cell of any row whose itemType is 1.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.MainSound;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The sound grid's cells: image and name, or the native ad's view for the ad row (item type 1).
 */
public class MainSoundAdapter extends BaseQuickAdapter<MainSound, BaseViewHolder> {

    public MaxNativeAdView adView;

    public MainSoundAdapter(List<MainSound> data) {
        super(R.layout.item_main_sound, data);
    }

    public void setAdView(MaxNativeAdView adView) {
        this.adView = adView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSound item) {
        helper.setImageResource(R.id.sound_iv, item.resId).setText(R.id.sound_name_tv, item.name);
        FrameLayout adContainer = helper.getView(R.id.ad_container);
        // Cells are recycled, so the container is emptied first; otherwise an ad view could linger
        // in a cell that is later bound to a sound.
        adContainer.removeAllViews();
        boolean showsAd = item.itemType == 1 && adView != null;
        if (showsAd) {
            // A view can have only one parent, so the ad is detached from the cell that showed it
            // before; addView would otherwise throw.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adContainer.addView(adView);
        }
        adContainer.setVisibility(showsAd ? View.VISIBLE : View.GONE);
    }
}
