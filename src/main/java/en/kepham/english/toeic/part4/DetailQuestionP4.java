/*
 * Plays the audio of one script and shows a QuestionFragmentP4 holding three questions with their
 * answers visible. onCreate reads the ScriptItem from the intent, builds the MediaPlayer and its
 * listeners, starts loading audio through togglePlayback, and then attaches the fragment.
 * togglePlayback prefers a cached file and uses the script's URL only when the network is
 * connected; it switches between play and pause with isStopped and isPrepared. While playing,
 * updateProgress schedules itself again on progressHandler every second until stopPlayback removes
 * the callback. onDestroy stops the player and then releases it.
 */
package en.kepham.english.toeic.part4;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.common.ShowScriptActivity;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.QuestionItem;
import en.kepham.english.toeic.models.ScriptItem;

import java.io.IOException;
import java.util.ArrayList;

public class DetailQuestionP4 extends BaseAdActivity {

    Toolbar toolbar;
    MediaPlayer mediaPlayer;
    final Handler progressHandler = new Handler();
    SeekBar seekBar;

    ProgressBar waitingBar;
    /**
     * togglePlayback starts playback at once only when this is true and otherwise loads the audio;
     * stopPlayback sets it back to false.
     */
    Boolean isPrepared = false;

    /**
     * True while not playing; togglePlayback uses it to decide between starting and pausing, and
     * flips it after each.
     */
    Boolean isStopped = true;

    Button playButton;
    TextView totalTimeText, timerText;
    /**
     * Track length that updateProgress divides the current position in milliseconds by to get a
     * percentage.
     */
    int duration;

    Thread playThread;

    ArrayList<QuestionItem> questionItems;
    QuestionFragmentP4 questionFragment;

    ScriptItem script;
    /**
     * Only togglePlayback writes this, and only to true, so once a cached copy is seen it stays
     * true for the life of the activity.
     */
    public Boolean localAvailable = false;
    private Boolean stateFlag = false;

    @Override
    public int getLayoutId() {

        return R.layout.activity_detail_question_p3;
    }

    @Override
    public String getAdMobUnitId() {

        return AppConstants.AD_MOB_UNIT_ID;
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
        getSupportActionBar().setTitle(getString(R.string.question_full));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        script = (ScriptItem) getIntent().getExtras().getSerializable("script");

        // Order matters: initPlayer binds playButton, and loadQuestions builds the
        // fragment added below. Any failure is printed and the remaining setup steps are skipped.
        try {
            initPlayer();
            loadQuestions();
            // A view keeps one click listener, so this replaces the one set in initPlayer.
            playButton.setOnClickListener(new DetailActionClickListener(this));
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frmQuestion, questionFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlayer() {

        mediaPlayer = new MediaPlayer();
        playButton = (Button) findViewById(R.id.btnPlay);
        totalTimeText = (TextView) findViewById(R.id.txtTotalTime);
        waitingBar = (ProgressBar) findViewById(R.id.prWaitingPlay);
        timerText = (TextView) findViewById(R.id.txtTimer);
        seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
        // The seek bar runs from 0 to 99, while updateProgress and loadAudio write percentages up
        // to 100.
        seekBar.setMax(99);
        seekBar.setOnTouchListener(seekTouchListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // togglePlayback runs during setup, so opening the screen begins loading the audio at
        // once, or shows the no-network toast.
        togglePlayback();
        playButton.setOnClickListener(new DetailPlayClickListener(this));
    }

    /**
     * These listeners are field initializers, so they exist from construction, before onCreate
     * registers them in initPlayer.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaBufferingListener(this);

    private MediaPlayer.OnCompletionListener completionListener = new MediaCompletionListener(this);

    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

    private MediaPlayer.OnErrorListener errorListener = new PlaybackErrorListener(this);

    /**
     * Pauses the player if needed, then resets it to idle so that setDataSource can be called
     * again. It restores the play button, interrupts playThread and zeroes the timers and bars.
     * Removing progressUpdater ends the one-second updateProgress loop.
     */
    public void stopPlayback() {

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
        progressHandler.removeCallbacks(progressUpdater);
        isStopped = true;
        isPrepared = false;
    }

    Runnable progressUpdater = new ProgressUpdateRunnable(this);

    private View.OnTouchListener seekTouchListener = new SeekBarTouchListener(this);

    final void togglePlayback() {

        if (AppUtils.isAudioCached(script.getFileName())) {
            localAvailable = true;
        }
        if (isStopped) {
            if (localAvailable) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                waitingBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // When already prepared, playback starts at once and the waiting bar is swapped
                // back for the button. Otherwise loadAudio prepares asynchronously and the waiting
                // bar stays visible after this call returns.
                if (isPrepared) {
                    startPlayback();
                    isStopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    waitingBar.setVisibility(View.GONE);
                } else {
                    // The cached copy is addressed through getLocalPath of the file name, not
                    // through the audio URL.
                    loadAudio(AppUtils.getLocalPath(script.getFileName()));
                }
            } else if (AppUtils.isNetworkConnected()) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                waitingBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if (isPrepared) {
                    startPlayback();
                    isStopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    waitingBar.setVisibility(View.GONE);
                } else {
                    loadAudio(script.getAudioUrl());
                }
            } else {
                // With no cached copy and no network, only a toast is shown, and isStopped and the
                // button stay unchanged.
                AppUtils.showToast(this, getString(R.string.no_network_conect));
            }
        } else {
            // Pausing leaves isPrepared untouched, so the next toggle resumes through
            // startPlayback without loading the audio again.
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            isStopped = true;
        }
    }

    private void startPlayback() {

        // Starts only a player that is not already playing, so the progress loop started by
        // updateProgress is not scheduled twice from here.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updateProgress();
        }
    }

