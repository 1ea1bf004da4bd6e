// Stands in for the shop's server: orders, renewals, shipments and payments (OrderWebService, RenewalWebService, UnionOrderWebService, DeliveryOrderWebService, LogisticsService, AlipayWebService, WeiXinPayOLWebService, UnionPayWebService).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;

/**
 * Orders of both services live in the table "Orders" (Kind "1": OrderWebService, "2": a renewal of
 * RenewalWebService; one id sequence), their lines in "OrderDetails". Flags are "True"/"False".
 */
final class OrderOps {

    static final String ORDER = "1", RENEWAL = "2";
    /** Order types and their names. */
    private static final String[] TYPES = {"1", "注册订单", "4", "零售订单", "5", "0元购订单", "8", "责任订单", "9", "拓客包订单",
            "10", "会员日订单", "11", "优惠券订单", "12", "拼团订单", "13", "秒杀订单", "14", "直播订单", "15", "0元领订单",
            "17", "新人福利订单", "64", "采购订单", "256", "商城订单"};
    /** Wallet paid from: old app's balance, limited-sale orders, mall balance, service centre account. */
    static final String BONUS = "3", LIMITED = "2", MALL_BALANCE = "6", CENTRE = "4";
    private static final String SECRET = "shopserver-pay-key";

    static void register(Map<String, ShopServer.Op> ops) {
        String o = "OrderWebService/", r = "RenewalWebService/";
        ops.put(o + "SaveOrder", c -> save(c, c.param("requestJson").isEmpty() ? 1 : 256, OrderOps::listPrice));
        ops.put(o + "SaveFlashSaleOrder", OrderOps::saveFlashSale);
        ops.put(o + "SaveTuoKeBao", c -> saveEntitled(c, 9, "TuoKeBaoDetails"));
        ops.put(o + "SaveMemberDay", c -> saveEntitled(c, 10, "MemberDays"));
        ops.put(o + "SaveGiftPackage", c -> saveEntitled(c, 11, "GiftPackages"));
        ops.put(o + "SaveLiveStreamOrder", OrderOps::saveLiveStream);
        ops.put(o + "SaveZeroReceiveOrder", c -> saveZero(c, ORDER, 15));
        ops.put(o + "SaveNewMemberWelfareOrder", OrderOps::saveWelfare);
        ops.put(o + "GetOrderById", c -> one(c, find(c, "OrderId", c.param("orderId"), ORDER)));
        ops.put(o + "GetOrderByCode", c -> one(c, find(c, "OrderCode", c.param("orderCode"), ORDER)));
        ops.put(o + "GetOrderOutTime", c -> with(Call.ok(""), "orderOutTimeString", param(c.store, "OrderOutTime")));
        ops.put(o + "PayOrder", c -> pay(c, ORDER, "PayPassword", c.param("payPassword"), BONUS));
        ops.put(o + "PayOrderNew", c -> pay(c, null, "SecondPassword", c.param("secondPassword"),
                c.param("payType").equals("32") ? CENTRE : MALL_BALANCE));
        ops.put(o + "InvalidOrder", c -> invalid(c, ORDER));
        ops.put(o + "QueryOrderList", OrderOps::queryOrders);
        ops.put(o + "ReceivedOrder", c -> received(c, ORDER));
        ops.put(o + "RollBack", c -> rollBack(c, ORDER));
        ops.put(o + "QueryTaokebaoOrderByMembercode", OrderOps::zeroReceive);
        ops.put(r + "SaveRenewalOrder", c -> save(c, 4, renewalPrice(c)));
        ops.put(r + "SaveLimitedSaleOrder", c -> save(c, 8, OrderOps::listPrice));
        ops.put(r + "SaveMallOrder", c -> save(c, 64, OrderOps::listPrice));
        ops.put(r + "SaveZeroReceiveOrder", c -> saveZero(c, RENEWAL, 5));
        ops.put(r + "QueryZeroReceiveOrderByMembercode", OrderOps::zeroReceive);
        ops.put(r + "GetRenewalById", c -> one(c, find(c, "OrderId", c.param("renewalId"), RENEWAL)));
        ops.put(r + "GetRenewalByCode", c -> one(c, find(c, "OrderCode", c.param("renewalCode"), null)));
        ops.put(r + "PayOrder", OrderOps::payRenewal);
        ops.put(r + "InvalidOrder", c -> invalid(c, RENEWAL));
        ops.put(r + "Query", OrderOps::queryRenewals);
        ops.put(r + "UpdatePayOLTip", OrderOps::payOnline);
        ops.put(r + "GetRenewalOrderRate", c -> with(Call.ok(""), "rate", param(c.store, "RenewalOrderRate")));
        ops.put(r + "ReceivedOrder", c -> received(c, RENEWAL));
        ops.put(r + "RollBack", c -> rollBack(c, RENEWAL));
        ops.put("UnionOrderWebService/QueryOrderList", OrderOps::unionOrders);
        ops.put("DeliveryOrderWebService/Query", OrderOps::deliveryOrders);
        ops.put("DeliveryOrderWebService/GetDeliveryOrder", OrderOps::deliveryOrder);
        ops.put("DeliveryOrderWebService/GetOrderLogistic", OrderOps::logistic);
        ops.put("LogisticsService/GetOrderLogistic", OrderOps::logistic);
        ops.put("AlipayWebService/AlipaySign", OrderOps::alipaySign);
        ops.put("WeiXinPayOLWebService/CreatPrePayOrder", OrderOps::weixinPrepay);
        ops.put("UnionPayWebService/CreatUnionPayTn", OrderOps::unionPayTn);
    }

