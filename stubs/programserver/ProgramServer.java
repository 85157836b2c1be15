/*
 * Stand-in for the program server (http://programs.example/program_collection/Programs/), which
 * cannot be reached here. It serves GET requests from a folder on a loopback port: the request's
 * path names a file below the folder (404 when there is none). It takes proxy-form requests, whose
 * URI is absolute, so the app's URLs stay as written while the JVM's http.proxyHost/http.proxyPort
 * point at it.
 *
 * Start: java stubs/programserver/ProgramServer.java FOLDER PORT
 */
package programserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ProgramServer {

	final HttpServer server;

	/** Serves root on the given port of the loopback address; 0 takes a free port. */
	public ProgramServer(Path root, int port) throws IOException {
		Path folder = root.toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			boolean found = exchange.getRequestMethod().equals("GET") && file.startsWith(folder) && Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : "Not found\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ProgramServer server = new ProgramServer(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Program server stand-in on 127.0.0.1:" + server.port() + ", serving " + args[0]);
	}
}
