/*
 * Shows a centered popup with an optional title, a scrollable list of string choices and an
 * optional neutral text button. The nested Builder gathers the title, items, selected index and
 * listener. It turns the index into the selected item string, creates the dialog and wraps it in
 * an XPopup popup whose back-press and outside-touch dismissal follow one cancelable flag. Once
 * the views exist, onCreate fills the title, fills the list through the adapter and routes item
 * clicks to handleItemClick. That method dismisses the dialog and then reports the position and
 * item to the listener.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.XMenuDialogAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Logger;

public class XMenuDialog extends CenterPopupView {
    /**
     * Set true in onShow before the base class runs and cleared in onDismiss after it runs;
     * isShowing reads it.
     */
    private boolean showing;
    private Context context;
    private String title;
    private String selectedItem;
    private String neutralText;
    private List<String> items;
    private XMenuDialogAdapter adapter;
    private ItemClickListener listener;
    private TextView neutralView;

    public XMenuDialog(Context context
            , String title
            , String neutralText
            , String selectedItem
            , List<String> items
            , ItemClickListener listener
            , OptionsMarker optionsMarker
            , StateMarker stateMarker) {
        super(context);

        this.listener = listener;
        this.items = items;
        this.context = context;
        this.title = title;
        this.selectedItem = selectedItem;
        this.neutralText = neutralText;
    }

    /**
     * Dismisses before looking up the item, so the dialog closes even when the lookup fails. A
     * failed cast or lookup is logged and the listener is not called. The listener's boolean
     * result is ignored.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {

        dismiss();

        String item;
        try {
            item = (String) adapter.getItem(position);
        } catch (Exception e) {
            Logger.error(e.toString());
            return;
        }

        Logger.log("position: " + position + " ,item：" + item);

        listener.onItemClick(this, view,  position, item);
    }

    private void handleNeutralClick(View view) {
        dismiss();
        throw null;
    }

    /**
     * Uses a vertical linear list. The adapter receives the selected item as a string, not an
     * index, so the row to mark is found by the item text.
     */
    private void initRecyclerView(MaxHeightRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Create, set the adapter on RecyclerView
        adapter = new XMenuDialogAdapter(context, items, selectedItem);
        recyclerView.setAdapter(adapter);

        bindAdapterListener();
    }

    private void bindAdapterListener() {
        // The lambda's adapter parameter shadows the field and is passed through unchanged.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            handleItemClick(adapter, view, position);
        });
    }

    @Override
    protected void onShow() {
        this.showing = true;

        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        this.showing = false;

    }

    @Override
    protected void onCreate() {

        // Base setup runs first, and only then are the views of getImplLayoutId looked up.
        super.onCreate();
        TextView titleTextView = findViewById(R.id.title_tv);

        // A null or empty title hides the title view rather than leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) findViewById(R.id.recycler_view);
        initRecyclerView(recyclerView);

        neutralView = findViewById(R.id.neutral_tv);
        // The click handler is attached only when there is neutral text; otherwise the view is
        // hidden.
        if (!TextUtils.isEmpty(neutralText)) {
            neutralView.setText(neutralText);
            neutralView.setOnClickListener(view -> {
                handleNeutralClick(view);
            });
        } else {
            neutralView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public static class Builder {
        private Context context;
        /**
         * A single flag controls both back-press and outside-touch dismissal in build.
         */
        public boolean cancelable = true;
        private XMenuDialog.ItemClickListener listener;
        private String title;
        private String neutralText;
        /**
         * Defaults to 0, so without a call to selection() the first item is marked.
         */
        private int selectedIndex;
        private List<String> items;
        private XMenuDialog  dialog;
        private BasePopupView popup;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder selection(int selectedIndex, XMenuDialog.ItemClickListener listener) {
            this.selectedIndex = selectedIndex;
            this.listener = listener;
            return this;
        }

        /**
         * Copies the varargs into a new list and replaces any earlier list.
         */
        public Builder items(String... items) {
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);

            return this;
        }

        /**
         * items() must be called first, because items.size() is read here. With items
         * ("A","B","C"), index 1 selects "B" and index 5 gives a null selection.
         */
        public XMenuDialog build() {
            XMenuDialog dialog = new XMenuDialog(context, title, neutralText
                    , (selectedIndex < items.size()) ? items.get(selectedIndex) : null
                    , items, listener
                    , null, null);

            this.dialog = dialog;
            XPopup.Builder b = new XPopup.Builder(context)
                    .dismissOnBackPressed(cancelable)
                    .dismissOnTouchOutside(cancelable)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .shadowBgColor(context.getResources().getColor(R.color.black))
                    ;

            // Keeps the XPopup wrapper in popup but returns the dialog itself.
            popup = b.asCustom(this.dialog);
            return this.dialog;
        }
    }

    public interface ItemClickListener {

        /**
         * Position is the adapter index and text is the item string at that index.
         */
        boolean onItemClick(XMenuDialog dialog, View view, int position, CharSequence text);
    }

    public interface StateMarker {
    }

    public interface OptionsMarker {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_dialog_x_menu;
    }

}
