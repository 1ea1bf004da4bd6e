// Stands in for the shop's server: shopkeeper and legal-person applications and a shop's members (ApplyShopkeeperWebService, ApplyLegalPersonWebService, MemberProfileWebService.QueryShopMember).
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Applications keep uploaded image file names (IDCardFront, IDCardBack, BusinessLicense), sent back as URLs under /Images/Apply/. */
final class ShopkeeperOps {

    private static final String[] IMAGES = {"IDCardFront", "IDCardBack", "BusinessLicense"};

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("ApplyShopkeeperWebService/IsShowApply", ShopkeeperOps::isShowApply);
        ops.put("ApplyShopkeeperWebService/GetApplyShopkeeper", c -> application(c, "ApplyShopkeepers"));
        ops.put("ApplyShopkeeperWebService/UpdateImg", ShopkeeperOps::upload);
        ops.put("ApplyShopkeeperWebService/ApplyShopkeeper", c -> apply(c, "ApplyShopkeepers"));
        ops.put("ApplyLegalPersonWebService/GetApplyLegalPerson", c -> application(c, "ApplyLegalPersons"));
        ops.put("ApplyLegalPersonWebService/UpdateImg", ShopkeeperOps::upload);
        ops.put("ApplyLegalPersonWebService/ApplyLegalPerson", c -> apply(c, "ApplyLegalPersons"));
        ops.put("MemberProfileWebService/QueryShopMember", ShopkeeperOps::shopMembers);
    }

    /** The member's latest valid application in the table, or null. */
    private static JsonObject latest(Call c, String table) {
        String member = c.member().code();
        JsonObject found = null;
        for (JsonObject a : c.store.rows(table)) {
            if (member.equals(Store.str(a, "MemberCode")) && OrderOps.yes(a, "IsValid")) found = a;
        }
        return found;
    }

    private static boolean approved(JsonObject a) {
        return OrderOps.yes(a, "IsAudited") && OrderOps.yes(a, "IsSuccess");
    }

    /** isshow: offer the shopkeeper application to members who are no service centre and have no application standing. */
    static JsonObject isShowApply(Call c) {
        JsonObject a = latest(c, "ApplyShopkeepers");
        boolean standing = a != null && (approved(a) || !OrderOps.yes(a, "IsAudited"));
        JsonObject r = Call.ok("");
        r.addProperty("isshow", !standing && !c.member().get("UserType").equals("4"));
        return r;
    }

    /** c.{table}[0]: the member's application with image URLs; an empty list when none. */
    static JsonObject application(Call c, String table) {
        JsonObject a = latest(c, table);
        if (a == null) return c.list(Call.ok(""), table, Collections.emptyList());
        JsonObject r = a.deepCopy();
        for (String f : IMAGES) if (!Store.str(a, f).isEmpty()) r.addProperty(f, url(c, "/Images/Apply/" + Store.str(a, f)));
        return c.list(Call.ok(""), table, Collections.singletonList(r));
    }

    /** An absolute URL of a path on this server. */
    static String url(Call c, String path) {
        JsonObject r = new JsonObject();
        r.addProperty("Url", path);
        return c.out(r).get("Url").getAsString();
    }

    /** Keeps a Base64 image: top-level url and filename. */
    static JsonObject upload(Call c) {
        c.member();
        byte[] image = c.base64("images");
        if (image.length == 0) return Call.fail(1, "请选择图片");
        String name = c.store.saveUpload(".jpg", image);
        JsonObject r = Call.ok("上传成功");
        r.addProperty("url", url(c, "/Images/Apply/" + name));
        r.addProperty("filename", name);
        return r;
    }

    /**
     * Creates the member's application from request, or resubmits a pending or refused one; pending
     * audit. Shopkeepers need name, phone and the ID cards, or (ApplyShopkeeperType "1") the business
     * licence and a collection account; legal persons name, phone and the ID cards.
     */
    static JsonObject apply(Call c, String table) {
        Member m = c.member();
        JsonObject req = OrderOps.body(c, "request");
        boolean shop = table.equals("ApplyShopkeepers");
        boolean business = shop && Store.str(req, "ApplyShopkeeperType").equals("1");
        String[] needed = business ? new String[]{shop ? "FullName" : "LegalPerson", "MobilePhone", "BusinessLicense", "CollectionAccount"}
                : new String[]{shop ? "FullName" : "LegalPerson", "MobilePhone", "IDCardFront", "IDCardBack"};
        for (String f : needed) if (Store.str(req, f).trim().isEmpty()) return Call.fail(1, "请填写完整的申请资料并上传证件照片");
        JsonObject a = latest(c, table);
        if (a != null && approved(a)) return Call.fail(1, shop ? "您已是店主" : "您已是法人");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("ApplyLegalPersonId", OrderOps.nextId(c.store, table, "ApplyLegalPersonId"));
            a.addProperty("MemberCode", m.code());
            a.addProperty("IsValid", "True");
            c.store.rows(table).add(a);
        }
        for (String f : new String[]{"FullName", "LegalPerson", "MobilePhone", "Remark", "IDCardFront", "IDCardBack", "BusinessLicense",
                "CollectionAccount", "CompanyName", "Address", "ApplyShopkeeperType"}) {
            a.addProperty(f, Store.str(req, f));
        }
        a.addProperty("IsAudited", "False");
        a.addProperty("IsSuccess", "False");
        a.addProperty("AuditedDate", "");
        a.addProperty("Status", "待审核");
        a.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        return Call.ok("申请已提交，请等待审核");
    }

    /**
     * The members recommended by the member or belonging to the member's shop, newest first, paged:
     * c.ShopMembers with their purchase PV (paid orders) in all and this month.
     */
    static JsonObject shopMembers(Call c) {
        Member me = c.member();
        String shop = me.get("ShopCode");
        List<Member> fans = new ArrayList<>();
        for (Member m : c.store.members()) {
            if (m != me && (me.code().equals(m.get("RecommenderMemberCode")) || !shop.isEmpty() && shop.equals(m.get("ShopCode")))) fans.add(m);
        }
        fans.sort(Comparator.comparing((Member m) -> m.get("CreationTime")).reversed());
        String month = Store.time(System.currentTimeMillis()).substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (Member m : fans) {
            JsonObject r = OrderOps.copy(m.profile(), "CreationTime", "FullName", "MemberBandName", "MemberCode", "RecommenderMemberCode", "ShopCode");
            Member recommender = c.store.member(m.get("RecommenderMemberCode"));
            r.addProperty("RecommenderName", recommender == null ? "" : recommender.get("FullName"));
            r.addProperty("ShopName", shop.isEmpty() ? "" : me.get("FullName") + "的店铺");
            double pv = 0, monthPv = 0;
            for (JsonObject o : c.store.rows("Orders")) {
                if (m.code().equals(Store.str(o, "MemberCode")) && OrderOps.yes(o, "IsPayed") && OrderOps.yes(o, "IsValid") && !OrderOps.yes(o, "IsRollBack")) {
                    pv += OrderOps.num(o, "ProductPV");
                    if (Store.str(o, "PayDate").startsWith(month)) monthPv += OrderOps.num(o, "ProductPV");
                }
            }
            r.addProperty("PurchasePV", OrderOps.money(pv));
            r.addProperty("MonthNewPV", OrderOps.money(monthPv));
            rows.add(r);
        }
        return c.page(Call.ok(""), "ShopMembers", rows);
    }
}
