/*
 * A centered XPopup progress popup that can show an optional message line. Its cancelable and
 * canceledOnTouchOutside flags are read only inside show(), where they configure back-press and
 * outside-tap dismissal. The message is read only in onCreate, so callers set both flags and the
 * message before the first show(). A showing flag follows the onShow and onDismiss callbacks, and
 * isShowing() reports it.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class ProcessDialog extends CenterPopupView {

    private Context context;
    private String message;
    /**
     * Becomes true in onShow and false in onDismiss, so it lags the show() call until the popup
     * has actually appeared.
     */
    private boolean showing;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    public ProcessDialog(Context context) {
        super(context);

        this.context = context;
    }

    public ProcessDialog show() {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.TRUE);
        // 设置手动影响：设置了这个时，按返回键和依附的View的按back键，Popup会消失。
        builder.dismissOnBackPressed(cancelable);
        // 设置是否可以点击Dialog以外消失
        builder.dismissOnTouchOutside(canceledOnTouchOutside);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);

        // Registers this popup with the configured builder so the shadow, dismiss rules and
        // animation take effect before super.show() displays it.
        builder.asCustom(this);
        super.show();
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onShow() {
        showing = true;
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        showing = false;
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_process_dialog_my;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView contentTv = findViewById(R.id.content_tv);
        // A null or empty message hides the text view and leaves only the layout's progress
        // content.
        if (!TextUtils.isEmpty(message)) {
            contentTv.setText(message);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect once show() has built the popup settings; set it beforehand.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
