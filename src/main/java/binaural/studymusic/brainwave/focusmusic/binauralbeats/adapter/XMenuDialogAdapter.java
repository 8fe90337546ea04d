/*
 * Fills one item_menu row per string and marks the selection by text, so two equal strings would
 * both be drawn as selected.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter;

import android.content.Context;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The rows of the menu dialogs; the selected one is drawn in the accent colour.
 */
public class XMenuDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;
    private String selectedItem;

    public XMenuDialogAdapter(Context context, List<String> data, String selectedItem) {
        super(R.layout.item_menu, data);
        this.context = context;
        this.selectedItem = selectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        // Only the field changes here; rows already on screen keep their colour until the adapter
        // is notified and rebinds them.
        this.selectedItem = selectedItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_tv);
        textView.setText(item);
        // A null selectedItem matches no row, since equals is called on the non-null item.
        textView.setTextColor(context.getColor(item.equals(selectedItem) ? R.color.accent : R.color.primary_text));
    }
}
