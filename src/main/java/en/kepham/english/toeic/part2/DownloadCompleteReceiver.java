/*
 * Reacts to the system broadcast for a finished download by querying DownloadManager for the id
 * held in MenuAdapter.downloadId. When that download's status is STATUS_SUCCESSFUL, it shows a
 * toast, resets each of the fragment's items whose download state is 1 to 0, saves each changed
 * item through the fragment's ToeicDao, and then rebuilds and redraws the menu rows.
 */
package en.kepham.english.toeic.part2;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppUtils;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final LessonListFragment fragment;

    DownloadCompleteReceiver(LessonListFragment lessonListFragment) {
        super();
        fragment = lessonListFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a DownloadManager or an action there is nothing to query, so the broadcast is
        // ignored.
        if (downloadManager == null || action == null) {
            return;
        }
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            DownloadManager.Query query = new DownloadManager.Query();
            // Only the download whose id is stored in the static MenuAdapter.downloadId is looked
            // up.
            query.setFilterById(MenuAdapter.downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.getCount() > 0) {
                if (!cursor.moveToFirst()) {
                    return;
                }
                // Any status other than STATUS_SUCCESSFUL changes nothing, and the cursor is still
                // closed below.
                switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        AppUtils.showToast(context, fragment.getString(R.string.complete_download));
                        for (int i = 0; i < fragment.items.size(); i++) {
                            // Each reset is written back through updateQrDl so it survives a
                            // reload; fragment.items must already be loaded when the broadcast
                            // arrives.
                            if (fragment.items.get(i).getDownloadState() == 1) {
                                fragment.items.get(i).setDownloadState(0);
                                fragment.toeicDao.updateQrDl(fragment.items.get(i));
                            }
                        }
                        // Rows come from the database rather than from items, because buildRows
                        // opens its own ToeicDao and reloads the lessons.
                        fragment.adapter.setItems(fragment.buildRows());
                        fragment.adapter.notifyDataSetChanged();
                        break;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
