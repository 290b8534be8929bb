/*
 * Stand-in for the SDK's server, which can't be had here: a plain HTTP server on the JDK's
 * com.sun.net.httpserver. It answers what it is started with, nothing more.
 *   GET /urlmap  -> {"status":<urlMapStatus>,"data":{"channel_url":"http://<this server>/channel"}}
 *   GET /channel -> {"status":<channelStatus>,"data":"<channelData>"}
 * Run: java stubs/SdkServerStub.java <port> <urlMapStatus> <channelStatus> <channelData>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SdkServerStub {
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), args[3]);
		System.out.println("address map: http://localhost:" + server.getAddress().getPort() + "/urlmap");
	}

	/** Starts the stand-in on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port, int urlMapStatus, int channelStatus, String channelData)
			throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/urlmap", exchange -> reply(exchange, "{\"status\":" + urlMapStatus
				+ ",\"data\":{\"channel_url\":" + quote("http://"
				+ exchange.getRequestHeaders().getFirst("Host") + "/channel") + "}}"));
		server.createContext("/channel", exchange -> reply(exchange,
				"{\"status\":" + channelStatus + ",\"data\":" + quote(channelData) + "}"));
		server.start();
		return server;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
