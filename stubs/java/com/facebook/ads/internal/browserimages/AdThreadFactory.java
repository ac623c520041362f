// Stand-in for the Audience Network SDK's thread factory for ad loads.
package com.facebook.ads.internal.browserimages;

import java.util.concurrent.ThreadFactory;

public class AdThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "AdLoader");
        thread.setDaemon(true);
        return thread;
    }
}
