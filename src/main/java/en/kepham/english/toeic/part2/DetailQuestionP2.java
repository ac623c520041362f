/*
 * Shows one reviewed TOEIC Part 2 question with its three answers colored by correctness, plus a
 * player for the question's audio. onCreate fills the views from the intent extras and colors the
 * answers. It then calls handlePlayClick once, so audio starts loading as soon as the screen
 * opens; later clicks on the play button call it again to toggle between play and pause. Audio
 * comes from a local file outside real-test mode when one exists, otherwise from the question's
 * URL. The flags isStarted and isReadyToPlay decide each click's action, and resetPlayer puts them
 * back to their initial values.
 */
package en.kepham.english.toeic.part2;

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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.models.Part2Question;

import java.io.IOException;

public class DetailQuestionP2 extends BaseAdActivity {

    TextView numberView, answerViewA, answerViewB, answerViewC, questionView;
    Button playButton;
    TextView timerView, totalTimeView;
    ProgressBar loadingBar;
    SeekBar seekBar;
    MediaPlayer mediaPlayer;
    /**
     * Divides the current position in updateProgress, so it must be set in milliseconds, the same
     * unit as getCurrentPosition, before progress updates run.
     */
    int duration;
    int position;
    Part2Question question;
    /**
     * isReadyToPlay true means the next handlePlayClick plays or loads, and false means it pauses;
     * isStarted chooses between starting the prepared player and loading a source.
     */
    Boolean isStarted = false, isReadyToPlay = true;
    final Handler handler = new Handler();
    String questionText;
    String answerA;
    String answerB;
    String answerC;
    boolean isCorrect;
    Toolbar toolbar;
    boolean isRealTest = false;
    public Boolean isLocal = false;

