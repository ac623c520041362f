/*
 * Shows a finished Part 1 question for review: its photo, four answer options with a wrong choice
 * and the correct one marked, and a player for its audio. onCreate reads the question, position
 * and test mode from the intent extras and fills the views. It then calls togglePlayback once,
 * which with playRequested false only prepares the audio, from the downloaded file when there is
 * one or else from the remote URL. Taps go through QuestionClickListener, and MediaPlayer
 * callbacks go to the Detail* listener objects, each of which receives this activity. isStopped,
 * playRequested and isDownloaded carry playback state between those calls, and resetPlayback
 * returns the player and controls to idle.
 */
package en.kepham.english.toeic.part1;

import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.imageloader.ImageLoader;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.Part1Question;

import java.io.IOException;

public class DeltailQuestion extends BaseAdActivity {
    Toolbar toolbar;
    ImageView photoView;
    TextView questionNumberView;
    TextView optionAView;
    TextView optionBView;
    TextView optionCView;
    TextView optionDView;

    Part1Question question;
    ImageLoader imageLoader;

    Button playMediaButton;
    Button playButton;

    ProgressBar waitingProgressBar;

    Thread playThread;
    MediaPlayer mediaPlayer;

    int position;
    TextView timerView;
    TextView totalTimeView;
    SeekBar seekBar;
    /**
     * This is the divisor for the progress percentage in updateProgress, and it starts at 0.
     */
    int duration;
    /**
     * When true, togglePlayback starts the already prepared player directly instead of preparing
     * again; resetPlayback clears it.
     */
    Boolean playRequested = false;
    /**
     * True while idle or paused: togglePlayback starts or prepares when it is true and pauses when
     * it is false.
     */
    Boolean isStopped = true;
    boolean isCorrect;

