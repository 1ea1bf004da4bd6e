// Stands in for the shop's server: a member account (profile as the app reads it, salted password hash, security questions).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Member {

    private final JsonObject profile;
    private final JsonObject qa;
    private final String salt;
    private final String passwordHash;

    /** From a seed row: the MemberProfile fields plus Salt, PasswordHash (hex SHA-256 of salt + password) and QA. */
    Member(JsonObject seed) {
        profile = seed.deepCopy();
        salt = profile.remove("Salt").getAsString();
        passwordHash = profile.remove("PasswordHash").getAsString();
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

    public boolean checkPassword(String password) {
        return MessageDigest.isEqual(hash(salt, password).getBytes(StandardCharsets.US_ASCII),
                passwordHash.getBytes(StandardCharsets.US_ASCII));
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
