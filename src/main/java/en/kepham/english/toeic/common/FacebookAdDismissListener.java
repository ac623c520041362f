package en.kepham.english.toeic.common;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class FacebookAdDismissListener implements InterstitialAdListener {

	final InterstitialAd callback;

	FacebookAdDismissListener(InterstitialAd callback) {
		this.callback = callback;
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
	 * Only onAdLoaded forwards anything, to callback.show(); the other events do nothing.
	 */
	@Override
	public void onAdLoaded(Ad ad) {
		callback.show();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

}
