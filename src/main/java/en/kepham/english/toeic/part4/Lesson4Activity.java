/*
 * Runs one part-four exam: it loads the exam's questions and scripts from the database, shows them
 * three per page in a view pager, and plays each page's script audio from a local file or its URL.
 * Selecting a page resets the shared MediaPlayer and starts audio for that page's script.
 * togglePlayback chooses between loading, resuming and pausing from the readyToPlay and isPrepared
 * flags, and stopPlayback returns the player, controls and flags to idle. When a fragment asks for
 * results, the answers and scripts go to ResultActivityP4, a better score is saved, and this
 * activity finishes.
 */
package en.kepham.english.toeic.part4;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.QuestionPagerAdapter;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.HKApplication;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ScriptItem;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class Lesson4Activity extends BaseAdActivity implements
		ViewPager.OnPageChangeListener, ExamListener {

	Toolbar toolbar;
	ToeicDao dao;
	ExamItem examItem;
	String title;
	TextView timerText;
	TextView totalTimeText;
	int firstQuestionNumber;
	ImageView nextButton;
	ImageView backButton;

	private QuestionPagerAdapter pagerAdapter;
	List<Fragment> fragments = new Vector<Fragment>();
	ViewPager viewPager;
	SeekBar seekBar;
	Button playButton;

	ProgressBar waitingBar;
	AudioManager audioManager;
	MenuItem downloadMenuItem;
	/**
	 * Track length in milliseconds; updateProgress divides the current position by it to get a
	 * percentage.
	 */
	int duration;
	ArrayList<QuestionItem> questions;
	ArrayList<ScriptItem> scripts;
	ScriptItem currentScript;
	MediaPlayer mediaPlayer;
	Thread playThread;
	/**
	 * Created with the activity on the main thread, so runnables posted to it run there and can
	 * update views.
	 */
	final Handler handler = new Handler();
	TextView currentNumberText, prevNumberText, nextNumberText;
	/**
	 * True once the current data source has finished preparing; togglePlayback then resumes
	 * instead of loading again, and stopPlayback clears it.
	 */
	Boolean isPrepared = false;

	/**
	 * Flips on each togglePlayback: true means the next call starts or resumes audio, false means
	 * it pauses.
	 */
	Boolean readyToPlay = true;
	/**
	 * Set by togglePlayback when the current script's file exists locally; stopPlayback clears it
	 * so each new page checks its own file.
	 */
	public Boolean hasLocalAudio = false;
	private Boolean hasCachedAudio = false;
	int scriptStart;

	@Override
	public int getLayoutId() {
		return R.layout.activity_lession3;
	}

	@Override
	public String getAdMobUnitId() {
		return AppConstants.AD_MOB_UNIT_LESSON;
	}

	@Override
	public String getFacebookAdUnitId() {
		return AppConstants.FB_UNIT_LESSON;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Exceptions from setup are printed and not rethrown, so the activity stays open with
		// whatever was built before the failure.
		try {
			initScreen();
			bindNavigationButtons();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the screen from the "ItemMenu" extra, which must be an ExamItem. scripts must have
	 * at least one entry, because the first one is selected before the player starts.
	 */
	public void initScreen() {

		toolbar = (Toolbar) findViewById(R.id.app);
		setSupportActionBar(toolbar);
		examItem = (ExamItem) getIntent().getExtras().getSerializable(
				"ItemMenu");
		title = getString(R.string.exam) + " " + examItem.getExamId();

		getSupportActionBar().setTitle(title);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		nextButton = (ImageView) findViewById(R.id.imNext);
		backButton = (ImageView) findViewById(R.id.imgBack);
		currentNumberText = (TextView) findViewById(R.id.txtNumberHeader);
		prevNumberText = (TextView) findViewById(R.id.txtNumberHeader1);
		nextNumberText = (TextView) findViewById(R.id.txtNumberHeader2);

		// Each exam covers 15 questions and 5 pages, numbered from 1. For example, exam 3 gives
		// firstQuestionNumber 31 and scriptStart 11.
		firstQuestionNumber = examItem.getExamId() * 15 - 14;
		scriptStart = examItem.getExamId() * 5 - 4;

		dao = new ToeicDao(this);
		questions = dao.loadStQuestions(examItem.getExamId());
		scripts = dao.loadStSentences(examItem.getExamId());
		// The first page's script is selected before initPlayer, which immediately tries to play
		// currentScript.
		currentScript = scripts.get(0);

		// initPlayer runs before setupViewPager, so audio for the first script is requested before
		// the pager exists.
		initPlayer();
		setupViewPager();
		bindNavigationButtons();

	}

	private void initPlayer() {
		mediaPlayer = new MediaPlayer();

		playButton = (Button) this.findViewById(R.id.btnPlay);
		totalTimeText = (TextView) this.findViewById(R.id.txtTotalTime);
		waitingBar = (ProgressBar) this.findViewById(R.id.prWaitingPlay);
		timerText = (TextView) this.findViewById(R.id.txtTimer);
		// setting seekBar
		seekBar = (SeekBar) this.findViewById(R.id.sbSeeckBar);
		seekBar.setMax(99); // progress range 0-99
		seekBar.setOnTouchListener(seekTouchListener);

		// Listeners
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnErrorListener(errorListener);

		// Play the current question at first run
		togglePlayback();

		// Every press of the play button goes through togglePlayback.
		playButton.setOnClickListener(new PlayClickListener(this));
	}

	/**
	 * reset puts the player back to idle so loadAudio can set a new data source, and removing
	 * progressUpdater stops the once-a-second rescheduling. The volume returns to the default,
	 * both timer texts and both seek bar progresses return to zero, and the three flags return to
	 * their starting values.
	 */
	public void stopPlayback() {

		setVolumeToDefault();
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			mediaPlayer.reset();
		}

		playButton.setVisibility(View.VISIBLE);
		playButton.setBackgroundResource(R.drawable.playbg);
		waitingBar.setVisibility(View.GONE);

		if (playThread != null) {
			playThread.interrupt();
			playThread = null;
		}

		totalTimeText.setText("00:00");
		timerText.setText("00:00");
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
		handler.removeCallbacks(progressUpdater);

		readyToPlay = true;
		isPrepared = false;
		hasLocalAudio = false;
	}

	/*
	 * 
	 * Play or pause the Audio
	 */
	final void togglePlayback() {
		// Checked on every call, so a file downloaded since the last page change is used from then
		// on; this method never clears the flag.
		if (AppUtils.fileExists(currentScript.getFileName())) {
			hasLocalAudio = true;
		}

		// The pause image and waiting bar are shown before loading starts; on a prepared player
		// the button is restored at once, otherwise the waiting bar stays until preparation
		// completes.
		if (readyToPlay) {

			if (hasLocalAudio) {
				playButton.setBackgroundResource(R.drawable.pausebg);
				waitingBar.setVisibility(View.VISIBLE);
				playButton.setVisibility(View.GONE);

				if (isPrepared) {
					resumePlayback();
					readyToPlay = false;
					playButton.setVisibility(View.VISIBLE);
					waitingBar.setVisibility(View.GONE);
				} else {
					loadAudio(AppUtils.getLocalPath(currentScript
							.getFileName()));
				}

			} else {

				// Streaming needs a connection; without one only a toast is shown and readyToPlay
				// stays true, so the next press tries again.
				if (AppUtils.isNetworkConnected()) {

					playButton.setBackgroundResource(R.drawable.pausebg);
					waitingBar.setVisibility(View.VISIBLE);
					playButton.setVisibility(View.GONE);

					if (isPrepared) {
						resumePlayback();
						readyToPlay = false;
						playButton.setVisibility(View.VISIBLE);
						waitingBar.setVisibility(View.GONE);
					} else {
						loadAudio(currentScript.getAudioUrl());

					}

				} else {
					AppUtils.showToast(this, getString(R.string.no_network_conect));
				}
			}

		} else {

			// Pause branch: the button shows the play image again and readyToPlay goes back to
			// true, so the next press resumes the still-prepared track.
			playButton.setBackgroundResource(R.drawable.playbg);

			pausePlayback();

			readyToPlay = true;
		}
	}

	/**
	 * Starts the player only if it is not already playing, then calls updateProgress so the seek
	 * bar and timer begin updating.
	 */
	private void resumePlayback() {

		if (mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				updateProgress();
			}
		}
	}

	/**
	 * Pauses without reset, so isPrepared stays true and a later resume continues from the same
	 * position.
	 */
	private void pausePlayback() {
		setVolumeToDefault();
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	}

	/**
	 * Must be called on a new or reset player, or setDataSource throws IllegalStateException. On
	 * any exception stopPlayback puts the player and the controls back to idle. prepareAsync
	 * returns at once, and playback begins from the prepared listener.
	 */
	private void loadAudio(String fileUrl) {
		// The music stream goes to its maximum here; pausePlayback and stopPlayback set it back to
		// the default level.
		setVolumeToMax();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(fileUrl);
			mediaPlayer.prepareAsync();
			mediaPlayer.setLooping(true);

			// A local file is available in full, so the secondary progress is filled at once
			// instead of waiting for buffering updates.
			if (hasLocalAudio) {
				seekBar.setSecondaryProgress(100);
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopPlayback();
		} catch (SecurityException e) {
			e.printStackTrace();
			stopPlayback();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopPlayback();
		} catch (IOException e) {
			e.printStackTrace();
			Log.w("loadDataStream", e.toString());
			stopPlayback();
		}
	}

	/**
	 * Updates the seek bar and timer, then repeats every second until stopPlayback removes
	 * progressUpdater. duration must already hold the track length in ms. For example, 45,000 of
	 * 180,000 ms gives progress 25.
	 */
	final void updateProgress() {
		if (mediaPlayer != null) {
			int progress = (int) ((float) mediaPlayer.getCurrentPosition()
					/ duration * 100f);

			seekBar.setProgress(progress);

			if (mediaPlayer.getCurrentPosition() <= 0) {
				timerText.setText("00:00");
			} else {
				timerText.setText(formatTime(mediaPlayer
						.getCurrentPosition()));
			}
			handler.postDelayed(progressUpdater, 1000);
		}
	}

	/**
	 * Formats milliseconds as mm:ss; minutes are taken modulo one hour, so whole hours are
	 * dropped. For example, 185,000 ms gives 03:05 and 3,725,000 ms gives 02:05.
	 */
	String formatTime(long ms) {

		StringBuffer buffer = new StringBuffer();
		int minutes = (int) ((ms % (1000 * 60 * 60)) / (1000 * 60));
		int seconds = (int) (((ms % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

		buffer.append(String.format("%02d", minutes)).append(":")
				.append(String.format("%02d", seconds));
		return buffer.toString();
	}

	/**
	 * Prepare and load questions to fill in view pager
	 */
	private void setupViewPager() {

		// Groups questions three to a page, so the list size must be a multiple of three or
		// questions.get(i + 2) throws; 15 questions give 5 fragments.
		for (int i = 0; i < questions.size(); i += 3) {

			QuestionFragmentP4 questionFragment = new QuestionFragmentP4();
			questionFragment.setViewType(1);
			ArrayList<QuestionItem> pageQuestions = new ArrayList<QuestionItem>();
			pageQuestions.add(questions.get(i));
			pageQuestions.add(questions.get(i + 1));
			pageQuestions.add(questions.get(i + 2));

			questionFragment.setQuestions(pageQuestions);
			// The fragment calls back onExamSelected when results are wanted.
			questionFragment.setListener(this);
			fragments.add(questionFragment);
		}

		pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager = (ViewPager) super.findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		// Page changes come back to this activity, which switches the current script and restarts
		// audio.
		viewPager.setOnPageChangeListener(this);

	}

	/**
	 * Installs new listeners each time it runs; onCreate and initScreen both call it, and the
	 * later call replaces the earlier listeners.
	 */
	public void bindNavigationButtons() {
		nextButton.setOnClickListener(new NextButtonListener(this));

		backButton.setOnClickListener(new PrevButtonListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_lession, menu);
		downloadMenuItem = menu.findItem(R.id.DownLoad);

		// The download item is shown only while at least one script's audio file is missing
		// locally.
		if (allDownloaded(scripts)) {
			downloadMenuItem.setVisible(false);
		} else {
			downloadMenuItem.setVisible(true);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		// Back does not leave directly; it opens the exit dialog titled with the exam number and
		// icon.
		AppUtils.showExitDialog(this, getString(R.string.exam)+ " " + examItem.getExamId(), examItem.getIconRes());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();

		}
		// The script shown is the one at the pager's current index, so pages and scripts must line
		// up one to one.
		if (id == R.id.ShowScipt) {
			Intent intent = new Intent(this,
					ShowScriptActivity.class);
			intent.putExtra(ShowScriptActivity.EXTRA_SCRIPT, scripts.get(
					viewPager.getCurrentItem()).getScript());
			intent.putExtra(ShowScriptActivity.EXTRA_BAR_TITLE,
					getString(R.string.part4_name));
			intent.putExtra(ShowScriptActivity.EXTRA_LESSON_ID,
					examItem.getExamId());
			startActivity(intent);
			overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
		}
		if (id == R.id.DownLoad) {
			if (AppUtils.isNetworkConnected()) {
				// Downloads are offered only for exams numbered 20 or lower; for higher numbers
				// the item does nothing.
				if (examItem.getExamId() <= 20) {
					showDownloadDialog();
				}
			} else {
				AppUtils.showToast(
						HKApplication.getContext(),
						HKApplication.getContext().getString(
								R.string.no_network_conect));
			}
		}

		return super.onOptionsItemSelected(item);
	}

	private void showDownloadDialog() {

		// A generic dialog layout is reused as a yes/no confirmation: the close image is hidden,
		// and the close and disagree texts become Yes and No with the confirm and dismiss
		// listeners.
		View headerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.can_not_start_layout, null);
		ImageView imgIcon = (ImageView) headerView.findViewById(R.id.imgTitle);
		TextView txtTitle = (TextView) headerView.findViewById(R.id.txtTitle);
		TextView txtClose = (TextView) headerView.findViewById(R.id.txtClose);
		TextView txtDisAgree = (TextView) headerView
				.findViewById(R.id.txtDisAgree);
		TextView txtScript = (TextView) headerView.findViewById(R.id.txtScript);

		txtScript.setText(getString(R.string.downloading));

		AppUtils.setupFooter(headerView, this);

		imgIcon.setImageResource(examItem.getIconRes());
		txtTitle.setText(getString(R.string.exam) + " " + examItem.getExamId());

		// Not cancelable, so the dialog closes only through one of its two buttons.
		final DialogPlus dialog = DialogPlus.newDialog(Lesson4Activity.this)
				.setContentHolder(new ViewHolder(headerView)).setGravity(Gravity.TOP)
				.setCancelable(false).setExpanded(true).create();

		ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
		imgClose.setVisibility(View.GONE);
		txtClose.setVisibility(View.VISIBLE);
		txtClose.setText(getString(R.string.yes));
		txtDisAgree.setVisibility(View.VISIBLE);
		txtDisAgree.setText(getString(R.string.no));

		txtClose.setOnClickListener(new DownloadConfirmClickListener(this,
				dialog));
	

		txtDisAgree.setOnClickListener(new DownloadDismissClickListener(this,
				dialog));

		dialog.show();
	}

	

	/**
	 * Reads the answers from the first five fragments' own question lists in page order, so there
	 * must be at least five pages of three questions. Each question and script is sent as its own
	 * numbered extra, question0 to question14 and script0 onward, which
	 * ResultActivityP4.readExtras reads back.
	 */
	private void openResultScreen() {

		ArrayList<QuestionItem> finalQuestions = new ArrayList<QuestionItem>();
		Intent intent = new Intent(getApplicationContext(),
				ResultActivityP4.class);

		for (int i = 0; i < 5; i++) {
			QuestionFragmentP4 questionFragment = (QuestionFragmentP4) fragments.get(i);
			finalQuestions.add(questionFragment.getQuestions().get(0));
			finalQuestions.add(questionFragment.getQuestions().get(1));
			finalQuestions.add(questionFragment.getQuestions().get(2));
		}

		for (int i = 0; i < finalQuestions.size(); i++) {
			intent.putExtra("question" + i, finalQuestions.get(i));
		}

		for (int i = 0; i < scripts.size(); i++) {
			intent.putExtra("script" + i, scripts.get(i));
		}

		startActivity(intent);
		overridePendingTransition(R.anim.enter, R.anim.exit);

		// The score is saved and RESULT_OK set only when this attempt beats the stored score: 12
		// correct against a stored 10 saves 12, while 9 saves nothing.
		if (countCorrectAnswers() > examItem.getScore()) {
			examItem.setScore(countCorrectAnswers());
			dao.updateStScore(examItem);
			setOkResult();
		}

		// This screen closes once the result screen has been started; setResult has already run,
		// so the result is in place before finish.
		finish();

	}

	private void setOkResult() {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
	}

	/**
	 * Counts, across the whole questions list, each question whose selected answer equals its
	 * correct answer under ==.
	 */
	private int countCorrectAnswers() {
		int totalCorrect = 0;
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).getSelectedAnswer() == questions.get(i)
					.getCorrectAnswer()) {
				totalCorrect++;
			}
		}
		return totalCorrect;

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

		// Pages and scripts share an index, so page 2 plays scripts.get(2).
		this.currentScript = scripts.get(position);
		// The header shows the page's middle question and its neighbours: position 0 gives 1, 2, 3
		// and position 2 gives 7, 8, 9.
		int questionNumber = (position + 1) * 3 - 1;

		currentNumberText.setText("" + questionNumber);
		prevNumberText.setText("" + (questionNumber - 1));
		nextNumberText.setText("" + (questionNumber + 1));
		// stopPlayback resets the player and sets readyToPlay true and isPrepared false, so
		// togglePlayback loads the new page's audio from scratch and does not resume the old
		// track.
		stopPlayback();

		togglePlayback();

		if (position == 0) {
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
		}

		// Position 4 is treated as the last page, matching five pages per exam.
		if (position == 4) {
			nextButton.setVisibility(View.GONE);
		} else {
			nextButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	// Listeners
	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(
			this);

	private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(
			this);

	private MediaPlayer.OnPreparedListener preparedListener = new MediaPreparedListener(
			this);

	private MediaPlayer.OnErrorListener errorListener = new MediaErrorListener(
			this);

	Runnable progressUpdater = new LessonProgressUpdateRunnable(this);

	private View.OnTouchListener seekTouchListener = new SeekTouchListener(this);

	/**
	 * setStreamVolume changes the device's music stream volume, not only this player's; the flags
	 * argument 0 requests no volume UI.
	 */
	private void setVolumeToMax() {
		audioManager = (AudioManager) getApplicationContext()
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(
				AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
				0);
	}

	/**
	 * Sets the music stream to AppConstants.DEFAULT_VOLUME, not to the level it had before
	 * loadAudio raised it.
	 */
	private void setVolumeToDefault() {

		audioManager = (AudioManager) getApplicationContext()
				.getSystemService(Context.AUDIO_SERVICE);

		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				AppConstants.DEFAULT_VOLUME,
				0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops playback and restores the default volume when the screen goes away, then frees the
		// player.
		stopPlayback();
		// release follows stopPlayback, which still pauses and resets the player; after nulling,
		// the player null checks in the other methods skip it.
		mediaPlayer.release();
		mediaPlayer = null;
	}

	/**
	 * Returns false at the first script whose file is missing; an empty list counts as all
	 * downloaded.
	 */
	private boolean allDownloaded(ArrayList<ScriptItem> scripts) {
		for (int i = 0; i < scripts.size(); i++) {
			ScriptItem script = scripts.get(i);
			if (!AppUtils.fileExists(script.getFileName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The position argument is not used; every call opens the result screen.
	 */
	@Override
	public void onExamSelected(int position) {
		openResultScreen();
	}

}
