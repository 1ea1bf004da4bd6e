/*
 * Maps JSON to beans and back with one Gson instance limited to this app's own classes. Reading
 * bytes goes through parse then asBean, and any syntax or mapping error becomes null in the byte
 * form, while the JsonElement form lets Gson exceptions through. For app types IgnoreCaseFactory
 * renames incoming object keys to the bean's field names ignoring case, so server names in other
 * casing still bind; writing keeps the field names.
 */
package com.elbenex.app.helper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * JSON与bean互转(Gson). 服务端的属性名大小写与bean字段名不一定一致, 读取时不区分大小写.
 */
public class JsonHelper {
    private static final String APP_PACKAGE = "com.elbenex.app.";

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new IgnoreCaseFactory())
            .setExclusionStrategies(new ExclusionStrategy() {
                // 只读写本app的字段, 不碰父类库(如LitePalSupport)的字段
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Fields declared in classes outside the app package, such as inherited
                    // library fields, are neither read nor written.
                    return !f.getDeclaringClass().getName().startsWith(APP_PACKAGE);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /** 无法解析时为null */
    public static <T> T asBean(Class<T> clazz, byte[] json) {
        JsonElement element = parse(json);
        if (element == null) {
            return null;
        }
        try {
            return asBean(clazz, element);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T asBean(Class<T> clazz, JsonElement json) {
        return gson.fromJson(json, clazz);
    }

    public static JsonElement parse(byte[] json) {
        if (json == null) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object bean) {
        return gson.toJson(bean);
    }

    /** 把JSON对象的属性名换成bean中大小写不同的同名字段 */
    private static class IgnoreCaseFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson fall back to its normal adapter for other types.
            if (!type.getRawType().getName().startsWith(APP_PACKAGE)) {
                return null;
            }
            // The delegate skips this factory for the same type, avoiding endless recursion;
            // nested app-typed fields still come back through here.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            final Map<String, String> names = new HashMap<String, String>();
            // Walks from the class up through app-package superclasses; a subclass field is seen
            // first and wins when two names differ only in case.
            for (Class<?> c = type.getRawType(); c != null && c.getName().startsWith(APP_PACKAGE); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String key = field.getName().toLowerCase(Locale.ROOT);
                    if (!names.containsKey(key)) {
                        names.put(key, field.getName());
                    }
                }
            }
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonElement element = elements.read(in);
                    if (element.isJsonObject()) {
                        JsonObject renamed = new JsonObject();
                        for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                            // Example: with a field named memberCode, keys "MemberCode" and
                            // "MEMBERCODE" both map to it; unknown keys pass through unchanged and
                            // Gson ignores them. Two keys differing only in case end as one entry,
                            // the later value winning.
                            String name = names.get(e.getKey().toLowerCase(Locale.ROOT));
                            renamed.add(name != null ? name : e.getKey(), e.getValue());
                        }
                        element = renamed;
                    }
                    // Arrays, primitives and null reach the delegate unchanged.
                    return delegate.fromJsonTree(element);
                }
            };
        }
    }
}