    Thread playThread;
    /**
     * Posted every second by updateProgress and removed in resetPlayer.
     */
    Runnable progressUpdater = new ProgressRunnable(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_question_p2;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.ADMOB_AD_UNIT_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.FACEBOOK_AD_UNIT_ID;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure during setup, such as malformed content in parseContent, is only printed,
        // leaving the screen partly filled.
        try {
            initViews();
            markAnswers();
            // Runs before the click listener is attached, so playback begins without a tap.
            handlePlayClick();
            playButton.setOnClickListener(new DetailQuestionClickListener(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public  void initViews(){
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.question));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Expects extras "questionP2", "position" and "isRealTest", where only the value 1 turns
        // on real-test mode.
        question = (Part2Question) getIntent().getExtras().getSerializable("questionP2");
        position = getIntent().getExtras().getInt("position");
        if (getIntent().getExtras().getInt("isRealTest") == 1)
            isRealTest = true;
        else
            isRealTest = false;
        numberView = (TextView) findViewById(R.id.txtNumberQuestion);
        answerViewA = (TextView) findViewById(R.id.A);
        answerViewB = (TextView) findViewById(R.id.B);
        answerViewC = (TextView) findViewById(R.id.C);
        questionView = (TextView) findViewById(R.id.txtQuestion);
        parseContent();

        questionView.setText(questionText);
        answerViewA.setText(answerA);
        answerViewB.setText(answerB);
        answerViewC.setText(answerC);
        // The label text followed by a space and the position; position 5 ends in " 5".
        numberView.setText(getApplication().getString(R.string.question) + " " + position);
        mediaPlayer = new MediaPlayer();

        playButton = (Button) findViewById(R.id.btnPlay);
        totalTimeView = (TextView) findViewById(R.id.txtTotalTime);
        loadingBar = (ProgressBar) findViewById(R.id.prWaitingPlay);
        timerView = (TextView) findViewById(R.id.txtTimer);
        seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
        // The bar holds percentages from updateProgress; values above 99 are clamped by the bar.
        seekBar.setMax(99);
        seekBar.setOnTouchListener(touchListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
    }

    public void parseContent(){
        String content = this.question.getContent();
        // Collapses blank lines so the first four lines are the question and answers A to C;
        // "Q\n\nA\nB\nC" gives [Q, A, B, C]. Three newlines in a row still leave one empty line,
        // and fewer than four lines throws.
        content = content.replace("\n\n","\n");
        String[] lines = content.split("\n");
        questionText = lines[0];
        answerA = lines[1];
        answerB = lines[2];
        answerC = lines[3];
    }


    public void markAnswers() {
        // Answers are coded 1, 2 and 3 for A, B and C; a matching selection turns the number
        // green.
        if(question.getCorrectAnswer() == question.getSelectedAnswer()){
            isCorrect = true;
        } else {
            isCorrect = false;
        }
        if (isCorrect) {
            numberView.setTextColor(Color.parseColor("#ff21ae21"));
        }else{
            numberView.setTextColor(Color.parseColor("#ffff3612"));
            // Only a wrong choice from 1 to 3 is turned red; any other selected value leaves all
            // answers uncolored here.
            switch (question.getSelectedAnswer()) {
                case 1:
                    answerViewA.setTextColor(Color.parseColor("#ffff3612"));
                    break;
                case 2:
                    answerViewB.setTextColor(Color.parseColor("#ffff3612"));
                    break;
                case 3:
                    answerViewC.setTextColor(Color.parseColor("#ffff3612"));
                    break;
            }
        }
        // Runs after the red marking, so the correct answer is always shown bold italic and green.
        switch (question.getCorrectAnswer()) {
            case 1:
                answerViewA.setTypeface(null, Typeface.BOLD_ITALIC);
                answerViewA.setTextColor(Color.parseColor("#ff21ae21"));
                break;
            case 2:
                answerViewB.setTypeface(null, Typeface.BOLD_ITALIC);
                answerViewB.setTextColor(Color.parseColor("#ff21ae21"));
                break;
            case 3:
                answerViewC.setTypeface(null, Typeface.BOLD_ITALIC);
                answerViewC.setTextColor(Color.parseColor("#ff21ae21"));
                break;
        }
    }

    /**
     * ############## PLAY AUDIO #######################
     */
    final void handlePlayClick() {
        // A local file is only checked outside real-test mode, and once isLocal is true it stays
        // true for this screen.
        if (!isRealTest) {
            if (AppUtils.isLocalAudioAvailable(question.getAudioFileName()))
                isLocal = true;
        }
        if (isReadyToPlay) {
            if (isLocal) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                loadingBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // A prepared player starts at once and the button returns. Otherwise the loading
                // bar replaces the button while loadAudio prepares the source asynchronously.
                if (isStarted) {
                    startPlayback();
                    isReadyToPlay = false;
                    playButton.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                } else {
                    loadAudio(AppUtils.getLocalPath(question.getAudioFileName()));
                }
            } else {
                if (AppUtils.isNetworkConnected()) {
                    playButton.setBackgroundResource(R.drawable.pausebg);
                    loadingBar.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    if (isStarted) {
                        startPlayback();
                        isReadyToPlay = false;
                        playButton.setVisibility(View.VISIBLE);
                        loadingBar.setVisibility(View.GONE);
                    } else {
                        loadAudio(question.getAudioUrl());
                    }
                } else {
                    // With no network and no local file, only a toast is shown and the flags stay
                    // unchanged.
                    AppUtils.showToast(this, getString(R.string.no_network_conect));
                }
            }
        } else {
            // The pause branch shows the play icon and arms the next click to play again.
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            isReadyToPlay = true;
        }
    }
    private void startPlayback() {
        if (mediaPlayer == null)
            return;
        // Skipping an already playing player keeps updateProgress from scheduling a second update
        // loop.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updateProgress();
        }
    }

    private void pausePlayback() {
        if (mediaPlayer == null)
            return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    private void loadAudio(String source) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // setDataSource works only on an idle player, so resetPlayer must run before loading
            // again. An error is logged and the controls go back to idle.
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
            // Looping restarts the audio at its end instead of stopping.
            mediaPlayer.setLooping(true);
            // A local file needs no buffering, so the buffered part of the bar is shown full.
            if (isLocal)
                seekBar.setSecondaryProgress(100);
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

    final void updateProgress() {
        if (mediaPlayer != null) {
            int current = mediaPlayer.getCurrentPosition();
            // A position of 15000 ms in a 60000 ms track gives 0.25, so the bar is set to 25.
            final float progress = (float) current / duration;
            int progressRounded = (int) (progress * 100f);
            seekBar.setProgress(progressRounded);
            if (mediaPlayer.getCurrentPosition() <= 0) {
                timerView.setText("00:00");
            } else {
                timerView.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            // Schedules progressUpdater again after one second; the cycle continues until
            // resetPlayer removes the callback.
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    String formatTime(long milis) {
        StringBuffer sb = new StringBuffer();
        // Hours are dropped by the modulo: 125000 ms gives 02:05, and so does 3725000 ms.
        final int min = (int) ((milis % 3600000L) / 60000L);
        final int sec = (int) ((milis % 3600000L) % 60000L / 1000L);
        sb.append(String.format("%02d", min)).append(":").append(String.format("%02d", sec));
        return sb.toString();
    }

    public void resetPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // reset returns the player to its idle state, which setDataSource needs before the
            // next load.
            mediaPlayer.reset();
        }
        playButton.setVisibility(View.VISIBLE);
        playButton.setBackgroundResource(R.drawable.playbg);
        loadingBar.setVisibility(View.GONE);
        // Stops any playback thread still held so it is not reused after a reset.
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        totalTimeView.setText("00:00");
        timerView.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Ends the once-per-second progress loop so it no longer touches the player.
        handler.removeCallbacks(progressUpdater);
        // Restores the initial state, so the next handlePlayClick loads the source again.
        isReadyToPlay = true;
        isStarted = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets before release; the released player must not be used again.
        resetPlayer();
        mediaPlayer.release();
    }

    private View.OnTouchListener touchListener = new SeekTouchListener(this);

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);

    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

/** Menu **/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_question_p2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like the back key, including its transition.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide animation when leaving this screen.
        overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }
}
