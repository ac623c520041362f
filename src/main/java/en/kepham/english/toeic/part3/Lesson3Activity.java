/*
 * Runs a part 3 exam screen: it loads the exam's questions and scripts from ToeicDao, shows three
 * questions per ViewPager page with one script per page, and plays the selected page's audio.
 * Playback state lives in the isIdle, isPrepared and isLocal flags. togglePlayback reads them to
 * choose between loading, resuming and pausing, and stopPlayback resets all three. Each page
 * change stops the player and starts loading the new page's clip. When a fragment reports through
 * onExamSelected, the answers go to ResultActivityP3 as intent extras, and a higher score is
 * saved.
 */
package en.kepham.english.toeic.part3;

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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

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
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Acts as the pager's page-change listener and as the ExamListener given to every question
 * fragment, so both paging and answering come back to this class.
 */
public class Lesson3Activity extends BaseAdActivity implements ViewPager.OnPageChangeListener,ExamListener{
    private QuestionPagerAdapter pagerAdapter;
    ViewPager viewPager;
    ArrayList<LessonScript> scripts;
    int scriptStart;
    ArrayList<QuestionItem> questions;
    int questionStart;
    /**
     * Holds one QuestionFragment per page; index i pairs with scripts.get(i) in onPageSelected and
     * in the show-script menu action.
     */
    List<Fragment> fragments = new Vector<Fragment>();
    MenuItem downloadItem;
    Toolbar toolbar;
    ImageView nextButton,backButton;
    TextView numberText,prevNumberText,nextNumberText;
    ExamItem examItem;
    String title;
    ToeicDao dao;
    LessonScript currentScript;
    MediaPlayer mediaPlayer;
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it
     * posts to the main thread's looper and progressRunnable runs on the UI thread.
     */
    final Handler handler = new Handler();
    Thread playbackThread;
    TextView totalTimeText,timerText;
    /**
     * Clip length in milliseconds. updateProgress divides by it, so it must hold the current
     * clip's length before the progress loop starts.
     */
    int duration;
    SeekBar seekBar;
    private View.OnTouchListener touchListener = new SeekBarTouchListener(this);
    ProgressBar loadingProgress;
    Button playButton;
    Runnable progressRunnable = new ProgressUpdater(this);
    /**
     * When isIdle is true, the next togglePlayback call starts or resumes; when false, it pauses.
     * When isPrepared is true, the current data source is ready, so a start resumes instead of
     * loading again.
     */
    Boolean isPrepared = false,isIdle = true;
    /**
     * togglePlayback sets this to true once the current script's file is on disk, and only
     * stopPlayback clears it, so it always refers to the current clip.
     */
    public Boolean isLocal = false;
    /**
     * These listeners are built once with this activity and attached to the single player in
     * initPlayer.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new LessonCompletionLogListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPreparedListener(this);
    private MediaPlayer.OnErrorListener errorListener = new MediaErrorListener(this);
    @Override
    public int getLayoutId(){
        return R.layout.activity_lession3;
    }
    @Override
    public String getAdMobUnitId(){
        return AppConstants.adUnitIdA;
    }
    @Override
    public String getFacebookAdUnitId(){
        return AppConstants.cipherKeyA;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, such as a missing extra or an empty script list, is printed,
        // and the activity stays open partly built.
        try {
            initScreen();
            bindNavigationButtons();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen. It needs the ExamItem extra "ItemMenu"; without it this throws, and
     * onCreate catches the exception.
     */
    public void initScreen() {
        toolbar = (Toolbar) findViewById(R.id.app);
        setSupportActionBar(toolbar);
        examItem = (ExamItem) getIntent().getExtras().getSerializable("ItemMenu");
        title = getString(R.string.exam)+" "+examItem.getExamId();
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nextButton = (ImageView)findViewById(R.id.imNext);
        backButton = (ImageView)findViewById(R.id.imgBack);
        numberText = (TextView)findViewById(R.id.txtNumberHeader);
        prevNumberText = (TextView)findViewById(R.id.txtNumberHeader1);
        nextNumberText = (TextView)findViewById(R.id.txtNumberHeader2);
        // Exam 2 gives questionStart 2*15-14 = 16 and scriptStart 2*5-4 = 6. These are the first
        // question and script numbers when each exam holds 15 questions and 5 scripts.
        questionStart = (examItem.getExamId()*15)-14;
        scriptStart = (examItem.getExamId()*5)-4;
        dao = new ToeicDao(this);
        // setupViewPager reads questions in groups of three, and onPageSelected reads one script
        // per page, so the two lists must line up.
        questions = dao.loadCvQuestions(examItem.getExamId());
        scripts = dao.loadCvSentences(examItem.getExamId());
        // currentScript must be set before initPlayer, because initPlayer calls togglePlayback,
        // which reads it. scripts must not be empty.
        currentScript = scripts.get(0);
        // initPlayer runs before setupViewPager, so the first clip starts loading before the pages
        // exist.
        initPlayer();
        setupViewPager();
        bindNavigationButtons();
    }
    private void initPlayer(){
        mediaPlayer = new MediaPlayer();
        playButton=(Button)findViewById(R.id.btnPlay);
        totalTimeText=(TextView)findViewById(R.id.txtTotalTime);
        loadingProgress = (ProgressBar)findViewById(R.id.prWaitingPlay);
        timerText=(TextView)findViewById(R.id.txtTimer);
        seekBar = (SeekBar)findViewById(R.id.sbSeeckBar);
        seekBar.setMax(99);
        seekBar.setOnTouchListener(touchListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        // isIdle starts true, so this call begins loading the first script's audio as soon as the
        // screen opens. It is stopped only when there is neither a local file nor a network, and
        // then a toast is shown.
        togglePlayback();
        playButton.setOnClickListener(new PlayButtonListener(this));
    }
    /**
     * Stops and resets the player and returns every control to the idle state. It runs on page
     * change, after a failed load and on destroy.
     */
    public void stopPlayback() {
        // reset puts the player back in its idle state, which setDataSource in loadAudio needs
        // before the next clip can load.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.reset();

        }
        playButton.setVisibility(View.VISIBLE);
        playButton.setBackgroundResource(R.drawable.playbg);
        loadingProgress.setVisibility(View.GONE);
        if (playbackThread != null) {
            playbackThread.interrupt();
            playbackThread = null;
        }

        totalTimeText.setText("00:00");
        timerText.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // Removing the posted runnable ends the one-second updateProgress loop.
        handler.removeCallbacks(progressRunnable);

        // With isPrepared false, the next togglePlayback call runs loadAudio again instead of
        // resuming.
        isIdle = true;
        isPrepared = false;
        isLocal = false;
    }

