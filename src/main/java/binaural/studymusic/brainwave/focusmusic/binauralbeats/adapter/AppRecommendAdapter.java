/*
 * Binds each AppRecommend to one item_app_recommend row, putting its icon resource, name and
 * description into the row's three views.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.AppRecommend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The more apps list: icon, name and description of each app.
 */
public class AppRecommendAdapter extends BaseQuickAdapter<AppRecommend, BaseViewHolder> {

    public AppRecommendAdapter() {
        // Only the row layout is fixed here; no data list is passed in.
        super(R.layout.item_app_recommend, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRecommend item) {
        // The setters can be chained because each one returns the same view holder.
        helper.setImageResource(R.id.icon_iv, item.iconId)
            .setText(R.id.name_tv, item.appName)
            .setText(R.id.description_tv, item.description);
    }
}
