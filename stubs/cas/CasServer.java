// Stand-in for a CAS server: each ticket validates once.
package cas;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class CasServer {

	public static void main(String[] args) throws Exception {
		start(args);
	}

	public static HttpServer start(String... args) throws Exception {
		Map<String, String> users = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			users.put(pair[0], pair[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(
				"localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/cas/validate", exchange -> {
			// The service parameter is never checked here, unlike a CAS server, which rejects a
			// ticket issued for another service.
			String user = users.remove(exchange.getRequestURI().getQuery()
					.replaceFirst(".*&ticket=", ""));
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write((user == null ? "no\n\n"
					: "yes\n" + user + "\n").getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}
}