    // ---- creating orders ----

    /** Unit price of a product line, or null when the product may not be bought this way. */
    interface Pricer extends Function<JsonObject, Double> {
    }

    static Double listPrice(JsonObject p) {
        return num(p, "DiscountPrice");
    }

    /** Retail renewal: the discountable products at DiscountPrice × RenewalOrderRate. */
    private static Pricer renewalPrice(Call c) {
        double rate = Double.parseDouble(param(c.store, "RenewalOrderRate"));
        return p -> yes(p, "IsCanDiscount") ? round(num(p, "DiscountPrice") * rate) : num(p, "DiscountPrice");
    }

    /** Renewals pay RenewalDeliveryFeeRate of the goods below 500, at least 10; mall and registration orders ship free. */
    private static DoubleUnaryOperator fee(Call c, int type) {
        if (type == 1 || type > 64) return a -> 0;
        double rate = Double.parseDouble(param(c.store, "RenewalDeliveryFeeRate"));
        return a -> a < 500 ? Math.max(10, round(a * rate)) : 0;
    }

    static JsonObject save(Call c, int type, Pricer pricer) {
        JsonObject req = request(c);
        if (req == null) return Call.fail(1, "订单数据有误");
        return create(c, req, type == 1 || type == 256 ? ORDER : RENEWAL, type, pricer, fee(c, type), null);
    }

    /** The order JSON of requestJson (mall) or request (old app), null when absent or bad. */
    static JsonObject request(Call c) {
        c.member();
        String f = c.param("requestJson").isEmpty() ? "request" : "requestJson";
        return c.param(f).isEmpty() ? null : body(c, f);
    }

