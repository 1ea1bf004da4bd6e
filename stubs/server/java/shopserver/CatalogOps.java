// Stands in for the shop's server: the catalogue (ProductWebService) and the mall's ad slots, flash sales and group-buy products (AdvertisementWebService).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Products with a ParentCode are the SKUs of that product (orderable under their own code, listed
 * only in its GetProduct itemlist). Categories form a tree by ParentId; old-app categories carry
 * System "old" and are named on products by OldCategoryId.
 */
final class CatalogOps {

    /** A product's Status while it is on sale ("1" is delisted, as the old app reads it). */
    static final String ON_SALE = "2";

    /** Product fields copied into ad, flash-sale and group-buy rows: the server's own names and prices. */
    private static final String[] PRODUCT_FIELDS = {"ProductName", "Price", "DiscountPrice", "PV", "Specification",
            "SpecificationJson", "AvailableQty", "AvailableQtyWarning", "Image", "ThumbImage"};

    static void register(Map<String, ShopServer.Op> ops) {
        String p = "ProductWebService/", a = "AdvertisementWebService/";
        ops.put(p + "QueryProducts", c -> products(c, x -> true, byId(c.param("orderType").equals("0"))));
        ops.put(p + "GetProduct", CatalogOps::product);
        ops.put(p + "GetProductImage", CatalogOps::productImages);
        ops.put(p + "QueryProductCategorys", c -> c.list(Call.ok(""), "ProductCategorys", children(c, c.param("productCategoryId"))));
        ops.put(p + "QueryProductCategoryAllChild", c -> c.list(Call.ok(""), "ProductCategorys", children(c, c.param("productCategoryId"))));
        ops.put(p + "QueryNewProductCategoryAllChild", CatalogOps::categoryTree);
        ops.put(p + "QueryScrollProducts", CatalogOps::scrollPictures);
        ops.put(p + "GetScrollProductImage", c -> pictures(c, t -> Store.str(t, "ProductCode").equals(c.param("productCode"))));
        ops.put(p + "QueryTopProducts", CatalogOps::topProducts);
        ops.put(p + "GetProductString", CatalogOps::categoryNames);
        ops.put(p + "QueryProductByIsHots", c -> products(c, x -> !c.param("hotType").equals("1") || OrderOps.yes(x, "IsHot"), bySales(c.store)));
        ops.put(p + "QueryGroupBuyProducts", c -> products(c, x -> openGroupBuy(c.store, Store.str(x, "ProductCode")) != null, byId(true)));
        ops.put(p + "QueryNewProducts", CatalogOps::newProducts);
        ops.put(p + "QueryRegisterProducts", c -> products(c, x -> Store.str(x, "ShopKeeperProductType").matches("[124]"), byId(true)));
        ops.put(p + "QueryPresentProducts", c -> products(c, x -> OrderOps.yes(x, "IsPresent"), byId(true)));
        ops.put(p + "QueryShopKeeperProduct", c -> products(c, x -> Store.str(x, "ShopKeeperProductType").equals(c.param("shopKeeperProductType")), byId(true)));
        ops.put(a + "QueryProducts", CatalogOps::ads);
        ops.put(a + "QueryGroupBuyProducts", CatalogOps::groupBuyProducts);
        ops.put(a + "QueryFlashSaleType", CatalogOps::flashSaleTypes);
        ops.put(a + "QueryFlashSaleProducts", c -> flashSales(c, -1));
        ops.put(a + "QueryFlashSaleTimeProducts", c -> flashSales(c, c.intParam("timeType", 0)));
        ops.put(a + "QueryProductCategorys", CatalogOps::adCategories);
    }

    // ---- products ----

