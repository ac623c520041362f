/*
 * Shows the image at a URL in an ImageView. A cached bitmap is set at once; otherwise the image is
 * fetched and decoded on a two-thread pool, stored in a map that every instance shares, and posted
 * back to the main thread. The view's tag holds the last URL asked for it, and a late result only
 * lands if the tag still matches.
 */
package en.kepham.english.toeic.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a photo from its URL into an ImageView off the UI thread, and keeps the loaded photos in
 * memory. A view reused for another URL before its photo arrives is left alone.
 */
public class ImageLoader {

    /**
     * Static, so all loaders share one cache; nothing here ever removes an entry.
     */
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    public void display(final String url, final ImageView imageView) {
        // The tag is set first, so a fetch started earlier for another URL sees the mismatch and
        // skips this view.
        imageView.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread, since Android rejects network I/O on the main thread.
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // A stream that does not decode to an image gives null; nothing is cached and
                    // the view keeps its current picture.
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(url, bitmap);
                    // Views may only be changed on the main thread, hence the post through the
                    // main-looper handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A bad URL or a network error is only logged, and the view is left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
}
