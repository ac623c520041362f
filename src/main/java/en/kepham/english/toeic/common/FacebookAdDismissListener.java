package en.kepham.english.toeic.common;

import com.facebook.ads.ua2;
import com.facebook.ads.ue9_2;
import com.facebook.ads.ue9ubau153;
import com.facebook.ads.ue9ubau178;

final class FacebookAdDismissListener implements ue9ubau153 {

	final ue9ubau178 callback;

	FacebookAdDismissListener(ue9ubau178 callback) {
		this.callback = callback;
	}

	@Override
	public void ª(ue9_2 ad) {
	}

	@Override
	public void ¥(ue9_2 ad) {

	}

	@Override
	public void é(ue9_2 ad, ua2 error) {
	}

	/**
	 * Only this single-argument é forwards anything, to callback.º(); the other events do nothing.
	 */
	@Override
	public void é(ue9_2 ad) {
		callback.º();
	}

	@Override
	public void º(ue9_2 ad) {

	}

	@Override
	public void µ(ue9_2 ad) {

	}

}
