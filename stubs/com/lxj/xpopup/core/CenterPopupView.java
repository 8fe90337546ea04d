package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Replacement for XPopup's centred popup (not served): the popup kind the app's dialogs extend.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
