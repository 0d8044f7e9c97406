/*
 * Tests PromoApps and UtilsHelper.fetchUrl against a PromoServer that serves a new temporary
 * folder in each test. setUp writes a version file and a three-entry list there. load calls
 * loadPromoApps and waits for its threads and the main looper, and the checks read the static list
 * a.b, the activity's cache dir and the click marks. startServer and runAndWait are public and
 * static so that the activity tests reuse them.
 */
package com.britelor.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welnero.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoAppsTest {
	/**
	 * Icon links use this host; the proxy settings send its requests to the local server.
	 */
	private static final String HOST = "https://promo-main.example/topapps/";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ServerSocket server;
	private Activity activity;
	private int loaded;

	/** Starts the promo server stand-in on the folder and points the app's HTTPS at it. */
	public static ServerSocket startServer(File folder) throws Exception {
		ServerSocket server = PromoServer.start(0, folder);
		HttpsURLConnection.setDefaultSSLSocketFactory(PromoServer.sslContext().getSocketFactory());
		// From here every HTTPS connection goes through the local proxy, which tunnels it to the
		// server whatever host it names; these properties stay set after the server closes.
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
		return server;
	}

	/** Runs the job, then waits for the worker threads it starts and lets the UI thread run, till both are done. */
	public static void runAndWait(Runnable job) throws InterruptedException {
		// Threads alive before the job are marked seen, so they are never joined.
		Set<Thread> seen = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		job.run();
		boolean waited;
		do {
			waited = false;
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (seen.add(thread) && thread.getName().startsWith("Thread-")) {
					thread.join(10000);
					waited = true;
				}
			// Running posted main-thread tasks such as onLoaded can start new threads, so the loop
			// repeats until a pass finds none.
			shadowOf(Looper.getMainLooper()).idle();
		} while (waited);
	}

	@Before
	public void setUp() throws Exception {
		server = startServer(folder.getRoot());
		activity = Robolectric.setupActivity(Activity.class);
		a.b = null;
		serve("v", "1");
		// The third entry has no iconlink; the list check expects it to be dropped.
		serve("topapps", "[" + app("One") + "," + app("Two") + ","
				+ "{\"name\":\"NoIcon\",\"applink\":\"x\",\"applinktype\":1}]");
	}

	@After
	public void tearDown() throws IOException {
		server.close();
	}

	private static String app(String name) {
		// app("One") gives an entry with applink store/One and an iconlink of HOST plus One.png.
		return "{\"name\":\"" + name + "\",\"applink\":\"store/" + name + "\",\"iconlink\":\"" + HOST + name
				+ ".png\",\"applinktype\":1}";
	}

	private void serve(String name, String body) throws IOException {
		// The server maps a request path onto the folder, so HOST + "v" is read from topapps/v
		// here.
		File file = new File(folder.getRoot(), "topapps/" + name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
	}

	private void load() throws InterruptedException {
		runAndWait(new Runnable() {
			@Override
			public void run() {
				PromoApps.loadPromoApps(activity, new PromoApps.Callback() {
					@Override
					public void onLoaded() {
						// onLoaded must arrive on the main thread.
						assertEquals(Looper.getMainLooper(), Looper.myLooper());
						loaded++;
					}
				});
			}
		});
	}

	private String names() {
		StringBuilder names = new StringBuilder();
		for (com.britelor.a.a app : a.b)
			names.append(app.a).append(' ');
		return names.toString().trim();
	}

	@Test
	public void listIsLoadedSkippingIncompleteEntries() throws Exception {
		load();
		assertEquals(1, loaded);
		assertEquals("One Two", names());
	}

	@Test
	public void listIsCachedUntilServerVersionRises() throws Exception {
		load();
		serve("topapps", "[" + app("Three") + "]");
		load();
		assertEquals("same version: cached list", "One Two", names());
		serve("v", "2");
		load();
		assertEquals("Three", names());
	}

	@Test
	public void iconsAreCachedAndNotFetchedAgain() throws Exception {
		// Icon bodies are plain text: the test compares the stored bytes and never needs them to
		// decode.
		serve("One.png", "icon one");
		serve("Two.png", "icon two");
		load();
		Runnable loadIcons = new Runnable() {
			@Override
			public void run() {
				PromoApps.loadIcons(activity);
			}
		};
		runAndWait(loadIcons);
		assertEquals(Set.of("icon one", "icon two"), cached());
		// The URL is the same but the content is new; the cached file already exists, so it is not
		// fetched again.
		serve("One.png", "new icon");
		runAndWait(loadIcons);
		assertEquals(Set.of("icon one", "icon two"), cached());
	}

	private Set<String> cached() throws IOException {
		Set<String> contents = new HashSet<String>();
		for (File file : activity.getCacheDir().listFiles())
			contents.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		return contents;
	}

	@Test
	public void clicksAreCountedOncePerKey() throws Exception {
		load();
		// Two, not three: the entry without an icon was dropped from the list.
		assertEquals(2, PromoApps.countNotClicked(activity));
		PromoApps.markClicked(activity, "store/One");
		PromoApps.markClicked(activity, "store/One");
		assertEquals(1, PromoApps.countNotClicked(activity));
		assertTrue(PromoApps.isClicked(activity, "store/One"));
		assertFalse(PromoApps.isClicked(activity, "store/Two"));
		assertTrue(PromoApps.isClicked(activity, ""));
		PromoApps.markClicked(activity, "store/Two");
		assertEquals(0, PromoApps.countNotClicked(activity));
	}

	@Test
	public void fetchDropsLineBreaksAndGivesEmptyWhenNothingAnswers() throws Exception {
		// "12\n34\n" comes back as "1234"; with the server closed, the same fetch gives an empty
		// string.
		serve("v", "12\n34\n");
		assertEquals("1234", UtilsHelper.fetchUrl(HOST + "v"));
		server.close();
		assertEquals("", UtilsHelper.fetchUrl(HOST + "v"));
	}
}
