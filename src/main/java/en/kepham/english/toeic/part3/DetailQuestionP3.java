package en.kepham.english.toeic.part3;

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
import en.kepham.english.toeic.models.LessonScript;
import en.kepham.english.toeic.models.QuestionItem;

import java.io.IOException;
import java.util.ArrayList;


// An Activity-based screen for practicing Part 3 (Conversations) audio questions.
// It embeds a QuestionFragment for answer choices and manages audio playback
// with loading, caching, and seek progress via a MediaPlayer.
public class DetailQuestionP3 extends BaseAdActivity 
{
	// MediaPlayer used to stream and play the listening-practice audio.
	MediaPlayer mediaPlayer;
	/**
	 * Total length in milliseconds; updateProgress divides the current position by it.
	 */
	int duration;
	TextView totalTimeText;
	ProgressBar loadingProgress;
	SeekBar seekBar;
	Button playButton;
	TextView timerText;
	Toolbar toolbar;
	LessonScript script;
	QuestionFragment questionFragment;
	ArrayList<QuestionItem> questions;
	Thread timerThread;
	/**
	 * Set to true when the audio is found cached; nothing shown sets it back to false.
	 */
	public Boolean isCached = false;
	// Tracks play/pause state of the audio.
	Boolean isStopped = true;
	// Indicates that the audio MediaPlayer has been fully prepared and can start immediately.
	Boolean isPrepared = false;
	/**
	 * Set from the "isRealTest" intent extra in loadQuestions.
	 */
	boolean isRealTest;  
	/**
	 * Created during construction on the main thread, so posted runnables run on the UI thread
	 * where the seek bar and labels may be updated.
	 */
	final Handler handler = new Handler();
	private Boolean unusedFlag = false;
	private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingProgressListener(this);
	private MediaPlayer.OnCompletionListener completionListener = new CompletionLogListener(this);
	private MediaPlayer.OnPreparedListener preparedListener = new PlayerPreparedListener(this);
	private MediaPlayer.OnErrorListener errorListener = new PlayerErrorListener(this);
	Runnable progressRunnable = new ProgressRunnable(this);
	private View.OnTouchListener touchListener = new SeekTouchListener(this);

   @Override
    public int getLayoutId() {
        return R.layout.activity_detail_question_p3;
    }

    @Override
    public String getAdMobUnitId() {
        return AppConstants.DETAIL_P3_PRIMARY_ID;
    }

