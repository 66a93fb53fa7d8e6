package com.braneza.BeeFramework.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture for a list row: from memory, else from the files kept under the external
 * storage folder named by path, else from the url (then kept in both). The picture goes to
 * download.onDownloadSucc on the main thread with the url and the view, so the row can check its
 * tag still names that url.
 */
public class ImageDownloader {

	private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(40);
	private static final Handler main = new Handler(Looper.getMainLooper());

	public void imageDownload(final String url, final ImageView imageView, final String path,
			Activity activity, final OnImageDownload download) {
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap cached = memory.get(url);
		if (cached != null) {
			download.onDownloadSucc(cached, url, imageView);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(Environment.getExternalStorageDirectory() + path,
						Integer.toHexString(url.hashCode()));
				Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
				if (bitmap == null) {
					bitmap = fetch(url, file);
				}
				if (bitmap == null) {
					return;
				}
				memory.put(url, bitmap);
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						download.onDownloadSucc(result, url, imageView);
					}
				});
			}
		}).start();
	}

	private static Bitmap fetch(String url, File file) {
		HttpURLConnection conn = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			in = conn.getInputStream();
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			byte[] data = bytes.toByteArray();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null && (file.getParentFile().isDirectory() || file.getParentFile().mkdirs())) {
				out = new FileOutputStream(file);
				out.write(data);
				out.close();
			}
			return bitmap;
		} catch (IOException e) {
			return null;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
