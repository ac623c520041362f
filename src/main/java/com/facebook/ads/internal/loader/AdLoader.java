/*
 * Loads one ad at a time for a caller. loadAd checks connectivity and request frequency, then
 * either parses a stored response body on the calling thread or submits a LoadTask to a shared
 * thread pool. The network adapter's ResponseCallback later feeds the body into parseResponse,
 * which ends in notifyAd or notifyError. Each of those calls the listener and then cancel to
 * release the adapter. The adapter, request and params fields are read and written directly by
 * LoadTask and ResponseCallback.
 */
package com.facebook.ads.internal.loader;

import android.content.Context;

import com.facebook.ads.internal.AdError;
import com.facebook.ads.internal.AdErrorType;
import com.facebook.ads.internal.AdStorage;
import com.facebook.ads.internal.browserimages.AdCache;
import com.facebook.ads.internal.browserimages.AdNetworkManager;
import com.facebook.ads.internal.browserimages.AdThreadFactory;
import com.facebook.ads.internal.browserimages.ImagePrefetcher;
import com.facebook.ads.internal.model.AdInfo;
import com.facebook.ads.internal.model.AdRequest;
import com.facebook.ads.internal.network.http.AdAdapter;
import com.facebook.ads.internal.network.http.NetworkCallback;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class AdLoader {
    private static final AdThreadFactory threadFactory = new AdThreadFactory();
    /**
     * One cached pool is shared by every loader instance; it creates threads on demand through the
     * custom thread factory.
     */
    private static final ThreadPoolExecutor executor = ((ThreadPoolExecutor) Executors.newCachedThreadPool(threadFactory));
    AdAdapter adapter;
    AdRequest adRequest;
    private AdLoadListener listener;
    Map<String, String> params;
    final Context context;
    final ResponseParser responseParser;
    private final AdStorage storage;
    final String requestId;

    public interface AdLoadListener {
        void onAdLoaded(AdResponse adResponse);

        void onError(AdError adError);
    }

    public AdLoader(Context context) {
        // Keeping the application context rather than the passed one avoids holding an activity
        // for as long as the loader lives.
        this.context = context.getApplicationContext();
        this.responseParser = ResponseParser.getInstance();
        this.storage = new AdStorage(this.context);
        this.requestId = RequestIds.generate();
    }

    final NetworkCallback createCallback() {
        return new ResponseCallback(this);
    }

    void notifyError(AdError adError) {
        if (this.listener != null) {
            this.listener.onError(adError);
        }
        // Runs after the listener, so the adapter is released even when no listener is set.
        cancel();
    }

    private void notifyAd(AdResponse adResponse) {
        if (this.listener != null) {
            this.listener.onAdLoaded(adResponse);
        }
        cancel();
    }

    void parseResponse(String body) {
        try {
            Response response = this.responseParser.parse(body);
            AdInfo adInfo = response.getAdInfo();
            if (adInfo != null) {
                // The cookie and placement are recorded before the type is checked, so error
                // responses that carry ad info also update them.
                this.storage.save(adInfo.getCookie());
                AdCache.recordPlacement(adInfo.getConfig().getPlacementId(), this.adRequest);
            }
            switch (response.getType()) {
                case ADS:
                    AdResponse adResponse = (AdResponse) response;
                    if (adInfo != null && adInfo.getConfig().isCacheable()) {
                        AdCache.cacheResponse(body, this.adRequest);
                    }
                    notifyAd(adResponse);
                    return;
                case ERROR:
                    ErrorResponse errorResponse = (ErrorResponse) response;
                    String errorMessage = errorResponse.getErrorMessage();
                    // A null server message falls back to the raw body as the error text.
                    notifyError(AdErrorType.fromCode(errorResponse.getErrorCode(), AdErrorType.ERROR_MESSAGE).toError(errorMessage != null ? errorMessage : body));
                    return;
                default:
                    notifyError(AdErrorType.UNKNOWN_RESPONSE.toError(body));
                    return;
            }
        } catch (Exception e) {
            // Any exception, including a failed cast when the type tag and subclass disagree,
            // becomes a parser failure carrying the exception message.
            notifyError(AdErrorType.PARSER_FAILURE.toError(e.getMessage()));
        }
    }

    public void cancel() {
        if (this.adapter != null) {
            this.adapter.cancelRequest(1);
            this.adapter.releaseRequest(1);
            this.adapter = null;
        }
    }

    public void loadAd(AdRequest adRequest) {
        // Drops any adapter left from an earlier call before a new request starts.
        cancel();
        if (AdNetworkManager.getConnectionType(this.context) == AdNetworkManager.ConnectionType.NONE) {
            notifyError(new AdError(AdErrorType.NETWORK_ERROR, "No network connection"));
            return;
        }
        this.adRequest = adRequest;
        ImagePrefetcher.prepare(this.context);
        // When requests come too often, no network call is made: a stored body is parsed
        // synchronously on this thread, otherwise the load fails.
        if (AdCache.isTooFrequent(adRequest)) {
            String cachedResponse = AdCache.getCachedResponse(adRequest);
            if (cachedResponse != null) {
                parseResponse(cachedResponse);
            } else {
                notifyError(AdErrorType.LOAD_TOO_FREQUENTLY.toError(null));
            }
        } else {
            executor.submit(new LoadTask(this, adRequest));
        }
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
