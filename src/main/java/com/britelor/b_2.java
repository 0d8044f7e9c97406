/*
 * Shows an image in an ImageView, on a new thread per call: the file is downloaded once into the
 * cache dir, decoded from disk on every call, and the bitmap is posted to the main thread.
 */
package com.britelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Image loader: keeps each image in the app's cache dir, so that it is fetched once.
 */
public class b_2 {
	private Context context;
	private Handler handler = new Handler(Looper.getMainLooper());

	public b_2(Context context) {
		this.context = context;
	}

	public void a(final String url, final ImageView view) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// URL-encoding turns the whole URL into one flat file name, so the same URL
					// always maps to the same file and a second call skips the download.
					File file = new File(context.getCacheDir(), URLEncoder.encode(url, "UTF-8"));
					if (!file.exists()) {
						// Writing to a .part file and renaming it at the end keeps a cut-off
						// download from leaving a file that the exists check would take as
						// complete.
						File part = new File(file.getPath() + ".part");
						InputStream in = new URL(url).openStream();
						OutputStream out = new FileOutputStream(part);
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1)
							out.write(buffer, 0, n);
						out.close();
						in.close();
						part.renameTo(file);
					}
					final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
					handler.post(new Runnable() {

						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					// A failed fetch only logs, and the view keeps what it showed.
					e.printStackTrace();
				}
			}
		}).start();
	}
}
