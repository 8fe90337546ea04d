/*
 * A centered XPopup dialog that shows an optional title, scrollable text, an optional
 * caller-supplied view and up to three text buttons. Callers configure the nested Builder. Its
 * build step creates the dialog with a ButtonListener that forwards each button tap to the
 * matching ClickListener, then wraps the dialog in an XPopup popup whose back-press and
 * outside-touch dismissal follow the builder's cancelable flag. A button tap dismisses the dialog
 * before its listener runs. The showing flag follows the onShow and onDismiss callbacks, and
 * onDismiss also notifies the optional DismissListener.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XDialog extends CenterPopupView {

    private TextView positiveButton;
    private TextView negativeButton;
    private TextView neutralButton;
    /**
     * Set true in onShow and false in onDismiss, so it tracks the popup lifecycle rather than
     * calls to show or dismiss.
     */
    private boolean showing;
    private int mode = 0;
    private Context context;
    private String title;
    private String content;
    private String positiveText, negativeText, neutralText;
    private ButtonListener buttonListener;
    private DismissListener dismissListener;
    /**
     * Added into the layout's group view in onCreate, at a position that depends on whether
     * content text is present.
     */
    private final View customView;

    /**
     * Any of the strings may be null or empty. The click handlers call buttonClickListener without
     * a null check, so it must be non-null for every button that is given text.
     */
    public XDialog(Context context, String title, String content, String positiveText, String negativeText, String neutralText, View customView, DismissListener dismissListener, ButtonListener buttonClickListener) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.buttonListener = buttonClickListener;
        this.dismissListener = dismissListener;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.customView = customView;
    }

    /**
     * The dialog is dismissed before the callback runs, so a listener that opens another dialog
     * does so after this one has started closing.
     */
    private void onPositiveClick(View v) {
        dismiss();
        buttonListener.onPositive();
    }

    private void onNegativeClick(View v) {
        dismiss();
        buttonListener.onNegative();
    }

    private void onNeutralClick(View v) {
        dismiss();
        buttonListener.onNeutral();
    }

    @Override
    protected void onShow() {
        showing = true;
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // The flag is cleared only after super.onDismiss returns, so the listener sees isShowing()
        // as false.
        super.onDismiss();
        showing = false;
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A button view is looked up and wired only when its text is non-empty. Otherwise its
        // field stays null, getButton returns null for it, and the view keeps whatever text and
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton = findViewById(R.id.positive_tv);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(v -> onPositiveClick(v));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton = findViewById(R.id.negative_tv);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(v -> onNegativeClick(v));
        }
        if (!TextUtils.isEmpty(neutralText)) {
            neutralButton = findViewById(R.id.neutral_tv);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener(v -> onNeutralClick(v));
        }

        TextView titleView = findViewById(R.id.title_tv);
        // An empty or null title hides the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView contentView = findViewById(R.id.content_tv);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            // ScrollingMovementMethod lets text longer than the view's height scroll inside the
            // TextView.
            contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (customView != null) {
            ViewGroup group = findViewById(R.id.group_view);
            // The insertion index is 1 when content is empty and 2 otherwise. An empty title does
            // not change it, because the hidden title view stays in the group.
            group.addView(customView, TextUtils.isEmpty(content) ? 1 : 2);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    // Unknown ids fall back to the positive button.
    public TextView getButton(int mode) {
        // The parameter shadows the mode field. The cases are android.app.Dialog's button
        // constants, so callers use the same ids as with a platform dialog.
        switch (mode) {
            case Dialog.BUTTON_POSITIVE:
                return positiveButton;
            case Dialog.BUTTON_NEGATIVE:
                return negativeButton;
            case Dialog.BUTTON_NEUTRAL:
                return neutralButton;

        }
        return positiveButton;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_dialog_my;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any exception thrown while the popup detaches is caught and printed, so it does not
        // reach the caller.
        try {
            super.onDetachedFromWindow();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public interface ButtonListener {
        void onPositive();

        void onNegative();

        void onNeutral();
    }

    /**
     * The setters return the builder for chaining. The Res variants resolve string resources
     * through context.getString at once, so the context must be valid when they are called.
     */
    public static class Builder {
        public boolean cancelable = true;
        private Context context;
        private BasePopupView popupView;
        private DismissListener dismissListener;
        private boolean shown;
        private String title;
        private String content;
        private XDialog dialog;
        private View customView;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private ClickListener positiveListener, negativeListener, neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds and shows a new dialog, and the builder keeps only the latest one in
         * its fields.
         */
        public XDialog show() {
            XDialog dialog = build();
            dialog.show();
            shown = true;
            return dialog;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentRes(int content) {
            this.content = context.getString(content);
            return this;
        }

        public Builder setPositiveButton(String positiveText, ClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButtonRes(int content, ClickListener listener) {
            this.positiveText = context.getString(content);
            this.positiveListener = listener;
            return this;
        }

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, ClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButtonRes(int content, ClickListener listener) {
            this.negativeText = context.getString(content);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralText, ClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        public Builder setNeutralButtonRes(int content, ClickListener listener) {
            this.neutralText = context.getString(content);
            this.neutralListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleRes(int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * Read only inside build, so it must be set before build or show to take effect.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public XDialog build() {
            // The anonymous listener reads the builder's listener fields and popupView when a
            // button is tapped, not at build time. A setter called after build therefore still
            // changes which ClickListener runs. Every button reports position 0.
            dialog = new XDialog(context, title, content, positiveText, negativeText, neutralText, customView, dismissListener, new ButtonListener() {
                @Override
                public void onPositive() {
                    if (positiveListener != null)
                        positiveListener.onClick(popupView, 0);
                }

                @Override
                public void onNegative() {
                    if (negativeListener != null)
                        negativeListener.onClick(popupView, 0);
                }

                @Override
                public void onNeutral() {
                    if (neutralListener != null)
                        neutralListener.onClick(popupView, 0);
                }
            });
            // popupView is assigned after the dialog is constructed, but the button callbacks read
            // it only when a button is tapped, by which time it refers to this wrapper. Each build
            // replaces it.
            popupView = new XPopup.Builder(context)
                    .hasShadowBg(Boolean.TRUE)
                    .dismissOnBackPressed(cancelable)
                    .dismissOnTouchOutside(cancelable)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .shadowBgColor(context.getResources().getColor(R.color.black))
                    .asCustom(dialog);
            return dialog;
        }
    }

    public interface ClickListener {
        /**
         * When called from a Builder dialog, popupWindow is the XPopup wrapper created in build
         * and position is always 0.
         */
        void onClick(BasePopupView popupWindow, int position);
    }

    public interface DismissListener {
        /**
         * Receives the dialog itself once its dismissal has finished.
         */
        void onDismissed(XDialog basePopupView);
    }
}
