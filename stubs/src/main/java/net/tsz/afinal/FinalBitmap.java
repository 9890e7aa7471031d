// Stand-in for the afinal library's FinalBitmap: display(ImageView, address) fetches the picture
// over HTTP on a background thread, decodes it with BitmapFactory and sets it on the view on the UI
// thread. Relative server paths are made full with com.ixranor.mode.MSCImgUrl. Failures are ignored.
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import com.ixranor.mode.MSCImgUrl;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalBitmap {

	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
		Thread t = new Thread(r, "FinalBitmap");
		t.setDaemon(true);
		return t;
	});
	private static final LruCache<String, Bitmap> CACHE =
			new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
	/** The last address asked for each view, so a late answer for a reused view is dropped. */
	private static final Map<ImageView, String> WANTED = new WeakHashMap<>();

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void display(ImageView view, MSCImgUrl url) {
		if (url != null) {
			show(view, url.toString());
		}
	}

	public void display(ImageView view, String url) {
		if (url != null && !url.isEmpty()) {
			show(view, new MSCImgUrl(url).toString());
		}
	}

	private void show(final ImageView view, final String url) {
		if (view == null || url == null || url.isEmpty()) {
			return;
		}
		synchronized (WANTED) {
			WANTED.put(view, url);
		}
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		LOADER.execute(() -> {
			final Bitmap bitmap = load(url);
			if (bitmap == null) {
				return;
			}
			CACHE.put(url, bitmap);
			view.post(() -> {
				synchronized (WANTED) {
					if (!url.equals(WANTED.get(view))) {
						return;
					}
				}
				view.setImageBitmap(bitmap);
			});
		});
	}

	private static Bitmap load(String address) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = conn.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
