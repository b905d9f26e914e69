/*
 * Stand-in for the app's backend (certificate create / status, progress sync, and the certificate
 * image and PDF files it links to). The real server can't be had here; this one runs on this
 * machine, keeps its state in memory and builds the image and the PDF from the stored request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** The port of the app's default backend address (api_base_url). */
    public static final int PORT = 8787;

    private final HttpServer server;
    /** Created certificates by "user_language": the create request's data. */
    private final Map<String, JsonObject> certificates = new ConcurrentHashMap<>();
    /** Synced progress by "user_language": the last sync time. */
    private final Map<String, Long> progress = new ConcurrentHashMap<>();
    private final Set<String> purchases = ConcurrentHashMap.newKeySet();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/certificate/status", this::status);
        server.createContext("/certificate/create", this::create);
        server.createContext("/progress/sync", this::sync);
        server.createContext("/files/", this::file);
    }

    /** Listens on the port, or on a free one for 0. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** The address the app's "api.base.url" setting takes. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Records a course purchase, as the store would report it. */
    public void purchase(String userId, int languageId) {
        purchases.add(userId + "_" + languageId);
    }

    private void status(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String key = query.get("userId") + "_" + query.get("languageId");
        int languageId = Integer.parseInt(query.getOrDefault("languageId", "0"));
        String reason;
        JsonArray data = new JsonArray();
        if (certificates.containsKey(key) || purchases.contains(key)) {
            reason = certificates.containsKey(key) ? "certificate_already_created" : "course_purchased";
            JsonObject links = new JsonObject();
            links.addProperty("certImgLink", certificates.containsKey(key) ? link(key, "png") : "");
            links.addProperty("certPDFLink", certificates.containsKey(key) ? link(key, "pdf") : "");
            data.add(links);
        } else if (languageId <= 0) {
            reason = "invalid_language";
        } else if ("0".equals(query.get("quizStatus"))) {
            reason = "quiz_not_completed";
        } else if (!progress.containsKey(key)) {
            reason = "course_not_completed";
        } else {
            reason = "certificate_not_created";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reason", reason);
        reply.add("data", data);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void create(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange).getAsJsonObject("data");
        String key = request.get("userId").getAsString() + "_" + request.get("languageId").getAsInt();
        certificates.put(key, request);
        JsonObject reply = new JsonObject();
        reply.addProperty("certimagelink", link(key, "png"));
        reply.addProperty("certpdflink", link(key, "pdf"));
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sync(HttpExchange exchange) throws IOException {
        JsonObject request = body(exchange);
        long now = System.currentTimeMillis();
        if (request.has("language")) {
            for (JsonElement language : request.getAsJsonArray("language")) {
                progress.put(request.get("userId").getAsString() + "_"
                        + language.getAsJsonObject().get("languageId").getAsInt(), now);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("updated_time", now);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "SUCCESS");
        reply.add("data", data);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        int dot = name.lastIndexOf('.');
        JsonObject certificate = dot < 0 ? null : certificates.get(name.substring(0, dot));
        if (certificate == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String text = certificate.get("name").getAsString() + " completed language "
                + certificate.get("languageId").getAsInt() + " on " + certificate.get("date").getAsString();
        if (name.endsWith(".pdf")) {
            send(exchange, 200, "application/pdf", pdf(text));
        } else {
            BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(0xFFF8E1));
            graphics.fillRect(0, 0, 480, 320);
            graphics.setColor(Color.DARK_GRAY);
            graphics.drawString("Certificate", 200, 120);
            graphics.drawString(text, 40, 170);
            graphics.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        }
    }

    /** A one-page PDF that prints the text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 60 700 Td (Certificate) Tj 0 -40 Td /F1 12 Tf ("
                + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private String link(String key, String extension) {
        return url() + "files/" + key + "." + extension;
    }

    private static JsonObject body(HttpExchange exchange) {
        return new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
