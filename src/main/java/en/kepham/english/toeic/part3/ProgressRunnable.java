package en.kepham.english.toeic.part3;

// Runnable that updates the progress bar
class ProgressRunnable implements Runnable {
    /**
     * Each run makes a single call to the owner. Any repeat must be posted again by the owner.
     */
    final DetailQuestionP3 owner;

    ProgressRunnable(DetailQuestionP3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateProgress();
    }
}
