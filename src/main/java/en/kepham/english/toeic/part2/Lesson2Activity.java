/*
 * Runs one listening exam. It loads the exam's questions through ToeicDao, shows one
 * QuestionP2Fragment per question in a ViewPager, and plays each question's clip through one
 * MediaPlayer, from a local file when the clip is on disk and from its URL otherwise. Selecting a
 * page resets the player and starts loading that page's clip. Answering a question either
 * schedules a move to the next page or, on the tenth page, opens ResultActivityP2 with every
 * question and saves a better score. The play button and phone calls both pause and resume through
 * togglePlayback, and a Handler refreshes the seek bar and timer once a second.
 */
package en.kepham.english.toeic.part2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.main.BaseAdActivity;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.Part2Question;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Plays one exam of ten listening questions, one page per question, through a single shared
 * MediaPlayer. The flags stopped, started and isDownloaded together decide whether a tap loads,
 * resumes or pauses the audio.
 */
public class Lesson2Activity extends BaseAdActivity implements ViewPager.OnPageChangeListener, ExamListener {
    /**
     * Shows progress as a whole percent of the clip. Its secondary progress shows buffering, or is
     * set to 100 for a local file.
     */
    SeekBar seekBar;
    ExamItem examItem;
    String title;
    Toolbar toolbar;
    ImageView nextImage, backImage;
    TextView numberHeader, timerText, totalTimeText;
    ViewPager viewPager;
    private QuestionPagerAdapter pagerAdapter;
    /**
     * Counts answers given: initViews sets it to 0 and each onExamSelected call adds one.
     */
    int position;
    /**
     * The thread that starts playback; resetPlayer interrupts it and clears this reference.
     */
    Thread playThread;
    MediaPlayer mediaPlayer;
    Part2Question currentQuestion;
    Button playButton;
    /**
     * Clip length in milliseconds. updateProgress and the seek bar listener divide by it to
     * convert between playback position and percent.
     */
    int durationMs;
    ToeicDao toeicDao;
    ProgressBar progressBar;
    MenuItem downloadMenuItem;
    ArrayList<Part2Question> questions;
    private PhoneCallListener phoneListener;
    private TelephonyManager telephonyManager;
    /**
     * Created while the activity is constructed on the UI thread, so progressRunnable runs there
     * and may update views.
     */
    final Handler handler = new Handler();
    /**
     * stopped is true while nothing plays, so the next toggle starts or resumes playback. started
     * is true once the current clip has been loaded, so a toggle resumes instead of loading again.
     * resetPlayer restores both values.
     */
    Boolean started = false, stopped = true;
    /**
     * Set by togglePlayback when the clip exists on disk and cleared only by resetPlayer. It
     * chooses the local path over the URL.
     */
    public Boolean isDownloaded = false;
    private Boolean loaded = false;
    BroadcastReceiver headsetReceiver;
    /**
     * Holds CALL_STATE_OFFHOOK only after a call has paused playback, so the idle callback resumes
     * in just that case.
     */
    int callState = TelephonyManager.CALL_STATE_IDLE;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lession2;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.adUnitIdA;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.cipherKeyA;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while building the screen, such as a missing ItemMenu extra, is printed
        // and the activity stays open.
        try {
            initViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, loads this exam's questions and begins loading the first clip. It needs a
     * ExamItem under the "ItemMenu" extra.
     */
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app);
        setSupportActionBar(toolbar);
        Bundle examBundle = getIntent().getExtras();
        examItem = (ExamItem) examBundle.getSerializable("ItemMenu");
        title = getString(R.string.exam) + " " + examItem.getNumber();
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nextImage = (ImageView) findViewById(R.id.imNext);
        backImage = (ImageView) findViewById(R.id.imgBack);
        numberHeader = (TextView) findViewById(R.id.txtNumberHeader);
        mediaPlayer = new MediaPlayer();
        playButton = (Button) findViewById(R.id.btnPlay);
        totalTimeText = (TextView) findViewById(R.id.txtTotalTime);
        progressBar = (ProgressBar) findViewById(R.id.prWaitingPlay);
        timerText = (TextView) findViewById(R.id.txtTimer);
        seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
        // Progress values written to the bar are whole percents of the clip, and 99 is the bar's
        // top value.
        seekBar.setMax(99);
        toeicDao = new ToeicDao(this);
        // Questions are loaded by exam number. The first one becomes current before the pager and
        // listeners exist.
        questions = toeicDao.loadQrItems(examItem.getNumber());
        currentQuestion = questions.get(0);
        setupPager();
        setupClickListeners();
        // The listeners are attached before the first togglePlayback, because that call may
        // already start preparing the first clip.
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        seekBar.setOnTouchListener(seekTouchListener);
        // Page 0 shows first, so the togglePlayback that follows loads the first question's clip
        // without a tap.
        position = 0;
        togglePlayback();
        playButton.setOnClickListener(playClickListener);
        headsetReceiver = new HeadsetPlugReceiver(this);
        // Unregistered in onDestroy.
        registerReceiver(headsetReceiver, new IntentFilter(
                Intent.ACTION_HEADSET_PLUG));
        registerPhoneListener();
    }

    /**
     * Builds one fragment per question. Each fragment reports answers back through
     * onExamSelected.
     */
    private void setupPager() {
        // Each fragment gets its question and this activity as listener, so answers come back
        // through onExamSelected.
        List<Fragment> listFrags = new Vector<Fragment>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionP2Fragment f = new QuestionP2Fragment();
            f.setQuestion(questions.get(i));
            f.setListener(this);
            listFrags.add(f);
        }
        pagerAdapter = new QuestionPagerAdapter(
                getSupportFragmentManager(), listFrags);
        viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    public void registerPhoneListener() {
        phoneListener = new PhoneCallListener();
        telephonyManager = ((TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE));
        telephonyManager.listen(phoneListener,
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onExamSelected(int selectPos) {
        position = position + 1;
        // Pages 0 to 8 move on automatically, and index 9 is the tenth and last question. For
        // example, answering on page 3 schedules a move to page 4.
        if (viewPager.getCurrentItem() < 9) {
            scheduleAutoAdvance();
        } else {
            // Resetting before leaving stops the clip.
            mediaPlayer.reset();
            Intent intent = new Intent(
                    getApplicationContext(), ResultActivityP2.class);
            // Each question goes under a key from question0 to question9, the same keys
            // ResultActivityP2.loadQuestions reads back.
            for (int i = 0; i < questions.size(); i++) {
                intent.putExtra("question" + i, questions.get(i));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            // Only a better score is stored. With 6 saved and 8 correct now, 8 is written and
            // RESULT_OK is set. With 8 saved, nothing changes.
            if (countCorrect() > examItem.getScore()) {
                examItem.setScore(countCorrect());
                toeicDao.updateQrScore(examItem);
                setResultOk();
            }
            // finish only schedules the end of the activity, so resetPlayer still runs on live
            // views and the player.
            finish();
            resetPlayer();
        }

    }

    public void setupClickListeners() {
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so stepping past either end leaves the page as it
                // is. The arrows are also hidden on the first and last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
    }

    /**
     * Returns the player and screen to their idle state, ready for a fresh clip. Pausing comes
     * first. Then reset puts the MediaPlayer back in its Idle state, where loadAudio's
     * setDataSource is allowed again. The timers, both bar values and the pending progress updates
     * are cleared, and the flags are set so the next togglePlayback loads the clip from scratch.
     */
    public void resetPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.reset();
        }
        playButton.setVisibility(View.VISIBLE);
        playButton.setBackgroundResource(R.drawable.playbg);
        progressBar.setVisibility(View.GONE);
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        totalTimeText.setText("00:00");
        timerText.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Without this, the once-a-second progress loop would keep rescheduling itself.
        handler.removeCallbacks(progressRunnable);
        stopped = true;
        started = false;
        isDownloaded = false;
    }

    public View.OnClickListener playClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A failure while toggling falls back to the idle state, so the spinner does not stay
            // on screen.
            try {
                togglePlayback();
            } catch (Exception e) {
                e.printStackTrace();
                resetPlayer();
                playButton.setBackgroundResource(R.drawable.playbg);
            }
        }
    };

    /**
     * Chooses the next step from the flags. When stopped and the clip was already loaded, it
     * resumes at once. When stopped and not loaded, it starts loading from disk, or from the URL
     * if the network is up. When playing, it pauses. While a clip loads, the button is hidden
     * behind the progress bar.
     */
    final void togglePlayback() {
        // A file found on disk sets isDownloaded to true; nothing here sets it back to false.
        if (AppUtils.isDownloaded(currentQuestion
                .getFileName())) {
            isDownloaded = true;
        }
        if (stopped) {

            if (isDownloaded) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // Resuming needs no preparing, so the spinner gives way to the button straight
                // away.
                if (started) {
                    startPlayback();
                    stopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Starts the asynchronous load; the button stays hidden until preparing ends.
                    loadAudio(AppUtils.getLocalPath(currentQuestion
                            .getFileName()));
                }
            } else {
                if (AppUtils.isNetworkAvailable()) {
                    playButton.setBackgroundResource(R.drawable.pausebg);
                    progressBar.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    // or load from server
                    if (started) {

                        startPlayback();
                        stopped = false;
                        playButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        loadAudio(currentQuestion
                                .getAudioUrl());
                    }
                } else {
                    // With neither a local file nor a network, only a message appears and the
                    // flags keep their values.
                    AppUtils.showMessage(this, getString(R.string.no_network_conect));
                }
            }
        } else {
            // While playing, a toggle pauses and marks the clip stopped, so the next tap resumes
            // it.
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            stopped = true;
        }
    }

    private void startPlayback() {
        // The isPlaying check avoids a second start. Starting also begins the once-a-second
        // progress loop.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updateProgress();
        }
    }

    final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * source is either a local path or a URL. prepareAsync returns at once, and playback starts from
     * preparedListener.
     */
    private void loadAudio(String source) {
        // setDataSource works only while the player is in its Idle state, which is why callers
        // reset it first. A call in any other state throws IllegalStateException, which is caught
        // below.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
            // With looping on, the clip starts over at its end instead of completing.
            mediaPlayer.setLooping(true);
            // A local file needs no buffering, so the secondary bar is filled at once.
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

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // percent is how much of a streamed clip has buffered so far.
            seekBar.setSecondaryProgress(percent);
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.w("onCompleted_Media", "onCompletion");
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener = new AudioPreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false marks the error as unhandled, so MediaPlayer then calls the
            // completion listener, which only logs.
            resetPlayer();
            return false;
        }
    };

    /**
     * updateProgress posts this runnable, so each run schedules the next one a second later until
     * resetPlayer removes it.
     */
    Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            updateProgress();
        }
    };

    private View.OnTouchListener seekTouchListener = new Lesson2SeekBarListener(this);

    /**
     * Shows the position as a percent of durationMs: 30000 ms into a 120000 ms clip gives 25. The
     * timer reads 00:00 until the position is above zero.
     */
    final void updateProgress() {
        if (mediaPlayer != null) {
            int totalDuration = durationMs;
            int currentDuration = mediaPlayer.getCurrentPosition();
            // The float cast keeps the division from truncating to 0 before the multiplication.
            int percentage = (int) (((float) currentDuration / totalDuration) * 100);
            seekBar.setProgress(percentage);
            if (mediaPlayer.getCurrentPosition() <= 0) {
                timerText.setText("00:00");
            } else {
                timerText.setText(formatTime(mediaPlayer.getCurrentPosition()));
            }
            // Schedules the next refresh, so the loop keeps running without further calls.
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Formats milliseconds as mm:ss and drops whole hours. 125000 gives 02:05, and 3725000 (1 h 2
     * min 5 s) also gives 02:05.
     */
    String formatTime(long millis) {
        StringBuffer buf = new StringBuffer();
        int minutes = (int) (millis % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));
        return buf.toString();
    }

    /**
     * Tells the launching activity that the stored score changed.
     */
    private void setResultOk() {
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Counts the questions whose chosen answer equals the correct one by ==. onExamSelected calls
     * it twice, and both calls see the same answers.
     */
    private int countCorrect() {
        int count = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getSelectedAnswer() == questions.get(i).getCorrectAnswer()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each call starts AutoAdvanceRunnable on a new background thread.
     */
    private void scheduleAutoAdvance() {
        new Thread(new AutoAdvanceRunnable(this)).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lession, menu);
        downloadMenuItem = menu.findItem(R.id.DownLoad);
        // The download item shows only while at least one clip is missing from disk.
        if (allDownloaded(questions)) {
            downloadMenuItem.setVisible(false);
        } else {
            downloadMenuItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Shows the current question's script under its 1-based number, so page index 0 appears as
        // question 1.
        if (id == R.id.ShowScipt) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.script_dialog_layout);
            TextView content = (TextView) dialog.findViewById(R.id.txtScript);
            TextView question = (TextView) dialog
                    .findViewById(R.id.txtNumberQuestion);
            content.setText(currentQuestion.getScript());
            question.setText(getApplication().getString(R.string.question)
                    + " " + String.valueOf(viewPager.getCurrentItem() + 1));
            TextView backButton = (TextView) dialog
                    .findViewById(R.id.btnExitdialog);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        if (id == R.id.DownLoad) {
            if (AppUtils.isNetworkAvailable()) {
                // Only exams numbered 20 or lower open the download dialog; for higher numbers the
                // tap does nothing.
                if (examItem.getNumber() <= 20) {
                    showDownloadDialog();
                }
            } else {
                AppUtils
                        .showMessage(HKApplication.getContext(),
                                HKApplication.getContext().getString(
                                        R.string.no_network_conect));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns a shared popup layout into a yes/no prompt for downloading this exam's clips. Yes goes
     * to DownloadClickListener and no goes to LessonDialogClickListener. The header shows the
     * exam's icon and number.
     */
    private void showDownloadDialog() {
        LayoutInflater factory = LayoutInflater.from(getApplicationContext());
        View popupview = factory.inflate(R.layout.can_not_start_layout, null);
        final ImageView imgTitle = (ImageView) popupview
                .findViewById(R.id.imgTitle);
        final TextView txtTitle = (TextView) popupview
                .findViewById(R.id.txtTitle);
        final TextView txtAgree = (TextView) popupview
                .findViewById(R.id.txtClose);
        final TextView txtDisAgree = (TextView) popupview
                .findViewById(R.id.txtDisAgree);
        final TextView txtScript = (TextView) popupview
                .findViewById(R.id.txtScript);
        txtScript.setText(getString(R.string.downloading));
        // Before KitKat, the title frame is collapsed to zero height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = popupview
                    .findViewById(R.id.frmTitle).getLayoutParams();
            lp.height = 0;
        }
        // From Lollipop on, translucent navigation is set on the activity's own window, not on the
        // dialog's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        popupview.findViewById(R.id.vFooter).setVisibility(View.GONE);

        imgTitle.setImageResource(examItem.getIconRes());
        txtTitle.setText(getString(R.string.exam) + " " + examItem.getNumber());
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(popupview))
                .setGravity(Gravity.TOP).setCancelable(false).setExpanded(true).create();

        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.GONE);
        txtAgree.setVisibility(View.VISIBLE);
        txtAgree.setText(getString(R.string.yes));
        txtDisAgree.setVisibility(View.VISIBLE);
        txtDisAgree.setText(getString(R.string.no));
        txtAgree.setOnClickListener(new DownloadClickListener(this, dialog));
        txtDisAgree.setOnClickListener(new LessonDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The current question changes first, so the reset and toggle that follow load the new
        // page's audio.
        currentQuestion = questions.get(position);
        resetPlayer();
        togglePlayback();
        // The header shows the 1-based question number.
        numberHeader.setText("" + (position + 1));
        if (position == 0) {
            backImage.setVisibility(View.GONE);
        } else {
            backImage.setVisibility(View.VISIBLE);
        }
        // Index 9 is the last of the ten pages, so the next arrow is hidden there.
        if (position == 9) {
            nextImage.setVisibility(View.GONE);
        } else {
            nextImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // Both registrations are removed first, so headset and call events stop arriving before
        // the player is released.
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
        resetPlayer();
        // After release the player cannot be used again, so it comes after resetPlayer, which
        // still calls into it.
        mediaPlayer.release();

    }

    /**
     * Pauses on a ringing or answered call and resumes when the line is idle again, but only if
     * the call was what paused playback.
     */
    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    // callState is OFFHOOK only after the branch below has paused playback.
                    // togglePlayback then finds stopped true and resumes if started is set.
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()
                            && (callState == TelephonyManager.CALL_STATE_OFFHOOK)) {
                        // resume playback
                        togglePlayback();
                        callState = TelephonyManager.CALL_STATE_IDLE;
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Ringing and off-hook share this branch, and both record OFFHOOK so the idle
                    // case knows to resume.
                    if ((mediaPlayer != null) && mediaPlayer.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.playbg);
                        pausePlayback();
                        stopped = true;
                        callState = TelephonyManager.CALL_STATE_OFFHOOK;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true for an empty list, since the loop then never returns false.
     */
    private boolean allDownloaded(ArrayList<Part2Question> questions) {
        for (int i = 0; i < questions.size(); i++) {
            if (!AppUtils
                    .isDownloaded(questions.get(i).getFileName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Back asks through the quit dialog instead of closing at once, and the toolbar's up arrow
     * takes the same path.
     */
    @Override
    public void onBackPressed() {
        AppUtils.showQuitDialog(this, getString(R.string.exam) + " "
                + examItem.getNumber(), examItem.getIconRes());
    }
}
