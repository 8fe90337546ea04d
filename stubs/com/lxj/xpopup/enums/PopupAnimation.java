package com.lxj.xpopup.enums;

/**
 * Replacement for XPopup's popup animations (not served): the one the app's dialogs use.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
