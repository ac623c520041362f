/*
 * Once the DeltailQuestion player is prepared, this records the track duration and shows it as
 * mm:ss. It then marks play as requested and leaves the actual start to a DetailPlaybackRunnable
 * on a new thread.
 */
package en.kepham.english.toeic.part1;

import android.media.MediaPlayer;

class DetailPreparedListener implements MediaPlayer.OnPreparedListener {
    final DeltailQuestion owner;
    DetailPreparedListener(DeltailQuestion owner){
        this.owner = owner;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.duration = owner.mediaPlayer.getDuration();
        owner.totalTimeView.setText(formatTimeFor(owner.duration));
        owner.playRequested = true;
        // The thread is stored on the owner so other code can reach or interrupt it.
        owner.playThread = new Thread(new DetailPlaybackRunnable(this));
        owner.playThread.start();
    }
    public static String formatTimeFor(long millis) {
        StringBuffer buf = new StringBuffer();

        // The modulo drops whole hours, so 3,725,000 ms (1 h 2 min 5 s) gives minutes 2 and
        // seconds 5, shown as "02:05".
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

        return buf.toString();
    }
}
