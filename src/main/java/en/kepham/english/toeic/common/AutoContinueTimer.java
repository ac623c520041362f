package en.kepham.english.toeic.common;

import android.os.CountDownTimer;

import com.ub5.ue9.ue9;

final class AutoContinueTimer extends CountDownTimer {
	final ue9 callback;

	AutoContinueTimer(long millisInFuture, long countDownInterval,
			ue9 callback) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
	}

	/**
	 * Ticks are ignored; only the end of the countdown calls callback.µ().
	 */
	@Override
	public void onTick(long millisUntilFinished) {

	}

	@Override
	public void onFinish() {
		callback.µ();
	}

}
