// Stands in for the shop's server (both hosts of api/ApiConfig): answers /{Service}.asmx/{Operation} and the app's web pages (*.aspx) from an in-memory store.
package shopserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Start with {@link #start()} (once per JVM, port 80 on 127.0.0.1); {@link #store()} holds what the
 * server knows. Seed data: stubs/server/data (or -Dshopserver.data=dir). Each operation is one
 * {@link Op} registered under "XxxWebService/Operation".
 */
public class ShopServer {

    public static final String OLD_HOST = "newapp.service-a.example";
    public static final String MALL_HOST = "app.service-b.example";

    /** One server operation: computes the reply from the call and the store. */
    public interface Op {
        JsonObject run(Call c) throws Exception;
    }

    private static ShopServer running;

    private final HttpServer http;
    private final Map<String, Op> ops = new HashMap<>();
    private Store store;

    public static synchronized ShopServer start() throws IOException {
        if (running == null) running = new ShopServer(80);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    ShopServer(int port) throws IOException {
        store = new Store(dataDir());
        AccountOps.register(ops);
        SystemOps.register(ops);
        CatalogOps.register(ops);
        OrderOps.register(ops);
        WalletOps.register(ops);
        ShopkeeperOps.register(ops);
        PromoOps.register(ops);
        AddressOps.register(ops);
        ContentOps.register(ops);
        // The address that the hosts file (-Djdk.net.hosts.file) gives the app's hosts: 127.0.0.1 in stubs/hosts.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(MALL_HOST), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        // The dispatcher thread inherits daemon status from the thread that starts it, so a JVM
        // running tests can exit without stop().
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized Store store() {
        return store;
    }

    /** Drops everything the server learnt and reloads the seed data. */
    public synchronized void reset() throws IOException {
        store = new Store(dataDir());
    }

    static File dataDir() {
        return new File(System.getProperty("shopserver.data", "stubs/server/data"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String[] parts = ex.getRequestURI().getPath().split("/");
            if (parts.length >= 3 && parts[1].equals("Images")) {
                image(ex);
            } else if (parts.length >= 3 && parts[parts.length - 2].endsWith(".asmx")) {
                String service = parts[parts.length - 2];
                String key = service.substring(0, service.length() - 5) + "/" + parts[parts.length - 1];
                operation(ex, key);
            } else if (ex.getRequestURI().getPath().endsWith(".aspx")) {
                page(ex);
            } else {
                send(ex, 404, "text/plain", ("not found: " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void operation(HttpExchange ex, String key) throws IOException {
        JsonObject reply;
        int status = 200;
        Call call = null;
        try {
            Op op = ops.get(key);
            synchronized (this) {
                call = new Call(ex, store);
                if (op == null) {
                    System.err.println("shopserver: unknown operation " + key + " " + call.params());
                    reply = Call.fail(1, "未知操作: " + key);
                } else {
                    reply = op.run(call);
                }
            }
        } catch (Call.NotSignedIn e) {
            reply = Call.fail(100, "登录超时，请重新登录");
        } catch (Exception e) {
            System.err.println("shopserver: " + key + " failed");
            e.printStackTrace();
            status = 500;
            reply = Call.fail(1, "服务器错误: " + e);
        }
        if (call != null) call.writeCookies(ex);
        if (call != null && call.rawReply != null) {
            send(ex, status, call.rawType, call.rawReply);
            return;
        }
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", body);
    }

    /** A web page of {@link Pages}, or 404. */
    private void page(HttpExchange ex) throws IOException {
        Call call;
        String html;
        synchronized (this) {
            call = new Call(ex, store);
            html = Pages.page(call, ex.getRequestURI().getPath(), ex.getRequestMethod().equals("POST"));
        }
        call.writeCookies(ex);
        if (html == null) send(ex, 404, "text/plain", ("not found: " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A file under data/Images if there is one, else a generated PNG coloured after the path. */
    private void image(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        File file = new File(dataDir(), path.substring(1));
        byte[] upload = store().upload(path);
        if (upload != null) {
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, upload);
        } else if (!path.contains("..") && file.isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            send(ex, 200, "image/png", png(240, 240, path.hashCode() | 0x808080));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /** Runs the server alone: {@code java shopserver.ShopServer [port]}. */
    public static void main(String[] args) throws Exception {
        new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.err.println("shopserver: listening");
        Thread.currentThread().join();
    }
}
