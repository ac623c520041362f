package en.kepham.english.toeic.common;

import com.google.android.gms.ads.ua2;
import com.google.android.gms.ads.ue9_2;

final class DismissAdListener extends ue9_2 {
	final ua2 ad;
	DismissAdListener(ua2 ad) {
		this.ad=ad;
	}

	/**
	 * Calls ad.º() only when ad.é() is true; exceptions are logged.
	 */
	@Override
	public void º() {
		try {
			if (ad.é()) {
				ad.º();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void µ() {

	}
}
