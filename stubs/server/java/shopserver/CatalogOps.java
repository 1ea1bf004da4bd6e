// Stands in for the shop's server: ad slots, flash sales and group-buy products of the mall (AdvertisementWebService).
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CatalogOps {

    /** Product fields copied into ad, flash-sale and group-buy rows: the server's own names and prices. */
    private static final String[] PRODUCT_FIELDS = {"ProductName", "Price", "DiscountPrice", "PV", "Specification",
            "SpecificationJson", "AvailableQty", "AvailableQtyWarning", "Image", "ThumbImage"};

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("AdvertisementWebService/QueryProducts", CatalogOps::ads);
        ops.put("AdvertisementWebService/QueryGroupBuyProducts", CatalogOps::groupBuyProducts);
        ops.put("AdvertisementWebService/QueryFlashSaleType", CatalogOps::flashSaleTypes);
        ops.put("AdvertisementWebService/QueryFlashSaleProducts", CatalogOps::flashSales);
    }

    /** The valid ads of one type (and product category unless "0"), by Position, paged, with their product's data. */
    static JsonObject ads(Call c) {
        String category = c.param("productCategoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : valid(c.store.rows("Advertisements"))) {
            if (!Store.str(ad, "AdvertisementType").equals(c.param("type"))) continue;
            JsonObject p = c.store.find("Products", "ProductCode", Store.str(ad, "ProductCode"));
            if (!category.isEmpty() && !category.equals("0") && !category.equals(Store.str(p, "ProductCategoryId"))) continue;
            JsonObject row = withProduct(ad, p);
            if (Store.str(row, "ADImage").isEmpty()) row.addProperty("ADImage", Store.str(p, "Image"));
            for (String f : new String[]{"ProductCode", "Url", "Video"}) row.addProperty(f, Store.str(row, f));
            rows.add(row);
        }
        return c.page(Call.ok(""), "Advertisements", rows);
    }

    /** Group-buy products open now (StartTime..EndTime), paged; GroupBuyPrice and NeedQty are the row's own. */
    static JsonObject groupBuyProducts(Call c) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : valid(c.store.rows("GroupBuyProducts"))) {
            if (Store.parseTime(Store.str(g, "StartTime")) <= now && now < Store.parseTime(Store.str(g, "EndTime"))) {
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

    /**
     * Flash-sale items of one slot ("0": every slot), each in its slot's next window that has not
     * ended (today's or tomorrow's), by StartTime; DiscountPrice and Balance are the sale's own.
     */
    static JsonObject flashSales(Call c) {
        String type = c.param("flashSaleType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : valid(c.store.rows("FlashSales"))) {
            if (!type.isEmpty() && !type.equals("0") && !type.equals(Store.str(s, "FlashSaleType"))) continue;
            JsonObject t = c.store.find("FlashSaleTypes", "FlashSaleType", Store.str(s, "FlashSaleType"));
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(Store.str(t, "BeginHours")));
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            long minutes = Long.parseLong(Store.str(t, "ContinueMinutes"));
            if (start.getTimeInMillis() + minutes * 60000 <= System.currentTimeMillis()) start.add(Calendar.DATE, 1);
            JsonObject row = withProduct(s, c.store.find("Products", "ProductCode", Store.str(s, "ProductCode")), "DiscountPrice");
            row.addProperty("FlashSaleTypeName", Store.str(t, "FlashSaleTypeName"));
            row.addProperty("StartTime", Store.time(start.getTimeInMillis()));
            row.addProperty("EndTime", Store.time(start.getTimeInMillis() + minutes * 60000));
            rows.add(row);
        }
        rows.sort(Comparator.comparing(r -> Store.str(r, "StartTime")));
        return c.page(Call.ok(""), "FlashSales", rows);
    }

    /** Rows not marked IsValid "False", ordered by Position. */
    private static List<JsonObject> valid(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (!Store.str(r, "IsValid").equals("False")) out.add(r);
        out.sort(Comparator.comparingInt(r -> Store.str(r, "Position").isEmpty() ? 0 : Integer.parseInt(Store.str(r, "Position"))));
        return out;
    }

    /** A copy of row with the product's fields, except the ones the row sets itself (keep). */
    private static JsonObject withProduct(JsonObject row, JsonObject product, String... keep) {
        JsonObject out = row.deepCopy();
        List<String> own = Arrays.asList(keep);
        for (String f : PRODUCT_FIELDS) {
            if (product != null && product.has(f) && !(own.contains(f) && out.has(f))) out.add(f, product.get(f));
        }
        return out;
    }
}
