/*
 * Runs on a worker thread after preparation: it starts the owner's player, then posts a
 * DetailUiUpdater to the UI thread.
 */
package en.kepham.english.toeic.part1;

class DetailPlaybackRunnable   implements  Runnable{
    final DetailPreparedListener owner;
    DetailPlaybackRunnable(DetailPreparedListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.mediaPlayer.start();
        owner.owner.runOnUiThread(new DetailUiUpdater(this));
    }
}
