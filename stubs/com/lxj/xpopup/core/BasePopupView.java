package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement for XPopup's popup view (not served): shown over the current activity's content,
 * with the layout of getImplLayoutId centred on a shade. onCreate runs at the first show, onShow
 * at each show, onDismiss at each dismiss. Back and a touch on the shade dismiss it where its
 * options allow; otherwise they do nothing while it shows.
 */
public abstract class BasePopupView extends FrameLayout {

    public XPopup.Builder options;
    private View content;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (options.isDismissOnBackPressed) {
                dismiss();
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
        options = new XPopup.Builder(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (content == null) {
            content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            ((LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
            // Touches on the content stay there; touches on the shade around it dismiss or are eaten.
            content.setClickable(true);
            addView(content);
            setOnClickListener(v -> {
                if (options.isDismissOnTouchOutside) {
                    dismiss();
                }
            });
            onCreate();
        }
        // The colour's own alpha is dropped for 0x7F, whereas XPopup draws the shade in the given
        // colour.
        setBackgroundColor(options.hasShadowBg ? Color.argb(0x7F, Color.red(options.shadowBgColor),
            Color.green(options.shadowBgColor), Color.blue(options.shadowBgColor)) : Color.TRANSPARENT);
        Activity activity = (Activity) getContext();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        // With no animation set, nothing animates here, whereas XPopup picks a default for the
        // popup kind.
        if (options.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        // The popup goes at once with no exit animation, whereas XPopup animates it out before
        // onDismiss.
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }
}
