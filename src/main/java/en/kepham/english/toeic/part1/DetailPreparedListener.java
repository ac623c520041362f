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
        int time = owner.duration;
        owner.totalTimeView.setText(formatTimeFor(owner ,time));
        owner.playRequested = true;
        owner.playThread = new Thread(new DetailPlaybackThread(this));
        owner.playThread.start();
    }
    /**
     * Hours are dropped. For example, 95000 ms gives "01:35".
     */
    public static String formatTimeFor(DeltailQuestion question ,long millMini) {
        StringBuffer buf = new StringBuffer();

        int miniutes = (int) ((millMini % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millMini % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf.append(String.format("%02d", miniutes)).append(":").append(String.format("%02d", seconds));

        return buf.toString();
    }
}
