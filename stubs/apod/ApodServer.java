package apod;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in (not part of the app) for NASA's picture-of-the-day site, which cannot be reached here.
 * It serves files from one folder: a request for /a/b/name is answered with folder/a/b/name, else
 * with folder/name; a folder ("/apod/") is answered with its astropix.html. So a flat folder with
 * astropix.html (a day's page linking href="image/.../x.jpg") and x.jpg is enough.
 * Usage: java stubs/apod/ApodServer.java PORT FOLDER, then set the app's setting apodBaseUrl to
 * http://127.0.0.1:PORT/ .
 */
public final class ApodServer {

	public static void main(String[] args) throws IOException {
		final File folder = new File(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				if (path.endsWith("/")) {
					path = path + "astropix.html";
				}
				File file = new File(folder, path);
				if (!file.isFile()) {
					file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
				}
				if (!file.isFile() || path.contains("..")) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				String name = file.getName().toLowerCase();
				exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") ? "text/html" : name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg");
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		System.out.println("APOD stand-in on http://127.0.0.1:" + args[0] + "/ serving " + folder.getAbsolutePath());
	}
}
