package en.kepham.english.toeic.common;

import android.os.CountDownTimer;

import com.orhanobut.dialogplus.DialogPlus;

final class AutoContinueTimer extends CountDownTimer {
	final DialogPlus dialog;

	AutoContinueTimer(long millisInFuture, long countDownInterval,
			DialogPlus dialog) {
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
	}

	/**
	 * Ticks are ignored; only the end of the countdown calls dialog.dismiss().
	 */
	@Override
	public void onTick(long millisUntilFinished) {

	}

	@Override
	public void onFinish() {
		dialog.dismiss();
	}

}