    /** The listed products (on sale, not SKUs) passing filter and the request's name, code and category, sorted, paged: c.Products. */
    static JsonObject products(Call c, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : c.store.rows("Products")) {
            if (Store.str(p, "Status").equals(ON_SALE) && Store.str(p, "ParentCode").isEmpty() && filter.test(p)
                    && Store.str(p, "ProductName").contains(c.param("productName")) && Store.str(p, "ProductCode").contains(c.param("productCode"))
                    && inCategory(c.store, p, c.param("productCategoryId"))) {
                rows.add(p);
            }
        }
        rows.sort(order);
        Member m = OrderOps.optMember(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) out.add(productOut(c, p, m));
        return c.page(Call.ok(""), "Products", out);
    }

    private static Comparator<JsonObject> byId(boolean ascending) {
        Comparator<JsonObject> byId = Comparator.comparingLong(p -> (long) OrderOps.num(p, "ProductId"));
        return ascending ? byId : byId.reversed();
    }

    private static Comparator<JsonObject> bySales(Store s) {
        return Comparator.comparingLong((JsonObject p) -> sales(s, Store.str(p, "ProductCode"))).reversed();
    }

    /** Units sold: the seed's SalesQty plus paid, valid, not refunded order lines. */
    static long sales(Store s, String code) {
        long n = (long) OrderOps.num(s.find("Products", "ProductCode", code), "SalesQty");
        for (JsonObject d : s.rows("OrderDetails")) {
            JsonObject o = s.find("Orders", "OrderId", Store.str(d, "OrderId"));
            if (code.equals(Store.str(d, "ProductCode")) && OrderOps.yes(o, "IsPayed") && OrderOps.yes(o, "IsValid") && !OrderOps.yes(o, "IsRollBack")) {
                n += (long) OrderOps.num(d, "Qty");
            }
        }
        return n;
    }

    /** Whether the product lies in the category (or below it); "", "0" and "null" mean every category. */
    static boolean inCategory(Store s, JsonObject p, String category) {
        if (category.isEmpty() || category.equals("0") || category.equals(Store.str(p, "OldCategoryId"))) return true;
        for (JsonObject k = s.find("ProductCategorys", "ProductCategoryId", Store.str(p, "ProductCategoryId")); k != null;
             k = s.find("ProductCategorys", "ProductCategoryId", Store.str(k, "ParentId"))) {
            if (category.equals(Store.str(k, "ProductCategoryId"))) return true;
        }
        return false;
    }

    /** A product as the app reads it: absolute images, its open group buy, and IsMyProduct (1: the member has bought it). */
    static JsonObject productOut(Call c, JsonObject p, Member m) {
        JsonObject r = c.out(p);
        if (Store.str(p, "SpecificationJson").isEmpty()) r.addProperty("SpecificationJson", "{}");
        JsonObject g = openGroupBuy(c.store, Store.str(p, "ProductCode"));
        r.addProperty("IsGroupBuy", g == null ? "False" : "True");
        r.addProperty("GroupBuyQty", Store.str(g, "NeedQty"));
        r.addProperty("GroupBuyAmount", Store.str(g, "GroupBuyPrice"));
        boolean mine = false;
        if (m != null) {
            for (JsonObject o : c.store.rows("Orders")) {
                if (!m.code().equals(Store.str(o, "MemberCode")) || !OrderOps.yes(o, "IsPayed")) continue;
                for (JsonObject d : OrderOps.details(c.store, o)) mine |= Store.str(d, "ProductCode").equals(Store.str(p, "ProductCode"));
            }
        }
        r.addProperty("IsMyProduct", mine ? "1" : "0");
        return r;
    }

    /** One product (any code, SKUs too): c.Products[0] and top-level itemlist of its SKUs. */
    static JsonObject product(Call c) {
        JsonObject p = c.store.find("Products", "ProductCode", c.param("productCode"));
        if (p == null) return Call.fail(1, "商品不存在");
        Member m = OrderOps.optMember(c);
        JsonObject r = c.list(Call.ok(""), "Products", Collections.singletonList(productOut(c, p, m)));
        JsonArray items = new JsonArray();
        for (JsonObject sku : c.store.rows("Products")) {
            if (Store.str(p, "ProductCode").equals(Store.str(sku, "ParentCode")) && Store.str(sku, "Status").equals(ON_SALE)) {
                items.add(productOut(c, sku, m));
            }
        }
        r.add("itemlist", items);
        return r;
    }

    /** c.ProductImages of the product's gallery (Image, Video), its main image when it has none. */
    static JsonObject productImages(Call c) {
        String code = c.param("productCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : valid(c.store.rows("ProductImages"))) if (code.equals(Store.str(i, "ProductCode"))) rows.add(i);
        JsonObject p = c.store.find("Products", "ProductCode", code);
        if (rows.isEmpty() && p != null) rows.add(OrderOps.copy(p, "ProductCode", "Image"));
        for (JsonObject i : rows) if (!i.has("Video")) i.addProperty("Video", Store.str(p, "Video"));
        return c.list(Call.ok(""), "ProductImages", rows);
    }

    /** Top products: type "1" the shop-in-shop ones, otherwise the best sellers of a category ("0": all), at most 10. */
    static JsonObject topProducts(Call c) {
        String type = c.param("type");
        List<JsonObject> rows = new ArrayList<>();
        Member m = OrderOps.optMember(c);
        for (JsonObject p : c.store.rows("Products")) {
            if (Store.str(p, "Status").equals(ON_SALE) && Store.str(p, "ParentCode").isEmpty()
                    && (type.equals("1") ? OrderOps.yes(p, "IsShopInShop") : inCategory(c.store, p, type))) rows.add(p);
        }
        rows.sort(bySales(c.store));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows.subList(0, Math.min(10, rows.size()))) out.add(productOut(c, p, m));
        return c.list(Call.ok(""), "Products", out);
    }

    /** Newest products (type "1" with the member packages, else ordinary ones only): c.Products, and the same as c.Advertisements. */
    static JsonObject newProducts(Call c) {
        boolean all = c.param("type").equals("1");
        JsonObject r = products(c, p -> all || Store.str(p, "ShopKeeperProductType").equals("0"),
                Comparator.comparing((JsonObject p) -> Store.str(p, "CreationTime")).thenComparing(byId(true)).reversed());
        JsonArray ads = new JsonArray();
        for (JsonElement e : r.getAsJsonObject("content").getAsJsonArray("Products")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.add("ADImage", ad.get("Image"));
            ad.addProperty("AdvertisementType", "0");
            ad.addProperty("AdvertisementTypeName", "新品");
            ads.add(ad);
        }
        r.getAsJsonObject("content").add("Advertisements", ads);
        return r;
    }

    // ---- categories ----

    /** Open child categories of one (top level: "0"/"", of the asking system), by Position. */
    static List<JsonObject> children(Call c, String parent) {
        String id = parent.isEmpty() || parent.equals("null") ? "0" : parent;
        String system = c.mall() ? "" : "old";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : c.store.rows("ProductCategorys")) {
            if (id.equals(Store.str(k, "ParentId")) && !OrderOps.yes(k, "IsClosed") && (!id.equals("0") || system.equals(Store.str(k, "System")))) {
                JsonObject r = c.out(k);
                r.add("Icon", r.get("Image"));
                out.add(r);
            }
        }
        out.sort(Comparator.comparingInt(k -> (int) OrderOps.num(k, "Position")));
        return out;
    }

    /** content[] of the second level under a category, each with its children as ProductCategoryItems (typed fields). */
    static JsonObject categoryTree(Call c) {
        JsonArray tree = new JsonArray();
        for (JsonObject k : children(c, c.param("productCategoryId"))) {
            JsonArray items = new JsonArray();
            for (JsonObject i : children(c, Store.str(k, "ProductCategoryId"))) items.add(typed(i));
            JsonObject t = typed(k);
            t.add("ProductCategoryItems", items);
            tree.add(t);
        }
        JsonObject r = Call.ok("");
        r.add("content", tree);
        r.addProperty("recordcount", tree.size());
        return r;
    }

    private static JsonObject typed(JsonObject k) {
        JsonObject t = k.deepCopy();
        for (String f : new String[]{"ProductCategoryId", "ParentId", "OrderType", "Position"}) t.addProperty(f, (int) OrderOps.num(k, f));
        t.addProperty("IsClosed", OrderOps.yes(k, "IsClosed"));
        return t;
    }

    /** The top-level category names of the asking system, comma separated, as message. */
    static JsonObject categoryNames(Call c) {
        StringBuilder s = new StringBuilder();
        for (JsonObject k : children(c, "0")) s.append(s.length() == 0 ? "" : ",").append(Store.str(k, "Category"));
        return Call.ok(s.toString());
    }

    /** Top-level categories holding a product advertised in slots of the type (every one when the type is empty). */
    static JsonObject adCategories(Call c) {
        String type = c.param("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : children(c, "0")) {
            boolean hit = type.isEmpty();
            for (JsonObject ad : valid(c.store.rows("Advertisements"))) {
                JsonObject p = c.store.find("Products", "ProductCode", Store.str(ad, "ProductCode"));
                hit |= type.equals(Store.str(ad, "AdvertisementType")) && p != null && inCategory(c.store, p, Store.str(k, "ProductCategoryId"));
            }
            if (hit) out.add(k);
        }
        return c.list(Call.ok(""), "ProductCategorys", out);
    }

    // ---- pictures ----

    /** Carousel pictures of a type ("" every type), plus top-level links to the intro video and the culture page. */
    static JsonObject scrollPictures(Call c) {
        JsonObject r = pictures(c, t -> c.param("PicType").isEmpty() || c.param("PicType").equals(Store.str(t, "PicType")));
        JsonObject links = new JsonObject();
        links.addProperty("Video", OrderOps.param(c.store, "IntroVideoUrl"));
        links.addProperty("Url", OrderOps.param(c.store, "CultureUrl"));
        links = c.out(links);
        r.add("video", links.get("Video"));
        r.add("culture", links.get("Url"));
        return r;
    }

    private static JsonObject pictures(Call c, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : valid(c.store.rows("TopPICs"))) {
            if (filter.test(t)) {
                JsonObject r = t.deepCopy();
                if (!r.has("Image")) r.add("Image", r.get("Pic"));
                rows.add(r);
            }
        }
        return c.list(Call.ok(""), "TopPICs", rows);
    }

    // ---- mall slots ----

    /** The valid ads of one type (and product category unless "0"), by Position, paged, with their product's data. */
    static JsonObject ads(Call c) {
        String category = c.param("productCategoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : valid(c.store.rows("Advertisements"))) {
            if (!Store.str(ad, "AdvertisementType").equals(c.param("type"))) continue;
            JsonObject p = c.store.find("Products", "ProductCode", Store.str(ad, "ProductCode"));
            if (!category.isEmpty() && !category.equals("0") && (p == null || !inCategory(c.store, p, category))) continue;
            JsonObject row = withProduct(ad, p);
            if (Store.str(row, "ADImage").isEmpty()) row.addProperty("ADImage", Store.str(p, "Image"));
            for (String f : new String[]{"ProductCode", "Url", "Video"}) row.addProperty(f, Store.str(row, f));
            rows.add(row);
        }
        return c.page(Call.ok(""), "Advertisements", rows);
    }

    /** The open group-buy row of a product (now within StartTime..EndTime, with Balance), or null. */
    static JsonObject openGroupBuy(Store s, String productCode) {
        long now = System.currentTimeMillis();
        for (JsonObject g : valid(s.rows("GroupBuyProducts"))) {
            if (productCode.equals(Store.str(g, "ProductCode")) && Store.parseTime(Store.str(g, "StartTime")) <= now
                    && now < Store.parseTime(Store.str(g, "EndTime")) && OrderOps.num(g, "Balance") > 0) return g;
        }
        return null;
    }

    /** Group-buy products open now (StartTime..EndTime), paged; GroupBuyPrice and NeedQty are the row's own. */
    static JsonObject groupBuyProducts(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : valid(c.store.rows("GroupBuyProducts"))) {
            if (g == openGroupBuy(c.store, Store.str(g, "ProductCode"))) {
                rows.add(withProduct(g, c.store.find("Products", "ProductCode", Store.str(g, "ProductCode"))));
            }
        }
        return c.page(Call.ok(""), "GroupBuyProducts", rows);
    }

    static JsonObject flashSaleTypes(Call c) {
        List<JsonObject> rows = new ArrayList<>(c.store.rows("FlashSaleTypes"));
        rows.sort(Comparator.comparingInt(t -> Integer.parseInt(Store.str(t, "BeginHours"))));
        return c.list(Call.ok(""), "FlashSaleTypes", rows);
    }

    /** Start and end of a sale's slot on the day offset days from today. */
    static long[] window(Store s, JsonObject sale, int offset) {
        JsonObject t = s.find("FlashSaleTypes", "FlashSaleType", Store.str(sale, "FlashSaleType"));
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Store.str(t, "BeginHours")));
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DATE, offset);
        return new long[]{start.getTimeInMillis(), start.getTimeInMillis() + Long.parseLong(Store.str(t, "ContinueMinutes")) * 60000};
    }

    /** The sale's next window that has not ended: today's, else tomorrow's. */
    static long[] window(Store s, JsonObject sale) {
        long[] w = window(s, sale, 0);
        return w[1] <= System.currentTimeMillis() ? window(s, sale, 1) : w;
    }

    /**
     * Flash-sale items of one slot ("0": every slot), each in its next window, by StartTime; DiscountPrice
     * and Balance are the sale's own. timeType (when &ge; 0): 0 running now, 1 today's (flashSaleType 1 running now,
     * else starting later), 2 tomorrow's.
     */
    static JsonObject flashSales(Call c, int timeType) {
        String type = timeType >= 0 ? "" : c.param("flashSaleType");
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : valid(c.store.rows("FlashSales"))) {
            if (!type.isEmpty() && !type.equals("0") && !type.equals(Store.str(s, "FlashSaleType"))) continue;
            long[] w = timeType == 2 ? window(c.store, s, 1) : window(c.store, s);
            boolean running = w[0] <= now && now < w[1], nowTab = timeType == 0 || timeType == 1 && c.param("flashSaleType").equals("1");
            if (nowTab && !running || timeType == 1 && !nowTab && !(w[0] > now && sameDay(w[0], now))) continue;
            JsonObject t = c.store.find("FlashSaleTypes", "FlashSaleType", Store.str(s, "FlashSaleType"));
            JsonObject row = withProduct(s, c.store.find("Products", "ProductCode", Store.str(s, "ProductCode")), "DiscountPrice");
            row.addProperty("FlashSaleTypeName", Store.str(t, "FlashSaleTypeName"));
            row.addProperty("StartTime", Store.time(w[0]));
            row.addProperty("EndTime", Store.time(w[1]));
            rows.add(row);
        }
        rows.sort(Comparator.comparing(r -> Store.str(r, "StartTime")));
        return c.page(Call.ok(""), "FlashSales", rows);
    }

    private static boolean sameDay(long a, long b) {
        return Store.time(a).substring(0, 10).equals(Store.time(b).substring(0, 10));
    }

    /** Rows not marked IsValid "False", ordered by Position. */
    static List<JsonObject> valid(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (!Store.str(r, "IsValid").equals("False")) out.add(r);
        out.sort(Comparator.comparingInt(r -> Store.str(r, "Position").isEmpty() ? 0 : Integer.parseInt(Store.str(r, "Position"))));
        return out;
    }

    /** A copy of row with the product's fields, except the ones the row sets itself (keep). */
    static JsonObject withProduct(JsonObject row, JsonObject product, String... keep) {
        JsonObject out = row.deepCopy();
        List<String> own = Arrays.asList(keep);
        for (String f : PRODUCT_FIELDS) {
            if (product != null && product.has(f) && !(own.contains(f) && out.has(f))) out.add(f, product.get(f));
        }
        return out;
    }
}
