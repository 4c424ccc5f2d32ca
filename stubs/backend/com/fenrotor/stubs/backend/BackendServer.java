/*
 * The backend replacement (stubs/backend). Stands in for every server the app names: the Connect, utilities and
 * subscription APIs (apis.moviehouse.example, apis.theatre-app.example), the store and search APIs, the image proxy
 * (cineplex.liquifire.com/cineplex), and the media, captions and licence URLs that ViewContent hands out. It is a
 * small working HTTP server on a free loopback port; its data is stubs/backend/catalogue.json, its state is kept
 * in memory. The app is pointed at it by the one setting, the system property "backend.url", which start() sets.
 *
 * For tests and the start command:
 *   BackendServer.start()                  starts the server (once) and sets backend.url to it
 *   BackendServer.stop()                   stops it and clears backend.url
 *   BackendServer.acceptPayments(true)     test-only switch: the billing stand-in pays (off at every start)
 *   BackendServer.lastMfaCode()            the last MFA code "sent" by text or call
 */
package com.fenrotor.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {
    public static final String PROPERTY = "backend.url";

    private static final Pattern CONNECT = Pattern.compile("/(uat|prod)/connect/v1/(\\w+)");
    private static final Pattern SUBSCRIPTION = Pattern.compile("/(uat|prod)/connect/v2/subscription/hassubscription");
    private static final Pattern PUBLIC_IP = Pattern.compile("/(uat|prod)/utilities/v1/GetPublicIP");
    private static final Pattern STORE = Pattern.compile("/(uat|prod)/store/v1/(\\w+)");
    private static final Pattern SEARCH = Pattern.compile("/(uat|prod)/search/v1/(Search|SearchGenre)");
    private static final Pattern MEDIA = Pattern.compile("/media/(trailer-)?(\\d+)-(SD|HD|UHD)/manifest\\.mpd");
    private static final Pattern MEDIA_SEGMENT = Pattern.compile("/media/(trailer-)?(\\d+)-(SD|HD|UHD)/(init\\.mp4|segment-(\\d+)\\.m4s)");
    /** The length of a media segment: a film has a few long ones, so that a download stays short. */
    private static final int SEGMENT_SECONDS = 600;
    private static final Pattern CAPTIONS = Pattern.compile("/captions/(\\d+)\\.dfxp");
    private static final Pattern IMAGE_SIZE = Pattern.compile("imageSize\\[(\\d+)x(\\d+)]");

    private static BackendServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final Catalogue catalogue;
    private final State state;
    private final ConnectApi connect;
    private final StoreApi store;
    private volatile boolean paymentsAccepted;

    private BackendServer() throws IOException {
        catalogue = Catalogue.load();
        state = new State(catalogue.data);
        connect = new ConnectApi(this, catalogue, state);
        store = new StoreApi(this, catalogue, state);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "backend-replacement");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server (a fresh one unless one is running) and points the app at it. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("the backend replacement could not start", e);
            }
            running.server.start();
        }
        System.setProperty(PROPERTY, running.url());
        return running;
    }

    /** Stops the server and takes the setting away, so the code's own URLs stand again. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
        System.clearProperty(PROPERTY);
    }

    /** Test-only switch of the billing stand-in: with it on, orders are paid. Off by default and at every start. */
    public static synchronized void acceptPayments(boolean accept) {
        if (running == null) {
            throw new IllegalStateException("the backend replacement is not running");
        }
        running.paymentsAccepted = accept;
    }

    /** The last MFA code the server sent, as the user would read it from the text message or the call. */
    public static synchronized String lastMfaCode() {
        return running == null || running.state.sentCodes.isEmpty() ? null
                : running.state.sentCodes.get(running.state.sentCodes.size() - 1);
    }

    /** Test-only: the server forgets the application sessions it handed out, as when they expire (status 16). */
    public static synchronized void expireApplicationSessions() {
        running.state.appSessions.clear();
    }

    boolean paymentsAccepted() {
        return paymentsAccepted;
    }

    /** The server's base URL, e.g. http://127.0.0.1:43210 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the server on its own, for a look with curl: prints its URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            JsonObject body = new JsonObject();
            if (requestBody.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(requestBody, StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
            }
            Matcher m;
            if ((m = CONNECT.matcher(path)).matches()) {
                json(exchange, connect.handle(m.group(2), body));
            } else if (SUBSCRIPTION.matcher(path).matches()) {
                json(exchange, connect.hasSubscription(exchange.getRequestHeaders().getFirst("CCToken")));
            } else if (PUBLIC_IP.matcher(path).matches()) {
                json(exchange, connect.publicIp(exchange.getRemoteAddress().getAddress().getHostAddress()));
            } else if ((m = STORE.matcher(path)).matches()) {
                json(exchange, store.handle(m.group(2), body));
            } else if ((m = SEARCH.matcher(path)).matches()) {
                json(exchange, store.search(m.group(2), params(query)));
            } else if (path.equals("/cineplex")) {
                image(exchange, query == null ? "" : URLDecoder.decode(query, StandardCharsets.UTF_8.name()));
            } else if ((m = MEDIA.matcher(path)).matches() && catalogue.title(Integer.parseInt(m.group(2))) != null) {
                send(exchange, 200, "application/dash+xml",
                        manifest(catalogue.title(Integer.parseInt(m.group(2))), m.group(3), m.group(1) != null));
            } else if ((m = MEDIA_SEGMENT.matcher(path)).matches() && segmentExists(m)) {
                // placeholder bytes: nothing decodes the media here
                send(exchange, 200, "video/mp4", ("placeholder " + path).getBytes(StandardCharsets.UTF_8));
            } else if ((m = CAPTIONS.matcher(path)).matches() && catalogue.title(Integer.parseInt(m.group(1))) != null) {
                send(exchange, 200, "application/ttml+xml", captions(catalogue.title(Integer.parseInt(m.group(1)))));
            } else if (path.startsWith("/licence/")) {
                // The licence server stand-in: there is no Widevine here, so every licence request is refused.
                send(exchange, 403, "text/plain", "Licence refused: no licence can be issued by the backend replacement.");
            } else {
                send(exchange, 404, "text/plain", "Not found: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", "Backend replacement error: " + e);
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        return params;
    }

    private void json(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The image proxy stand-in: a blank placeholder PNG of the size asked for in imageSize[WxH]. */
    private static void image(HttpExchange exchange, String query) throws IOException {
        Matcher size = IMAGE_SIZE.matcher(query);
        if (!size.find()) {
            send(exchange, 400, "text/plain", "imageSize[WxH] is missing");
            return;
        }
        int width = Math.max(1, Math.min(4096, Integer.parseInt(size.group(1))));
        int height = Math.max(1, Math.min(4096, Integer.parseInt(size.group(2))));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x2B, 0x2E, 0x36));
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static int seconds(Catalogue.Title title, boolean trailer) {
        return trailer ? 120 : title.runTime * 60;
    }

    /** The init segment, or a numbered segment within the title's length. */
    private boolean segmentExists(Matcher segment) {
        Catalogue.Title title = catalogue.title(Integer.parseInt(segment.group(2)));
        if (title == null || segment.group(5) == null) {
            return title != null;
        }
        int number = Integer.parseInt(segment.group(5));
        return number >= 1 && number <= (seconds(title, segment.group(1) != null) + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
    }

    /** A tiny DASH manifest, its segments served as placeholder bytes; a film's content asks for a licence that is refused. */
    private static String manifest(Catalogue.Title title, String quality, boolean trailer) {
        int height = quality.equals("UHD") ? 2160 : quality.equals("HD") ? 1080 : 480;
        int width = height * 16 / 9;
        String protection = trailer ? "" : "      <ContentProtection schemeIdUri=\"urn:mpeg:dash:mp4protection:2011\" value=\"cenc\"/>\n"
                + "      <ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\"/>\n";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" minBufferTime=\"PT2S\""
                + " mediaPresentationDuration=\"PT" + seconds(title, trailer) + "S\""
                + " profiles=\"urn:mpeg:dash:profile:isoff-live:2011\">\n"
                + "  <Period id=\"0\" start=\"PT0S\">\n"
                + "    <AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n"
                + protection
                + "      <Representation id=\"" + quality + "\" codecs=\"avc1.4d401f\" width=\"" + width + "\" height=\"" + height
                + "\" bandwidth=\"" + height * 4000 + "\">\n"
                + "        <SegmentTemplate timescale=\"1\" duration=\"" + SEGMENT_SECONDS + "\" startNumber=\"1\""
                + " initialization=\"init.mp4\" media=\"segment-$Number$.m4s\"/>\n"
                + "      </Representation>\n"
                + "    </AdaptationSet>\n"
                + "  </Period>\n"
                + "</MPD>\n";
    }

    /** A small DFXP (TTML) captions file for the title. */
    private static String captions(Catalogue.Title title) {
        String name = title.name.replace("&", "&amp;").replace("<", "&lt;");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<tt xmlns=\"http://www.w3.org/ns/ttml\" xml:lang=\"" + title.language + "\">\n"
                + "  <body>\n    <div>\n"
                + "      <p begin=\"00:00:01.000\" end=\"00:00:05.000\">" + name + "</p>\n"
                + "      <p begin=\"00:00:06.000\" end=\"00:00:10.000\">[music]</p>\n"
                + "    </div>\n  </body>\n</tt>\n";
    }
}