    private void pausePlayback() {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * setDataSource is only valid on an idle player. On a failure stopPlayback resets the player and
     * puts the play button back in place of the waiting bar.
     */
    private void loadAudio(String audioUrl) {

        // The stream type is set before setDataSource and prepareAsync, because it has to be set
        // before the player is prepared.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            if (localAvailable) {
                // A local file counts as fully buffered, so the secondary progress is filled
                // straight away instead of waiting for buffering updates.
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
     * Progress is position divided by duration, times 100. For example, 30000 ms of a 120000 ms
     * track gives 25. The method then posts progressUpdater again after 1000 ms, which keeps the
     * loop running while the player exists.
     */
    final void updateProgress() {

        if (mediaPlayer != null) {
            long currentPosition = mediaPlayer.getCurrentPosition();
            int progress = (int) ((float) currentPosition / duration * 100);
            seekBar.setProgress(progress);
            if (mediaPlayer.getCurrentPosition() <= 0) {
                timerText.setText("00:00");
            } else {
                timerText.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            progressHandler.postDelayed(progressUpdater, 1000L);
        }
    }

    /**
     * Hours are dropped by the modulo, leaving minutes and seconds. For example, 125000 ms gives
     * "02:05", and 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    String formatTime(long milliseconds) {

        StringBuffer buffer = new StringBuffer();
        int minutes = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        buffer.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
        return buffer.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_question_p3, menu);
        return true;
    }

    public void loadQuestions() {

        // Reads exactly three questions from the intent extras "questionP30" to "questionP32", in
        // order. It hands them to a new fragment with view type 0 and its answers shown.
        questionItems = new ArrayList<>();
        questionFragment = new QuestionFragmentP4();
        questionFragment.setViewType(0);
        for (int j = 0; j < 3; j++) {
            QuestionItem questionItem = (QuestionItem) getIntent().getExtras().getSerializable("questionP3" + j);
            questionItems.add(questionItem);
        }
        questionFragment.setQuestions(questionItems);
        questionFragment.setAnswerShown(true);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // stopPlayback runs first, while the player is still usable. The player is then released
        // and set to null.
        stopPlayback();
        mediaPlayer.release();
        mediaPlayer = null;
        overridePendingTransition(R.anim.leftright, R.anim.rightleft);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        // Opens the script screen with the script text, the part 4 title and lesson id 0, using a
        // push-up transition.
        if (id == R.id.ShowScipt) {
            Intent intent = new Intent(DetailQuestionP4.this, ShowScriptActivity.class);
            intent.putExtra(ShowScriptActivity.EXTRA_SCRIPT, script.getScript());
            intent.putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, getString(R.string.part4_name));
            intent.putExtra(ShowScriptActivity.EXTRA_LESSON_ID, 0);
            startActivity(intent);
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        return super.onKeyDown(keyCode, event);
    }
}
