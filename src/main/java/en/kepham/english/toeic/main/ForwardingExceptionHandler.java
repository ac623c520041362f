package en.kepham.english.toeic.main;

/**
 * Installed as the default uncaught exception handler only when TEST_MODE is off. It hands each
 * exception on to the handler that was there before the first of these, the system's.
 */
class ForwardingExceptionHandler implements Thread.UncaughtExceptionHandler{
    final BaseAdActivity activity;
    final Thread.UncaughtExceptionHandler previous;

    ForwardingExceptionHandler(BaseAdActivity activity){
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        previous = current instanceof ForwardingExceptionHandler ? ((ForwardingExceptionHandler) current).previous : current;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }
}
