// Stands in for the shop's server: group buys, TuoKeBao packs, gift packages and member days (GroupBuyWebService, TuoKeBaoWebService, GiftPackageWebService).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A group ("GroupBuys") of a group-buy product gathers participants ("GroupBuyDetails"), each with
 * an order of their own; it succeeds once NeedQty of those orders are paid before EndingTime.
 */
final class PromoOps {

    static void register(Map<String, ShopServer.Op> ops) {
        String g = "GroupBuyWebService/", t = "TuoKeBaoWebService/";
        ops.put(g + "SaveGroupBuyAndDetail", c -> join(c, true));
        ops.put(g + "SaveGroupBuyDetail", c -> join(c, false));
        ops.put(g + "QueryGroupBuyList", PromoOps::openGroups);
        ops.put(g + "GetGroupBuyAndDetailByGroupBuyId", c -> group(c, c.store.find("GroupBuys", "GroupBuyId", c.param("groupBuyId"))));
        ops.put(g + "GetGroupBuyDetailByOrderCode", c -> group(c, c.store.find("GroupBuys", "GroupBuyId",
                Store.str(c.store.find("GroupBuyDetails", "OrderCode", c.param("orderCode")), "GroupBuyId"))));
        ops.put(g + "QueryGroupBuyDetailList", PromoOps::myGroups);
        ops.put(t + "GetTuoKeBaoByMemberCode", c -> c.list(Call.ok(""), "TuoKeBaos", withProducts(c, mine(c, "TuoKeBaos", "MemberCode"))));
        ops.put(t + "GetBalance", PromoOps::tuoKeBaoBalance);
        ops.put(t + "QueryDetail", c -> c.page(Call.ok(""), "TuoKeBaoDetails", withProducts(c, mine(c, "TuoKeBaoDetails", "ParentCode"))));
        ops.put(t + "GetMyTuoKeBao", c -> c.list(Call.ok(""), "TuoKeBaoDetails", withProducts(c, mine(c, "TuoKeBaoDetails", "MemberCode"))));
        ops.put("GiftPackageWebService/GetGiftPackageByMemberCode", c -> c.list(Call.ok(""), "giftpackage", unused(c, "GiftPackages")));
        ops.put("GiftPackageWebService/GetMemberDay", c -> c.list(Call.ok(""), "memberday", unused(c, "MemberDays")));
    }

    // ---- group buys ----

    /**
     * Opens a group (open) or joins the one named by GroupBuyDetail.GroupBuyId, from request
     * {GroupBuy:{GroupBuyProductId or ProductCode}, GroupBuyDetail:{address}}: the member's unpaid order at the
     * group price is made at once; answers its orderid and ordercode.
     */
    static JsonObject join(Call c, boolean open) {
        Member m = c.member();
        JsonObject req = OrderOps.body(c, "request");
        JsonObject detail = req.has("GroupBuyDetail") ? req.getAsJsonObject("GroupBuyDetail") : new JsonObject();
        JsonObject group;
        JsonObject product;
        if (open) {
            group = null;
            JsonObject g = req.has("GroupBuy") ? req.getAsJsonObject("GroupBuy") : new JsonObject();
            product = Store.str(g, "GroupBuyProductId").isEmpty() ? CatalogOps.openGroupBuy(c.store, Store.str(g, "ProductCode"))
                    : c.store.find("GroupBuyProducts", "GroupBuyProductId", Store.str(g, "GroupBuyProductId"));
        } else {
            group = c.store.find("GroupBuys", "GroupBuyId", Store.str(detail, "GroupBuyId"));
            if (group == null || !status(c.store, group).equals("组团中")) return Call.fail(1, "该团已结束，请选择其他团");
            for (JsonObject d : details(c.store, group)) {
                if (m.code().equals(Store.str(d, "MemberCode")) && OrderOps.yes(order(c.store, d), "IsValid")) return Call.fail(1, "您已参加该团");
            }
            product = c.store.find("GroupBuyProducts", "GroupBuyProductId", Store.str(group, "GroupBuyProductId"));
        }
        if (product == null || product != CatalogOps.openGroupBuy(c.store, Store.str(product, "ProductCode"))) return Call.fail(1, "该商品的拼团活动已结束");
        JsonObject orderReq = detail.deepCopy();
        JsonObject line = new JsonObject();
        line.addProperty("ProductCode", Store.str(product, "ProductCode"));
        line.addProperty("Qty", 1);
        JsonArray lines = new JsonArray();
        lines.add(line);
        orderReq.add("ProductInfos", lines);
        double price = OrderOps.num(product, "GroupBuyPrice");
        JsonObject r = OrderOps.create(c, orderReq, OrderOps.ORDER, 12, p -> price, a -> 0, null);
        JsonObject o = OrderOps.created(c.store, r);
        if (o == null) return r;
        long now = System.currentTimeMillis();
        if (open) {
            group = OrderOps.copy(product, "GroupBuyProductId", "ProductCode", "NeedQty");
            group.addProperty("GroupBuyId", OrderOps.nextId(c.store, "GroupBuys", "GroupBuyId"));
            group.addProperty("GroupBuyCode", "G" + OrderOps.newCode(c.store));
            group.addProperty("MemberCode", m.code());
            group.addProperty("ProductAmount", OrderOps.money(price));
            group.addProperty("DeliveryFee", "0.00");
            group.addProperty("TotalAmount", OrderOps.money(price));
            group.addProperty("IsValid", "True");
            group.addProperty("CreationTime", Store.time(now));
            group.addProperty("EndingTime", Store.time(now + (long) OrderOps.num(product, "FailMinute") * 60000));
            c.store.rows("GroupBuys").add(group);
            product.addProperty("Balance", String.valueOf((long) OrderOps.num(product, "Balance") - 1));
        }
        JsonObject d = OrderOps.copy(detail, "Consignee", "Phone", "Province", "City", "County", "Address", "Remark", "CreateFromClient");
        d.addProperty("GroupBuyDetailId", OrderOps.nextId(c.store, "GroupBuyDetails", "GroupBuyDetailId"));
        d.addProperty("GroupBuyId", Store.str(group, "GroupBuyId"));
        d.addProperty("MemberCode", m.code());
        d.addProperty("OrderId", Store.str(o, "OrderId"));
        d.addProperty("OrderCode", Store.str(o, "OrderCode"));
        d.addProperty("IsValid", "True");
        d.addProperty("CreationTime", Store.time(now));
        c.store.rows("GroupBuyDetails").add(d);
        return r;
    }