    /**
     * Chooses one of three paths. If idle and there is a local file or a network connection, it
     * shows the spinner, then resumes if the clip is already prepared, or else loads the file path
     * or the URL. If idle with neither, it shows a toast and changes nothing else. If not idle, it
     * pauses and sets isIdle but keeps isPrepared, so the next tap resumes at the same position.
     */
    final void togglePlayback(){
        // A file found on disk wins over the network, so downloaded clips play offline.
        if(AppUtils.isAudioDownloaded(currentScript.getFileName())){
            isLocal = true;
        }
        if(isIdle){
            if(isLocal){
                playButton.setBackgroundResource(R.drawable.pausebg);
                loadingProgress.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // In the prepared branch, the spinner shown just above is hidden again at once,
                // since no load is needed.
                if(isPrepared){
                    resumePlayback();
                    isIdle = false;
                    playButton.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                }else {
                    // Local clips are opened from the downloaded file of the script's file name.
                    loadAudio(AppUtils.getLocalPath(currentScript.getFileName()));
                }
            }else if(AppUtils.isNetworkConnected()){
                playButton.setBackgroundResource(R.drawable.pausebg);
                loadingProgress.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if(isPrepared){
                    resumePlayback();
                    isIdle = false;
                    playButton.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                }else {
                    loadAudio(currentScript.getAudioUrl());
                }
            }else {
                AppUtils.showToast(this,getString(R.string.no_network_conect));
            }
        }else{
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            isIdle = true;
        }
    }

