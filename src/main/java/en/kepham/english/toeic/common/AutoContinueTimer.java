package en.kepham.english.toeic.common;

import android.os.CountDownTimer;

import com.orhanobut.dialogplus.DialogPlus;

final class AutoContinueTimer extends CountDownTimer {
	final DialogPlus callback;

	AutoContinueTimer(long millisInFuture, long countDownInterval,
			DialogPlus callback) {
		super(millisInFuture, countDownInterval);
		this.callback = callback;
	}

	/**
	 * Ticks are ignored; only the end of the countdown calls callback.dismiss().
	 */
	@Override
	public void onTick(long millisUntilFinished) {

	}

	@Override
	public void onFinish() {
		callback.dismiss();
	}

}
