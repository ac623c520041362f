/*
 * Shows a com.facebook.ads interstitial as soon as it finishes loading: the listener keeps the ad
 * it was built with and calls show() on it from the load callback. Every other callback here has
 * an empty body, so a load error is dropped with nothing logged or shown.
 */
package en.kepham.english.toeic.common;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class FacebookShowWhenLoadedListener implements InterstitialAdListener {

	final InterstitialAd interstitial;

	FacebookShowWhenLoadedListener(InterstitialAd interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void ª(Ad ad) {
	}

	@Override
	public void ¥(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError error) {
	}

	/**
	 * Only onAdLoaded forwards anything, to interstitial.show(); the other events do nothing.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		interstitial.show();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

}
