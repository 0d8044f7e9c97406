// Stand-in for the promo server (the hosts that PromoApps names): serves the files of a folder by
// their path, e.g. topapps/topapps, topapps/v and the icons, over HTTPS alone, with the self-signed
// certificate in stubs/promo/promo.p12 (promo-main.example, promo-alt.example). The app reaches it
// through the JVM's proxy settings, https.proxyHost=127.0.0.1 and https.proxyPort=<port>: the port
// takes the proxy's CONNECT and tunnels it to the HTTPS server. The app's JVM trusts the certificate
// with javax.net.ssl.trustStore=stubs/promo/promo.p12 (password promo-stand-in), or sslContext().
// Start, from the project's root: java stubs/promo/PromoServer.java <port> <folder>   (sample: stubs/promo/sample)
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PromoServer {
	private static final char[] PASSWORD = "promo-stand-in".toCharArray();

	/** TLS with the stand-in's key, trusting its certificate: for the server and for the app's side. */
	public static SSLContext sslContext() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/promo/promo.p12")) {
			keys.load(in, PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		keyManagers.init(keys, PASSWORD);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		trustManagers.init(keys);
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		return context;
	}

	/** Starts the server; the returned socket is the proxy's, closing it stops both. */
	public static ServerSocket start(int port, final File folder) throws Exception {
		final InetAddress loopback = InetAddress.getLoopbackAddress();
		final HttpsServer server = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				File file = new File(folder, exchange.getRequestURI().getPath());
				if (file.isFile()) {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		final ServerSocket proxy = new ServerSocket(port, 50, loopback);
		Thread accept = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					while (true) {
						Socket client = proxy.accept();
						// skip the CONNECT request's head, then tunnel the bytes both ways
						InputStream in = client.getInputStream();
						// Reads byte by byte until four line-end bytes in a row, the blank line
						// that ends the request head; the request is never checked to be a
						// CONNECT.
						for (int c, ends = 0; ends < 4 && (c = in.read()) != -1;)
							ends = (c == '\r' || c == '\n') ? ends + 1 : 0;
						// Every tunnel goes to this server whatever host the CONNECT names, unlike
						// a real proxy, which connects to the named host.
						Socket target = new Socket(loopback, server.getAddress().getPort());
						client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
								.getBytes(StandardCharsets.US_ASCII));
						pipe(in, target.getOutputStream());
						pipe(target.getInputStream(), client.getOutputStream());
					}
				} catch (IOException e) {
					server.stop(0);
				}
			}
		}, "promo-proxy");
		accept.setDaemon(true);
		accept.start();
		return proxy;
	}

	private static void pipe(final InputStream in, final OutputStream out) {
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					in.transferTo(out);
				} catch (IOException e) {
				}
				try {
					in.close();
					out.close();
				} catch (IOException e) {
				}
			}
		}, "promo-tunnel");
		thread.setDaemon(true);
		thread.start();
	}

	public static void main(String[] args) throws Exception {
		ServerSocket proxy = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Promo server on 127.0.0.1:" + proxy.getLocalPort() + ", serving " + args[1]);
		Thread.currentThread().join();
	}
}
