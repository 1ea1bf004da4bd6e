// Stands in for the shop's server: the web pages that the app opens in its WebViews (registration, terms, good-museum articles, share code), plain HTML built from the store.
package shopserver;

import com.google.gson.JsonObject;

/** Content fields (terms, articles) hold HTML, as the app shows them elsewhere, and go in as they are; every other value is escaped. */
final class Pages {

    private static final String[][] REGISTER_FIELDS = {{"RecommenderMemberCode", "推荐人编号", "text"}, {"UserName", "用户名", "text"},
            {"Password", "密码", "password"}, {"FullName", "姓名", "text"}, {"MobilePhone", "手机号码", "text"}, {"ValidCode", "验证码", "text"}};

    /** The page at this path (a POST submits its form), or null when there is none. */
    static String page(Call c, String path, boolean post) {
        switch (path) {
            case "/member/register.aspx":
                return post ? registered(c) : html("注册", form(c, ""));
            case "/ShowAgentTerms.aspx":
                return terms(c, "2", "服务协议");
            case "/ShowMemberTerms.aspx":
                return terms(c, "1", "隐私政策");
            case "/QRCode.aspx":
                return shareCode(c);
            default:
                JsonObject g = c.store.find("GoodMuseums", "url", path);
                if (g == null || Store.str(g, "IsValid").equals("False")) return null;
                return html(Store.str(g, "Title"), "<h1>" + esc(Store.str(g, "Title")) + "</h1>" + Store.str(g, "Content"));
        }
    }

    /** The registration form; the recommender comes from the URL (recommendermembercode), other values from a refused submit. */
    private static String form(Call c, String message) {
        StringBuilder s = new StringBuilder("<h1>注册</h1>");
        if (!message.isEmpty()) s.append("<p>").append(esc(message)).append("</p>");
        s.append("<form method=\"post\" action=\"/member/register.aspx\">");
        for (String[] f : REGISTER_FIELDS) {
            String value = f[2].equals("password") || f[0].equals("ValidCode") ? "" : c.param(f[0]);
            if (f[0].equals("RecommenderMemberCode") && value.isEmpty()) value = c.param("recommendermembercode");
            s.append("<p>").append(f[1]).append(" <input type=\"").append(f[2]).append("\" name=\"").append(f[0])
                    .append("\" value=\"").append(esc(value)).append("\"></p>");
        }
        return s.append("<p><img src=\"/AuthenticationWebService.asmx/GetValidateCode\" alt=\"验证码\"></p>")
                .append("<p><input type=\"submit\" value=\"注册\"></p></form>").toString();
    }

    /** The form submitted: the registration of AuthenticationWebService/Register (the old app's RegisterActivity). */
    private static String registered(Call c) {
        JsonObject request = new JsonObject();
        for (String[] f : REGISTER_FIELDS) request.addProperty(f[0], c.param(f[0]));
        c.params().put("request", request.toString());
        JsonObject r = AccountOps.register(c);
        String message = r.get("message").getAsString();
        if (r.get("result").getAsInt() != 0) return html("注册", form(c, message));
        return html("注册", "<h1>注册</h1><p>" + esc(message) + "</p><p><a href=\"javascript:appContainer.openLogin()\">去登录</a></p>");
    }

    private static String terms(Call c, String type, String title) {
        JsonObject t = c.store.find("Terms", "TermType", type);
        return t == null ? null : html(title, Store.str(t, "Content"));
    }

    /** The member's registration link with their code as recommender. */
    private static String shareCode(Call c) {
        for (Member m : c.store.members()) {
            if (m.get("MemberProfileId").equals(c.param("memberprofileid").trim())) {
                String link = c.url("/member/register.aspx?recommendermembercode=" + m.code());
                return html("分享码", "<h1>分享码</h1><p>会员编号：" + esc(m.code()) + "</p><p>注册链接：<a href=\"" + esc(link) + "\">"
                        + esc(link) + "</a></p>");
            }
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>\n";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
