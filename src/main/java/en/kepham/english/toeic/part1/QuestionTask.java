/*
 * Runnable that only calls updateProgress on the held DeltailQuestion.
 */
package en.kepham.english.toeic.part1;

class QuestionTask implements Runnable {
    final DeltailQuestion question;

    QuestionTask(DeltailQuestion question) {
        this.question = question;
    }

    @Override
    public void run() {
        question.updateProgress();
    }
}
