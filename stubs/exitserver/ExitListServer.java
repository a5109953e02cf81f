// Stand-in for the exit-list server that ExitActivity posts to: a plain JDK HTTP server on
// 127.0.0.1 that answers a POST carrying the form field packagename with the apps of a JSON
// catalogue file ({"data": [{"app_name", "app_desc", "package_name", "app_icon"}, ...]}).
// It is not part of the app. Start: java stubs/exitserver/ExitListServer.java CATALOGUE PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ExitListServer {

	public static void main(String[] args) throws IOException {
		Path catalogue = Path.of(args[0]);
		int port = Integer.parseInt(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, catalogue));
		server.start();
		System.out.println("exit-list server on http://127.0.0.1:" + port + "/exitlink.php");
	}

	private static void answer(HttpExchange exchange, Path catalogue) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		boolean hasPackage = false;
		for (String field : form.split("&")) {
			String[] pair = field.split("=", 2);
			hasPackage |= pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("packagename")
					&& !pair[1].isEmpty();
		}
		int status = !exchange.getRequestMethod().equals("POST") ? 405 : hasPackage ? 200 : 400;
		byte[] body = status == 200 ? Files.readAllBytes(catalogue) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
