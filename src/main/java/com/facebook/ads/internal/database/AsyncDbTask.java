/*
 * Runs a DbRequest off the main thread through AsyncTask and reports to a DbCallback: onStart
 * before the work, then onSuccess with the result or onError with the request's error code and
 * message. The status field carries any error from the background step to onPostExecute, which
 * AsyncTask runs after doInBackground returns.
 */
package com.facebook.ads.internal.database;

import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

class AsyncDbTask extends AsyncTask {

    final DbHelper helper;
    final DbRequest request;
    final DbCallback callback;
    private DbRequest.DbError status;

    AsyncDbTask(final DbHelper helper, final DbRequest request, final DbCallback callback) {
        this.helper = helper;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return runQuery((Void[]) params);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected void onPostExecute(final Object result) {
        // A null status means the request reported no error and threw no SQLiteException.
        if (status == null) {
            callback.onSuccess(result);
        } else {
            callback.onError(status.getCode(), status.getMessage());
        }
    }

    protected Object runQuery(Void... params) {
        Object result = null;
        try {
            result = request.execute();
            status = request.getError();
        } catch (SQLiteException e) {
            status = DbRequest.DbError.UNKNOWN;
        }
        return result;
    }
}
