// Stands in for the shop's server: orders (OrderWebService, RenewalWebService).
package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class OrderOps {

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("OrderWebService/QueryTaokebaoOrderByMembercode", OrderOps::zeroReceive);
        ops.put("RenewalWebService/QueryZeroReceiveOrderByMembercode", OrderOps::zeroReceive);
    }

    /** Whether the member already holds a valid order of the 0-yuan welfare product: content {isreceive, tip, productcode}. */
    static JsonObject zeroReceive(Call c) {
        Member m = c.member();
        String code = Store.str(c.store.find("SystemParameters", "Key", "ZeroReceiveProductCode"), "Value");
        int received = 0;
        for (JsonObject d : c.store.rows("OrderDetails")) {
            JsonObject o = c.store.find("Orders", "OrderId", Store.str(d, "OrderId"));
            if (o != null && code.equals(Store.str(d, "ProductCode")) && m.code().equals(Store.str(o, "MemberCode"))
                    && !Store.str(o, "IsValid").equals("False")) {
                received = 1;
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("isreceive", received);
        content.addProperty("tip", Store.str(c.store.find("SystemParameters", "Key", "ZeroReceiveTip"), "Value"));
        content.addProperty("productcode", code);
        JsonObject r = Call.ok("");
        r.add("content", content);
        return r;
    }
}
