package en.kepham.english.toeic.main;

/**
 * Installed as the default uncaught exception handler only when TEST_MODE is off.
 */
class SilentExceptionHandler implements Thread.UncaughtExceptionHandler{
    final BaseAdActivity activity;

    SilentExceptionHandler(BaseAdActivity activity){
        this.activity = activity;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // exceptions are silently ignored
    }
}
