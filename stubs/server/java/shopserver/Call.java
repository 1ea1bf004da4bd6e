// Stands in for the shop's server: one request (form fields, host, session cookie) and the reply helpers.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Call {

    public static final String COOKIE = "Web.Member";
    /** The anonymous session cookie (captcha, password reset), set by {@link #visit()}. */
    static final String VISIT_COOKIE = "ASP.NET_SessionId";
    static final long SESSION_DAYS = 30;
    /** Fields holding an image or link that the app loads as an absolute URL. */
    private static final List<String> URL_FIELDS = Arrays.asList("Image", "ThumbImage", "ADImage", "Pic", "DefaultImg", "Video", "Url");

    /** Thrown by {@link #member()} when the request carries no live session; answered with result 100. */
    static class NotSignedIn extends RuntimeException {
    }

    final Store store;
    private final String host;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String token;
    private String visitId;
    private final byte[] body;
    private final String contentType;
    byte[] rawReply;
    String rawType;
    private final List<String> setCookies = new ArrayList<>();

    Call(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? ShopServer.MALL_HOST : h;
        parse(ex.getRequestURI().getRawQuery());
        body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        if (!contentType.startsWith("multipart/")) parse(new String(body, "UTF-8"));
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        token = cookie(cookies, COOKIE);
        visitId = cookie(cookies, VISIT_COOKIE);
    }

    private void parse(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String cookie(String header, String name) {
        if (header == null) return null;
        for (String part : header.split(";")) {
            String p = part.trim();
            if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
        }
        return null;
    }

    Map<String, String> params() {
        return params;
    }

    /** A form field, "" when absent; a Java null sent by the app ("" + null) counts as empty too. */
    public String param(String name) {
        String v = params.get(name);
        return v == null || v.equals("null") ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A form field holding Base64 (with line breaks, as Android's Base64.DEFAULT writes it), decoded. */
    public byte[] base64(String name) {
        return Base64.getMimeDecoder().decode(param(name));
    }

    /** The content of the first file part of a multipart/form-data body, or null. */
    public byte[] file() {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename="));
        int end = text.indexOf("\r\n--" + contentType.substring(b + 9).replace("\"", ""), start);
        return start < 0 || end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    /** Data kept for this browser across calls without sign-in (its ASP.NET_SessionId cookie, set when new). */
    public JsonObject visit() {
        if (!store.hasVisit(visitId)) {
            visitId = store.digits(24);
            setCookies.add(VISIT_COOKIE + "=" + visitId + "; path=/; HttpOnly");
        }
        return store.visit(visitId);
    }

    /** Answers with these bytes instead of the JSON envelope. */
    public void raw(String type, byte[] bytes) {
        rawType = type;
        rawReply = bytes;
    }

    /** A form field that holds a JSON object (the app's "request"/"requestJson" fields). */
    public JsonObject json(String name) {
        return JsonParser.parseString(param(name)).getAsJsonObject();
    }

    /** True for the mall system: told by the Host header, else by the mallType field. */
    public boolean mall() {
        String h = host.replaceFirst(":\\d+$", "");
        if (h.equalsIgnoreCase(ShopServer.MALL_HOST)) return true;
        if (h.equalsIgnoreCase(ShopServer.OLD_HOST)) return false;
        return !param("mallType").equals("2");
    }

    /** The signed-in member, or result 100 for the caller. */
    public Member member() {
        Member m = store.session(token);
        if (m == null) throw new NotSignedIn();
        return m;
    }

    public void signIn(Member m) {
        setCookies.add(COOKIE + "=" + store.newSession(m, SESSION_DAYS) + "; path=/; expires=" + cookieDate(SESSION_DAYS) + "; HttpOnly");
    }

    public void signOut() {
        store.endSession(token);
        setCookies.add(COOKIE + "=; path=/; expires=" + cookieDate(-1));
    }

    void writeCookies(HttpExchange ex) {
        for (String c : setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
    }

    /** Netscape-style date with a four-digit year, which every cookie parser reads. */
    private static String cookieDate(long days) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    public static JsonObject ok(String message) {
        return fail(0, message);
    }

    public static JsonObject fail(int result, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("result", result);
        r.addProperty("message", message);
        return r;
    }

    /** Puts rows under content.{plural} (copies, image paths made absolute) with recordcount. */
    public JsonObject list(JsonObject reply, String plural, List<JsonObject> rows) {
        return content(reply, plural, rows, rows.size(), 1);
    }

    /** Like {@link #list} but one page of rows, from the app's pageSize and currentPageIndex (1-based). */
    public JsonObject page(JsonObject reply, String plural, List<JsonObject> rows) {
        int size = Math.max(1, intParam("pageSize", 10));
        int index = Math.max(1, intParam("currentPageIndex", 1));
        long from = (long) (index - 1) * size;
        List<JsonObject> page = from >= rows.size() ? new ArrayList<JsonObject>()
                : rows.subList((int) from, (int) Math.min(rows.size(), from + size));
        return content(reply, plural, page, rows.size(), (rows.size() + size - 1) / size);
    }

    private JsonObject content(JsonObject reply, String plural, List<JsonObject> rows, int total, int pages) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(out(row));
        JsonObject content = reply.has("content") ? reply.getAsJsonObject("content") : new JsonObject();
        content.add(plural, a);
        reply.add("content", content);
        reply.addProperty("recordcount", total);
        reply.addProperty("pagecount", pages);
        return reply;
    }

    /** A path under this server ("/Images/...") as an absolute URL; other text unchanged. */
    public String url(String path) {
        return path.startsWith("/") ? "http://" + host + path : path;
    }

    /** A copy of the row as the app receives it: paths under this server become absolute URLs. */
    public JsonObject out(JsonObject row) {
        JsonObject copy = row.deepCopy();
        for (String f : URL_FIELDS) {
            JsonElement v = copy.get(f);
            if (v != null && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                copy.addProperty(f, "http://" + host + v.getAsString());
            }
        }
        return copy;
    }
}
