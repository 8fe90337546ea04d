/*
 * Forwards each factory call to the wrapped boundary factory. The feature list is passed back
 * unchanged, while WebView providers, the drop-data provider and the statics are each handed to
 * BoundaryProxy.createProxy together with the boundary interface they are returned as.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Adapts the boundary factory interface, wrapping returned objects in proxies of the
 * matching boundary interfaces.
 */
public class WebViewProviderAdapter implements WebViewProviderFactory {
    /**
     * Set once in the constructor and read by every method.
     */
    final WebViewProviderFactoryBoundaryInterface factoryBoundary;

    public WebViewProviderAdapter(WebViewProviderFactoryBoundaryInterface delegate) {
        factoryBoundary = delegate;
    }

    @Override
    public String[] getSupportedFeatures() {
        return factoryBoundary.getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The WebView goes straight through to the boundary factory; only the object it returns is
        // wrapped.
        return BoundaryProxy.createProxy(WebViewProviderBoundaryInterface.class,
                factoryBoundary.createWebView(webView));
    }

    @Override
    public DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return BoundaryProxy.createProxy(
                DropDataContentProviderBoundaryInterface.class,
                factoryBoundary.getDropDataProvider());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryProxy.createProxy(StaticsBoundaryInterface.class,
                factoryBoundary.getStatics());
    }
}
