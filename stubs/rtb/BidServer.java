/* Stand-in for the ad servers that bid requests and notices go to (not a real ad server): an HTTP
 * server on this machine's loopback that answers each OpenRTB request with a bid for its first
 * impression, above its floor, and records the requests and the notices that it receives. */
package rtb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BidServer implements AutoCloseable {
    private final HttpServer server;
    /** The bodies of the bid requests, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The paths and queries of the notices, in the order they came. */
    public final List<String> notices = Collections.synchronizedList(new ArrayList<>());

    public BidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to set as the library's bid endpoint. */
    public String getEndpoint() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try (InputStream in = exchange.getRequestBody()) {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                requests.add(body);
                answer = bid(new JSONObject(body)).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                notices.add(exchange.getRequestURI().toString());
                answer = "{}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            answer = new byte[0];
        }
        exchange.sendResponseHeaders(answer.length == 0 ? 400 : 200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JSONObject bid(JSONObject request) throws JSONException {
        // Bids only on the first impression, whereas an OpenRTB response may carry bids for any
        // impression of the request.
        JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
        String impId = imp.getString("id");
        JSONObject bid = new JSONObject()
                .put("id", request.getString("id") + "-" + impId)
                .put("impid", impId)
                .put("price", imp.optDouble("bidfloor", 0.0) + 1.0)
                .put("adm", "<ad tag=\"" + imp.optString("tagid") + "\"/>")
                .put("nurl", getEndpoint() + "/win?price=${AUCTION_PRICE}")
                .put("lurl", getEndpoint() + "/loss?price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}");
        // Always answers a well-formed request with a bid, so it never passes, though OpenRTB lets
        // a bidder pass with an empty response.
        return new JSONObject().put("id", request.getString("id")).put("cur", "USD")
                .put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid))));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
