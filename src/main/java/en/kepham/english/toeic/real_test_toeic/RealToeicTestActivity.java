/*
 * Runs a timed, full TOEIC practice test on one screen. It builds a paged list of guide and
 * question fragments for parts 1 to 7 from the test's database rows, plays listening audio through
 * a single MediaPlayer, and counts down two hours. onCreate calls initTest first, which finds
 * views, builds pages and the audio path list, sets up the pager and attaches player listeners;
 * onCreate then starts the countdown and the first clip. Playback state lives in isIdle,
 * resumeOnStart and isDownloaded, which playAudio, resetPlayer, the call listener and the
 * lifecycle callbacks read or set. submitTest reads answers back out of the fragments by the part
 * index ranges recorded while building pages, and hands them to the result screen.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.LectureItem;
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.Part1Question;
import en.kepham.english.toeic.models.Part2Question;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.part1.QuestionFragment;
import en.kepham.english.toeic.part2.QuestionP2Fragment;
import en.kepham.english.toeic.part4.QuestionFragmentP4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class RealToeicTestActivity extends BaseAdActivity implements
		ViewPager.OnPageChangeListener {

	ImageView nextImage;
	ImageView backImage;
	ImageView stopWatchImage;
	ImageView backToMain;

	/**
	 * Holds every pager page in build order. The partNStart and partNEnd fields index into it, and
	 * submitTest casts entries by those ranges, so changing the order in buildPages means updating
	 * both.
	 */
	List<Fragment> pages;
	private PagerAdapter pagerAdapter;
	ViewPager viewPager;

	ToeicDao dataLoader;

	MediaPlayer mediaPlayer;
	TextView totalTimeText;
	TextView timerText;
	ProgressBar prWaitingPlay;
	Button btnShowLetter;
	Button btnPlay;
	Button btnSubmit;
	SeekBar seekBar;
	/**
	 * Created in the constructor, which runs on the main thread, so progressUpdater posts run
	 * there and may touch views.
	 */
	final Handler handler;
	/**
	 * True when the next playAudio call should start or resume audio, false when it should pause.
	 * resetPlayer and the call listener set it back to true.
	 */
	Boolean isIdle;
	/**
	 * When true, playAudio skips the network check and prepareAudio fills the seek bar's secondary
	 * progress at once, since nothing has to be streamed.
	 */
	public Boolean isDownloaded = false;
	/**
	 * When true, playAudio resumes the source already loaded instead of preparing a new one.
	 * resetPlayer clears it because after a reset there is nothing left to resume.
	 */
	Boolean resumeOnStart = false;
	/**
	 * Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms, the length of the whole test countdown.
	 */
	private final int timeoutMs = 2 * 60 * 60 * 1000;

	/**
	 * Filled by buildPages with a guide clip per listening part followed by one path per question.
	 * Its indices line up with page indices only through part 2, because parts 3 and 4 have one
	 * page per script but one path per question.
	 */
	ArrayList<String> audioPaths;
	TestCountDownTimer countDownTimer;
	BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);

	Thread timerThread;
	/**
	 * Track length in milliseconds, used by updateProgress as the divisor for the seek bar
	 * percentage.
	 */
	int durationMs;

	int currentIndex;
	int testId;

	/**
	 * Set to 2 when a ringing or active call pauses playback, and back to 0 once playback is
	 * restarted after the call.
	 */
	int pausedByCall = 0;
	/**
	 * Set in onPause to whether audio was playing, so that onResume restarts only what the pause
	 * stopped.
	 */
	boolean pausedInBackground;
	ExamItem itemMenu;
	LinearLayout lnPlayMedia;
	TextView txtCountDownTime;
	private static Boolean sFlag = false;
	/**
	 * Each start is the index of a part's first question page, just after its guide page, and each
	 * end is one past its last question page. The ranges are half-open and empty when the database
	 * returns no rows.
	 */
	int part1Start, part1End;
	int part2Start, part2End;
	int part3Start, part3End, part4Start, part4End;
	int part5Start, part5End;
	int part6Start, part6End;
	int part7Start, part7End;

	public RealToeicTestActivity() {

		handler = new Handler();
		// Starting idle makes the first playAudio call from onCreate take the start path rather
		// than the pause path.
		isIdle = true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_lesson7;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initTest has to run first: it sets testId, builds pages and audioPaths, and creates the
		// player, all of which playAudio needs. Any exception is only printed, which can leave the
		// screen partly set up.
		try {
			
			initTest();
			
			initCountDownTimer();
			// Starts clip 0, the part 1 guide audio, as soon as the screen opens, without waiting
			// for a tap.
			playAudio(audioPaths.get(currentIndex));
			setSubmitListener();
			registerCallListener();
			btnPlay.setOnClickListener(playClickListener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.ADMOB_UNIT_ID;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.FACEBOOK_AD_UNIT_ID;
	}
	
	public void initTest() {
		// The launching intent must carry an ExamItem under "ItemMenu". testId is read from it
		// below, before buildPages, which loads every part by that id.
		itemMenu = (ExamItem) getIntent().getExtras().getSerializable(
				"ItemMenu");
		nextImage = (ImageView) findViewById(R.id.imNext);
		backImage = (ImageView) findViewById(R.id.imgBack);
		stopWatchImage = (ImageView) findViewById(R.id.imgStopWatch);
		backToMain = (ImageView) findViewById(R.id.imgBackToMain);
		stopWatchImage.setVisibility(View.VISIBLE);
		txtCountDownTime = (TextView) findViewById(R.id.txtCountDownTime);
		btnShowLetter = (Button) findViewById(R.id.btnShowLetter);
		lnPlayMedia = (LinearLayout) findViewById(R.id.lnPlayMedia);
		btnSubmit = (Button) findViewById(R.id.txtSubmitTest);
		txtCountDownTime.setVisibility(View.VISIBLE);
		btnShowLetter.setVisibility(View.GONE);

		currentIndex = 0;
		testId = itemMenu.getTestId();
		lnPlayMedia.setVisibility(View.VISIBLE);
		mediaPlayer = new MediaPlayer();
		btnPlay = (Button) findViewById(R.id.btnPlay);
		totalTimeText = (TextView) findViewById(R.id.txtTotalTime);
		prWaitingPlay = (ProgressBar) findViewById(R.id.prWaitingPlay);
		timerText = (TextView) findViewById(R.id.txtTimer);
		seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
		// Progress is set as a whole percentage computed in updateProgress.
		seekBar.setMax(99);
		dataLoader = new ToeicDao(this);
		// buildPages must come before initViewPager, which hands the finished page list to the
		// adapter.
		buildPages();
		initViewPager();
		setupNavigation();

		// These listener objects are field initializers, so they already exist here. After
		// prepareAsync they take over the rest of the playback flow.
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnErrorListener(errorListener);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(headsetReceiver, new IntentFilter(
				Intent.ACTION_HEADSET_PLUG));
		bindBackButton();
	}

	private void bindBackButton() {
		backToMain.setOnClickListener(new BackToMainClickListener(this));
	}

	public void registerCallListener() {
		// Stays registered until onDestroy calls listen again with LISTEN_NONE.
		phoneListener = new PhoneCallListener();
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);
	}

	public void setupNavigation() {
			nextImage.setOnClickListener(new NextPageClickListener(this));
			backImage.setOnClickListener(new PreviousPageClickListener(this));
	}



	private void initViewPager() {
		// The adapter receives the pages list itself. The activity is the page-change listener
		// that toggles the back, next and submit controls.
		pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
				pages);
		viewPager = (ViewPager) super.findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	// Stop player
	public void resetPlayer() {
		// Pausing and then resetting returns the player to the idle state, where setDataSource is
		// legal again, so prepareAudio can load a new clip.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			mediaPlayer.reset();
		}
	btnPlay.setVisibility(View.VISIBLE);	
		btnPlay.setBackgroundResource(R.drawable.playbg);
		prWaitingPlay.setVisibility(View.GONE);
		// Stopping the timer thread and, below, removing queued progress updates keeps the seek
		// bar and time text at zero after the reset.
		if (timerThread != null) {
			timerThread.interrupt();
			timerThread = null;
		}

		totalTimeText.setText("00:00");
		timerText.setText("00:00");
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
		handler.removeCallbacks(progressUpdater);
		// With isIdle true and resumeOnStart false, the next playAudio call prepares a source from
		// scratch.
		isIdle = true;
		resumeOnStart = false;
	}

	public View.OnClickListener playClickListener = new PlayPauseClickListener(this);

	/**
	 * Works as a toggle. When idle it starts audio, either by resuming or by preparing path;
	 * otherwise it pauses and marks idle. The downloaded and network branches do the same work and
	 * differ only in the gate. On the prepare path the button is hidden behind a spinner and
	 * isIdle stays true, so what follows depends on the prepared listener.
	 */
	void playAudio(String path) {
		if (isIdle) {
			// Check if audio already downloaded
			if (isDownloaded) {
				btnPlay.setBackgroundResource(R.drawable.pausebg);
				prWaitingPlay.setVisibility(View.VISIBLE);
				btnPlay.setVisibility(View.GONE);

				// Resuming needs no prepare wait, so the button comes back and the spinner hides
				// immediately.
				if (resumeOnStart) {
					resumePlayback();
					isIdle = false;
					btnPlay.setVisibility(View.VISIBLE);
					prWaitingPlay.setVisibility(View.GONE);
				} else {
					prepareAudio(path);
				}
			} else {// Check network connection
				// Streaming needs a connection. Without one only a toast is shown and no state
				// changes.
				if (AppUtils.isNetworkConnected()) {
					btnPlay.setBackgroundResource(R.drawable.pausebg);
					prWaitingPlay.setVisibility(View.VISIBLE);
					btnPlay.setVisibility(View.GONE);

					if (resumeOnStart) {
						resumePlayback();
						isIdle = false;
						btnPlay.setVisibility(View.VISIBLE);
						prWaitingPlay.setVisibility(View.GONE);
					} else {
						prepareAudio(path);
					}
				} else {
					AppUtils.showToast(this,
							getString(R.string.no_network_conect));
				}

			}

		} else {
			btnPlay.setBackgroundResource(R.drawable.playbg);
			pausePlayback();
			isIdle = true;
		}

	}

	private void resumePlayback() {
		// Starts only when not already playing, so repeated calls do not begin a second chain of
		// updateProgress posts.
		if (mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				updateProgress();
			}
		}
	}

	final void pausePlayback() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	}

	/**
	 * setDataSource is only legal on an idle player. Calling this twice without resetPlayer raises
	 * IllegalStateException; on any exception resetPlayer puts the player and controls back to idle.
	 * prepareAsync returns at once, and the prepared listener fires later.
	 */
	private void prepareAudio(String audioFilePath) {
		// The stream type is set before setDataSource because MediaPlayer applies it only before
		// prepare.
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		try {
			mediaPlayer.setDataSource(audioFilePath);
			mediaPlayer.prepareAsync();
			mediaPlayer.setLooping(false);

			// A downloaded file is fully available, so buffering shows as complete at once.
			if (isDownloaded) {
				seekBar.setSecondaryProgress(100);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			resetPlayer();
		} catch (SecurityException e) {
			e.printStackTrace();
			resetPlayer();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			resetPlayer();
		} catch (IOException e) {
			e.printStackTrace();
			Log.w("loadDataStream", e.toString());
			resetPlayer();
		}
	}

	// AUDIO SEEK HANDLING
	final void updateProgress() {
		// The percentage is position over durationMs times 100, then truncated. For example,
		// 30,000 ms into a 120,000 ms clip sets the bar to 25. The method then reposts
		// progressUpdater one second later until resetPlayer removes it.
		if (mediaPlayer != null) {
			int progressMs = mediaPlayer.getCurrentPosition();
			float progressPercentage = (float) progressMs / durationMs
					* 100.0f;
			seekBar.setProgress((int) progressPercentage);
			if (mediaPlayer.getCurrentPosition() <= 0) {
				timerText.setText("00:00");
			} else {
				timerText.setText(formatTime(mediaPlayer.getCurrentPosition()));
			}

			handler.postDelayed(progressUpdater, 1000);
		}
	}

	/**
	 * Drops whole hours and keeps minutes and seconds within the hour. For 3,725,000 ms, 3,725,000
	 * % 3,600,000 = 125,000 gives 2 minutes, and 125,000 % 60,000 = 5,000 gives 5 seconds, so the
	 * result is "02:05".
	 */
	String formatTime(long millis) {
		StringBuffer buf = new StringBuffer();

		int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
		int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

		buf.append(String.format("%02d", minutes)).append(":")
				.append(String.format("%02d", seconds));

		return buf.toString();
	}

	// Test COUNT DOWN TIME
	private void initCountDownTimer() {
		// The countdown starts as soon as the screen opens, independent of audio playback. The 1 s
		// interval only sets how often onTick redraws the text.
		this.countDownTimer = new TestCountDownTimer(timeoutMs, 1000,
				txtCountDownTime);
		countDownTimer.start();

	}

	private void setSubmitListener() {
		btnSubmit.setOnClickListener(new ExitTestClickListener(this));
	}

	// Submit test
	final void submitTest() {
		// Takes the countdown text at the moment of submission, which is the remaining time as
		// HH:MM:SS, not the time spent.
		String time = txtCountDownTime.getText().toString();
		ArrayList<Part1Question> l1 = new ArrayList<Part1Question>();
		Part1Question s1 = null;
		// Each cast relies on buildPages having put only this part's fragment type between start
		// and end. Reordering pages without moving the ranges would throw ClassCastException.
		for (int i = part1Start; i < part1End; i++) {
			s1 = ((QuestionFragment) pages.get(i)).getQuestion();
			l1.add(s1);
		}
		Log.w("l1", "" + l1.size());
		ArrayList<Part2Question> l2 = new ArrayList<Part2Question>();
		Part2Question q2 = null;
		for (int i = part2Start; i < part2End; i++) {
			q2 = ((QuestionP2Fragment) pages.get(i)).getQuestion();
			l2.add(q2);
		}
		Log.w("l2", "" + l2.size());
		ArrayList<QuestionItem> l3 = new ArrayList<QuestionItem>();
		// Scripts are reloaded from the database rather than kept from buildPages, and are sent
		// alongside the answers as lc3.
		ArrayList<LessonScript> lc3 = dataLoader.loadE3Sentences(testId);
		// Part 3, 4 and 7 pages each hold several questions, so each part is flattened into one
		// list in page order.
		for (int i = part3Start; i < part3End; i++) {
			ArrayList<QuestionItem> arrQuestions = ((en.kepham.english.toeic.part3.QuestionFragment) pages
					.get(i)).getQuestions();
			for (int j = 0; j < arrQuestions.size(); j++) {
				l3.add(arrQuestions.get(j));
			}

		}
		Log.w("l3", "" + l3.size());

		ArrayList<QuestionItem> l4 = new ArrayList<QuestionItem>();
		ArrayList<LessonScript> lc4 = dataLoader.loadE4Sentences(testId);
		for (int i = part4Start; i < part4End; i++) {
			ArrayList<QuestionItem> arrQuestions = ((QuestionFragmentP4) pages
					.get(i)).getQuestions();
			for (int j = 0; j < arrQuestions.size(); j++) {
				l4.add(arrQuestions.get(j));
			}
		}
		Log.w("l4", "" + l4.size());
		ArrayList<QuestionItem> l5 = new ArrayList<QuestionItem>();
		QuestionItem q5 = null;
		for (int i = part5Start; i < part5End; i++) {
			q5 = ((en.kepham.english.toeic.part5.QuestionFragment) pages.get(i))
					.getQuestion();
			l5.add(q5);
		}
		Log.w("l5", "" + l5.size());

		ArrayList<QuestionItem> l6 = new ArrayList<QuestionItem>();
		QuestionItem q6 = null;
		for (int i = part6Start; i < part6End; i++) {
			q6 = ((en.kepham.english.toeic.part6.QuestionFragment) pages.get(i))
					.getQuestion();
			l6.add(q6);
		}
		Log.w("l6", "" + l6.size());
		
		ArrayList<QuestionItem> l7 = new ArrayList<QuestionItem>();
		ArrayList<QuestionItem> arrPart7Question = null;
		QuestionItem lItem7 = null;
		ArrayList<LectureItem> lt7 = dataLoader.loadE7Lectures(testId);
		
		for (int i = part7Start; i < part7End; i++) {
			arrPart7Question = ((en.kepham.english.toeic.part7.QuestionFragment) pages.get(i))
					.getQuestions();
			for (int k = 0; k < arrPart7Question.size(); k++) {
				lItem7 = arrPart7Question.get(k);
				l7.add(lItem7);
			}
			
		}
		Log.w("l7", "" + l7.size());
		
		Intent intent = new Intent(this, RealTestResultActivity.class);
		intent.putExtra("l1", l1);
		intent.putExtra("l2", l2);
		intent.putExtra("l3", l3);
		intent.putExtra("lc3",lc3);
		intent.putExtra("l4", l4);
		intent.putExtra("lc4",lc4);
		intent.putExtra("l5", l5);
		intent.putExtra("l6", l6);
		intent.putExtra("l7", l7);
		intent.putExtra("lt7",lt7);
		intent.putExtra("time", time);
		intent.putExtra("itemMenu", itemMenu);
		startActivity(intent);
		overridePendingTransition(R.anim.enter, R.anim.exit);
		// Resetting right after finish stops audio now instead of waiting for onDestroy, which
		// resets again before releasing the player.
		finish();
		resetPlayer();

	}

	/**
	 * Counts down the test and writes the remaining time to the given text view. On expiry it
	 * shows a dialog that back cannot dismiss, so its single button, handled by
	 * TimeUpClickListener, is the only way on.
	 */
	class TestCountDownTimer extends CountDownTimer {

		TextView countDownText;
		final RealToeicTestActivity activity = RealToeicTestActivity.this;

		public TestCountDownTimer(long startTime, long interval,
				TextView countDownText) {
			super(startTime, interval);
			this.countDownText = countDownText;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each field subtracts the larger units already counted. For 7,199,000 ms, hours = 1,
			// minutes = 119 − 60 = 59 and seconds = 7,199 − 119 × 60 = 59, giving "01:59:59".
			String hms = String.format(
					"%02d:%02d:%02d",
					TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
							- TimeUnit.HOURS
									.toMinutes(TimeUnit.MILLISECONDS
											.toHours(millisUntilFinished)),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
							- TimeUnit.MINUTES
									.toSeconds(TimeUnit.MILLISECONDS
											.toMinutes(millisUntilFinished)));
			countDownText.setText(hms);
		}

		@Override
		public void onFinish() {
			// onTick is only called while time remains, so the zero text is written here.
			countDownText.setText("00:00:00");
			final Dialog dialog = new Dialog(RealToeicTestActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.quit_dialog_layout);
			// Not cancelable, so the time-up notice cannot be dismissed without pressing its
			// button.
			dialog.setCancelable(false);
			TextView txtYes = (TextView) dialog.findViewById(R.id.txtYes);
			txtYes.setText(getString(R.string.ok));
			TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
			TextView txtScript = (TextView) dialog.findViewById(R.id.txtScript);
			txtScript.setText(getString(R.string.time_over));
			// Reuses the quit dialog layout with only the confirm button visible.
			txtNo.setVisibility(View.GONE);
			// listen click event
			txtYes.setOnClickListener(new TimeUpClickListener(this, dialog));			
			dialog.show();
		}

	}

	/**
	 * Pages go in a fixed order: a start page and the part 1 questions, then for each of parts 2
	 * to 7 a guide page followed by that part's question pages. Each start index is read right
	 * after the guide is added, and each end index after the last question.
	 */
	private void buildPages() {

		this.pages = new Vector<Fragment>();
		// Loading data
		ToeicDao dao = new ToeicDao(this);
		// p1 guide
		StartFragment g1fragment = new StartFragment();
		pages.add(g1fragment);
		part1Start = pages.size();
		// Loading uses a local dao; dataLoader is the separate instance that submitTest queries.
		ArrayList<Part1Question> arrP1 = dao.loadE1Items(testId);
		for (int i = 0; i < arrP1.size(); i++) {
			QuestionFragment fragment = new QuestionFragment();
			fragment.setAnswered(true);
			fragment.setQuestion(arrP1.get(i));
			this.pages.add(fragment);
		}

		part1End = pages.size();

		GuidePart2Fragment g2fragment = new GuidePart2Fragment();
		pages.add(g2fragment);
		part2Start = pages.size();
		ArrayList<Part2Question> p2Questions = dao.loadE2Items(testId);

		for (int i = 0; i < p2Questions.size(); i++) {
			QuestionP2Fragment fragment = new QuestionP2Fragment();
			fragment.setAnswered(true);

			fragment.setQuestion(p2Questions.get(i));
			this.pages.add(fragment);
		}

		part2End = pages.size();

		// Part3 guide
		GuideFragment g3fragment = new GuideFragment();
		g3fragment.setGuideText(getString(R.string.guide_real_test_p3));
		g3fragment.setPart(3);
		pages.add(g3fragment);
		part3Start = pages.size();
		// Questions

		ArrayList<QuestionItem> arrQuestions = dao.loadE3Questions(testId);

		// Lesson sentences
		ArrayList<LessonScript> arrSentences = dao.loadE3Sentences(testId);

		// Part 3 gets one page per script, holding the questions whose scriptId equals that
		// script's id. For example, scripts 10 and 11 with question script ids 10,10,10,11,11,11
		// give two pages of three questions each. A question that matches no script appears on no
		// page but still gets an audio path below.
		for (int j = 0; j < arrSentences.size(); j++) {

			en.kepham.english.toeic.part3.QuestionFragment fragment = new en.kepham.english.toeic.part3.QuestionFragment();

			fragment.setLocked(true);

			// Questions that belong to this script
			ArrayList<QuestionItem> aQuestions = new ArrayList<QuestionItem>();

			fragment.setMode(1);

			for (int i = 0; i < arrQuestions.size(); i++) {

				if (arrSentences.get(j).getId() == arrQuestions.get(i)
						.getScriptId()) {
					aQuestions.add(arrQuestions.get(i));
				}
			}
			fragment.setQuestions(aQuestions);

			this.pages.add(fragment);

		}

		part3End = pages.size();

		// Part4 guide
		GuideFragment g4fragment = new GuideFragment();
		g4fragment.setGuideText(getString(R.string.guide_real_test_p4));
		g4fragment.setPart(4);
		pages.add(g4fragment);
		part4Start = pages.size();
		// Questions
		ArrayList<QuestionItem> arrQuestions4 = dao.loadE4Questions(testId);

		// Lesson sentences
		ArrayList<LessonScript> arrSentences4 = dao.loadE4Sentences(testId);

		// Part 4 uses the same grouping by scriptId, one page per script.
		for (int j = 0; j < arrSentences4.size(); j++) {

			QuestionFragmentP4 fragment = new QuestionFragmentP4();

			fragment.setReadOnly(true);

			// Questions that belong to this script
			ArrayList<QuestionItem> aQuestions = new ArrayList<QuestionItem>();
			fragment.setViewType(1);

			for (int i = 0; i < arrQuestions4.size(); i++) {

				if (arrSentences4.get(j).getId() == arrQuestions4
						.get(i).getScriptId()) {
					aQuestions.add(arrQuestions4.get(i));
				}
			}
			fragment.setQuestions(aQuestions);

			this.pages.add(fragment);

		}

		part4End = pages.size();

		// Part5 guide
		GuideFragment g5fragment = new GuideFragment();
		g5fragment.setGuideText(getString(R.string.guide_real_test_p5));
		g5fragment.setPart(5);
		pages.add(g5fragment);
		part5Start = pages.size();

		// part5 questions
		ArrayList<QuestionItem> arrP5Questions = dao.loadE5Questions(testId);
		// Parts 5 and 6 get one page per question, each labelled with the question's own number.
		for (int i = 0; i < arrP5Questions.size(); i++) {
			en.kepham.english.toeic.part5.QuestionFragment p5Fragment = new en.kepham.english.toeic.part5.QuestionFragment();
			p5Fragment.setReviewMode(true);
			p5Fragment.setQuestion(arrP5Questions.get(i));
			p5Fragment.setNumber(arrP5Questions.get(i).getNumber());

			this.pages.add(p5Fragment);
		}

		part5End = pages.size();

		GuideFragment g6fragment = new GuideFragment();
		g6fragment.setGuideText(getString(R.string.guide_real_test_p6));
		g6fragment.setPart(6);
		pages.add(g6fragment);
		part6Start = pages.size();

		ArrayList<QuestionItem> arrP6Questions = dao.loadE6Questions(testId);
		for (int i = 0; i < arrP6Questions.size(); i++) {
			en.kepham.english.toeic.part6.QuestionFragment fragment = new en.kepham.english.toeic.part6.QuestionFragment();

			fragment.setReadOnly(true);
			fragment.setQuestion(arrP6Questions.get(i));
			fragment.setNumber(arrP6Questions.get(i).getNumber());
			this.pages.add(fragment);
		}
		part6End = pages.size();

		GuideFragment g7fragment = new GuideFragment();
		g7fragment.setGuideText(getString(R.string.guide_real_test_p7));
		g7fragment.setPart(7);
		pages.add(g7fragment);
		part7Start = pages.size();

		ArrayList<QuestionItem> arrP7Questions = dao.loadE7Questions(testId);
		ArrayList<LectureItem> arrLectures = dao.loadE7Lectures(testId);

		// Part 7 gets one page per lecture, holding the questions whose lectureId matches; only
		// the page for the last lecture is given mode 1.
		for (int j = 0; j < arrLectures.size(); j++) {

			en.kepham.english.toeic.part7.QuestionFragment fragment = new en.kepham.english.toeic.part7.QuestionFragment();

			fragment.setReviewMode(true);
			// The last reading set gets its own mode
			if (j == arrLectures.size() - 1) {
				fragment.setMode(1);
			}
			fragment.setQuestionSet(arrLectures.get(j));
			// Move questions to a new array
			ArrayList<QuestionItem> arrQuestions7 = new ArrayList<QuestionItem>();

			for (int i = 0; i < arrP7Questions.size(); i++) {

				if (arrP7Questions.get(i).getLectureId() == arrLectures.get(j)
						.getId()) {
					arrQuestions7.add(arrP7Questions.get(i));
				}
			}
			fragment.setQuestions(arrQuestions7);
			this.pages.add(fragment);
		}

		part7End = pages.size();

		// Load audio paths to the array
		audioPaths = new ArrayList<String>();

		// Only the listening parts 1 to 4 get audio. Each guide clip path is the base path plus
		// "toeic/rl/rl" + testId + "/guireN.MP3"; for test 5, part 2 gives base +
		// "toeic/rl/rl5/guire2.MP3".
		audioPaths.add(AppConstants.getBasePath() + "toeic/rl/rl" + testId
				+ "/guire1.MP3");
		// Part 1 audio paths
		for (int i = 0; i < arrP1.size(); i++) {

			audioPaths
					.add(arrP1.get(i).getAudioPath());
		}

		audioPaths.add(AppConstants.getBasePath() + "toeic/rl/rl" + testId
				+ "/guire2.MP3");
		// Part 2 audio paths
		for (int i = 0; i < p2Questions.size(); i++) {

			audioPaths.add(p2Questions.get(i)
					.getAudioPath());
		}
	
		audioPaths.add(AppConstants.getBasePath() + "toeic/rl/rl" + testId
				+ "/guire3.MP3");
		// Part 3 audio paths
		for (int i = 0; i < arrQuestions.size(); i++) {

			// Part 3 adds one path per question, not per script page, which is where audio and
			// page indices stop matching.
			audioPaths
					.add(arrQuestions.get(i)
							.getAudioPath());
		}

		audioPaths.add(AppConstants.getBasePath() + "toeic/rl/rl" + testId
				+ "/guire4.MP3");
		// Part 4 audio paths
		for (int i = 0; i < arrQuestions4.size(); i++) {

			audioPaths
					.add(arrQuestions4.get(i)
							.getAudioPath());
		}
	}

	/**
	 * Posted by updateProgress and removed by resetPlayer, so a reset ends the one-second refresh
	 * chain.
	 */
	Runnable progressUpdater = new ProgressUpdateRunnable(this);

	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(this);

	private MediaPlayer.OnCompletionListener completionListener = new AudioCompletionListener(this);

	private MediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);

	private MediaPlayer.OnErrorListener errorListener = new AudioErrorListener(this);
	private PhoneCallListener phoneListener;
	private TelephonyManager telephonyManager;

	private View.OnTouchListener seekBarTouchListener = new SeekBarTouchListener(this);

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Back is hidden on the first page. On the last page, the final part 7 set, next is hidden
		// and submit is shown in its place.
		if (position == 0) {
			backImage.setVisibility(View.INVISIBLE);
		} else {
			backImage.setVisibility(View.VISIBLE);
		}
		if (position == (pages.size() - 1)) {
			nextImage.setVisibility(View.INVISIBLE);
			btnSubmit.setVisibility(View.VISIBLE);
		} else {
			nextImage.setVisibility(View.VISIBLE);
			btnSubmit.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Audio that onPause stopped goes on, since a real test has no Play.
		if (pausedInBackground) resumePlayback();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_lession, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		AppUtils.showExitDialog(this,
				itemMenu.getType(), itemMenu.getName());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle home button
		if(item.getItemId() == android.R.id.home){
			AppUtils.showExitDialog(this,
					itemMenu.getType(), itemMenu.getName());
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void onPause() {
		// Whether audio was playing is recorded before pausing, because afterwards isPlaying is
		// false and onResume could not tell. isIdle is left unchanged.
		pausedInBackground = mediaPlayer.isPlaying();
		if (pausedInBackground) mediaPlayer.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// All steps run in order inside one try. An exception is printed and skips the later
		// steps, but super.onDestroy still runs. Setting mediaPlayer to null afterwards makes the
		// null checks in the playback helpers and the call listener skip any late calls.
		try {
			countDownTimer.cancel();
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
			if (headsetReceiver != null)
				unregisterReceiver(headsetReceiver);
			resetPlayer();
			mediaPlayer.release();
			this.mediaPlayer = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onDestroy();

	}

	/**
	 * Pauses playback while a call is active and resumes it once the call ends.
	 */
	private class PhoneCallListener extends PhoneStateListener {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {

			// Ringing and off-hook behave the same: they pause only if audio is playing, then set
			// isIdle true and the flag to 2. When the call ends, playback restarts only if the
			// flag is 2 and nothing is playing. Because isIdle is true, playAudio takes its start
			// path, and the flag is then cleared.
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				if (mediaPlayer != null) {
					if (!mediaPlayer.isPlaying()) {
						if (pausedByCall == 2)// playback was paused by a call
						{
							playAudio(audioPaths.get(currentIndex));
							pausedByCall = 0;
						}
					}

				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						btnPlay.setBackgroundResource(R.drawable.playbg);
						pausePlayback();
						isIdle = true;
						pausedByCall = 2;
					}
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						btnPlay.setBackgroundResource(R.drawable.playbg);
						pausePlayback();
						isIdle = true;
						pausedByCall = 2;
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
