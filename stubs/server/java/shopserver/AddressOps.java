// Stands in for the shop's server: members' delivery addresses and the province/city/county lists (AddressWebService, ProvinceCityCountyWebService).
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class AddressOps {

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("AddressWebService/GetAddress", c -> c.list(Call.ok(""), "Addresss", addresses(c)));
        ops.put("AddressWebService/GetDefault", AddressOps::getDefault);
        ops.put("AddressWebService/Save", AddressOps::save);
        ops.put("AddressWebService/SetDefault", AddressOps::setDefault);
        ops.put("AddressWebService/Delete", AddressOps::delete);
        ops.put("ProvinceCityCountyWebService/QueryProvince", c -> c.list(Call.ok(""), "Provinces", c.store.rows("Provinces")));
        ops.put("ProvinceCityCountyWebService/QueryCityByProvince", c -> c.list(Call.ok(""), "Citys", regions(c, "Citys", "ProvinceId", c.param("provinceId"))));
        ops.put("ProvinceCityCountyWebService/QueryCountyByCity", c -> c.list(Call.ok(""), "Countys", regions(c, "Countys", "CityId", c.param("cityId"))));
        ops.put("ProvinceCityCountyWebService/QueryCounty", c -> c.list(Call.ok(""), "Countys", regions(c, "Countys", null, null)));
    }

    /** The signed-in member's valid addresses, the default first. */
    private static List<JsonObject> addresses(Call c) {
        String code = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : c.store.rows("Addresses")) {
            if (code.equals(Store.str(a, "MemberCode")) && !Store.str(a, "IsValid").equals("False")) rows.add(a);
        }
        rows.sort((a, b) -> Boolean.compare(isDefault(b), isDefault(a)));
        return rows;
    }

    private static boolean isDefault(JsonObject a) {
        return Boolean.parseBoolean(Store.str(a, "IsDefault"));
    }

    /** One of the member's addresses by id, or null. */
    private static JsonObject own(Call c, String addressId) {
        for (JsonObject a : addresses(c)) if (Store.str(a, "AddressId").equals(addressId.trim())) return a;
        return null;
    }

    static JsonObject getDefault(Call c) {
        for (JsonObject a : addresses(c)) {
            if (isDefault(a)) return c.list(Call.ok(""), "Addresss", Collections.singletonList(a));
        }
        return Call.fail(1, "请添加收货地址");
    }

    /** Inserts (AddressId "") or updates one of the member's addresses; a default one clears the other defaults. */
    static JsonObject save(Call c) {
        JsonObject q = c.json("request");
        String[] fields = {"Consignee", "Address", "MobilePhone", "Province", "City", "County"};
        for (String f : fields) q.addProperty(f, Store.str(q, f).trim());
        if (Store.str(q, "Consignee").isEmpty() || Store.str(q, "Address").isEmpty()) return Call.fail(1, "请填写收货人和详细地址");
        if (!Store.str(q, "MobilePhone").matches("1\\d{10}")) return Call.fail(1, "手机号码格式不正确");
        if (Store.str(q, "Province").isEmpty() || Store.str(q, "City").isEmpty()) return Call.fail(1, "请选择所在地区");
        String id = Store.str(q, "AddressId").trim();
        JsonObject a = id.isEmpty() ? null : own(c, id);
        if (!id.isEmpty() && a == null) return Call.fail(1, "地址不存在");
        if (a == null) {
            int next = 0;
            for (JsonObject r : c.store.rows("Addresses")) next = Math.max(next, Integer.parseInt(Store.str(r, "AddressId")));
            a = new JsonObject();
            a.addProperty("AddressId", String.valueOf(next + 1));
            a.addProperty("MemberCode", c.member().code());
            a.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
            a.addProperty("IsValid", "True");
            a.addProperty("Status", "1");
            c.store.rows("Addresses").add(a);
        }
        for (String f : fields) a.addProperty(f, Store.str(q, f));
        // The member's only address is the default.
        boolean isDefault = Boolean.parseBoolean(Store.str(q, "IsDefault")) || addresses(c).size() == 1;
        a.addProperty("IsDefault", isDefault ? "True" : "False");
        if (isDefault) makeDefault(c, a);
        return Call.ok("保存成功");
    }

    private static void makeDefault(Call c, JsonObject address) {
        for (JsonObject a : addresses(c)) a.addProperty("IsDefault", a == address ? "True" : "False");
    }

    static JsonObject setDefault(Call c) {
        JsonObject a = own(c, c.param("addressId"));
        if (a == null) return Call.fail(1, "地址不存在");
        makeDefault(c, a);
        return Call.ok("设置成功");
    }

    static JsonObject delete(Call c) {
        JsonObject a = own(c, c.param("addressId"));
        if (a == null) return Call.fail(1, "地址不存在");
        c.store.rows("Addresses").remove(a);
        List<JsonObject> rest = addresses(c);
        if (isDefault(a) && !rest.isEmpty()) makeDefault(c, rest.get(0));
        return Call.ok("删除成功");
    }

    /**
     * Rows of Citys or Countys whose parent field equals id (all when field is null), each with the
     * names and ids of its city and province.
     */
    private static List<JsonObject> regions(Call c, String table, String field, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.store.rows(table)) {
            if (field != null && !Store.str(r, field).equals(id.trim())) continue;
            JsonObject row = r.deepCopy();
            JsonObject city = c.store.find("Citys", "CityId", Store.str(r, "CityId"));
            if (city != null) {
                row.addProperty("City", Store.str(city, "City"));
                row.addProperty("ProvinceId", Store.str(city, "ProvinceId"));
            }
            row.addProperty("Province", Store.str(c.store.find("Provinces", "ProvinceId", Store.str(row, "ProvinceId")), "Province"));
            rows.add(row);
        }
        return rows;
    }
}
