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

import unnamed.AnimationStyle;
import unnamed.PopupFactory;

/**
 * Replacement for XPopup's popup view (not served): shown over the current activity's content,
 * with the layout of getImplLayoutId centred on a shade. onCreate runs at the first show, onShow
 * at each show, onDismiss at each dismiss. Back and a touch on the shade dismiss it where its
 * options allow; otherwise they do nothing while it shows.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupFactory.Options options;
    private View content;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (options.cancelableByBack) {
                dismiss();
            }
        }
    };

    public BasePopupView(Context context) {
        super(context);
        options = new PopupFactory.Options(context);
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
                if (options.cancelableByTouch) {
                    dismiss();
                }
            });
            onCreate();
        }
        setBackgroundColor(options.enabled ? Color.argb(0x7F, Color.red(options.backgroundColor),
            Color.green(options.backgroundColor), Color.blue(options.backgroundColor)) : Color.TRANSPARENT);
        Activity activity = (Activity) getContext();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (options.animationStyle == AnimationStyle.ScaleAlphaFromCenter) {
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
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }
}
