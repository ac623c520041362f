package en.kepham.english.toeic.common;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class ShowWhenLoadedListener extends AdListener {
	final InterstitialAd ad;
	ShowWhenLoadedListener(InterstitialAd ad) {
		this.ad=ad;
	}

	/**
	 * Calls ad.show() only when ad.isLoaded() is true; exceptions are logged.
	 */
	@Override
	public void onAdLoaded() {
		try {
			if (ad.isLoaded()) {
				ad.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void µ() {

	}
}