    /**
     * The isPlaying guard stops a repeated call from posting a second progress loop alongside the
     * first.
     */
    private void resumePlayback(){
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updateProgress();
            }
        }
    }

    private void pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }


    /**
     * prepareAsync returns at once. The player reports readiness through the prepared listener set
     * in initPlayer. On an exception the player and the controls are put back to idle.
     */
    private void loadAudio(String url) {
        // The stream type is set before setDataSource and prepareAsync, while MediaPlayer still
        // accepts it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            // A local file needs no buffering, so the secondary bar is filled at once; for URLs,
            // BufferingUpdateListener fills it as data arrives.
            if(isLocal){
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
   * Example: position 30000 ms of duration 120000 gives progress 25. The method reposts itself
   * every 1000 ms until stopPlayback removes the callback.
   */
  final void updateProgress() {
        if(mediaPlayer != null){
        // Float division keeps the fraction before it is scaled to a percentage; integer division
        // would give 0 until the clip ends.
        int val = (int) ((mediaPlayer.getCurrentPosition() / (float) duration) * 100);
        seekBar.setProgress(val);
        // A zero or negative position shows 00:00 without calling formatTime.
        if(mediaPlayer.getCurrentPosition()<=0)
            timerText.setText("00:00");
        else
         timerText.setText(formatTime(mediaPlayer.getCurrentPosition()));
        handler.postDelayed(progressRunnable, 1000);
        }
    }
    // Formats a position in milliseconds as mm:ss
    String formatTime(long currentTime) {
        StringBuffer buf = new StringBuffer();
        int minute = (int) (currentTime % (3600 * 1000L)) / (60 * 1000);
        int second = (int) (currentTime % (60 * 1000L)) / 1000;
        buf.append(String.format("%02d", minute)).append(":");
        buf.append(String.format("%02d", second));
        return buf.toString();
    }
    /**
     * Builds one page per three questions, so questions.size() must be a multiple of 3, or
     * get(i+1) or get(i+2) throws. 15 questions give 5 pages.
     */
    private void setupViewPager(){
        for(int i = 0;i<questions.size();i+=3){
            QuestionFragment questionFragment = new QuestionFragment();
            questionFragment.setMode(1);
            ArrayList<QuestionItem> pageQuestions = new ArrayList<>();
            pageQuestions.add(questions.get(i));
            pageQuestions.add(questions.get(i+1));
            pageQuestions.add(questions.get(i+2));
            questionFragment.setQuestions(pageQuestions);
            // Each fragment reports back to this activity through onExamSelected.
            questionFragment.setListener(this);
            fragments.add(questionFragment);
        }
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager = (ViewPager)super.findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * Wires the next and back buttons. It is called twice, and each call replaces the listeners.
     */
    public void bindNavigationButtons() {
        nextButton.setOnClickListener(new NextClickListener(this));
        backButton.setOnClickListener(new PreviousClickListener(this));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lession, menu);
        downloadItem = menu.findItem(R.id.DownLoad);
        // The download item is shown only while at least one script's audio file is missing;
        // isAllDownloaded returns true for an empty list.
        if(isAllDownloaded(scripts))
            downloadItem.setVisible(false);
        else
            downloadItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case (android.R.id.home):
                onBackPressed();
                break;
            case (R.id.ShowScipt):
                Intent intent = new Intent(this,ShowScriptActivity.class);
                // The current page index picks the script, which relies on there being one script
                // per page.
                intent.putExtra(ShowScriptActivity.EXTRA_SCRIPT,scripts.get(viewPager.getCurrentItem()).getScript());
                intent.putExtra(ShowScriptActivity.EXTRA_BAR_TITLE,getString(R.string.part3_name));
                intent.putExtra(ShowScriptActivity.EXTRA_LESSON_ID,examItem.getExamId());
                startActivity(intent);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case (R.id.DownLoad):
                if(AppUtils.isNetworkConnected()){
                    // With a network, only exams numbered 20 or lower get the download prompt; for
                    // higher ids this tap does nothing.
                    if(examItem.getExamId()<=20)
                         showDownloadDialog();
                }else {
                    AppUtils.showToast(HKApplication.getContext(), HKApplication.getContext().getString(R.string.no_network_conect));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is not cancelable, so only its yes and no buttons close it. Yes starts the
     * downloads through DownloadConfirmListener, and no only dismisses it.
     */
    private void showDownloadDialog(){
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.can_not_start_layout,null);
        ImageView imgTitle = (ImageView)view.findViewById(R.id.imgTitle);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtClose = (TextView) view.findViewById(R.id.txtClose);
        TextView txtDisagree = (TextView) view.findViewById(R.id.txtDisAgree);
        TextView txtContent = (TextView)view.findViewById(R.id.txtScript);
        txtContent.setText(getString(R.string.downloading));
        // Below KitKat, the title frame is collapsed to zero height.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            FrameLayout frmHeader = (FrameLayout) view.findViewById(R.id.frmTitle);
            frmHeader.getLayoutParams().height = 0;
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, this sets a translucent navigation bar on the activity window
            // itself, and nothing in this method clears it when the dialog closes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        view.findViewById(R.id.vFooter).setVisibility(View.GONE);
        imgTitle.setImageResource(examItem.getImageRes());
        txtTitle.setText(getString(R.string.exam)+" "+examItem.getExamId());
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.TOP)
                .setCancelable(false)
                .setExpanded(true)
                .create();
        ImageView imageView = (ImageView)dialog.findViewById(R.id.imgClose);
        imageView.setVisibility(View.GONE);
        txtClose.setVisibility(View.VISIBLE);
        txtClose.setText(getString(R.string.yes));
        txtDisagree.setVisibility(View.VISIBLE);
        txtDisagree.setText(getString(R.string.no));
        txtClose.setOnClickListener(new DownloadConfirmListener(this,dialog));
        txtDisagree.setOnClickListener(new DismissDialogListener(this,dialog));
        dialog.show();
    }

    /**
     * Collects three questions from each of the first five fragments in page order and sends them
     * as extras "question0" to "question14", with each script sent as "script0" onward.
     * ResultActivityP3 reads exactly 15 questions and 5 scripts under those keys. The best score
     * is saved and RESULT_OK is set only when the new count is strictly higher; the activity
     * finishes either way.
     */
    private void openResultScreen(){
        ArrayList<QuestionItem> finalQuestions = new ArrayList<>();
        // The loop assumes exactly five pages; with fewer fragments, fragments.get throws.
        for(int i = 0;i<5;i++){
            QuestionFragment questionFragment = (QuestionFragment)fragments.get(i);
            finalQuestions.add(questionFragment.getQuestions().get(0));
            finalQuestions.add(questionFragment.getQuestions().get(1));
            finalQuestions.add(questionFragment.getQuestions().get(2));
        }
        Intent intent = new Intent(getApplicationContext(),ResultActivityP3.class);
        for(int i  = 0;i<finalQuestions.size();i++)
            intent.putExtra("question"+i, finalQuestions.get(i));
        for(int i = 0;i<scripts.size();i++)
            intent.putExtra("script"+i, scripts.get(i));
        startActivity(intent);
        this.overridePendingTransition(R.anim.enter, R.anim.exit);
        // countCorrect reads the activity's questions list. Example: 12 correct against a best of
        // 10 saves 12 and sets RESULT_OK, while 10 against 10 saves nothing.
        if(countCorrect()>examItem.getBestScore()) {
            examItem.setBestScore(countCorrect());
            dao.updateCvScore(examItem);
            finishWithResult();
        }
        finish();
    }
    private void finishWithResult(){
        setResult(RESULT_OK, new Intent());
    }


    /**
     * Compares the correct and selected index of each question and counts the matches; with 15
     * questions the result ranges from 0 to 15.
     */
    private int countCorrect(){
        int count = 0;
        for(int i = 0;i<questions.size();i++){
            if(questions.get(i).getCorrectIndex()==questions.get(i).getSelectedIndex())
                count++;
        }
        return count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The script must change before stopPlayback and togglePlayback run, so the new page's
        // clip is the one that loads.
        currentScript = scripts.get(position);
        // Page 1 gives questionId 6, so the headers read 4, 5 and 6; page 0 reads 1, 2 and 3.
        int questionId = (position+1)*3;
        numberText.setText(""+(questionId-1));
        prevNumberText.setText(""+(questionId-2));
        nextNumberText.setText(""+(questionId));
        // Switching pages always stops the old clip and starts loading the new one, even if the
        // old clip was paused.
        stopPlayback();
        togglePlayback();
        // Back is hidden on page 0 and next on page 4, the last of the five pages.
        if(position==0)
            backButton.setVisibility(View.GONE);
        else
            backButton.setVisibility(View.VISIBLE);
        if(position==4)
            nextButton.setVisibility(View.GONE);
        else
            nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and the progress loop when the screen is destroyed, then frees the player.
        stopPlayback();
        // The player is released only after stopPlayback has reset it and removed the progress
        // callback. Setting the field to null makes any later updateProgress call skip its work.
        mediaPlayer.release();
        mediaPlayer = null;
    }

    private boolean isAllDownloaded(ArrayList<LessonScript> scripts){
        for(int i = 0;i<scripts.size();i++){
            if(!AppUtils.isAudioDownloaded(scripts.get(i).getFileName()))
                return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog from AppUtils and does not call super, so the activity does
        // not finish here.
        AppUtils.showExitDialog(this,getString(R.string.exam)+" "+examItem.getExamId(),examItem.getImageRes());
    }

    @Override
    public void onExamSelected(int position) {
        // The position argument is ignored; openResultScreen recomputes the score.
        openResultScreen();
    }
}