    /**
     * The handler is bound to the looper of the thread that constructs the activity, so
     * progressRunnable runs there.
     */
    final Handler handler = new Handler();
    boolean isRealTest = false;
    /**
     * togglePlayback only ever sets this to true, and only outside real-test mode.
     */
    public Boolean isDownloaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deltail_question;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.ADMOB_UNIT_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.FACEBOOK_AD_UNIT_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.question));

        mediaPlayer = new MediaPlayer();
        playButton = (Button) findViewById(R.id.btnPlay);
        totalTimeView = (TextView) findViewById(R.id.txtTotalTime);
        waitingProgressBar = (ProgressBar) findViewById(R.id.prWaitingPlay);
        timerView = (TextView) findViewById(R.id.txtTimer);
        seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
        // The seek bar shows a percentage of duration, as computed in updateProgress.
        seekBar.setMax(99);
        seekBar.setOnTouchListener(touchListener);

        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);

        questionNumberView = (TextView) findViewById(R.id.txtNumberQuestion);
        photoView = (ImageView) findViewById(R.id.imgPhoto);
        optionAView = (TextView) findViewById(R.id.A);
        optionBView = (TextView) findViewById(R.id.B);
        optionCView = (TextView) findViewById(R.id.C);
        optionDView = (TextView) findViewById(R.id.D);
        playMediaButton = (Button) findViewById(R.id.btnPlayMedia);
        imageLoader = new ImageLoader(getApplication());

        question = (Part1Question) getIntent().getExtras().getSerializable("questionP1");
        position = getIntent().getExtras().getInt("position");
        // The mode arrives as an int extra: only 1 selects real-test mode, and any other value,
        // including the 0 that getInt gives for a missing key, selects review mode.
        if (getIntent().getExtras().getInt("isRealTest") == 1) {
            isRealTest = true;
        } else isRealTest = false;
        // Any exception below, such as answer text with fewer than four lines, is printed and
        // skips the rest of the setup, including the play button's listener.
        try {

            imageLoader.display(question.getImageUrl(), photoView);
            questionNumberView.setText(getApplication().getString(R.string.question) + " " + position);

            setAnswers(question.getAnswers());
            // Selected and correct answers are numbered 1 to 4 for options A to D, as the switches
            // below show.
            if (question.getCorrectAnswer() == question.getSelectedAnswer()) {
                isCorrect = true;
            } else {
                isCorrect = false;
            }
            if (isCorrect) {
                questionNumberView.setTextColor(Color.parseColor("#ff21ae21"));
            } else {
                questionNumberView.setTextColor(Color.parseColor("#ffff3612"));
                // Only a wrong selection is colored, and a value outside 1 to 4 matches no case,
                // so no option is marked.
                switch (question.getSelectedAnswer()) {
                    case 1:
                        optionAView.setTextColor(Color.parseColor("#ffff3612"));
                        break;
                    case 2:
                        optionBView.setTextColor(Color.parseColor("#ffff3612"));
                        break;
                    case 3:
                        optionCView.setTextColor(Color.parseColor("#ffff3612"));
                        break;
                    case 4:
                        optionDView.setTextColor(Color.parseColor("#ffff3612"));
                        break;
                }
            }
            // The correct option gets the same color as a correctly answered question number, in
            // bold italic.
            switch (question.getCorrectAnswer()) {
                case 1:
                    optionAView.setTypeface(null, Typeface.BOLD_ITALIC);
                    optionAView.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 2:
                    optionBView.setTypeface(null, Typeface.BOLD_ITALIC);
                    optionBView.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 3:
                    optionCView.setTypeface(null, Typeface.BOLD_ITALIC);
                    optionCView.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
                case 4:
                    optionDView.setTypeface(null, Typeface.BOLD_ITALIC);
                    optionDView.setTextColor(Color.parseColor("#ff21ae21"));
                    break;
            }
            // On this first call playRequested is false, so the audio is prepared but not started.
            togglePlayback();
            playButton.setOnClickListener(new QuestionClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Outside real-test mode, a local copy of the audio is used in place of streaming. When
     * stopped and a source is available, the button is swapped for the spinner. With playRequested
     * set, the player starts at once and the button comes back; otherwise preparation begins and
     * this method leaves the spinner showing. When playing, it pauses and shows the play icon.
     * With no local copy and no network, only a toast is shown and the state stays unchanged.
     */
    final void togglePlayback() {
        if (!isRealTest) {
            if (AppUtils.isAudioDownloaded(question.getAudioName())) {
                isDownloaded = true;
            }
        }
        if (isStopped) {
            if (isDownloaded) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                waitingProgressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if (playRequested) {
                    startPlayback();
                    isStopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    waitingProgressBar.setVisibility(View.GONE);
                } else {
                    // Local audio is addressed by its downloaded file's path instead of the
                    // remote URL.
                    prepareAudio(AppUtils.getLocalPath(question.getAudioName()));
                }
            } else {
                if (AppUtils.isNetworkConnected()) {
                    playButton.setBackgroundResource(R.drawable.pausebg);
                    waitingProgressBar.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    if (playRequested) {
                        startPlayback();
                        isStopped = false;
                        playButton.setVisibility(View.VISIBLE);
                        waitingProgressBar.setVisibility(View.GONE);
                    } else prepareAudio(question.getAudioUrl());
                } else
                    AppUtils.showToast(this, getString(R.string.no_network_conect));
            }
        } else {
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            isStopped = true;
        }
    }

    /**
     * The isPlaying check keeps a second start from posting a second progress cycle through
     * updateProgress.
     */
    private void startPlayback() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updateProgress();
            }
        }
    }

    /**
     * Pausing leaves progressRunnable posted; only resetPlayback removes it.
     */
    private void pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /**
     * setDataSource only works on an idle player; a second call without resetPlayback throws
     * IllegalStateException. A failure is printed and the controls go back to idle.
     */
    private void prepareAudio(String audiourl) {
        // The stream type has to be set before the player is prepared, so this comes ahead of
        // setDataSource.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audiourl);
            // Preparation finishes asynchronously and is reported to preparedListener, while
            // errors raised during it go to errorListener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            // A local file is all available at once, so the buffer indicator is filled here;
            // streamed audio leaves it untouched here.
            if (isDownloaded) seekBar.setSecondaryProgress(100);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
            resetPlayback();
        } catch (SecurityException e1) {
            e1.printStackTrace();
            resetPlayback();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
            resetPlayback();
        } catch (IOException e1) {
            e1.printStackTrace();
            Log.w("loadDataStream", e1.toString());
            resetPlayback();
        }
    }

    /**
     * Example: at 30,000 ms of a 120,000 ms track, 30000/120000*100 gives 25, and the float cast
     * keeps the division from truncating to 0 first. While duration is 0 the quotient is infinite,
     * or NaN at position 0, and the int cast turns that into Integer.MAX_VALUE, or 0.
     */
    final void updateProgress() {
        if (mediaPlayer != null) {
            int value = (int) ((float) mediaPlayer.getCurrentPosition() / duration * 100);

            seekBar.setProgress(value);
            if (mediaPlayer.getCurrentPosition() <= 0) {
                timerView.setText("00:00");
            } else timerView.setText(formatTime(mediaPlayer.getCurrentPosition()));
            // This re-posts progressRunnable one second later, and removeCallbacks in
            // resetPlayback is what ends the cycle.
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Minutes are taken within the hour and seconds within the minute, so hours are dropped:
     * 125,000 ms gives 02:05, and 3,725,000 ms (1 h 2 min 5 s) also gives 02:05.
     */
    private String formatTime(long millis) {
        StringBuffer buf = new StringBuffer();
        int minutes = (int) (millis % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) (millis % (1000 * 60) / 1000);

        buf
                .append(String.format("%02d", minutes))
                .append(":")
                .append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Field initializers run during construction, before onCreate, so these objects already exist
     * when onCreate attaches them, and each is given this activity.
     */
    Runnable progressRunnable = new QuestionTask(this);
    private View.OnTouchListener touchListener = new DetailSeekTouchListener(this);
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new DetailBufferingListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new DetailCompletionListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new DetailPreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new DetailErrorListener(this);

    /**
     * One replace pass turns each pair of breaks into a single break, so a run of three leaves one
     * empty line. Options A to D take the first four lines and any later lines are ignored. Fewer
     * than four lines before trailing empties throws ArrayIndexOutOfBoundsException, because split
     * drops trailing empty strings.
     */
    public void setAnswers(String text) {
        text = text.replace("\n\n", "\n");
        String[] answers = text.split("\n");
        optionAView.setText(answers[0]);
        optionBView.setText(answers[1]);
        optionCView.setText(answers[2]);
        optionDView.setText(answers[3]);
    }

    public void resetPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // reset returns the player to idle, which prepareAudio needs before it can call
            // setDataSource again.
            mediaPlayer.reset();
        }
        playButton.setVisibility(View.VISIBLE);
        playButton.setBackgroundResource(R.drawable.playbg);
        waitingProgressBar.setVisibility(View.GONE);
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        totalTimeView.setText("00:00");
        timerView.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // This ends the per-second updateProgress cycle.
        handler.removeCallbacks(progressRunnable);
        // With these flags, the next togglePlayback prepares the audio again instead of starting
        // it.
        isStopped = true;
        playRequested = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetPlayback();
        // The player is released after resetPlayback because reset on a released player throws
        // IllegalStateException.
        mediaPlayer.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_deltail_question, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Up navigation reuses onBackPressed, so it gets the same slide transition.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is applied right after super.onBackPressed finishes the activity, which is when a
        // pending transition override takes effect.
        overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }

}
