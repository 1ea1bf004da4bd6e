// Stands in for the shop's server: bulletins, help centre, messages, good-museum links, source materials, terms, videos and live rooms (BulletinWebService, MessageWebService, GoodMuseumWebService, SourceMaterialWebService, TermWebService, VideoWebService, LiveStreamProductWebService, TXLiveWebService).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ContentOps {

    private static final String[] PRODUCT_FIELDS = {"ProductName", "Price", "PV", "Specification", "SpecificationJson", "AvailableQty", "Image"};

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("BulletinWebService/QueryBulletins", ContentOps::bulletins);
        ops.put("BulletinWebService/GetBulletin", ContentOps::bulletin);
        ops.put("BulletinWebService/QueryArticleCategoryAllChild", ContentOps::helpCentre);
        ops.put("BulletinWebService/UpdateClickedCountById", ContentOps::articleClicked);
        ops.put("MessageWebService/Query", c -> messages(c, "MemberCode", c.param("type")));
        ops.put("MessageWebService/QueryMessageToMe", c -> messages(c, "ToMemberCode", ""));
        ops.put("MessageWebService/GetMessage", ContentOps::message);
        ops.put("MessageWebService/Save", ContentOps::saveMessage);
        ops.put("GoodMuseumWebService/QueryGoodMuseum", c -> c.page(Call.ok(""), "GoodMuseums", goodMuseums(c)));
        ops.put("SourceMaterialWebService/Query", ContentOps::sourceMaterials);
        ops.put("SourceMaterialWebService/Save", ContentOps::saveSourceMaterial);
        ops.put("SourceMaterialWebService/UpdateImg", c -> upload(c, c.base64("images"), ".jpg"));
        ops.put("SourceMaterialWebService/UpdateVideo", ContentOps::uploadVideo);
        ops.put("TermWebService/QueyrTerm", ContentOps::term);
        ops.put("VideoWebService/Query", c -> c.page(Call.ok(""), "Videos", valid(c.store.rows("Videos"), "Position", false)));
        ops.put("LiveStreamProductWebService/QueryLiveStreamProduct", ContentOps::liveStreamProducts);
        ops.put("TXLiveWebService/CreateRecordTask", ContentOps::startRecording);
        ops.put("TXLiveWebService/StopRecordTask", ContentOps::stopRecording);
        ops.put("TXLiveWebService/SearchMedia", ContentOps::playbacks);
    }

    /** Rows not marked IsValid "False", sorted by field (newest first when desc). */
    private static List<JsonObject> valid(List<JsonObject> rows, String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) if (!Store.str(r, "IsValid").equals("False")) out.add(r);
        Comparator<JsonObject> by = field.equals("Position")
                ? Comparator.comparingInt(r -> Integer.parseInt(Store.str(r, field)))
                : Comparator.comparing(r -> Store.str(r, field));
        out.sort(desc ? by.reversed() : by);
        return out;
    }

    /** The next integer id of a table. */
    private static String nextId(Call c, String table, String field) {
        int max = 0;
        for (JsonObject r : c.store.rows(table)) max = Math.max(max, Integer.parseInt(Store.str(r, field)));
        return String.valueOf(max + 1);
    }

    /** The signed-in member's code, or "" for a visitor. */
    private static String me(Call c) {
        try {
            return c.member().code();
        } catch (Call.NotSignedIn e) {
            return "";
        }
    }

    /** Announcements, newest first, filtered by keyword (subject or content) and date range, paged. */
    static JsonObject bulletins(Call c) {
        String keyword = c.param("keyword").trim(), from = c.param("beginDate").trim().replace('-', '/'), to = c.param("endDate").trim().replace('-', '/');
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : valid(c.store.rows("Bulletins"), "CreationTime", true)) {
            String day = Store.str(b, "CreationTime").substring(0, 10);
            if (!keyword.isEmpty() && !Store.str(b, "Subject").contains(keyword) && !Store.str(b, "Content").contains(keyword)) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            rows.add(b);
        }
        return c.page(Call.ok(""), "Bulletins", rows);
    }

    static JsonObject bulletin(Call c) {
        JsonObject b = c.store.find("Bulletins", "BulletinId", c.param("bulletinId").trim());
        if (b == null || Store.str(b, "IsValid").equals("False")) return Call.fail(1, "公告不存在");
        return c.list(Call.ok(""), "Bulletins", Collections.singletonList(b));
    }

    /** content is an array: the open help-centre categories by Position, each with its valid articles (ArticleItems). */
    static JsonObject helpCentre(Call c) {
        JsonArray content = new JsonArray();
        for (JsonObject cat : valid(c.store.rows("ArticleCategorys"), "Position", false)) {
            if (cat.get("IsClosed").getAsBoolean()) continue;
            JsonObject row = cat.deepCopy();
            row.addProperty("Icon", c.url(Store.str(cat, "Icon")));
            JsonArray items = new JsonArray();
            for (JsonObject a : valid(c.store.rows("Articles"), "CreationTime", false)) {
                if (Store.str(a, "ArticleCategoryId").equals(Store.str(cat, "ArticleCategoryId"))) items.add(a);
            }
            row.add("ArticleItems", items);
            content.add(row);
        }
        JsonObject r = Call.ok("");
        r.add("content", content);
        r.addProperty("recordcount", content.size());
        return r;
    }

    static JsonObject articleClicked(Call c) {
        JsonObject a = c.store.find("Articles", "ArticleId", c.param("articleId").trim());
        if (a == null) return Call.fail(1, "文章不存在");
        a.addProperty("ClickedCount", String.valueOf(Integer.parseInt(Store.str(a, "ClickedCount")) + 1));
        return Call.ok("");
    }

    /** The member's messages (those written by them, of one Category, or those sent to them), newest first, paged by pageIndex. */
    static JsonObject messages(Call c, String memberField, String category) {
        String code = c.member().code();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : valid(c.store.rows("Messages"), "CreationTime", true)) {
            if (code.equals(Store.str(m, memberField)) && (category.isEmpty() || category.equals(Store.str(m, "Category")))) rows.add(m);
        }
        c.params().put("currentPageIndex", c.param("pageIndex"));
        return c.page(Call.ok(""), "Messages", rows);
    }

    /** One message, to its writer or addressee. */
    static JsonObject message(Call c) {
        String code = c.member().code();
        JsonObject m = c.store.find("Messages", "MessageId", c.param("MessageId").trim());
        if (m == null || !code.equals(Store.str(m, "MemberCode")) && !code.equals(Store.str(m, "ToMemberCode"))) {
            return Call.fail(1, "留言不存在");
        }
        return c.list(Call.ok(""), "Messages", Collections.singletonList(m));
    }

    /** A feedback message (Category 1) from the member, waiting for the company's reply. */
    static JsonObject saveMessage(Call c) {
        Member me = c.member();
        String subject = c.param("subject").trim(), content = c.param("content").trim();
        if (subject.isEmpty() || content.isEmpty()) return Call.fail(1, "请填写主题和内容");
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        String id = nextId(c, "Messages", "MessageId");
        m.addProperty("MessageId", id);
        m.addProperty("MessageCode", "LY" + Store.time(now).substring(0, 10).replace("/", "") + id);
        m.addProperty("ProfileId", me.get("MemberProfileId"));
        m.addProperty("MemberCode", me.code());
        m.addProperty("MemberName", me.get("FullName"));
        m.addProperty("ToMemberCode", "");
        m.addProperty("ToMemberName", "");
        m.addProperty("Subject", subject);
        m.addProperty("Content", content);
        m.addProperty("Category", "1");
        m.addProperty("IsReplied", "False");
        m.addProperty("ReplyContent", "");
        m.addProperty("ReplyDate", "");
        m.addProperty("IsValid", "True");
        m.addProperty("CreationTime", Store.time(now));
        c.store.rows("Messages").add(m);
        return Call.ok("留言成功，我们会尽快回复您");
    }

    private static List<JsonObject> goodMuseums(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : valid(c.store.rows("GoodMuseums"), "CreationTime", true)) {
            JsonObject row = g.deepCopy();
            row.addProperty("url", c.url(Store.str(g, "url")));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Materials, newest first, of one member (memberCode, "" for all) and, when "1", only valid /
     * audited ones; a member's unaudited or refused materials are shown to that member alone.
     */
    static JsonObject sourceMaterials(Call c) {
        String owner = c.param("memberCode").trim(), me = me(c);
        boolean validOnly = c.param("isValid").equals("1"), auditedOnly = c.param("isAudited").equals("1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : c.store.rows("SourceMaterials")) {
            boolean valid = !Store.str(s, "IsValid").equals("False"), audited = Store.str(s, "IsAudited").equals("True");
            String code = Store.str(s, "MemberCode");
            if (!owner.isEmpty() && !owner.equals(code) || validOnly && !valid || auditedOnly && !audited) continue;
            if ((!valid || !audited) && !code.equals(me)) continue;
            rows.add(s);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "CreationTime")).reversed());
        return c.page(Call.ok(""), "SourceMaterialList", rows);
    }

    /** A new material of the member from files uploaded before (Images "a.jpg;b.jpg;", Video a file name or null), pending audit. */
    static JsonObject saveSourceMaterial(Call c) {
        Member me = c.member();
        JsonObject q = c.json("request");
        String title = Store.str(q, "Title").trim(), video = Store.str(q, "Video").trim();
        JsonArray images = new JsonArray();
        for (String name : Store.str(q, "Images").split(";")) {
            if (name.trim().isEmpty()) continue;
            if (c.store.upload(name.trim()) == null) return Call.fail(1, "图片不存在: " + name);
            images.add(name.trim());
        }
        if (images.size() == 0) return Call.fail(1, "缺少图片");
        if (title.length() > 100) return Call.fail(1, "文字描述已超出100字");
        if (!video.isEmpty() && c.store.upload(video) == null) return Call.fail(1, "视频不存在: " + video);
        JsonObject s = new JsonObject();
        s.addProperty("SourceMaterialId", nextId(c, "SourceMaterials", "SourceMaterialId"));
        s.addProperty("MemberCode", me.code());
        s.addProperty("Title", title);
        s.add("Images", images);
        s.addProperty("Video", video);
        for (String f : new String[]{"ClickedCount", "CollectionCount", "DownloadCount"}) s.addProperty(f, "0");
        s.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        s.addProperty("IsValid", "True");
        s.addProperty("IsAudited", "False");
        s.addProperty("State", "待审核");
        s.addProperty("AuditedDate", "");
        c.store.rows("SourceMaterials").add(s);
        return Call.ok("提交成功，请等待审核");
    }

    /** Keeps an uploaded file of the member: url (as the app shows it) and filename (as it sends it back). */
    private static JsonObject upload(Call c, byte[] data, String ext) {
        c.member();
        if (data == null || data.length == 0) return Call.fail(1, "上传的文件为空");
        String name = c.store.saveUpload(ext, data);
        JsonObject r = Call.ok("上传成功");
        r.addProperty("url", c.url("/Images/Product/SourceMaterial/" + name));
        r.addProperty("filename", name);
        return r;
    }

    /**
     * The multipart upload of util.UploadFileUtil (or Base64 in images); the reply is read as {url,
     * filename}. An MP4 of at most VideoDuration (+1, as the app's recorder allows) seconds.
     */
    static JsonObject uploadVideo(Call c) {
        byte[] data = c.param("images").isEmpty() ? c.file() : c.base64("images");
        double seconds = data == null ? -1 : mp4Seconds(data);
        int limit = Integer.parseInt(Store.str(c.store.find("SystemParameters", "Key", "VideoDuration"), "Value"));
        if (seconds < 0) return Call.fail(1, "不支持的视频格式，请上传MP4视频");
        if (seconds > limit + 1) return Call.fail(1, "视频时长不能超过" + limit + "秒");
        return upload(c, data, ".mp4");
    }

    /** Seconds of an MP4 movie (from its mvhd box), or -1 when data is no MP4. */
    private static double mp4Seconds(byte[] d) {
        for (int i = 4; i + 36 < d.length; i++) {
            if (d[i] == 'm' && d[i + 1] == 'v' && d[i + 2] == 'h' && d[i + 3] == 'd') {
                ByteBuffer b = ByteBuffer.wrap(d, i + 4, d.length - i - 4);
                boolean v1 = b.get() == 1;
                b.position(b.position() + 3 + (v1 ? 16 : 8));
                long scale = b.getInt() & 0xFFFFFFFFL;
                long duration = v1 ? b.getLong() : b.getInt() & 0xFFFFFFFFL;
                return scale == 0 ? -1 : (double) duration / scale;
            }
        }
        return -1;
    }

    static JsonObject term(Call c) {
        JsonObject t = c.store.find("Terms", "TermType", c.param("termtype").trim());
        if (t == null) return Call.fail(1, "条款不存在");
        return c.list(Call.ok(""), "Terms", Collections.singletonList(t));
    }

    /** The products an anchor sells in the live room, with their LiveStreamPrice, paged. */
    static JsonObject liveStreamProducts(Call c) {
        String anchor = c.param("memberCode").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : valid(c.store.rows("LiveStreamProducts"), "LiveStreamProductId", false)) {
            if (!anchor.equals(Store.str(l, "MemberCode"))) continue;
            JsonObject row = l.deepCopy();
            JsonObject p = c.store.find("Products", "ProductCode", Store.str(l, "ProductCode"));
            for (String f : PRODUCT_FIELDS) if (p != null && p.has(f)) row.add(f, p.get(f));
            rows.add(row);
        }
        return c.page(Call.ok(""), "LiveStreamProducts", rows);
    }

    private static JsonObject recording(Call c, String code) {
        for (JsonObject r : c.store.rows("LiveRecords")) {
            if (code.equals(Store.str(r, "MemberCode")) && Store.str(r, "Recording").equals("True")) return r;
        }
        return null;
    }

    /** Starts recording the member's live stream: a record that becomes a playback when stopped. */
    static JsonObject startRecording(Call c) {
        Member me = c.member();
        if (recording(c, me.code()) != null) return Call.fail(1, "录制已在进行中");
        String now = Store.time(System.currentTimeMillis()), id = c.store.digits(19);
        JsonObject r = new JsonObject();
        r.addProperty("FileId", id);
        r.addProperty("MemberCode", me.code());
        r.addProperty("Name", me.get("FullName") + "的直播 " + now.substring(0, 16));
        r.addProperty("Description", "");
        r.addProperty("CreateTime", now);
        r.addProperty("UpdateTime", now);
        r.addProperty("CoverUrl", "/Images/Live/" + id + ".png");
        r.addProperty("MediaUrl", "/Images/Live/" + id + ".mp4");
        r.addProperty("Recording", "True");
        c.store.rows("LiveRecords").add(r);
        return Call.ok("开始录制");
    }

    static JsonObject stopRecording(Call c) {
        JsonObject r = recording(c, c.member().code());
        if (r == null) return Call.fail(1, "没有进行中的录制");
        r.addProperty("Recording", "False");
        r.addProperty("UpdateTime", Store.time(System.currentTimeMillis()));
        return Call.ok("录制已停止");
    }

    /** The finished recordings, newest first, in the VOD shape {FileId, BasicInfo{...}}. */
    static JsonObject playbacks(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : valid(c.store.rows("LiveRecords"), "CreateTime", true)) {
            if (Store.str(r, "Recording").equals("True")) continue;
            JsonObject info = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                if (!e.getKey().equals("FileId") && !e.getKey().equals("MemberCode") && !e.getKey().equals("Recording")) info.add(e.getKey(), e.getValue());
            }
            info.addProperty("CoverUrl", c.url(Store.str(r, "CoverUrl")));
            info.addProperty("MediaUrl", c.url(Store.str(r, "MediaUrl")));
            JsonObject row = new JsonObject();
            row.addProperty("FileId", Store.str(r, "FileId"));
            row.add("BasicInfo", info);
            rows.add(row);
        }
        return c.list(Call.ok(""), "TxLiveResponseList", rows);
    }
}
