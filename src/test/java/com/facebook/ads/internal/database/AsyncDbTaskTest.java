/*
 * Runs one AsyncDbTask with a request that returns row, and checks that the callback hears onStart
 * before onSuccess.
 */
package com.facebook.ads.internal.database;

import static org.junit.Assert.assertEquals;

import en.kepham.english.toeic.TestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The database task is package-private, so it is driven from its own package.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncDbTaskTest {

    @Test
    public void theStartHookRunsBeforeTheResult() throws Exception {
        // A thread-safe list, since the callbacks may append from the task's threads while the
        // test polls.
        final List<String> calls = new CopyOnWriteArrayList<String>();
        DbRequest<String> request = new DbRequest<String>() {
            public String execute() {
                return "row";
            }
        };
        new AsyncDbTask(null, request, new DbCallback<String>() {
            public void onStart() {
                calls.add("start");
            }

            public void onSuccess(String row) {
                calls.add(row);
            }
        }).execute(new Void[0]);
        // waitUntil idles the main looper and checks up to 300 times, 20 ms apart, before it
        // fails.
        TestSupport.waitUntil(() -> calls.contains("row"));
        // Comparing the whole list also proves that each hook ran exactly once.
        assertEquals(Arrays.asList("start", "row"), calls);
    }
}
