// Stands in for the shop's server: sign-in, sign-out and the member's own data (AuthenticationWebService, MemberProfileWebService, HuanXinWebService).
package shopserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class AccountOps {

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put("AuthenticationWebService/Authenticate", AccountOps::authenticate);
        ops.put("AuthenticationWebService/GetAuthenticationDataByName", AccountOps::authenticationData);
        ops.put("AuthenticationWebService/LoginOut", AccountOps::loginOut);
        ops.put("MemberProfileWebService/GetMemberProfile", AccountOps::memberProfile);
        ops.put("HuanXinWebService/CreateUser", AccountOps::chatUser);
    }

    /** Checks the password; on success a Web.Member session cookie and resultCode (2 no phone, 3 no security questions). */
    static JsonObject authenticate(Call c) {
        Member m = c.store.login(c.param("userName").trim(), c.param("password"));
        if (m == null) return Call.fail(1, "登录失败，用户名或密码不正确!");
        c.signIn(m);
        JsonObject r = Call.ok("登录成功");
        r.addProperty("resultCode", m.get("MobilePhone").trim().length() < 11 ? 2 : m.qa() == null ? 3 : 0);
        return r;
    }

    static JsonObject authenticationData(Call c) {
        Member m = c.member();
        JsonObject user = new JsonObject();
        user.addProperty("MemberCode", m.code());
        user.addProperty("UserName", m.get("UserName"));
        user.addProperty("FullName", m.get("FullName"));
        return c.list(Call.ok(""), "Users", Collections.singletonList(user));
    }

    static JsonObject loginOut(Call c) {
        c.signOut();
        return Call.ok("退出成功");
    }

    static JsonObject memberProfile(Call c) {
        return c.list(Call.ok(""), "MemberProfiles", Collections.singletonList(c.member().profile()));
    }

    /** The member's help-desk chat account, derived from the member code. */
    static JsonObject chatUser(Call c) {
        Member m = c.member();
        JsonObject r = Call.ok("");
        r.addProperty("username", "hx" + m.code());
        r.addProperty("password", Member.hash("chat", m.code()).substring(0, 16));
        return r;
    }
}
