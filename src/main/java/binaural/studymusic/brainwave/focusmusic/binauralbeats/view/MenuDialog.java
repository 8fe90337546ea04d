/*
 * A selectable-item menu popup built on XPopup's centered popup, plus a Builder that gathers its
 * title, item strings, button labels and listeners. The Builder's create() turns the chosen index
 * into an initially selected string, constructs the dialog and registers it with an XPopup.Builder
 * that applies the dismiss and animation settings. When the popup is created, onCreate fills the
 * title and hands the items to a RecyclerView adapter. Tapping an item reports it and moves the
 * highlight without closing the dialog. Tapping a button closes the dialog and then reports 0 for
 * neutral or 1 for negative.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.adapter.XMenuDialogAdapter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Logger;

public class MenuDialog extends com.lxj.xpopup.core.CenterPopupView{

    /**
     * Called after a row's text is read from the adapter and before the highlight moves to that
     * row; the dialog stays open.
     */
    public interface OnItemClickListener {

        void onItemClick(MenuDialog dialog, View itemView, int position, CharSequence text);
    }


    public interface OnDismissListener {

        void onDismiss();
    }

    /**
     * Receives 0 for the neutral button and 1 for the negative one, after the dialog has started
     * dismissing.
     */
    public interface OnButtonClickListener {

        void onButtonClick(MenuDialog dialog, int position);
    }


    public static class Builder {

        private Context context;
        private String title;
        private String neutralText;
        private String negativeText;
        private List<String> items;

        /**
         * Defaults to 0, so when no selection is set, the first item starts highlighted.
         */
        private int selectedIndex;

        private OnButtonClickListener buttonClickListener;
        private OnItemClickListener itemClickListener;
        private OnDismissListener dismissListener;

        /**
         * Also drives back-button dismissal in create(), so one flag controls both ways of
         * closing.
         */
        public boolean dismissOnTouchOutside = true;

        private MenuDialog menuDialog;
        private BasePopupView popupView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNeutralText(int neutralTextId) {
            neutralText = context.getString(neutralTextId);
            return this;
        }

        public Builder setNegativeText(int negativeTextId) {
            negativeText = context.getString(negativeTextId);
            return this;
        }

        /**
         * Copies the varargs into a fresh list; setItems must be called before create(), which
         * reads items.size().
         */
        public Builder setItems(String... items) {
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return this;
        }

        public Builder setPlaceholder(int playId) {
            return this;
        }

        public Builder setSelection(int selectedIndex, OnItemClickListener listener) {
            this.selectedIndex = selectedIndex;
            this.itemClickListener = listener;
            return this;
        }

        public Builder setOnButtonClickListener(OnButtonClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;

            return this;
        }


        public MenuDialog show() {
            MenuDialog dialog = create();
            dialog.show();

            return dialog;
        }


        /**
         * An index at or beyond the list size leaves no initial item, so no row starts selected;
         * with three items, index 5 gives null.
         */
        public MenuDialog create() {
            String intialItem = null;
            if (selectedIndex < items.size()) {
                intialItem = items.get(selectedIndex);
            }

            menuDialog = new MenuDialog(context,title, neutralText, intialItem, items,
                    itemClickListener, buttonClickListener, dismissListener);
            // Set directly rather than through the constructor; onCreate reads it later, when the
            // popup is first laid out.
            menuDialog.negativeText = negativeText;

            // 构建过程
            XPopup.Builder builder = new XPopup.Builder(context);
            // 设置是否可以点击Dialog以外消失
            builder.dismissOnTouchOutside(dismissOnTouchOutside);
            // 设置手动影响：设置了这个时，按返回键和依附的View的按back键，Popup会消失。
            builder.dismissOnBackPressed(dismissOnTouchOutside);
            builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);

            popupView = menuDialog;
            // asCustom hands the builder's settings to this popup; the caller still has to call
            // show(), which Builder.show() does.
            builder.asCustom(menuDialog);

            return menuDialog;
        }


    }



    private TextView neutralView;

    private String title;
    private String neutralText;
    private String negativeText;
    private List<String> items;
    private String selectedItem;

    private OnButtonClickListener buttonClickListener;
    private OnItemClickListener itemClickListener;
    private OnDismissListener dismissListener;

    private Context context;

    public MenuDialog(Context context, String title, String neutralText, String selectedItem,
                      List<String> items,
                      OnItemClickListener itemClickListener, OnButtonClickListener buttonClickListener,
                      OnDismissListener dismissListener)  {
        super(context);

        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
        this.items = items;
        this.context = context;
        this.title = title;
        this.neutralText = neutralText;
        this.selectedItem = selectedItem;
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_dialog_x_menu2;
    }

    private XMenuDialogAdapter adapter;
    /**
     * A fixed size lets the RecyclerView skip re-measuring when the adapter changes; the adapter
     * gets the initially selected string to highlight.
     */
    private void setupRecyclerView(MaxHeightRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new XMenuDialogAdapter(context, items, selectedItem);
        recyclerView.setAdapter(adapter);

        bindItemClick();
    }

    private void bindItemClick() {
        // The callback's adapter parameter shadows the field, so this.adapter is used below for
        // the selection update.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String text;

            // A position that cannot be read as a String is logged and the tap is ignored, with no
            // callback and no selection change.
            try {
                text = (String) adapter.getItem(position);
            } catch (Exception e) {
                Logger.error(e.toString());

                return;
            }

            Logger.info("position: " + position + " ,item：" + text);
            // itemClickListener must have been supplied through setSelection, or this call fails.
            itemClickListener.onItemClick(MenuDialog.this, view, position, text);

            this.adapter.setSelectedItem(text);
            // Redraws every row so the old highlight clears and the tapped row shows as selected.
            this.adapter.notifyDataSetChanged();
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        // The Builder never sets dismissListener, so this stays null unless the field is assigned
        // another way.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // title
        TextView titleTv = findViewById(R.id.title_tv);
        // An empty or null title hides the title view entirely rather than showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        doOnCreate();
    }

    private void doOnCreate() {
        MaxHeightRecyclerView recyclerView = findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);

        // neutral button
        neutralView = findViewById(R.id.neutral_tv);
        // Without neutral text the neutral button is hidden and gets no click handler.
        if (!TextUtils.isEmpty(neutralText)) {
            neutralView.setText(neutralText);
            neutralView.setOnClickListener(v -> MenuDialog.this.doOnClick(0));
        } else {
            neutralView.setVisibility(View.GONE);
        }

        // negative button
        if (!TextUtils.isEmpty(negativeText)) {
            ((TextView) findViewById(R.id.negative_tv)).setText(negativeText);
        }
        // The negative button is always wired; without custom text it keeps the label from the
        // layout.
        findViewById(R.id.negative_tv).setOnClickListener(v -> MenuDialog.this.doOnClick(1));
    }

    private void doOnClick(int position) {
        // Dismisses before notifying, so the listener runs while the popup is already closing.
        dismiss();
        buttonClickListener.onButtonClick(MenuDialog.this, position);

    }


}