    /** A form field holding a JSON object; an empty object when absent or bad. */
    static JsonObject body(Call c, String field) {
        try {
            JsonElement e = JsonParser.parseString(c.param(field));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * Stores an unpaid order of the member from the app's order JSON (address, ProductInfos), priced by
     * the server: lines from pricer, delivery fee from the goods amount; stock is held. Extra fields go
     * on the order row. Answers orderid and ordercode, or why not.
     */
    static JsonObject create(Call c, JsonObject req, String kind, int type, Pricer pricer, DoubleUnaryOperator fee, JsonObject extra) {
        Member m = c.member();
        String address = Store.str(req, "Address").isEmpty() ? Store.str(req, "ConsigneeAddress") : Store.str(req, "Address");
        if (Store.str(req, "Consignee").isEmpty() || Store.str(req, "Phone").isEmpty() || address.isEmpty()) {
            return Call.fail(1, "请填写收货地址");
        }
        JsonElement infos = req.get("ProductInfos");
        if (infos == null || !infos.isJsonArray() || infos.getAsJsonArray().size() == 0) return Call.fail(1, "请选择商品");
        String id = nextId(c.store, "Orders", "OrderId");
        long lineId = Long.parseLong(nextId(c.store, "OrderDetails", "OrderDetailId"));
        List<JsonObject> lines = new ArrayList<>();
        double amount = 0, pv = 0;
        for (JsonElement e : infos.getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            JsonObject p = c.store.find("Products", "ProductCode", Store.str(info, "ProductCode"));
            int qty = (int) num(info, "Qty");
            if (p == null || !Store.str(p, "Status").equals(CatalogOps.ON_SALE)) return Call.fail(1, "商品不存在或已下架");
            if (qty < 1) return Call.fail(1, "购买数量有误");
            if (qty > num(p, "AvailableQty")) return Call.fail(1, Store.str(p, "ProductName") + " 库存不足");
            Double price = pricer.apply(p);
            if (price == null) return Call.fail(1, Store.str(p, "ProductName") + " 不能以此方式购买");
            double unitPv = price == 0 ? 0 : num(p, "PV");
            JsonObject d = copy(p, "ProductCode", "ProductName", "Specification", "Color", "Unit", "Image", "ThumbImage");
            d.addProperty("OrderDetailId", String.valueOf(lineId + lines.size()));
            d.addProperty("OrderId", id);
            d.addProperty("UnitPrice", money(price));
            d.addProperty("UnitPV", money(unitPv));
            d.addProperty("Price", money(num(p, "Price")));
            d.addProperty("PV", money(unitPv * qty));
            d.addProperty("Qty", String.valueOf(qty));
            lines.add(d);
            amount += price * qty;
            pv += unitPv * qty;
        }
        amount = round(amount);
        double deliveryFee = fee.applyAsDouble(amount);
        JsonObject o = new JsonObject();
        o.addProperty("OrderId", id);
        o.addProperty("OrderCode", (kind.equals(ORDER) ? "O" : "R") + newCode(c.store));
        o.addProperty("Kind", kind);
        o.addProperty("MemberCode", m.code());
        o.addProperty("MemberName", m.get("FullName"));
        o.addProperty("OrderType", String.valueOf(type));
        o.addProperty("OrderTypeName", typeName(String.valueOf(type)));
        for (String f : new String[]{"Consignee", "Phone", "Province", "City", "County", "Remark"}) o.addProperty(f, Store.str(req, f));
        o.addProperty("Address", address);
        o.addProperty("ConsigneeAddress", address);
        o.addProperty("ProductAmount", money(amount));
        o.addProperty("ProductPV", money(pv));
        o.addProperty("DeliveryFee", money(deliveryFee));
        o.addProperty("TotalAmount", money(amount + deliveryFee));
        for (String f : new String[]{"IsPayed", "IsRollBack", "IsDelivery", "IsReceived"}) o.addProperty(f, "False");
        o.addProperty("IsValid", "True");
        for (String f : new String[]{"PayDate", "PayType", "RollBackDate", "DeliveryOrderCode", "ReceivedDate"}) o.addProperty(f, "");
        o.addProperty("DeliveryStatus", "0");
        o.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        if (extra != null) for (Map.Entry<String, JsonElement> e : extra.entrySet()) o.add(e.getKey(), e.getValue());
        c.store.rows("Orders").add(o);
        for (JsonObject d : lines) {
            c.store.rows("OrderDetails").add(d);
            JsonObject p = c.store.find("Products", "ProductCode", Store.str(d, "ProductCode"));
            p.addProperty("AvailableQty", String.valueOf((long) (num(p, "AvailableQty") - num(d, "Qty"))));
        }
        JsonObject r = Call.ok("下单成功");
        r.addProperty("orderid", id);
        r.addProperty("ordercode", Store.str(o, "OrderCode"));
        return r;
    }

    /** The new order of a successful create reply. */
    static JsonObject created(Store s, JsonObject reply) {
        return reply.get("result").getAsInt() == 0 ? s.find("Orders", "OrderId", reply.get("orderid").getAsString()) : null;
    }

    /** At the flash-sale price while its slot is running; the sale's Balance is held. */
    static JsonObject saveFlashSale(Call c) {
        JsonObject req = request(c);
        JsonObject sale = req == null ? null : c.store.find("FlashSales", "FlashSaleId", Store.str(req, "FlashSaleId"));
        if (sale == null || Store.str(sale, "IsValid").equals("False")) return Call.fail(1, "秒杀商品不存在");
        long[] w = CatalogOps.window(c.store, sale);
        long now = System.currentTimeMillis();
        if (now < w[0] || now >= w[1]) return Call.fail(1, "秒杀未开始或已结束");
        int qty = totalQty(req);
        if (qty > num(sale, "Balance")) return Call.fail(1, "秒杀商品已抢光");
        String code = Store.str(sale, "ProductCode");
        JsonObject extra = new JsonObject();
        extra.addProperty("FlashSaleId", Store.str(sale, "FlashSaleId"));
        JsonObject r = create(c, req, ORDER, 13, p -> code.equals(Store.str(p, "ProductCode")) ? num(sale, "DiscountPrice") : null, a -> 0, extra);
        if (created(c.store, r) != null) sale.addProperty("Balance", String.valueOf((long) num(sale, "Balance") - qty));
        return r;
    }

    /** At the live-stream price of the anchor's product; its Balance is held. */
    static JsonObject saveLiveStream(Call c) {
        JsonObject req = request(c);
        JsonObject live = req == null ? null : c.store.find("LiveStreamProducts", "LiveStreamProductId", Store.str(req, "LiveStreamProductId"));
        if (live == null || Store.str(live, "IsValid").equals("False")) return Call.fail(1, "直播商品不存在");
        int qty = totalQty(req);
        if (!Store.str(live, "Balance").isEmpty() && qty > num(live, "Balance")) return Call.fail(1, "直播商品已售罄");
        String code = Store.str(live, "ProductCode");
        JsonObject extra = new JsonObject();
        extra.addProperty("LiveStreamProductId", Store.str(live, "LiveStreamProductId"));
        JsonObject r = create(c, req, ORDER, 14, p -> code.equals(Store.str(p, "ProductCode")) ? num(live, "LiveStreamPrice") : null, a -> 0, extra);
        if (created(c.store, r) != null && !Store.str(live, "Balance").isEmpty()) {
            live.addProperty("Balance", String.valueOf((long) num(live, "Balance") - qty));
        }
        return r;
    }

    /**
     * Orders one product free with an entitlement of the member that is not used yet: a TuoKeBao gift
     * received (TuoKeBaoDetails), a member day (MemberDays) or the gift package named by GiftPackageCode
     * (GiftPackages). The entitlement is then used by the order (IsUsed, OrderCode).
     */
    static JsonObject saveEntitled(Call c, int type, String table) {
        JsonObject req = request(c);
        if (req == null) return Call.fail(1, "订单数据有误");
        String member = c.member().code();
        String gift = Store.str(req, "GiftPackageCode");
        JsonObject right = null;
        for (JsonObject e : c.store.rows(table)) {
            if (member.equals(Store.str(e, "MemberCode")) && !yes(e, "IsUsed") && !Store.str(e, "IsValid").equals("False")
                    && (!table.equals("GiftPackages") || gift.equals(Store.str(e, "GiftPackageCode")))
                    && productCodes(req).contains(Store.str(e, "ProductCode"))) {
                right = e;
            }
        }
        if (right == null || totalQty(req) != 1) return Call.fail(1, "没有可用的" + typeName(String.valueOf(type)).replace("订单", ""));
        String code = Store.str(right, "ProductCode");
        JsonObject r = create(c, req, ORDER, type, p -> code.equals(Store.str(p, "ProductCode")) ? 0.0 : null, a -> 0, null);
        JsonObject o = created(c.store, r);
        if (o != null) {
            right.addProperty("IsUsed", "True");
            right.addProperty("OrderCode", Store.str(o, "OrderCode"));
        }
        return r;
    }

    /** The 0-yuan welfare product, once per member, free but for the ZeroReceiveDeliveryFee. */
    static JsonObject saveZero(Call c, String kind, int type) {
        JsonObject req = request(c);
        if (req == null) return Call.fail(1, "订单数据有误");
        if (claimed(c)) return Call.fail(1, "您已领取过，不能重复领取");
        if (totalQty(req) != 1) return Call.fail(1, "限领一份");
        String code = param(c.store, "ZeroReceiveProductCode");
        double fee = Double.parseDouble(param(c.store, "ZeroReceiveDeliveryFee"));
        return create(c, req, kind, type, p -> code.equals(Store.str(p, "ProductCode")) ? 0.0 : null, a -> fee, null);
    }

    /** Products of the new-member welfare zone (ShopKeeperProductType 8) at list price, one such order per member. */
    static JsonObject saveWelfare(Call c) {
        JsonObject req = request(c);
        if (req == null) return Call.fail(1, "订单数据有误");
        for (JsonObject o : mine(c, ORDER)) {
            if (Store.str(o, "OrderType").equals("17") && yes(o, "IsValid")) return Call.fail(1, "新人福利每人限购一次");
        }
        return create(c, req, ORDER, 17, p -> Store.str(p, "ShopKeeperProductType").equals("8") ? num(p, "DiscountPrice") : null, a -> 0, null);
    }

    private static int totalQty(JsonObject req) {
        int n = 0;
        JsonElement infos = req.get("ProductInfos");
        if (infos != null && infos.isJsonArray()) for (JsonElement e : infos.getAsJsonArray()) n += (int) num(e.getAsJsonObject(), "Qty");
        return n;
    }

    private static List<String> productCodes(JsonObject req) {
        List<String> codes = new ArrayList<>();
        JsonElement infos = req.get("ProductInfos");
        if (infos != null && infos.isJsonArray()) for (JsonElement e : infos.getAsJsonArray()) codes.add(Store.str(e.getAsJsonObject(), "ProductCode"));
        return codes;
    }

    // ---- reading orders ----

    /** The member's order (kind, or either when null) whose field equals value. */
    static JsonObject find(Call c, String field, String value, String kind) {
        String member = c.member().code();
        for (JsonObject o : c.store.rows("Orders")) {
            if (value.equals(Store.str(o, field)) && member.equals(Store.str(o, "MemberCode"))
                    && (kind == null || kind.equals(Store.str(o, "Kind")))) return o;
        }
        return null;
    }

    /** The member's orders of one kind (null: both), newest first. */
    static List<JsonObject> mine(Call c, String kind) {
        String member = c.member().code();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.store.rows("Orders")) {
            if (member.equals(Store.str(o, "MemberCode")) && (kind == null || kind.equals(Store.str(o, "Kind")))) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "CreationTime")).reversed());
        return out;
    }

    static List<JsonObject> details(Store s, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.rows("OrderDetails")) if (Store.str(o, "OrderId").equals(Store.str(d, "OrderId"))) out.add(d);
        return out;
    }

    static String status(JsonObject o) {
        return !yes(o, "IsValid") ? "已取消" : yes(o, "IsRollBack") ? "已退款" : !yes(o, "IsPayed") ? "待付款"
                : !yes(o, "IsDelivery") ? "待发货" : !yes(o, "IsReceived") ? "已发货" : "已完成";
    }

    /** orderStatus of the list queries: 0 all, 1 unpaid, 2 to ship, 3 shipped, 4 done. */
    private static boolean inStatus(JsonObject o, String orderStatus) {
        int i = Arrays.asList("", "待付款", "待发货", "已发货", "已完成").indexOf(status(o));
        return orderStatus.isEmpty() || orderStatus.equals("0") || orderStatus.equals(String.valueOf(i));
    }

    /** An order row as the app reads it: Status, first line's name and image; renewals also by their own names. */
    static JsonObject out(Call c, JsonObject o) {
        JsonObject r = c.out(o);
        r.addProperty("Status", status(o));
        List<JsonObject> lines = details(c.store, o);
        if (!lines.isEmpty()) {
            r.addProperty("ProductName", Store.str(lines.get(0), "ProductName"));
            r.add("ThumbImage", c.out(lines.get(0)).get("ThumbImage"));
        }
        r.addProperty("RenewalId", Store.str(o, "OrderId"));
        r.addProperty("RenewalCode", Store.str(o, "OrderCode"));
        return r;
    }

    /** One order and its lines: content.Orders/OrderDetails, and for renewals also Renewals/RenewalDetails; result 1 when none. */
    static JsonObject one(Call c, JsonObject o) {
        if (o == null) return Call.fail(1, "订单不存在");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject d : details(c.store, o)) {
            JsonObject l = d.deepCopy();
            l.addProperty("RenewalDetailId", Store.str(d, "OrderDetailId"));
            l.addProperty("RenewalId", Store.str(d, "OrderId"));
            lines.add(l);
        }
        JsonObject r = c.list(Call.ok(""), "Orders", Collections.singletonList(out(c, o)));
        c.list(r, "OrderDetails", lines);
        if (Store.str(o, "Kind").equals(RENEWAL)) {
            c.list(r, "Renewals", Collections.singletonList(out(c, o)));
            c.list(r, "RenewalDetails", lines);
        }
        r.addProperty("recordcount", 1);
        return r;
    }

    /** Member's orders by status, code, consignee, remark and dates: old app content.Orders, mall top-level list[] with lines. */
    static JsonObject queryOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(c, ORDER)) if (matches(c, o, "endDate")) rows.add(out(c, o));
        JsonObject r = c.page(Call.ok(""), "Orders", rows);
        r.add("list", orderList(c, r.getAsJsonObject("content").getAsJsonArray("Orders"), false));
        return r;
    }

    /** The old host lists only what the old system's screens read: its orders (type 1) and renewals, not the mall's orders. */
    private static boolean matches(Call c, JsonObject o, String endField) {
        return (c.mall() || Store.str(o, "Kind").equals(RENEWAL) || Store.str(o, "OrderType").equals("1"))
                && inStatus(o, c.param("orderStatus")) && Store.str(o, "OrderCode").contains(c.param("orderCode"))
                && Store.str(o, "Consignee").contains(c.param("consignee")) && Store.str(o, "Remark").contains(c.param("remark"))
                && inDates(Store.str(o, "CreationTime"), c.param("startDate"), c.param(endField));
    }

    /** OrderList rows (typed Kind, OrderType, amounts; flags "1"/"0" for the old app) with their OrderDetails. */
    private static JsonArray orderList(Call c, JsonArray orders, boolean flagsAsDigits) {
        JsonArray list = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonObject o = c.store.find("Orders", "OrderId", Store.str(r, "OrderId"));
            r.addProperty("Kind", Integer.parseInt(Store.str(o, "Kind")));
            r.addProperty("OrderType", Integer.parseInt(Store.str(o, "OrderType")));
            r.addProperty("TotalAmount", num(o, "TotalAmount"));
            r.addProperty("ProductAmount", num(o, "ProductAmount"));
            r.addProperty("MemberId", c.member().get("MemberProfileId"));
            JsonObject delivery = c.store.find("DeliveryOrders", "DeliveryOrderCode", Store.str(o, "DeliveryOrderCode"));
            r.addProperty("ExpressCompany", Store.str(delivery, "ExpressCompany"));
            r.addProperty("ExpressSerialCode", Store.str(delivery, "ExpressSerialCode"));
            if (flagsAsDigits) {
                for (String f : new String[]{"IsValid", "IsRollBack", "IsPayed", "IsDelivery", "IsReceived"}) r.addProperty(f, yes(o, f) ? "1" : "0");
            }
            JsonArray lines = new JsonArray();
            for (JsonObject d : details(c.store, o)) {
                JsonObject l = c.out(d);
                l.addProperty("Qty", (int) num(d, "Qty"));
                lines.add(l);
            }
            r.add("OrderDetails", lines);
            list.add(r);
        }
        return list;
    }

    /** The old app's order list: orders and renewals together, content[] of OrderList; pageSize 111111 finds by code. */
    static JsonObject unionOrders(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(c, null)) if (matches(c, o, "endDate")) rows.add(out(c, o));
        JsonObject r = c.page(Call.ok(""), "Orders", rows);
        r.add("content", orderList(c, r.getAsJsonObject("content").getAsJsonArray("Orders"), true));
        return r;
    }

    /** Renewals by type (1 retail, 2 limited sale, other all), status, code and dates: content.Renewals. */
    static JsonObject queryRenewals(Call c) {
        String type = c.param("orderType").equals("1") ? "4" : c.param("orderType").equals("2") ? "8" : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(c, RENEWAL)) {
            if ((type.isEmpty() || type.equals(Store.str(o, "OrderType"))) && Store.str(o, "OrderCode").contains(c.param("renewalCode"))
                    && inStatus(o, c.param("orderStatus")) && inDates(Store.str(o, "CreationTime"), c.param("startDate"), c.param("endTime"))) {
                rows.add(out(c, o));
            }
        }
        return c.page(Call.ok(""), "Renewals", rows);
    }

    // ---- state changes ----

    /**
     * Pays an order from a wallet after checking the member's pay secret: PayOrder's pay password when
     * one is set and the app sends one (the old app's balance payments send none, retail "不需要支付密码"),
     * PayOrderNew's second password always (payType 32 only for service centres).
     */
    static JsonObject pay(Call c, String kind, String secret, String given, String wallet) {
        Member m = c.member();
        if (secret.equals("SecondPassword") && !m.isSet(secret)) return Call.fail(1, "请先设置二级密码");
        boolean checked = secret.equals("SecondPassword") || !given.isEmpty();
        if (checked && m.isSet(secret) && !m.check(secret, given)) return Call.fail(1, secret.equals("PayPassword") ? "支付密码错误" : "二级密码错误");
        if (wallet.equals(CENTRE) && !m.get("UserType").equals("4")) return Call.fail(1, "您不是服务中心，不能使用该支付方式");
        JsonObject o = find(c, "OrderId", c.param("orderId"), kind);
        if (o == null) return Call.fail(1, "订单不存在");
        String why = payFromWallet(c.store, o, wallet, c.param("payType").isEmpty() ? "1" : c.param("payType"));
        return why == null ? Call.ok("支付成功") : Call.fail(1, why);
    }

    /** Renewal.PayOrder: limited-sale orders from the limited wallet, others from the bonus wallet. */
    static JsonObject payRenewal(Call c) {
        JsonObject o = find(c, "OrderId", c.param("orderId"), RENEWAL);
        return pay(c, RENEWAL, "PayPassword", c.param("payPassword"), o != null && Store.str(o, "OrderType").equals("8") ? LIMITED : BONUS);
    }

    /** null when paid from the member's wallet (a bill is written), else why not. */
    static String payFromWallet(Store s, JsonObject o, String wallet, String payType) {
        String why = payable(o);
        if (why != null) return why;
        if (!WalletOps.move(s, Store.str(o, "MemberCode"), wallet, -num(o, "TotalAmount"), "1", "订单支付", Store.str(o, "OrderCode"))) {
            return WalletOps.typeName(s, wallet) + "余额不足";
        }
        o.addProperty("PayWalletType", wallet);
        markPaid(o, payType, "");
        return null;
    }

    private static String payable(JsonObject o) {
        return !yes(o, "IsValid") ? "订单已取消" : yes(o, "IsPayed") ? "订单已支付" : null;
    }

    static void markPaid(JsonObject o, String payType, String billCode) {
        o.addProperty("IsPayed", "True");
        o.addProperty("PayDate", Store.time(System.currentTimeMillis()));
        o.addProperty("PayType", payType);
        o.addProperty("ThirdPartyBillCode", billCode);
    }

    /** The app's report of a third-party payment (1 Alipay, 2 WeChat, 3 UnionPay) of an order or renewal code. */
    static JsonObject payOnline(Call c) {
        JsonObject o = find(c, "OrderCode", c.param("orderNo"), null);
        if (o == null) return Call.fail(1, "订单不存在");
        String type = c.param("thirdPartyPayType");
        if (c.param("thirdPartyBillCode").isEmpty() || !type.matches("[123]")) return Call.fail(1, "支付信息有误");
        String why = payable(o);
        if (why != null) return Call.fail(1, why);
        markPaid(o, "OL" + type, c.param("thirdPartyBillCode"));
        o.addProperty("ThirdPartyPayType", type);
        return Call.ok("支付成功");
    }

    /** Cancels an unpaid order: stock, flash-sale balance and used entitlements come back. */
    static JsonObject invalid(Call c, String kind) {
        JsonObject o = find(c, "OrderId", c.param("orderId"), kind);
        if (o == null) return Call.fail(1, "订单不存在");
        String why = payable(o);
        if (why != null) return Call.fail(1, why.equals("订单已支付") ? "订单已支付，不能取消" : why);
        o.addProperty("IsValid", "False");
        release(c.store, o);
        for (String t : new String[]{"TuoKeBaoDetails", "MemberDays", "GiftPackages"}) {
            for (JsonObject e : c.store.rows(t)) {
                if (Store.str(o, "OrderCode").equals(Store.str(e, "OrderCode"))) {
                    e.addProperty("IsUsed", "False");
                    e.addProperty("OrderCode", "");
                }
            }
        }
        return Call.ok("订单已取消");
    }

    private static void release(Store s, JsonObject o) {
        for (JsonObject d : details(s, o)) {
            JsonObject p = s.find("Products", "ProductCode", Store.str(d, "ProductCode"));
            if (p != null) p.addProperty("AvailableQty", String.valueOf((long) (num(p, "AvailableQty") + num(d, "Qty"))));
        }
        JsonObject sale = s.find("FlashSales", "FlashSaleId", Store.str(o, "FlashSaleId"));
        if (sale != null) sale.addProperty("Balance", String.valueOf((long) (num(sale, "Balance") + totalQty(o, s))));
    }

    private static int totalQty(JsonObject o, Store s) {
        int n = 0;
        for (JsonObject d : details(s, o)) n += (int) num(d, "Qty");
        return n;
    }

    /** Confirms receipt of a shipped order. */
    static JsonObject received(Call c, String kind) {
        JsonObject o = find(c, "OrderId", c.param("orderId"), kind);
        if (o == null) return Call.fail(1, "订单不存在");
        if (!status(o).equals("已发货")) return Call.fail(1, "订单当前状态不能确认收货");
        o.addProperty("IsReceived", "True");
        o.addProperty("ReceivedDate", Store.time(System.currentTimeMillis()));
        return Call.ok("确认收货成功");
    }

    /** Cancels a paid order that is not shipped: refunded to the wallet it was paid from, stock comes back. */
    static JsonObject rollBack(Call c, String kind) {
        JsonObject o = find(c, "OrderId", c.param("orderId"), kind);
        if (o == null) return Call.fail(1, "订单不存在");
        if (!status(o).equals("待发货")) return Call.fail(1, "订单当前状态不能撤销");
        refund(c.store, o);
        return Call.ok("订单已撤销，款项已退回");
    }

    static void refund(Store s, JsonObject o) {
        String wallet = Store.str(o, "PayWalletType");
        if (!wallet.isEmpty()) WalletOps.move(s, Store.str(o, "MemberCode"), wallet, num(o, "TotalAmount"), "2", "订单退款", Store.str(o, "OrderCode"));
        o.addProperty("IsRollBack", "True");
        o.addProperty("RollBackDate", Store.time(System.currentTimeMillis()));
        release(s, o);
    }

    /** Whether the member holds a valid 0-yuan order (types 5 and 15). */
    private static boolean claimed(Call c) {
        for (JsonObject o : mine(c, null)) if (yes(o, "IsValid") && Store.str(o, "OrderType").matches("5|15")) return true;
        return false;
    }

    /** content {isreceive (1 = claimed), tip, productcode} of the 0-yuan welfare product. */
    static JsonObject zeroReceive(Call c) {
        JsonObject content = new JsonObject();
        content.addProperty("isreceive", claimed(c) ? 1 : 0);
        content.addProperty("tip", param(c.store, "ZeroReceiveTip"));
        content.addProperty("productcode", param(c.store, "ZeroReceiveProductCode"));
        JsonObject r = Call.ok("");
        r.add("content", content);
        return r;
    }

    // ---- shipments ----

    /** Ships a paid order (a test's own call; there is no warehouse operation): a delivery order and its first trace. */
    static String ship(Store s, String orderCode) {
        JsonObject o = s.find("Orders", "OrderCode", orderCode);
        if (o == null || !status(o).equals("待发货")) throw new IllegalStateException("not to ship: " + orderCode);
        String code = "D" + newCode(s);
        JsonObject d = copy(o, "MemberCode", "MemberName", "Consignee", "Phone", "Province", "City", "County", "Address", "ConsigneeAddress",
                "OrderType", "OrderTypeName", "ProductAmount", "ProductPV");
        d.addProperty("DeliveryOrderId", nextId(s, "DeliveryOrders", "DeliveryOrderId"));
        d.addProperty("DeliveryOrderCode", code);
        d.addProperty("OrderCodes", orderCode);
        d.addProperty("ExpressCompany", "SF");
        d.addProperty("ExpressSerialCode", "SF" + s.digits(12));
        d.addProperty("DeliveryDate", Store.time(System.currentTimeMillis()));
        d.addProperty("IsAudited", "True");
        d.addProperty("IsValid", "True");
        d.addProperty("Status", "已发货");
        d.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        s.rows("DeliveryOrders").add(d);
        JsonObject t = new JsonObject();
        t.addProperty("ShipperCode", "SF");
        t.addProperty("LogisticCode", Store.str(d, "ExpressSerialCode"));
        t.addProperty("AcceptStation", "快件已揽收");
        t.addProperty("AcceptTime", Store.time(System.currentTimeMillis()));
        s.rows("LogisticTraces").add(t);
        o.addProperty("IsDelivery", "True");
        o.addProperty("DeliveryStatus", "2");
        o.addProperty("DeliveryOrderCode", code);
        return code;
    }

    /** A delivery order with its first line's name and image, and its lines (from the orders it ships). */
    private static JsonObject deliveryOut(Call c, JsonObject d, List<JsonObject> lines) {
        for (String code : Store.str(d, "OrderCodes").split(",")) {
            JsonObject o = c.store.find("Orders", "OrderCode", code.trim());
            if (o != null) for (JsonObject l : details(c.store, o)) lines.add(c.out(l));
        }
        JsonObject r = c.out(d);
        if (!lines.isEmpty()) {
            r.addProperty("ProductName", Store.str(lines.get(0), "ProductName"));
            r.add("ThumbImage", lines.get(0).get("ThumbImage"));
        }
        int qty = 0;
        for (JsonObject l : lines) qty += (int) num(l, "Qty");
        r.addProperty("TotalQty", String.valueOf(qty));
        return r;
    }

    static JsonObject deliveryOrders(Call c) {
        String member = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : c.store.rows("DeliveryOrders")) {
            if (member.equals(Store.str(d, "MemberCode")) && Store.str(d, "DeliveryOrderCode").contains(c.param("deliveryOrderCode"))
                    && Store.str(d, "OrderCodes").contains(c.param("orderCode"))
                    && inDates(Store.str(d, "CreationTime"), c.param("startDate"), c.param("endTime"))) {
                rows.add(deliveryOut(c, d, new ArrayList<>()));
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> Store.str(d, "CreationTime")).reversed());
        return c.page(Call.ok(""), "DeliveryOrders", rows);
    }

    static JsonObject deliveryOrder(Call c) {
        String member = c.member().code();
        JsonObject d = c.store.find("DeliveryOrders", "DeliveryOrderCode", c.param("deliveryOrderCode"));
        if (d == null || !member.equals(Store.str(d, "MemberCode"))) return Call.fail(1, "发货单不存在");
        List<JsonObject> lines = new ArrayList<>();
        JsonObject r = c.list(Call.ok(""), "DeliveryOrders", Collections.singletonList(deliveryOut(c, d, lines)));
        return c.list(r, "DeliveryOrderDetails", lines);
    }

    /** The stored trace of one express number, KDNiao style at top level: LogisticCode, ShipperCode, Traces (oldest first). */
    static JsonObject logistic(Call c) {
        JsonObject r = Call.ok("");
        JsonArray traces = new JsonArray();
        String shipper = c.param("expressCode");
        for (JsonObject t : c.store.rows("LogisticTraces")) {
            if (c.param("expressNo").equals(Store.str(t, "LogisticCode"))) {
                traces.add(copy(t, "AcceptStation", "AcceptTime"));
                shipper = Store.str(t, "ShipperCode");
            }
        }
        r.addProperty("Success", true);
        r.addProperty("LogisticCode", c.param("expressNo"));
        r.addProperty("ShipperCode", shipper);
        r.add("Traces", traces);
        return r;
    }

    // ---- payment gateways: they answer what the app hands to the payment SDK; the order stays unpaid ----

    private static JsonObject unpaid(Call c) {
        JsonObject o = find(c, "OrderCode", c.param("orderNo"), null);
        return o != null && payable(o) == null ? o : null;
    }

    /** Top-level alipay: the signed app-pay order string for the order's total. */
    static JsonObject alipaySign(Call c) {
        JsonObject o = unpaid(c);
        if (o == null) return with(Call.fail(1, "订单不存在或不能支付"), "alipay", "");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Store.str(o, "OrderCode"));
        biz.addProperty("total_amount", Store.str(o, "TotalAmount"));
        biz.addProperty("subject", Store.str(o, "OrderTypeName"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=2021000000000001&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + Store.time(System.currentTimeMillis()) + "&version=1.0";
        StringBuilder s = new StringBuilder();
        for (String kv : content.split("&")) {
            int eq = kv.indexOf('=');
            s.append(s.length() == 0 ? "" : "&").append(kv, 0, eq + 1).append(enc(kv.substring(eq + 1)));
        }
        // Alipay's RSA2 sign is an RSA signature over SHA-256 made with the merchant's private
        // key. Here sign is only the Base64 of a SHA-256 digest of the unencoded content plus
        // SECRET, and app_id is fixed. The string therefore has Alipay's form but carries no
        // Alipay signature.
        s.append("&sign=").append(enc(Base64.getEncoder().encodeToString(digest("SHA-256", content + SECRET))));
        return with(Call.ok(""), "alipay", s.toString());
    }

    /** Top-level WeChat app-pay fields of a new prepay id for the order. */
    static JsonObject weixinPrepay(Call c) {
        JsonObject o = unpaid(c);
        if (o == null) return Call.fail(1, "订单不存在或不能支付");
        JsonObject r = Call.ok("");
        with(r, "appid", "wx00000000000000a1");
        with(r, "noncestr", c.store.digits(16));
        with(r, "package", "Sign=WXPay");
        with(r, "partnerid", "1900000109");
        // WeChat Pay issues prepay ids from its own order API. This stub makes one locally from
        // "wx", the current time and four random digits, and calls no WeChat service. The sign
        // below follows WeChat's app-pay MD5 rule (keys in ASCII order, key= appended, upper-case
        // hex), with SECRET as the key.
        with(r, "prepayid", "wx" + newCode(c.store));
        with(r, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            s.append(k).append('=').append(Store.str(r, k)).append('&');
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest("MD5", s + "key=" + SECRET)) hex.append(String.format("%02X", b));
        return with(r, "sign", hex.toString());
    }

    /** A UnionPay transaction number for the order, under both alipay and orderid. */
    static JsonObject unionPayTn(Call c) {
        if (unpaid(c) == null) return Call.fail(1, "订单不存在或不能支付");
        // A UnionPay tn comes from UnionPay's gateway. Here it is 21 random digits from the store,
        // and no UnionPay service is called.
        String tn = c.store.digits(21);
        return with(with(Call.ok(""), "alipay", tn), "orderid", tn);
    }

    // ---- small shared helpers ----

    static JsonObject with(JsonObject r, String key, String value) {
        r.addProperty(key, value);
        return r;
    }

    static String param(Store s, String key) {
        return Store.str(s.find("SystemParameters", "Key", key), "Value");
    }

    static String typeName(String type) {
        for (int i = 0; i < TYPES.length; i += 2) if (TYPES[i].equals(type)) return TYPES[i + 1];
        return "";
    }

    static boolean yes(JsonObject row, String field) {
        return Store.str(row, field).equalsIgnoreCase("True");
    }

    static double num(JsonObject row, String field) {
        try {
            return Double.parseDouble(Store.str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** One past the largest numeric id of the table. */
    static String nextId(Store s, String table, String field) {
        long max = 0;
        for (JsonObject r : s.rows(table)) max = Math.max(max, (long) num(r, field));
        return String.valueOf(max + 1);
    }

    /** yyyyMMddHHmmss and four random digits. */
    static String newCode(Store s) {
        return Store.time(System.currentTimeMillis()).replaceAll("\\D", "") + s.digits(4);
    }

    static JsonObject copy(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) out.addProperty(f, Store.str(row, f));
        return out;
    }

    /** Whether a yyyy/MM/dd... time lies within start..end (yyyy-MM-dd or yyyy/MM/dd, days inclusive; "" open). */
    static boolean inDates(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        String from = start.replace('-', '/'), to = end.replace('-', '/');
        return (from.isEmpty() || day.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0)
                && (to.isEmpty() || day.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    /** The signed-in member, or null (for operations open to visitors). */
    static Member optMember(Call c) {
        try {
            return c.member();
        } catch (Call.NotSignedIn e) {
            return null;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
