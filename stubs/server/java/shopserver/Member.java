// Stands in for the shop's server: a member account (profile as the app reads it, salted password hash, security questions).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Member {

    private final JsonObject profile;
    private JsonObject qa;
    private final String salt;
    /** Hashes of the secrets Password, PayPassword and SecondPassword (the last two may be unset). */
    private final Map<String, String> hashes = new HashMap<>();

    /**
     * From a seed row: the MemberProfile fields plus Salt, PasswordHash (hex SHA-256 of salt + password),
     * optional PayPasswordHash and SecondPasswordHash (likewise) and QA.
     */
    Member(JsonObject seed) {
        profile = seed.deepCopy();
        salt = profile.remove("Salt").getAsString();
        for (String s : new String[]{"Password", "PayPassword", "SecondPassword"}) {
            JsonElement h = profile.remove(s + "Hash");
            if (h != null) hashes.put(s, h.getAsString());
        }
        JsonElement q = profile.remove("QA");
        qa = q == null || q.isJsonNull() ? null : q.getAsJsonObject();
    }

    public String code() {
        return profile.get("MemberCode").getAsString();
    }

    public String get(String field) {
        JsonElement v = profile.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The MemberProfile row (PascalCase, "True"/"False" flags) that GetMemberProfile sends. */
    public JsonObject profile() {
        return profile;
    }

    /** Security questions and answers (Q1, A1 .. Q3, A3), or null when not set. */
    public JsonObject qa() {
        return qa;
    }

    public void setQa(JsonObject qa) {
        this.qa = qa;
    }

    public boolean checkPassword(String password) {
        return check("Password", password);
    }

    /** Whether text is the member's secret (Password, PayPassword or SecondPassword); false when that one is unset. */
    public boolean check(String secret, String text) {
        String h = hashes.get(secret);
        return h != null && MessageDigest.isEqual(hash(salt, text).getBytes(StandardCharsets.US_ASCII),
                h.getBytes(StandardCharsets.US_ASCII));
    }

    public boolean isSet(String secret) {
        return hashes.containsKey(secret);
    }

    /** Sets a secret; PayPassword and SecondPassword also turn IsSetPayPsw / IsSetSecPwd "True". */
    public void set(String secret, String text) {
        hashes.put(secret, hash(salt, text));
        if (secret.equals("PayPassword")) profile.addProperty("IsSetPayPsw", "True");
        if (secret.equals("SecondPassword")) profile.addProperty("IsSetSecPwd", "True");
    }

    static String hash(String salt, String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
