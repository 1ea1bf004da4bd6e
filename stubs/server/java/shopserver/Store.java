// Stands in for the shop's server: its database, kept in memory and seeded from stubs/server/data/*.json.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each seed file is a JSON object of tables: {"Products":[{...}], ...}; rows keep the PascalCase
 * field names the app reads. "Members" rows become {@link Member}s.
 */
public class Store {

    public static final String OLD = "old";
    public static final String MALL = "mall";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Data of an anonymous browser session (captcha answer, password reset allowed), by its id. */
    private final Map<String, JsonObject> visits = new HashMap<>();
    /** SMS codes "sent", by phone: {code, expiry millis}. */
    private final Map<String, String[]> sms = new HashMap<>();
    /** Uploaded files by their (unique) file name. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private String lastCaptcha;

    Store(File dir) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new FileNotFoundException(dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> t : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    for (JsonElement row : t.getValue().getAsJsonArray()) {
                        if (t.getKey().equals("Members")) {
                            Member m = new Member(row.getAsJsonObject());
                            members.put(m.code(), m);
                        } else {
                            rows(t.getKey()).add(row.getAsJsonObject());
                        }
                    }
                }
            }
        }
    }

    /** The live rows of a table (created empty when unknown). */
    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The first row of the table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    public Member member(String memberCode) {
        return members.get(memberCode);
    }

    public Collection<Member> members() {
        return members.values();
    }

    void addMember(Member m) {
        members.put(m.code(), m);
    }

    /** The member whose user name or member code is userName, if the password is right; else null. */
    public Member login(String userName, String password) {
        for (Member m : members.values()) {
            if (userName.equals(m.get("UserName")) || userName.equals(m.code())) {
                return m.checkPassword(password) ? m : null;
            }
        }
        return null;
    }

    /** The latest app version offered by one system ({@link #OLD} or {@link #MALL}). */
    public JsonObject version(String system) {
        return find("Versions", "System", system);
    }

    public void setVersion(String system, int versionCode, String versionName) {
        JsonObject v = version(system);
        v.addProperty("VersionCode", versionCode);
        v.addProperty("VersionName", versionName);
    }

    String newSession(Member m, long days) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = Member.hex(b);
        sessions.put(token, new Object[]{m.code(), System.currentTimeMillis() + days * 86400000L});
        return token;
    }

    /** The member of a live session, or null. */
    public Member session(String token) {
        Object[] s = token == null ? null : sessions.get(token);
        if (s == null || (Long) s[1] < System.currentTimeMillis()) return null;
        return members.get((String) s[0]);
    }

    void endSession(String token) {
        if (token != null) sessions.remove(token);
    }

    JsonObject visit(String id) {
        return visits.computeIfAbsent(id, k -> new JsonObject());
    }

    boolean hasVisit(String id) {
        return id != null && visits.containsKey(id);
    }

    /** A new random code of n digits. */
    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    /** Ships a paid order as the warehouse would (delivery order, express number, first trace); its delivery order code. */
    public String ship(String orderCode) {
        return OrderOps.ship(this, orderCode);
    }

    /** Marks an order paid as a confirmed third-party payment would. */
    public void pay(String orderCode) {
        OrderOps.markPaid(find("Orders", "OrderCode", orderCode), "OL1", "TEST" + orderCode);
    }

    /** The text of the captcha image last sent (tests type it in). */
    public String lastCaptcha() {
        return lastCaptcha;
    }

    void setLastCaptcha(String text) {
        lastCaptcha = text;
    }

    /** "Sends" a new 6-digit code to the phone, valid 10 minutes; there is no SMS gateway. */
    public String sendSms(String phone) {
        String code = digits(6);
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 600000)});
        System.err.println("shopserver: SMS to " + phone + ": " + code);
        return code;
    }

    /** The live code last sent to the phone, or null. */
    public String lastSms(String phone) {
        String[] s = sms.get(phone);
        return s == null || Long.parseLong(s[1]) < System.currentTimeMillis() ? null : s[0];
    }

    /** True if code is the phone's live code, which is then used up. */
    public boolean useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(lastSms(phone))) return false;
        sms.remove(phone);
        return true;
    }

    /** Keeps an uploaded file under a new unique name (with extension ext), served under /Images/.../name. */
    public String saveUpload(String ext, byte[] data) {
        String name = time(System.currentTimeMillis()).replaceAll("\\D", "") + digits(6) + ext;
        uploads.put(name, data);
        return name;
    }

    /** An uploaded file by the last segment of its path, or null. */
    public byte[] upload(String path) {
        return uploads.get(path.substring(path.lastIndexOf('/') + 1));
    }

    /** A field as text ("" when the row or field is absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The app's date format, yyyy/MM/dd HH:mm:ss. */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }

    public static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("bad time " + text);
        }
    }
}
