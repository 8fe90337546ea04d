package binaural.studymusic.brainwave.focusmusic.binauralbeats.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

import com.lxj.xpopup.core.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import unnamed.d8;
import unnamed.m8;

public class ProcessDialog extends Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww {

    private Context context;
    private String message;
    private boolean showing;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;

    public ProcessDialog(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * The two flags are read only here, so call setCancelable and setCanceledOnTouchOutside before
     * show(); later changes take effect from the next show().
     */
    public ProcessDialog show() {
        d8.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww builder = new d8.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(context);
        builder.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(Boolean.TRUE);
        // 设置手动影响：设置了这个时，按返回键和依附的View的按back键，Popup会消失。
        builder.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(cancelable);
        // 设置是否可以点击Dialog以外消失
        builder.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(canceledOnTouchOutside);
        builder.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(m8.ScaleAlphaFromCenter);

        builder.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(this);
        Wwwwwwwwwwwwwwwwww();
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww();
    }

    @Override
    protected void Wwwwwwwwwwwwwwwwwww() {
        // The flag is kept in these two overrides, not in show(), so isShowing() follows these
        // callbacks rather than the show() call.
        showing = true;
        super.Wwwwwwwwwwwwwwwwwww();
    }

    @Override
    protected void Wwwwwwwwwwwwwwwwwwww() {
        showing = false;
        super.Wwwwwwwwwwwwwwwwwwww();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_process_dialog_my;
    }

    @Override
    protected void Wwwwwwwwwwwwwwwwwwwww() {
        super.Wwwwwwwwwwwwwwwwwwwww();

        TextView contentTv = findViewById(R.id.content_tv);
        // A null or empty message hides the text view. The message is read only when this override
        // runs, so later setMessage calls do not change the visible text.
        if (!TextUtils.isEmpty(message)) {
            contentTv.setText(message);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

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
