/*
 * Stand-in for the app's backend server (and for the cloud OCR hosts and the payment page): a small HTTP server on the
 * JDK's com.sun.net.httpserver. Each call is POST_URL + an action path; the form field
 * requestData holds the request JSON encoded with the app's own HttpEncode, and the answer body
 * is the response JSON encoded the same way. Tests start it in-process with start(0); the README
 * runs it alone through main (port from the first argument, default 8080).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tallanex.liandongyzg.utils.HttpEncode;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Actions actions;
    private boolean verbose;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.actions = new Actions(store);
    }

    /** Starts on the given port (0 picks a free one) with a freshly seeded store. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), Store.seeded());
        server.http.createContext("/", server::handle);
        server.http.setExecutor(server.pool);
        server.actions.base = server.baseUrl();
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's server address setting (POST_URL), ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return actions.store;
    }

    /** The last SMS code captchaValidation issued for the phone (never sent in an answer), or null. */
    public String lastCode(String phone) {
        return actions.codes.get(phone);
    }

    /** Action paths in the order they were called, e.g. "pmsMerchantInfoAction/merchantLogin.action". */
    public List<String> calls() {
        return actions.calls;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // raw text, as "//action" would otherwise read as an authority; an absolute form loses its host
            String path = URLDecoder.decode(ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "")
                    .replaceFirst("[?#].*$", ""), StandardCharsets.UTF_8).replaceAll("/+", "/").replaceFirst("^/", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new LinkedHashMap<>();
            JsonArray files = new JsonArray();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            if (path.equals(Actions.PAY)) {
                // the payment page that an order's pay address opens (Actions.pay)
                send(ex, actions.pay(form.get("orderNumber")), path);
                return;
            }
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, form, files);
            } else if (path.endsWith(".json")) {
                // cloud OCR: plain JSON in and out
                JsonElement in = JsonParser.parseString(body.length == 0 ? "{}" : new String(body, StandardCharsets.UTF_8));
                send(ex, Actions.ocr(path, in.getAsJsonObject(), actions.store).toString(), path);
                return;
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            JsonObject req = decode(form.get("requestData"));
            if (files.size() > 0) {
                req.add("_files", files);
                req.addProperty("_host", String.valueOf(ex.getRequestHeaders().getFirst("Host")));
            }
            if (verbose) {
                System.out.println("<- " + path + " " + req);
            }
            JsonObject answer = actions.call(path, req);
            if (verbose) {
                System.out.println("-> " + answer);
            }
            send(ex, new HttpEncode().createEncode(answer.toString()), path);
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, String text, String path) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(actions.knows(path) ? 200 : 404, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** requestData: HttpEncode text (a form may have turned '+' into ' '), or plain JSON. */
    private static JsonObject decode(String data) {
        if (data == null || data.trim().isEmpty()) {
            return new JsonObject();
        }
        String json;
        try {
            json = new HttpEncode().parseDecode(data.trim().replace(' ', '+'));
        } catch (Exception e) {
            json = data;
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to form; the file name of each file part (or its part name) goes to files. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> form, JsonArray files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = NAME.matcher(head);
            Matcher file = FILE.matcher(head);
            String partName = name.find() ? name.group(1) : "";
            if (file.find()) {
                String fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.add(fileName.isEmpty() ? partName : fileName);
            } else if (!partName.isEmpty()) {
                form.put(partName, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
