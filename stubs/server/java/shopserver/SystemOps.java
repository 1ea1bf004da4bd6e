// Stands in for the shop's server: app versions and system parameters (VersionWebService, SystemParameterWebService).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class SystemOps {

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("VersionWebService/GetLastVersion", SystemOps::lastVersion);
        ops.put("VersionWebService/GetLastVersionNew", SystemOps::lastVersion);
        ops.put("VersionWebService/AppUpdate", SystemOps::appUpdate);
        ops.put("SystemParameterWebService/QuerySystemParameter", SystemOps::parameter);
    }

    /** The latest version of the asking system (old or mall host), at top level and as content.Versions[0]. */
    static JsonObject lastVersion(Call c) {
        JsonObject v = version(c);
        JsonObject r = Call.ok("");
        for (Map.Entry<String, JsonElement> e : v.entrySet()) r.add(e.getKey(), e.getValue());
        return c.list(r, "Versions", Collections.singletonList(v));
    }

    /** The latest version plus isupdate: whether it is newer than currentVersionCode. */
    static JsonObject appUpdate(Call c) {
        JsonObject r = lastVersion(c);
        r.addProperty("isupdate", r.get("VersionCode").getAsInt() > c.intParam("currentVersionCode", Integer.MAX_VALUE));
        return r;
    }

    private static JsonObject version(Call c) {
        JsonObject v = c.out(c.store.version(c.mall() ? Store.MALL : Store.OLD));
        v.addProperty("DownloadUrl", c.url(Store.str(v, "DownloadUrl")));
        return v;
    }

    static JsonObject parameter(Call c) {
        JsonObject p = c.store.find("SystemParameters", "Key", c.param("key"));
        if (p == null) return Call.fail(1, "参数不存在: " + c.param("key"));
        JsonObject r = Call.ok("");
        r.addProperty("parametervalue", Store.str(p, "Value"));
        return r;
    }
}
