/*
 * Runs a listening exam over Part1Question items. It loads the questions of one category from
 * ToeicDao, shuffles them, shows each in a QuestionFragment inside a ViewPager and plays each
 * question's audio, from a local file when it is downloaded and from its URL otherwise.
 * Preparation is asynchronous: togglePlayback only issues prepareAsync, and updateProgress reposts
 * ProgressUpdater each second to move the seek bar and timer. The flags readyToPlay, pendingResume
 * and isDownloaded are shared by these steps, and resetPlayer restores them whenever the page
 * changes. Answering from the tenth page on opens ResultActivityP1 and may store a new high score.
 */
package en.kepham.english.toeic.part1;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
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
import en.kepham.english.toeic.models.ExamItem;
import en.kepham.english.toeic.models.ExamListener;
import en.kepham.english.toeic.models.Part1Question;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class Lesson1Activity extends BaseAdActivity implements ViewPager.OnPageChangeListener, ExamListener {

    Toolbar toolbar;
    TextView numberHeader;
    ImageView nextImage, backImage;
    TextView totalTimeText, timerText;
    ExamItem examItem;
    ToeicDao questionLoader;
    String title;
    private TelephonyManager telephonyManager;
    private PhoneCallListener phoneListener;
    /**
     * Thread that started playback; when it is set, resetPlayer interrupts it and clears it.
     */
    Thread playbackThread;
    Part1Question currentQuestion;
    ArrayList<Part1Question> questions;
    List<Fragment> fragments;
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private static Boolean sharedFlag = false;
    Button playButton;
    ProgressBar progressBar;
    /**
     * togglePlayback sets this when the current question's audio is stored locally; resetPlayer
     * clears it so it is evaluated again for each page.
     */
    public Boolean isDownloaded = false;
    MediaPlayer mediaPlayer;
    final Handler handler = new Handler();
    /**
     * Track length in ms, used as the divisor for the seek-bar percentage and for seek targets.
     */
    int duration;
    SeekBar seekBar;
    /**
     * updateProgress reposts this every second; resetPlayer removes pending posts to end the loop.
     */
    Runnable progressRunnable = new ProgressUpdater(this);
    /**
     * When true, togglePlayback starts the player it already holds instead of loading the source
     * again.
     */
    Boolean pendingResume = false;
    /**
     * True means the next togglePlayback starts or loads audio; false means it pauses.
     */
    Boolean readyToPlay = true;
    BroadcastReceiver headsetReceiver = new HeadsetReceiver(this);
    /**
     * Marks that a call paused playback, so audio resumes at idle only in that case.
     */
    int callState = TelephonyManager.CALL_STATE_IDLE;
    public View.OnClickListener playClickListener = new PlayPauseClickListener(this);
    MenuItem downloadItem;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new PlaybackBufferingListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new PlaybackPreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new PlaybackErrorListener(this);
    private View.OnTouchListener seekTouchListener = new SeekTouchListener(this);


    /**
     * BaseAdActivity hooks supplying this screen's layout and ad unit ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_lession1;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.LESSON1_ADMOB_UNIT_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.LESSON1_FACEBOOK_UNIT_ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because it assigns the seek bar, button and player used by the
        // next lines.
        initViews();
        seekBar.setOnTouchListener(seekTouchListener);
        // Called straight away so the first question's audio begins loading without a tap.
        togglePlayback();
        playButton.setOnClickListener(playClickListener);
        registerPhoneListener();
    }

    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.app);
        setSupportActionBar(toolbar);
        // Requires an "ItemMenu" extra holding an ExamItem; without extras this line throws.
        examItem = (ExamItem) getIntent().getExtras().getSerializable("ItemMenu");
        title = getString(R.string.exam) + " " + examItem.getCategoryId();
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
        // The bar works in whole percentages, which updateProgress and SeekTouchListener rely on.
        seekBar.setMax(99); // It means 100% .0-99
        questionLoader = new ToeicDao(this);
        questions = questionLoader.loadPtItems(examItem.getCategoryId());
        // Shuffling before the fragments are built means page order, currentQuestion and result
        // order all follow the shuffled list.
        Collections.shuffle(questions);
        // An empty category makes get(0) throw here.
        currentQuestion = questions.get(0);
        setupViewPager();
        setupClickListeners();
        // The listeners are attached before onCreate's togglePlayback issues the first
        // prepareAsync, so the prepared callback has a receiver.
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // onDestroy unregisters this receiver.
        this.registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

    }

    public void registerPhoneListener() {
        phoneListener = new PhoneCallListener();
        telephonyManager = (TelephonyManager) this
                .getSystemService(TELEPHONY_SERVICE);
        // The matching LISTEN_NONE call is made in onDestroy.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onExamSelected(int position) {
        // Pages 0 to 8 start a LessonPageTask on a new thread; from index 9 on, the exam ends,
        // which assumes ten questions.
        if (viewPager.getCurrentItem() < 9) {
            startBackgroundTask();
        } else {
            mediaPlayer.reset();
            Intent intent = new Intent(getApplicationContext(), ResultActivityP1.class);
            // Each question is stored under the key "question" plus its index, which
            // ResultActivityP1 reads back as question0 to question9.
            for (int i = 0; i < questions.size(); i++) {
                intent.putExtra("question" + i, questions.get(i));
            }
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            // Only a score above the stored high score is saved, and only then is RESULT_OK
            // returned.
            if (countCorrectAnswers() > examItem.getHighScore()) {
                examItem.setHighScore(countCorrectAnswers());
                questionLoader.updatePtCategory(examItem);
                finishWithResult();
            }
            finish();
            // finish only schedules the close, so resetPlayer still runs here and returns the
            // controls to idle.
            resetPlayer();

        }
    }

    public void setupClickListeners() {
        nextImage.setOnClickListener(new NextClickListener(this));
        backImage.setOnClickListener(new PreviousClickListener(this));
    }

    /**
     * Returns RESULT_OK with an empty intent, telling the caller that a new high score was stored.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void startBackgroundTask() {
        new Thread(new LessonPageTask(this)).start();
    }

    private void setupViewPager() {

        fragments = new Vector<Fragment>();
        // One fragment is built per question, in shuffled order; each reports back through
        // onExamSelected because the activity is its listener.
        for (int i = 0; i < questions.size(); i++) {
            QuestionFragment qzFragment = new QuestionFragment();
            qzFragment.setQuestion(questions.get(i));
            qzFragment.setListener(this);
            fragments.add(qzFragment);
        }
        this.pagerAdapter = new QuestionPagerAdapter(
                getSupportFragmentManager(), fragments);

        this.viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Returns the player and controls to idle: it pauses before reset, interrupts any start
     * thread, zeroes the times and bars, stops the progress loop and restores the flags so the
     * next togglePlayback loads from scratch.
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
        this.progressBar.setVisibility(View.GONE);
        if(playbackThread != null){
            playbackThread.interrupt();
            playbackThread = null;
        }
        totalTimeText.setText("00:00");
        timerText.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Without removing the callback, the loop would keep reading a reset player every second.
        handler.removeCallbacks(progressRunnable);
        readyToPlay = true;
        pendingResume = false;
        isDownloaded = false;
    }

    /**
     * Play/pause toggle keyed on readyToPlay. When ready, it shows the spinner and then either
     * starts the player it holds (pendingResume) or loads the local file or URL, and the prepared
     * listener completes the start. When not ready, it pauses and marks the player ready again.
     * With no file and no network it only shows a toast, and readyToPlay stays true.
     */
    final void togglePlayback() {


        // This is the only place isDownloaded becomes true; resetPlayer clears it on each page
        // change.
        if (AppUtils.isAudioDownloaded(this.currentQuestion.getAudioName())) {
            isDownloaded = true;
        }
        if (readyToPlay) {
            // When audio downloaded

            if (isDownloaded) {
                playButton.setBackgroundResource(R.drawable.pausebg);
                this.progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // The player already holds a prepared source, so it is started and the button
                // restored at once, without waiting for a callback.
                if (pendingResume) {
                    startPlayback();
                    readyToPlay = false;
                    playButton.setVisibility(View.VISIBLE);
                    this.progressBar.setVisibility(View.GONE);
                } else {
                    // A local file path goes through the same asynchronous preparation as a URL.
                    loadAudio(AppUtils.getAudioFilePath(this.currentQuestion.getAudioName()));
                }

            }
            // When audio is not downloaded
            else {
                if (AppUtils.isNetworkConnected()) {
                    playButton.setBackgroundResource(R.drawable.pausebg);
                    this.progressBar.setVisibility(View.VISIBLE);
                    playButton.setVisibility(View.GONE);
                    // start play when isPause
                    if (pendingResume) {
                        startPlayback();
                        readyToPlay = false;
                        playButton.setVisibility(View.VISIBLE);
                        this.progressBar.setVisibility(View.GONE);
                    } else {
                        loadAudio(this.currentQuestion.getAudioUrl());
                    }
                }else{
                    AppUtils.showToast(this, getString(R.string.no_network_conect));
                }

            }
        } else {
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            // Flipping back to true makes the next call play again.
            readyToPlay = true;

        }
    }

    private void startPlayback() {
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
     * setDataSource needs an idle player, which is why a new player or resetPlayer comes before
     * each call; prepareAsync returns at once and the prepared listener receives the result.
     */
    private void loadAudio(String path) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);
            if (isDownloaded) {
                // A local file is fully available, so the buffered part of the bar is filled at
                // once.
                seekBar.setSecondaryProgress(100);
            }

        } catch (IllegalArgumentException e) {
            // A failure is logged and the controls go back to idle.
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

    /**
     * Percent played uses floats to keep the fraction before truncating: with duration 125,000 ms
     * and position 50,000 ms, (50,000 / 125,000) × 100 = 40.
     */
    final void updateProgress() {
        if (mediaPlayer != null) {
            float position = mediaPlayer.getCurrentPosition();
            float audioDuration = duration;
            int progress = (int) ((position / audioDuration) * 100);
            long millis = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(progress);

            if (mediaPlayer.getCurrentPosition() <= 0) {
                timerText.setText("00:00");
            } else {
                timerText.setText(formatTime(millis));
            }
            // Reposting here keeps the once-a-second loop alive until resetPlayer removes the
            // callback.
            handler.postDelayed(progressRunnable, 1000);
        }

    }

    // Formats milliseconds as mm:ss
    String formatTime(long millis) {
        StringBuffer buf = new StringBuffer();

        // 65,000 ms gives 1 minute and 5 seconds, shown as "01:05"; whole hours are dropped.
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

        return buf.toString();
    }

    // Count total correct answer
    private int countCorrectAnswers() {
        int correctCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            int userAnswer = questions.get(i).getUserAnswer();
            int correctAnswer = questions.get(i).getCorrectAnswer();
            // A question counts once when the two answer codes are equal; an empty list scores 0.
            if (userAnswer == correctAnswer) {
                correctCount += 1;
            }
        }
        return correctCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentQuestion must change before resetPlayer and togglePlayback so the new page's
        // audio is the one loaded, and resetPlayer must run first so the player is idle and
        // readyToPlay is true.
        currentQuestion = questions.get(position);
        resetPlayer();
        togglePlayback();
        // The header is 1-based, so index 0 shows "1".
        numberHeader.setText(position + 1 + "");
        if (position == 0) {
            backImage.setVisibility(View.GONE);
        } else {
            backImage.setVisibility(View.VISIBLE);
        }
        // Index 9 is treated as the last page, matching onExamSelected's ten-question limit.
        if (position == 9) {
            nextImage.setVisibility(View.GONE);
        } else {
            nextImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_lession, menu);
        this.downloadItem = menu.findItem(R.id.DownLoad);
        // The download item is shown only while some question's audio is missing.
        if (this.allQuestionsDownloaded(this.questions)) {
            downloadItem.setVisible(false);
        } else {
            downloadItem.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home goes through onBackPressed, so it shows the exit dialog rather than closing the
        // screen.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }
        // Shows the current question's transcript with a 1-based number taken from the pager
        // position.
        if (itemId == R.id.ShowScipt) {

            // set up custom dialog
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.script_dialog_layout);

            TextView script = (TextView) dialog.findViewById(R.id.txtScript);
            TextView numberText = (TextView) dialog
                    .findViewById(R.id.txtNumberQuestion);
            script.setText(currentQuestion.getScript());
            numberText.setText(getApplicationContext().getString(
                    R.string.question)
                    + " " + (viewPager.getCurrentItem() + 1));

            TextView closeBtn = (TextView) dialog.findViewById(R.id.btnExitdialog);

            // if button is clicked, close the custom dialog
            closeBtn.setOnClickListener(new ScriptDialogCloseListener(this, dialog));
            dialog.show();
        }
        if (itemId == R.id.DownLoad) {
            if (AppUtils.isNetworkConnected()) {
                // Download is offered only for categories up to 20; for higher ones the tap does
                // nothing.
                if (examItem.getCategoryId() <= 20) {
                    showDownloadDialog();
                }
            } else {
                AppUtils.showToast(HKApplication.getContext(), HKApplication.getContext().getString(
                        R.string.no_network_conect));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a yes/no confirmation from a shared layout: txtClose becomes yes, which downloads
     * everything, and txtDisAgree becomes no, which only dismisses.
     */
    private void showDownloadDialog() {
        // view
        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        View vDialogDownload = inflater.inflate(R.layout.can_not_start_layout, null);
        ImageView imgTitle = (ImageView) vDialogDownload.findViewById(R.id.imgTitle);
        TextView txtTitle = (TextView) vDialogDownload.findViewById(R.id.txtTitle);
        TextView txtClose = (TextView) vDialogDownload.findViewById(R.id.txtClose);
        TextView txtDisagree = (TextView) vDialogDownload.findViewById(R.id.txtDisAgree);
        TextView txtContent = (TextView) vDialogDownload.findViewById(R.id.txtScript);

        txtContent.setText(getString(R.string.downloading));
        // Below KitKat the title frame is collapsed to zero height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            vDialogDownload.findViewById(R.id.frmTitle).getLayoutParams().height = 0;
        }
        // On Lollipop and later the activity window also gets translucent navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        vDialogDownload.findViewById(R.id.vFooter).setVisibility(View.GONE);
        imgTitle.setImageResource(examItem.getImageResId());
        txtTitle.setText(getString(R.string.exam) + " " + examItem.getCategoryId());
        // Dialog
        final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this).setContentHolder(new com.orhanobut.dialogplus.ViewHolder(vDialogDownload))
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setExpanded(true)
                .create();
        // With the close icon hidden and cancel disabled, only the two buttons close the dialog.
        dialog.findViewById(R.id.imgClose).setVisibility(View.GONE);
        txtClose.setVisibility(View.VISIBLE);
        txtClose.setText(getString(R.string.yes));
        txtDisagree.setVisibility(View.VISIBLE);
        txtDisagree.setText(getString(R.string.no));

        txtClose.setOnClickListener(new DownloadAllClickListener(this, dialog));
        txtDisagree.setOnClickListener(new DownloadCancelListener(this, dialog));
        dialog.show();

    }

    private boolean allQuestionsDownloaded(ArrayList<Part1Question> questionList) {
        // Stops at the first missing file; an empty list returns true.
        for (int i = 0; i < questionList.size(); i++) {
            if (!AppUtils.isAudioDownloaded(questionList.get(i).getAudioName())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog instead of finishing directly.
        AppUtils.showExitDialog(this, getString(R.string.exam) + " " + examItem.getCategoryId(),
                examItem.getImageResId());
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made during creation, then resets and releases the player; the
        // player cannot be used after release.
        this.unregisterReceiver(headsetReceiver);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
        resetPlayer();
        mediaPlayer.release();
    }

    /**
     * Pauses on a ringing or active call and, when the line returns to idle, resumes only if this
     * listener did the pausing.
     */
    private class PhoneCallListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK: // 2

                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        playButton.setBackgroundResource(R.drawable.playbg);
                        pausePlayback();
                        readyToPlay = true;
                        // OFFHOOK is stored even for a ringing call because it only serves as a
                        // paused-by-call marker.
                        callState = TelephonyManager.CALL_STATE_OFFHOOK;
                    }

                    break;

                case TelephonyManager.CALL_STATE_IDLE: // 0
                    if (mediaPlayer != null && (!mediaPlayer.isPlaying() && callState == TelephonyManager.CALL_STATE_OFFHOOK)) {
                        // readyToPlay is true at this point, so togglePlayback restarts or reloads
                        // exactly as a tap would.
                        togglePlayback();
                        callState = TelephonyManager.CALL_STATE_IDLE;
                    }

                default:
                    break;
            }
        }

    }

}
