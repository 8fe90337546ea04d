/*
 * Draws each saved Library as one text row, formatting carrier and beat through the library_item
 * string and colouring the row whose id equals selectedId.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter;

import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.entity.Library;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The library panel's saved beats; the playing one (selectedId, -1 for none) is drawn in the
 * accent colour, and each row's delete view is its item child.
 */
public class LibraryAdapter extends BaseQuickAdapter<Library, BaseViewHolder> {

    /**
     * Callers set this field and then redraw the list; -1 marks no row unless an entry carries
     * that id.
     */
    public long selectedId = -1;

    public LibraryAdapter(List<Library> data) {
        super(R.layout.item_library, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Library item) {
        TextView textView = helper.getView(R.id.library_tv);
        textView.setText(textView.getContext().getString(R.string.library_item, item.carrier, item.beat));
        textView.setTextColor(textView.getContext().getColor(item.id == selectedId ? R.color.accent : R.color.primary_text));
        // Taps on delete_tv reach the adapter's item child click listener, not the row's own click
        // listener.
        helper.addOnClickListener(R.id.delete_tv);
    }
}