    static List<JsonObject> details(Store s, JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.rows("GroupBuyDetails")) if (Store.str(group, "GroupBuyId").equals(Store.str(d, "GroupBuyId"))) out.add(d);
        return out;
    }

    private static JsonObject order(Store s, JsonObject detail) {
        return s.find("Orders", "OrderId", Store.str(detail, "OrderId"));
    }

    /** Participants whose order is paid, valid and not refunded. */
    private static int paid(Store s, JsonObject group) {
        int n = 0;
        for (JsonObject d : details(s, group)) {
            JsonObject o = order(s, d);
            if (OrderOps.yes(o, "IsPayed") && OrderOps.yes(o, "IsValid") && !OrderOps.yes(o, "IsRollBack")) n++;
        }
        return n;
    }

    static String status(Store s, JsonObject group) {
        return paid(s, group) >= OrderOps.num(group, "NeedQty") ? "团购成功"
                : System.currentTimeMillis() >= Store.parseTime(Store.str(group, "EndingTime")) ? "团购失败" : "组团中";
    }

    /** A group as the app reads it: counts, state, leader's name and head image, product name and image. */
    private static JsonObject groupOut(Call c, JsonObject group) {
        JsonObject r = c.out(group);
        String status = status(c.store, group);
        r.addProperty("CurrentQty", String.valueOf(paid(c.store, group)));
        r.addProperty("Status", status);
        r.addProperty("IsSuccess", status.equals("团购成功") ? "True" : "False");
        r.addProperty("IsOver", status.equals("组团中") ? "False" : "True");
        String success = "";
        for (JsonObject d : details(c.store, group)) {
            JsonObject o = order(c.store, d);
            if (OrderOps.yes(o, "IsPayed") && Store.str(o, "PayDate").compareTo(success) > 0) success = Store.str(o, "PayDate");
        }
        r.addProperty("SuccessDate", status.equals("团购成功") ? success : "");
        JsonObject leader = details(c.store, group).isEmpty() ? null : order(c.store, details(c.store, group).get(0));
        r.addProperty("IsPayed", OrderOps.yes(leader, "IsPayed") ? "True" : "False");
        person(c, r, Store.str(group, "MemberCode"));
        JsonObject p = product(c, Store.str(group, "ProductCode"));
        r.addProperty("ProductName", Store.str(p, "ProductName"));
        r.addProperty("Image", Store.str(p, "Image"));
        return r;
    }

    private static JsonObject product(Call c, String code) {
        JsonObject p = c.store.find("Products", "ProductCode", code);
        return p == null ? new JsonObject() : c.out(p);
    }

    private static void person(Call c, JsonObject r, String memberCode) {
        Member m = c.store.member(memberCode);
        r.addProperty("FullName", m == null ? "" : m.get("FullName"));
        r.addProperty("HeadImgUrl", m == null ? "" : m.get("HeadImgUrl"));
    }

    /** A participant with the member, the group's state and the order's state and amounts. */
    private static JsonObject detailOut(Call c, JsonObject d) {
        JsonObject group = c.store.find("GroupBuys", "GroupBuyId", Store.str(d, "GroupBuyId"));
        JsonObject g = groupOut(c, group);
        JsonObject o = order(c.store, d);
        JsonObject r = d.deepCopy();
        person(c, r, Store.str(d, "MemberCode"));
        for (String f : new String[]{"GroupBuyCode", "ProductCode", "ProductName", "Image", "Status", "IsSuccess", "IsOver"}) r.add(f, g.get(f));
        for (String f : new String[]{"IsPayed", "PayDate", "IsRollBack", "RollBackDate", "ProductAmount", "TotalAmount", "DeliveryFee"}) {
            r.addProperty(f, Store.str(o, f));
        }
        return r;
    }

    /** One group and its participants: c.GroupBuys[0] and c.GroupBuyDetails. */
    static JsonObject group(Call c, JsonObject group) {
        c.member();
        if (group == null) return Call.fail(1, "拼团不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : details(c.store, group)) if (OrderOps.yes(order(c.store, d), "IsValid")) rows.add(detailOut(c, d));
        JsonObject r = c.list(Call.ok(""), "GroupBuyDetails", rows);
        return c.list(r, "GroupBuys", Collections.singletonList(groupOut(c, group)));
    }

    /** Groups of a group-buy product still gathering that have a paid participant, soonest ending first. */
    static JsonObject openGroups(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : c.store.rows("GroupBuys")) {
            if (c.param("GroupBuyProductId").equals(Store.str(g, "GroupBuyProductId")) && status(c.store, g).equals("组团中") && paid(c.store, g) > 0) {
                rows.add(groupOut(c, g));
            }
        }
        rows.sort(Comparator.comparing(g -> Store.str(g, "EndingTime")));
        return c.page(Call.ok(""), "GroupBuys", rows);
    }

    /** The member's participations by state (0 all, 1 gathering, 2 succeeded, 3 failed), newest first: c.GroupBuyDetails. */
    static JsonObject myGroups(Call c) {
        String wanted = new String[]{"", "组团中", "团购成功", "团购失败"}[Math.max(0, Math.min(3, c.intParam("orderStatus", 0)))];
        List<JsonObject> rows = new ArrayList<>();
        String member = c.member().code();
        for (JsonObject d : c.store.rows("GroupBuyDetails")) {
            if (!member.equals(Store.str(d, "MemberCode")) || !OrderOps.yes(order(c.store, d), "IsValid")) continue;
            JsonObject r = detailOut(c, d);
            if (wanted.isEmpty() || wanted.equals(Store.str(r, "Status"))) rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "CreationTime")).reversed());
        return c.page(Call.ok(""), "GroupBuyDetails", rows);
    }

    // ---- TuoKeBao, gift packages, member days ----

    /** The member's rows of a table by the field naming the member. */
    private static List<JsonObject> mine(Call c, String table, String memberField) {
        String member = c.member().code();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.store.rows(table)) {
            if (member.equals(Store.str(r, memberField)) && !Store.str(r, "IsValid").equals("False")) out.add(r);
        }
        return out;
    }

    private static List<JsonObject> unused(Call c, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(c, table, "MemberCode")) if (!OrderOps.yes(r, "IsUsed")) out.add(withProduct(c, r));
        return out;
    }

    /** Rows with their product's name, image and price, and (for claims) the claimant and the order's state. */
    private static List<JsonObject> withProducts(Call c, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject w = withProduct(c, r);
            if (r.has("ParentCode")) {
                Member m = c.store.member(Store.str(r, "MemberCode"));
                w.addProperty("MemberName", m == null ? "" : m.get("FullName"));
                w.addProperty("HeadImgUrl", m == null ? "" : m.get("HeadImgUrl"));
                w.addProperty("MobilePhone", m == null ? "" : m.get("MobilePhone"));
                JsonObject o = c.store.find("Orders", "OrderCode", Store.str(r, "OrderCode"));
                w.addProperty("OrderStatus", o == null ? "未使用" : OrderOps.status(o));
                w.addProperty("OrderCreationTime", Store.str(o, "CreationTime"));
                w.addProperty("PayDate", Store.str(o, "PayDate"));
            }
            out.add(w);
        }
        return out;
    }

    private static JsonObject withProduct(Call c, JsonObject r) {
        JsonObject p = product(c, Store.str(r, "ProductCode"));
        JsonObject w = r.deepCopy();
        for (String f : new String[]{"ProductName", "Image", "DiscountPrice"}) w.add(f, p.has(f) ? p.get(f) : new JsonPrimitive(""));
        return w;
    }

    /** Top-level balance: the gifts still to give out of the member's packs (Qty less IssuedQty). */
    static JsonObject tuoKeBaoBalance(Call c) {
        long n = 0;
        for (JsonObject k : mine(c, "TuoKeBaos", "MemberCode")) n += (long) (OrderOps.num(k, "Qty") - OrderOps.num(k, "IssuedQty"));
        return OrderOps.with(Call.ok(""), "balance", String.valueOf(n));
    }
}
