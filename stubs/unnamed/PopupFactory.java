package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Replacement for XPopup's builder (not served): the options a popup is shown with.
 */
public final class PopupFactory {

    public static class Options {

        /** Whether the shade behind the popup shows. */
        public boolean enabled = true;
        public boolean cancelableByBack = true;
        public boolean cancelableByTouch = true;
        public AnimationStyle animationStyle;
        /** The shade's colour, drawn half transparent. */
        public int backgroundColor = Color.BLACK;

        public Options(Context context) {
        }

        public Options setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Options setCancelableByBack(boolean cancelable) {
            cancelableByBack = cancelable;
            return this;
        }

        public Options setCancelableByTouch(boolean cancelable) {
            cancelableByTouch = cancelable;
            return this;
        }

        public Options setAnimationStyle(AnimationStyle animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Options setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * Gives the popup these options; it is shown by its own show().
         */
        public BasePopupView attach(BasePopupView popup) {
            popup.options = this;
            return popup;
        }
    }
}
