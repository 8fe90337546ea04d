/*
 * Connects an in-app browser screen to its model. The constructor registers a callback with
 * BrowserModel, and initWithView stores the BrowserView and hands the WebView to the model. Model
 * events then come back through that callback to drive the progress bar, the back and forward
 * buttons, the hostname and the security indicator. User actions are passed on to the model, to
 * LinkHandler or to the clipboard. The browserView field is the shared state: it is null before
 * initWithView and after detachView, and each view update checks it first, so events arriving at
 * those times are dropped.
 */
package com.smaato.sdk.core.browser;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.UrlCreator;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;

class BrowserPresenter {

    @NonNull
    private final BrowserModel browserModel;
    @NonNull
    private final LinkHandler linkHandler;
    @NonNull
    private final Logger logger;
    @NonNull
    private final UrlCreator urlCreator;
    @NonNull
    private final ClipboardManager clipboardManager;

    /**
     * Null until initWithView and again after detachView; the callback methods and onCloseClicked
     * test it before touching the screen.
     */
    @Nullable
    private BrowserView browserView;

    /**
     * Registered with the model once, in the constructor, and turns model events into view
     * updates.
     */
    @NonNull
    private final BrowserModel.Callback callback = new BrowserModel.Callback() {

        @Override
        public void onPageNavigationStackChanged(boolean canGoBack, boolean canGoForward) {
            updatePageNavigation(canGoBack, canGoForward);
        }

        @Override
        public void onProgressChanged(int progress) {
            if (browserView == null) {
                // already closed
                return;
            }
            // A value of 100 means the load is done, so the indicator is hidden; any other value,
            // for example 40, updates and shows it, so show is called again on every progress
            // tick.
            if (progress == 100) {
                browserView.hideProgressIndicator();
            } else {
                browserView.updateProgressIndicator(progress);
                browserView.showProgressIndicator();
            }
        }

        @Override
        public void onUrlLoadingStarted(String url) {
            updateConnectionInfo(url);
        }

        @Override
        @TargetApi(26)
        public void onRenderProcessGone() {
            Objects.onNotNull(browserView, BrowserView::closeBrowser);
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {

            // A null result lets the WebView load the URL itself (return false). Otherwise the
            // left side, an Intent, goes to openExternal and the right side, a URL string, is
            // loaded here through redirectTo. Returning true stops the WebView's own load.
            final Either<Intent, String> result = browserModel.findExternalAppForUrl(url);
            if (result == null) {
                return false;
            }
            Objects.onNotNull(result.left(), this::openExternal);
            Objects.onNotNull(result.right(), this::redirectTo);

            return true;
        }

        @Override
        @TargetApi(23)
        public void onHttpError(WebResourceRequest webResourceRequest, WebResourceResponse errorResponse) {

        }

        @Override
        public void onGeneralError(int errorCode, String description, String failingUrl) {

        }

        private void redirectTo(final String url) {
            Objects.onNotNull(browserView, view -> redirectTo(url, view));
        }

        // Runs only when a view is attached; the load goes through the presenter's loadUrl into
        // the model, which can fire further callbacks.
        private void redirectTo(final String url, final BrowserView browserView) {
            logger.debug(LogDomain.BROWSER, "Redirecting to other url: %s", url);
            loadUrl(url);
        }

        private void openExternal(final Intent intent) {
            Objects.onNotNull(browserView, browserView -> openExternal(intent, browserView));
        }

        private void openExternal(final Intent intent, final BrowserView browserView) {
            logger.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
            browserView.redirectToExternalApp(intent);
        }
    };

    BrowserPresenter(@NonNull Logger logger,
                     @NonNull BrowserModel browserModel,
                     @NonNull UrlCreator urlCreator,
                     @NonNull LinkHandler linkHandler,
                     @NonNull ClipboardManager clipboardManager) {
        this.logger = Objects.requireNonNull(logger, "Parameter logger cannot be null for BrowserPresenter::new");
        this.browserModel = Objects.requireNonNull(browserModel, "Parameter browserModel cannot be null for BrowserPresenter::new");
        this.urlCreator = Objects.requireNonNull(urlCreator, "Parameter urlCreator cannot be null for BrowserPresenter::new");
        this.linkHandler = Objects.requireNonNull(linkHandler, "Parameter linkHandler cannot be null for BrowserPresenter::new");
        this.clipboardManager = Objects.requireNonNull(clipboardManager, "Parameter clipboardManager cannot be null for BrowserPresenter::new");
        // Done here so the model can report events from the start; any that arrive before
        // initWithView are dropped by the null checks.
        browserModel.setCallback(callback);
    }

    private void updatePageNavigation(boolean enabledGoBack, boolean enabledGoForward) {
        if (browserView == null) {
            // already closed
            return;
        }
        browserView.setPageNavigationBackEnabled(enabledGoBack);
        browserView.setPageNavigationForwardEnabled(enabledGoForward);
    }

    private void updateConnectionInfo(String url) {
        if (browserView == null) {
            // already closed
            return;
        }

        // The hostname and the scheme are both taken from the same URL by UrlCreator, and the
        // secure flag comes only from the scheme.
        String hostName = urlCreator.extractHostname(url);
        browserView.showHostname(hostName);
        String scheme = urlCreator.extractScheme(url);

        boolean isSecure = urlCreator.isSecureScheme(scheme);
        browserView.showConnectionSecure(isSecure);
    }

    public void goBack() {
        browserModel.goBack();
    }

    public void goForward() {
        browserModel.goForward();
    }

    public void reload() {
        browserModel.reload();
    }

    public void stopLoading() {
        browserModel.stopLoading();
    }

    public void openInExternalBrowser() {
        browserModel.openInExternalBrowser();
    }

    public void refreshPage() {
        browserModel.refreshPage();
    }

    public void shareLink() {
        browserModel.shareLink();
    }

    /**
     * The model's current URL is passed to LinkHandler in the background before the screen closes;
     * a null URL is skipped, and a second call after detachView does nothing.
     */
    public void onCloseClicked() {
        if (browserView == null) {
            // already closed
            return;
        }
        final String urlString = browserModel.getUrl();
        if (urlString != null) {
            linkHandler.handleUrlOnBackGround(urlString, null, null);
        }
        browserView.closeBrowser();
    }

    public void copyLink() {

        // Unlike the other view actions, this does not check browserView. The clip label is null
        // and the copied text is whatever URL the model reports.
        final ClipData clip = ClipData.newPlainText(null, browserModel.getUrl());
        clipboardManager.setPrimaryClip(clip);
        logger.debug(LogDomain.BROWSER, "Link copied");
    }

    public void loadUrl(String url) {
        browserModel.loadUrl(url);
    }

    /**
     * Both arguments must be non-null. The view is stored before the model gets the WebView, so
     * callbacks fired during that setup can already reach the screen.
     */
    public void initWithView(BrowserView browserView, WebView webView) {
        this.browserView = Objects.requireNonNull(browserView, "Parameter browserView cannot be null for BrowserPresenter::initWithView");
        Objects.requireNonNull(webView, "Parameter webView cannot be null for BrowserPresenter::initWithView");
        browserModel.initWithWebView(webView);
    }

    /**
     * Only clears the view reference; the model keeps its callback, so later events still arrive
     * but are ignored.
     */
    public void detachView() {
        browserView = null;
    }
}