    @Override
    public String getFacebookAdUnitId() {
        return AppConstants.DETAIL_P3_SECONDARY_ID;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.result));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		//Get data from intent
		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		script = (LessonScript) data.getSerializable("script");

		
		// loadQuestions must run before initPlayer, because togglePlayback reads
		// isRealTest and questions.
		try
		{
			// Read the questions and build the question fragment
			loadQuestions();
			// Initialize audio player and UI controls
			initPlayer();

			// Set play button listener
			playButton.setOnClickListener(new DetailActionClickListener(this));

			// Add QuestionFragment to the layout
			
			FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
			tran.replace(R.id.frmQuestion, questionFragment);
			tran.commit();
			
			
		}
		catch (Exception e)
		{e.printStackTrace();}
    }
	
	
	// Sets up the seek bar, total-duration label, and attaches all media listeners.
	// Also wires the play/pause button click listener and starts loading the audio.
	private void initPlayer()
	{
		mediaPlayer = new MediaPlayer();
		playButton = (Button)findViewById(R.id.btnPlay);
		totalTimeText = (TextView)findViewById(R.id.txtTotalTime);
		loadingProgress = (ProgressBar)findViewById(R.id.prWaitingPlay);
		timerText = (TextView)findViewById(R.id.txtTimer);
		seekBar = (SeekBar) findViewById(R.id.sbSeeckBar);
		// Set Widget event
		seekBar.setMax(99);
		seekBar.setOnTouchListener(touchListener);
		// Listeners are attached before togglePlayback calls prepareAsync, so the prepared
		// callback cannot be missed.
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnPreparedListener(preparedListener);
		mediaPlayer.setOnErrorListener(errorListener);
		// Starts loading or playing as soon as the screen opens.
		togglePlayback();
		// A view keeps only one click listener, and onCreate sets DetailActionClickListener right
		// after this method returns, which replaces this one.
		playButton.setOnClickListener(new DetailQuestionClickListener(this));
	}
	

    /**
     * Stops playback and resets the player and the UI.
     * - Ensures the MediaPlayer is paused and reset to allow reuse.
     * - Resets the UI elements (play button, progress bars, and timers) to their initial state.
     * - Resets the seek bar progress and removes pending progress callbacks.
     * - Marks the state as stopped and not prepared for future playback.
     */
    public void stopPlayback() {
        
			// Pause and reset the MediaPlayer to stop audio playback.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
				// reset returns the player to the idle state, so setDataSource can be called again
				// on the next play.
				mediaPlayer.reset();
			}

			// Reset UI elements to their default states.
			playButton.setVisibility(View.VISIBLE);
			playButton.setBackgroundResource(R.drawable.playbg);
			loadingProgress.setVisibility(View.GONE);

			if (timerThread != null) {
				timerThread.interrupt();
				timerThread = null;
			}

			totalTimeText.setText("00:00");
			timerText.setText("00:00");
			seekBar.setProgress(0);
			seekBar.setSecondaryProgress(0);

			// Stops the once-a-second progress loop that updateProgress keeps re-posting.
			handler.removeCallbacks(progressRunnable);
			isStopped = true;
			isPrepared = false;
		
    }


		// Determine which audio source to load based on cache availability and network.

    final void togglePlayback() {
        String cachedPath;
        String remotePath;
        // Practice mode plays the lesson audio; a real test plays the first question's audio path
        // for both the cached and the remote source.
        if (!isRealTest) {
            if (AppUtils.isAudioCached(script.getFileName())) isCached = true;
            cachedPath = AppUtils.getLocalPath(script.getFileName());
            remotePath = script.getAudioPath();
        } else {
            cachedPath = questions.get(0).getAudioPath();
            remotePath = questions.get(0).getAudioPath();
        }

        // isStopped false means playing. Pausing does not reset the player, so isPrepared stays
        // true and the next tap resumes from the same position.
        if (!isStopped) {
            playButton.setBackgroundResource(R.drawable.playbg);
            pausePlayback();
            isStopped = true;
        } else {
            if (isCached) {
                // Cached audio: start or resume immediately
                playButton.setBackgroundResource(R.drawable.pausebg);
                loadingProgress.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                // If the player is already prepared, playback starts at once. Otherwise loadAudio
                // starts async preparation and leaves the spinner showing.
                if (isPrepared) {
                    startPlayback();
                    isStopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadAudio(cachedPath);
                }
            } else if (AppUtils.isNetworkConnected()) {
                // Remote audio: check network before streaming
                playButton.setBackgroundResource(R.drawable.pausebg);
                loadingProgress.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                if (isPrepared) {
                    startPlayback();
                    isStopped = false;
                    playButton.setVisibility(View.VISIBLE);
                    loadingProgress.setVisibility(View.GONE);
                } else {
                    loadAudio(remotePath);
                }
            } else {
                // With no cached copy and no network, only a toast is shown and the state is
                // unchanged.
                AppUtils.showToast(this, getString(R.string.no_network_conect));
            }
        }
    }

    // Starts MediaPlayer if it is not already playing, then begins progress updates.
    private void startPlayback() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                updateProgress();
            }
        }
    }

    // Pauses the MediaPlayer if it is currently playing.
    private void pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    // Configures the MediaPlayer with the given audio source and begins async preparation.
    // Loops the audio and sets secondary progress if cached.
    private void loadAudio(String audioSource) {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // On any exception the player is reset and the controls go back to stopped, so a tap
            // tries again.
            mediaPlayer.setDataSource(audioSource);
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(true);
            // A cached file is fully local, so the buffered bar is filled completely. The bar's
            // max is 99, so 100 is clamped.
            if (isCached) seekBar.setSecondaryProgress(100);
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
    
	
	final void updateProgress()
	{

     	// This re-posts progressRunnable every second while a player exists; the only removal
     	// shown is in stopPlayback.
     	if(mediaPlayer != null)
	 	{   
	    	// For example, a position of 45,000 ms with a duration of 180,000 ms gives 25. Because
	    	// the bar's max is 99, a value of 100 is clamped.
	    	int progress = (int)(((float)mediaPlayer.getCurrentPosition()/ duration)*100);
	    	
	    	seekBar.setProgress(progress);
    		// A position of 0 or less shows "00:00".
    		if(mediaPlayer.getCurrentPosition() <= 0) timerText.setText("00:00");
    		else
    		{
    			timerText.setText(formatTime(mediaPlayer.getCurrentPosition()));
    		}
    		// Schedule the next update after 1000 milliseconds
    		handler.postDelayed(progressRunnable, 1000);
    	}
	}
	
	
	String formatTime(long millis) 
	{
		StringBuffer buf = new StringBuffer();

		// Hours are dropped. For example, 3,725,000 ms gives 125,000 ms after the hour modulo,
		// which is 2 minutes and 5 seconds, shown as "02:05".
		int minutes = (int) ((millis% (1000 * 60 * 60 )) / (1000 * 60 ));
		int seconds = (int) (((millis% (1000 * 60 * 60 )) % (1000 * 60 )) / 1000 );

		buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

		return buf.toString();
	} 
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail_question_p3, menu);
        return true;
    }

	 
	 /*
        Reads the question items from the intent (three for practice,
        one for a real test) and builds the question fragment for them.
     */
     public void loadQuestions() {
        // A missing extra reads as 0 and selects practice mode.
        if (getIntent().getExtras().getInt("isRealTest") == 1)
        {
            isRealTest = true;
        }
        else 
        {
            isRealTest = false;
        }
        Log.w("isRealTest", "" + isRealTest);
        if (!isRealTest)
        {
            questions = new ArrayList<QuestionItem>();
            questionFragment = new QuestionFragment();
            questionFragment.setMode(0);
            for (int i = 0; i < 3; i++)
            {
                // Reads the keys "questionP30" through "questionP32"; a missing key adds a null
                // entry.
                QuestionItem questionItem = (QuestionItem) getIntent().getExtras().getSerializable("questionP3".concat("" + i));
                questions.add(questionItem);
            }
            
        }
        else
        {
            questions = new ArrayList<QuestionItem>();
            questionFragment = new QuestionFragment();
            questionFragment.setMode(0);
			 // Only a real test locks the fragment.
			 questionFragment.setLocked(isRealTest);
            QuestionItem questionItem = (QuestionItem) getIntent().getExtras().getSerializable("questionP3");
            questions.add(questionItem);
            
        }
        questionFragment.setQuestions(questions);
        questionFragment.setAnswerShown(true);
    }

    
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Releases the audio state and the progress loop when the screen is destroyed.
		stopPlayback();
		mediaPlayer.release();
		mediaPlayer = null;
		overridePendingTransition(R.anim.leftright, R.anim.rightleft);
	}
	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home){
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }

        if (id == R.id.ShowScipt){
            Intent intent = new Intent(this,ShowScriptActivity.class);
            intent.putExtra(ShowScriptActivity.EXTRA_SCRIPT, script.getScript());
            intent.putExtra(ShowScriptActivity.EXTRA_BAR_TITLE, getString(R.string.part3_name));
            intent.putExtra(ShowScriptActivity.EXTRA_LESSON_ID, 0);
            startActivity(intent);
            overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
        }

        return super.onOptionsItemSelected(item);
    }

     
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding the back key triggers the action only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            overridePendingTransition(R.anim.leftright, R.anim.rightleft);
        }
        return super.onKeyDown(keyCode, event);
    }
}
