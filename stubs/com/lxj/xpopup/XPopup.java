package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Replacement for XPopup's builder (not served): the options a popup is shown with.
 */
public final class XPopup {

    public static class Builder {

        /** Whether the shade behind the popup shows. */
        public boolean hasShadowBg = true;
        public boolean isDismissOnBackPressed = true;
        public boolean isDismissOnTouchOutside = true;
        public PopupAnimation popupAnimation;
        /** The shade's colour, drawn half transparent. */
        public int shadowBgColor = Color.BLACK;

        public Builder(Context context) {
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.popupAnimation = popupAnimation;
            return this;
        }

        public Builder shadowBgColor(int color) {
            shadowBgColor = color;
            return this;
        }

        /**
         * Gives the popup these options; it is shown by its own show().
         */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.options = this;
            return popup;
        }
    }
}
