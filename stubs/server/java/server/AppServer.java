/*
 * Serves the app's client API from an in-memory Store over the JDK HttpServer. handle routes each
 * exchange by path and method: image GETs go to the store's pictures or to a generated
 * placeholder, and API POSTs go through api. api takes the request data from a JSON body or from
 * multipart parts and picks the Handler registered for its "sn" value. It runs that handler while
 * holding the store's lock, so calls on one server run one at a time. Any RuntimeException from
 * parsing or from a handler becomes an error reply inside a 200 answer, and only failures outside
 * api reach the 500 path. The verify codes in LAST_CODES are static, so unlike the store they are
 * shared by every server in the process.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stub: a small working replacement of the app's server, for runs and tests on this machine.
 *
 * <pre>
 * AppServer server = AppServer.start();          // data from stubs/server/data.json
 * AppServer server = AppServer.start(path);      // or from another data file
 * System.setProperty("server.url", server.baseUrl());   // "http://127.0.0.1:PORT/client/"
 * AppServer.lastVerifyCode("00989121111111");    // the last code "sent by SMS" to a number
 * server.stop();
 * </pre>
 *
 * It listens on 127.0.0.1 on a free port. start() looks for the data file in the system property
 * "server.data", then stubs/server/data.json under the working directory or one of its parents,
 * then the class path resource /server/data.json. Each server keeps its own in-memory store.
 *
 * HTTP:
 * - POST {base}api/ with {"data":{"sn":N,"p1":...}}, or a multipart form whose "data" part holds
 *   {"sn":N,...} and whose "files" part holds a file (UpdateClientProfilePicture). The reply is
 *   {"hasError":false,"errorNumber":0,"data":...} or {"hasError":true,"errorNumber":E,
 *   "error":{"ErrorNumber":E,"Message":...}}. The token comes in the "Authorization" header (or
 *   "Token"); calls for a client need the token that its sign-in returned.
 * - GET {base}image/NAME answers an uploaded picture, else a small solid placeholder PNG.
 *
 * Service numbers handled (the app's ServerAPIService): 1, 2, 4, 5, 8 to 55 (55: bank payment),
 * 58. Sign-in: 1 makes a random five-digit code for the number and prints it
 * ("[server] SMS to NUMBER: verify code CODE"); 2 checks it and returns the client (a new one for
 * a new number) with a new token.
 *
 * Error numbers (the app's ServerErrorNumber): 1 bad request or unknown service, 2 not signed in,
 * 3 wrong verify code, 4 unknown id, 5 not enough wallet balance, 6 time not free or outside the
 * provider's calendar, 7 promo code unknown or not applicable, 8 bad value (number, rate, number
 * in use), 9 not allowed now (cancel of a book that is not active).
 */
public final class AppServer {

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final Store store;
    private final Map<Integer, Handlers.Handler> handlers = new HashMap<>();

    private AppServer(Store store) throws IOException {
        this.store = store;
        new Handlers(store).register(handlers);
        // The port of the system property "server.port", else a free one.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("server.port", 0)), 0);
        http.createContext("/client/", this::handle);
        http.start();
    }

    public static AppServer start() {
        return start(dataFile());
    }

    public static AppServer start(Path dataFile) {
        try (Reader in = dataFile != null ? Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)
                : new InputStreamReader(AppServer.class.getResourceAsStream("/server/data.json"), StandardCharsets.UTF_8)) {
            return new AppServer(new Store(in));
        } catch (IOException e) {
            throw new IllegalStateException("server replacement could not start", e);
        }
    }

    private static Path dataFile() {
        String given = System.getProperty("server.data");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(p)) return p;
        }
        return null;
    }

    /** "http://127.0.0.1:PORT/client/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/client/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verify code made for a mobile number (sign-in or number change), or null. */
    public static String lastVerifyCode(String number) {
        return LAST_CODES.get(number);
    }

    static String remember(String number, String code) {
        LAST_CODES.put(number, code);
        return code;
    }

    // ----- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/client/image/") && ex.getRequestMethod().equals("GET")) {
                String name = path.substring("/client/image/".length());
                byte[] img;
                synchronized (store) {
                    img = store.images.get(name);
                }
                boolean jpeg = img != null && img.length > 1 && (img[0] & 0xff) == 0xff;
                send(ex, 200, jpeg ? "image/jpeg" : "image/png", img != null ? img : placeholder(name));
            } else if (path.matches("/client/api/?") && ex.getRequestMethod().equals("POST")) {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String token = ex.getRequestHeaders().getFirst("Authorization");
                if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("Token");
                send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(api(body, type, token)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(byte[] body, String contentType, String token) {
        JsonObject reply = new JsonObject();
        try {
            JsonObject data;
            byte[] file = null;
            String fileName = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                Map<String, byte[]> parts = new HashMap<>();
                Map<String, String> names = new HashMap<>();
                multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), parts, names);
                data = Store.GSON.fromJson(new String(parts.getOrDefault("data", "{}".getBytes()), StandardCharsets.UTF_8), JsonObject.class);
                file = parts.get("files");
                fileName = names.get("files");
            } else {
                data = Store.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
            }
            Handlers.Handler h = data == null ? null : handlers.get(Store.i(data, "sn"));
            if (h == null) throw new Store.ApiError(Store.BAD_REQUEST, "unknown service");
            Object out;
            synchronized (store) {
                out = h.run(new Handlers.Req(data, token, file, fileName));
            }
            reply.addProperty("hasError", false);
            reply.addProperty("errorNumber", 0);
            if (out != null) reply.add("data", out instanceof JsonElement ? (JsonElement) out
                    : out instanceof Collection ? Store.arr((Collection<?>) out) : Store.GSON.toJsonTree(out));
        } catch (RuntimeException e) {
            int number = e instanceof Store.ApiError ? ((Store.ApiError) e).number : Store.BAD_REQUEST;
            JsonObject error = new JsonObject();
            error.addProperty("ErrorNumber", number);
            error.addProperty("Message", String.valueOf(e.getMessage()));
            reply.addProperty("hasError", true);
            reply.addProperty("errorNumber", number);
            reply.add("error", error);
        }
        return reply;
    }

    /** Splits a multipart/form-data body into its parts by form name (and file name). */
    private static void multipart(byte[] body, String boundary, Map<String, byte[]> parts, Map<String, String> names) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            if (head.contains("filename=\"")) names.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    // ----- placeholder pictures

    private static final int[] COLORS = {0xC2185B, 0x1976D2, 0x388E3C, 0xF57C00, 0x7B1FA2, 0x00897B, 0x5D4037, 0x455A64};

    /** A 160 x 100 PNG of one solid colour picked by the name. */
    static byte[] placeholder(String name) {
        int rgb = COLORS[Math.floorMod(name.hashCode(), COLORS.length)];
        int w = 160, h = 100;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream head = new DataOutputStream(ihdr);
            head.writeInt(w);
            head.writeInt(h);
            head.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
