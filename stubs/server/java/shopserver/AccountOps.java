// Stands in for the shop's server: sign-in, registration, passwords, SMS codes, profile, phone and security questions (AuthenticationWebService, MemberProfileWebService, QAWebService, HuanXinWebService).
package shopserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

final class AccountOps {

    /** 3x5 pixel digits for the captcha, 15 bits each, top-left first. */
    private static final int[] FONT = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static final String A = "AuthenticationWebService/", P = "MemberProfileWebService/", Q = "QAWebService/";

    static void register(Map<String, ShopServer.Op> ops) {
        ops.put(A + "Authenticate", AccountOps::authenticate);
        ops.put(A + "GetAuthenticationDataByName", AccountOps::authenticationData);
        ops.put(A + "LoginOut", AccountOps::loginOut);
        ops.put(A + "Register", AccountOps::register);
        ops.put(A + "GetValidateCode", AccountOps::validateCode);
        ops.put(A + "ChangePassword", c -> change(c, "Password", c.param("oldPassword"), c.param("newPassword"), "登录密码"));
        ops.put(A + "ChangePayPassword", c -> change(c, "PayPassword", c.param("oldPayPassword"), c.param("newPayPassword"), "支付密码"));
        ops.put(A + "ChangeSecondPassword", c -> change(c, "SecondPassword", c.param("oldPassword"), c.param("newPassword"), "二级密码"));
        ops.put(A + "SetPassword", c -> set(c, "Password", c.param("newPassword"), "登录密码", false));
        ops.put(A + "SetPayPassword", AccountOps::setPayPassword);
        ops.put(A + "SetSecondPassword", c -> set(c, "SecondPassword", c.param("newPassword"), "二级密码", true));
        ops.put(A + "CheckPayPassword", c -> check(c, "PayPassword", c.param("PayPassword"), "支付密码"));
        ops.put(A + "AuthenticateSecondPassword", c -> check(c, "SecondPassword", c.param("secondPassword"), "二级密码"));
        ops.put(A + "GetMobilePhone", AccountOps::memberPhone);
        ops.put(A + "ResetPwdQuery", AccountOps::memberPhone);
        ops.put(A + "SendMoblePhoneCode", AccountOps::sendResetSms);
        ops.put(A + "ResetPwdSendSMS", AccountOps::sendResetSms);
        ops.put(A + "CheckMobilePhone", AccountOps::checkMobilePhone);
        ops.put(A + "ResetPasswordByMobilePhone", AccountOps::resetByPhone);
        ops.put(A + "ResetPwdSendCheck", AccountOps::resetPwdSendCheck);
        ops.put(A + "ResetPassword", AccountOps::resetByAnswers);
        ops.put(A + "ChangePwdSendSMS", AccountOps::sendOwnSms);
        ops.put(A + "ChangeSecPwdSendSMS", AccountOps::sendOwnSms);
        ops.put(A + "ChangePwdSendCheck", c -> setBySms(c, "Password", c.param("newPassword"), "登录密码"));
        ops.put(A + "ChangeSecPwdSendCheck", c -> setBySms(c, "SecondPassword", c.param("newSecPassword"), "二级密码"));

        ops.put(P + "GetMemberProfile", c -> c.list(Call.ok(""), "MemberProfiles", Collections.singletonList(profile(c, c.member()))));
        ops.put(P + "GetMemberProfileByMemberCode", AccountOps::profileByCode);
        ops.put(P + "GetFullName", AccountOps::fullName);
        ops.put(P + "Save", AccountOps::saveBank);
        ops.put(P + "Modify", AccountOps::modify);
        ops.put(P + "UpdateHeadImgUrl", AccountOps::headImage);
        ops.put(P + "CheckOldMobilePhone", AccountOps::checkOldPhone);
        ops.put(P + "UpdateMobilePhoneOne", AccountOps::phoneChangeBySecondPassword);
        ops.put(P + "SendMobilePhoneCode", c -> sendNewPhoneSms(c, false));
        ops.put(P + "UpdateMobilePhoneTwo", c -> sendNewPhoneSms(c, true));
        ops.put(P + "ChangeMobilePhone", c -> changePhone(c, c.param("mobilePhoneCode"), true));
        ops.put(P + "UpdateMobilePhoneThr", c -> changePhone(c, c.param("mobilePhonCode"), false));
        ops.put(P + "SetMobilePhone", AccountOps::setPhone);
        ops.put(P + "IsShowRegisterProducts", AccountOps::showRegisterProducts);

        ops.put(Q + "GetQA", c -> qa(c, c.member()));
        ops.put(Q + "GetQAByMemberCode", c -> qa(c, c.store.member(c.param("memberCode").trim())));
        ops.put(Q + "GetQuestionItems", c -> c.list(Call.ok(""), "Dictionarys", c.store.rows("SecurityQuestions")));
        ops.put(Q + "Save", c -> saveQa(c, c.member().qa() == null ? null : "密保问题已设置"));
        ops.put(Q + "UpdateQA", c -> saveQa(c, c.param("password").isEmpty() || c.member().checkPassword(c.param("password")) ? null : "登录密码不正确"));
        ops.put(Q + "IsAnswerCorrect", AccountOps::answerCheck);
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

    /** A new member (next free member code) from the captcha-checked form (RegisterActivity, the register page); the user name and phone must be free, a recommender must exist. */
    static JsonObject register(Call c) {
        JsonObject q = c.json("request");
        String user = Store.str(q, "UserName").trim(), password = Store.str(q, "Password"), phone = Store.str(q, "MobilePhone").trim();
        if (!captchaOk(c, Store.str(q, "ValidCode"))) return Call.fail(1, "验证码不正确");
        if (user.isEmpty() || password.isEmpty()) return Call.fail(1, "用户名和密码不能为空");
        String recommender = Store.str(q, "RecommenderMemberCode").trim();
        if (!recommender.isEmpty() && c.store.member(recommender) == null) return Call.fail(1, "推荐人编号不存在");
        int code = 10000;
        for (Member m : c.store.members()) {
            if (user.equals(m.get("UserName")) || user.equals(m.code())) return Call.fail(1, "用户名已存在");
            code = Math.max(code, Integer.parseInt(m.code()));
        }
        String error = phoneError(c, null, phone);
        if (error != null) return Call.fail(1, error);
        JsonObject p = new JsonObject();
        String salt = c.store.digits(16);
        p.addProperty("Salt", salt);
        p.addProperty("PasswordHash", Member.hash(salt, password));
        for (String f : new String[]{"NickName", "IDCard", "BirthDate", "Gender", "HeadImgUrl",
                "ShopCode", "BankName", "BankBranchName", "BankAccount", "BankAccountName"}) p.addProperty(f, "");
        for (String f : new String[]{"IsSetPayPsw", "IsSetSecPwd", "IsLegalPerson", "IsSync"}) p.addProperty(f, "False");
        p.addProperty("UserName", user);
        p.addProperty("RecommenderMemberCode", recommender);
        p.addProperty("MemberProfileId", String.valueOf(code + 1 - 10000));
        p.addProperty("MemberCode", String.valueOf(code + 1));
        p.addProperty("FullName", Store.str(q, "FullName").trim());
        p.addProperty("MobilePhone", phone);
        p.addProperty("MemberBand", "0");
        p.addProperty("MemberBandName", "普通会员");
        p.addProperty("UserType", "1");
        p.addProperty("CreationTime", Store.time(System.currentTimeMillis()));
        c.store.addMember(new Member(p));
        return Call.ok("注册成功，您的会员编号为" + (code + 1));
    }

    /** A PNG with 4 random digits; the answer is kept for this browser (and as store().lastCaptcha()). */
    static JsonObject validateCode(Call c) throws IOException {
        String text = c.store.digits(4);
        c.visit().addProperty("Captcha", text);
        c.store.setLastCaptcha(text);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(0xF0F0F0));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new java.awt.Color(0x203080));
        for (int i = 0; i < 4; i++) {
            int bits = FONT[text.charAt(i) - '0'];
            for (int b = 0; b < 15; b++) {
                if ((bits >> (14 - b) & 1) != 0) g.fillRect(10 + i * 22 + b % 3 * 5, 8 + b / 3 * 5, 5, 5);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        c.raw("image/png", out.toByteArray());
        return null;
    }

    /** True (and used up) when text is the captcha last shown to this browser. */
    private static boolean captchaOk(Call c, String text) {
        JsonObject v = c.visit();
        if (Store.str(v, "Captcha").isEmpty() || !Store.str(v, "Captcha").equals(text.trim())) return false;
        v.remove("Captcha");
        return true;
    }

    /** Why phone cannot be the phone of member self (null: another member), or null when it can. */
    private static String phoneError(Call c, Member self, String phone) {
        if (!phone.matches("1\\d{10}")) return "手机号码格式不正确";
        for (Member m : c.store.members()) {
            if (m != self && phone.equals(m.get("MobilePhone"))) return "该手机号码已被使用";
        }
        return null;
    }

    private static JsonObject change(Call c, String secret, String oldValue, String newValue, String name) {
        Member m = c.member();
        if (!m.check(secret, oldValue)) return Call.fail(1, "原" + name + "不正确");
        if (newValue.isEmpty()) return Call.fail(1, "新" + name + "不能为空");
        m.set(secret, newValue);
        return Call.ok(name + "修改成功");
    }

    /** Sets a secret of the signed-in member; once only when firstOnly (later through the change operation). */
    private static JsonObject set(Call c, String secret, String value, String name, boolean firstOnly) {
        Member m = c.member();
        if (firstOnly && m.isSet(secret)) return Call.fail(1, name + "已设置，请使用修改" + name);
        if (value.isEmpty()) return Call.fail(1, name + "不能为空");
        m.set(secret, value);
        return Call.ok(name + "设置成功");
    }

    /** Sets the pay password once; again (forgotten) after this browser answered the member's security questions. */
    static JsonObject setPayPassword(Call c) {
        boolean answered = c.member().code().equals(Store.str(c.visit(), "QAAnswered"));
        JsonObject r = set(c, "PayPassword", c.param("newPayPassword"), "支付密码", !answered);
        if (answered && r.get("result").getAsInt() == 0) c.visit().remove("QAAnswered");
        return r;
    }

    private static JsonObject check(Call c, String secret, String value, String name) {
        Member m = c.member();
        if (!m.isSet(secret)) return Call.fail(1, "您还没有设置" + name);
        return m.check(secret, value) ? Call.ok("验证成功") : Call.fail(1, name + "不正确");
    }

    /** The phone of a member after the captcha check (password recovery). */
    static JsonObject memberPhone(Call c) {
        if (!captchaOk(c, c.param("validateCode"))) return Call.fail(1, "验证码不正确");
        Member m = c.store.member(c.param("memberCode").trim());
        if (m == null) return Call.fail(1, "会员编号不存在");
        JsonObject r = Call.ok("");
        r.addProperty("mobilephone", m.get("MobilePhone"));
        return r;
    }

    private static Member byPhone(Call c, String phone) {
        for (Member m : c.store.members()) if (!phone.isEmpty() && phone.equals(m.get("MobilePhone"))) return m;
        return null;
    }

    /** Password recovery: a code to the phone of a member (memberCode, when sent, must own it). */
    static JsonObject sendResetSms(Call c) {
        String phone = c.param("mobilePhone").trim();
        Member m = byPhone(c, phone);
        if (m == null || !c.param("memberCode").isEmpty() && !m.code().equals(c.param("memberCode").trim())) {
            return Call.fail(1, "手机号码与会员不符");
        }
        c.store.sendSms(phone);
        return Call.ok("验证码已发送");
    }

    /** Captcha and SMS code right: this browser may then reset the phone owner's password (ResetPasswordByMobilePhone). */
    static JsonObject checkMobilePhone(Call c) {
        String phone = c.param("mobilePhone").trim();
        Member m = byPhone(c, phone);
        if (!captchaOk(c, c.param("validCode"))) return Call.fail(1, "图形验证码不正确");
        if (m == null || !c.store.useSms(phone, c.param("mobilePhoneCode").trim())) return Call.fail(1, "短信验证码不正确");
        c.visit().addProperty("ResetMember", m.code());
        return Call.ok("验证成功");
    }

    static JsonObject resetByPhone(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        if (m == null || !m.code().equals(Store.str(c.visit(), "ResetMember"))) return Call.fail(1, "请先验证手机号码");
        if (c.param("newPassword").isEmpty()) return Call.fail(1, "新密码不能为空");
        c.visit().remove("ResetMember");
        m.set("Password", c.param("newPassword"));
        return Call.ok("密码重置成功");
    }

    static JsonObject resetPwdSendCheck(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        String phone = c.param("mobilePhone").trim();
        if (m == null || !phone.equals(m.get("MobilePhone"))) return Call.fail(1, "手机号码与会员不符");
        if (c.param("newPassword").isEmpty()) return Call.fail(1, "新密码不能为空");
        if (!c.store.useSms(phone, c.param("mobilePhoneCode").trim())) return Call.fail(1, "短信验证码不正确");
        m.set("Password", c.param("newPassword"));
        return Call.ok("密码重置成功");
    }

    static JsonObject resetByAnswers(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        if (!answersOk(c, m)) return Call.fail(1, "密保答案不正确");
        if (c.param("newPassword").isEmpty()) return Call.fail(1, "新密码不能为空");
        m.set("Password", c.param("newPassword"));
        return Call.ok("密码重置成功");
    }

    /** Right answers are kept for this browser (QAAnswered: the member code), for SetPayPassword. */
    static JsonObject answerCheck(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        if (!answersOk(c, m)) return Call.fail(1, "密保答案不正确");
        c.visit().addProperty("QAAnswered", m.code());
        return Call.ok("答案正确");
    }

    private static boolean answersOk(Call c, Member m) {
        if (m == null || m.qa() == null) return false;
        for (int i = 1; i <= 3; i++) {
            if (!Store.str(m.qa(), "A" + i).equals(c.param("a" + i).trim())) return false;
        }
        return true;
    }

    /** A code to the signed-in member's own phone (before a password change). */
    static JsonObject sendOwnSms(Call c) {
        String phone = c.member().get("MobilePhone");
        if (phone.length() < 11) return Call.fail(1, "您还没有绑定手机号码");
        c.store.sendSms(phone);
        return Call.ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    private static JsonObject setBySms(Call c, String secret, String value, String name) {
        Member m = c.member();
        if (value.isEmpty()) return Call.fail(1, name + "不能为空");
        if (!c.store.useSms(m.get("MobilePhone"), c.param("mobilePhoneCode").trim())) return Call.fail(1, "短信验证码不正确");
        m.set(secret, value);
        return Call.ok(name + "设置成功");
    }

    /** The member's profile as the app reads it; the mall loads HeadImgUrl as is, the old app adds the host itself. */
    private static JsonObject profile(Call c, Member m) {
        JsonObject p = m.profile().deepCopy();
        if (c.mall()) p.addProperty("HeadImgUrl", c.url(m.get("HeadImgUrl")));
        return p;
    }

    /** Another member's public data (name, band), or an empty list. */
    static JsonObject profileByCode(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        JsonObject p = new JsonObject();
        if (m != null) {
            for (String f : new String[]{"MemberCode", "FullName", "NickName", "MemberBandName"}) p.addProperty(f, m.get(f));
            p.addProperty("HeadImgUrl", c.url(m.get("HeadImgUrl")));
        }
        return c.list(Call.ok(""), "MemberProfiles", m == null ? Collections.<JsonObject>emptyList() : Collections.singletonList(p));
    }

    /** The name is read from message. */
    static JsonObject fullName(Call c) {
        Member m = c.store.member(c.param("memberCode").trim());
        return m == null ? Call.fail(1, "会员编号不存在") : Call.ok(m.get("FullName"));
    }

    static JsonObject saveBank(Call c) {
        Member m = c.member();
        if (c.param("bankAccount").trim().isEmpty() || c.param("bankName").trim().isEmpty()) return Call.fail(1, "请填写开户银行和银行账号");
        m.profile().addProperty("BankAccount", c.param("bankAccount").trim());
        m.profile().addProperty("BankName", c.param("bankName").trim());
        m.profile().addProperty("BankBranchName", c.param("bankBranchName").trim());
        m.profile().addProperty("BankAccountName", m.get("FullName"));
        return Call.ok("保存成功");
    }

    static JsonObject modify(Call c) {
        Member m = c.member();
        JsonObject q = c.json("request");
        String name = Store.str(q, "FullName").trim(), id = Store.str(q, "IDCard").trim();
        if (name.isEmpty()) return Call.fail(1, "姓名不能为空");
        if (!id.isEmpty() && !id.matches("\\d{17}[\\dXx]")) return Call.fail(1, "身份证号码格式不正确");
        m.profile().addProperty("FullName", name);
        m.profile().addProperty("IDCard", id);
        return Call.ok("保存成功");
    }

    static JsonObject headImage(Call c) {
        Member m = c.member();
        byte[] image = c.base64("images");
        if (image.length == 0) return Call.fail(1, "请选择头像图片");
        m.profile().addProperty("HeadImgUrl", "/Images/Head/" + c.store.saveUpload(".jpg", image));
        return Call.ok("头像上传成功");
    }

    /** Step 1 of a phone change (old app and mall): old phone and login password; the new phone must be free. */
    static JsonObject checkOldPhone(Call c) {
        Member m = c.member();
        if (!m.get("MobilePhone").equals(c.param("oldMobilePhone").trim())) return Call.fail(1, "原手机号码不正确");
        if (!m.checkPassword(c.param("password"))) return Call.fail(1, "登录密码不正确");
        String error = phoneError(c, m, c.param("newMobilePhone").trim());
        if (error != null) return Call.fail(1, error);
        c.visit().addProperty("PhoneChange", m.code());
        return Call.ok("验证成功");
    }

    /** Step 1 of the mall's phone change from the settings screen: the second password. */
    static JsonObject phoneChangeBySecondPassword(Call c) {
        JsonObject r = check(c, "SecondPassword", c.param("secondPassword"), "二级密码");
        if (r.get("result").getAsInt() == 0) c.visit().addProperty("PhoneChange", c.member().code());
        return r;
    }

    private static boolean phoneChangeAllowed(Call c) {
        return c.member().code().equals(Store.str(c.visit(), "PhoneChange"));
    }

    static JsonObject sendNewPhoneSms(Call c, boolean afterStepOne) {
        Member m = c.member();
        if (afterStepOne && !phoneChangeAllowed(c)) return Call.fail(1, "请先验证二级密码");
        String phone = c.param("newMobilePhone").trim();
        String error = phoneError(c, m, phone);
        if (error != null) return Call.fail(1, error);
        c.store.sendSms(phone);
        return Call.ok("验证码已发送");
    }

    static JsonObject changePhone(Call c, String smsCode, boolean withCaptcha) {
        Member m = c.member();
        String phone = c.param("newMobilePhone").trim();
        if (!phoneChangeAllowed(c)) return Call.fail(1, "请先验证原手机号码");
        String error = phoneError(c, m, phone);
        if (error != null) return Call.fail(1, error);
        if (withCaptcha && !captchaOk(c, c.param("validCode"))) return Call.fail(1, "图形验证码不正确");
        if (!c.store.useSms(phone, smsCode.trim())) return Call.fail(1, "短信验证码不正确");
        c.visit().remove("PhoneChange");
        m.profile().addProperty("MobilePhone", phone);
        return Call.ok("手机号码修改成功");
    }

    /** Binds a phone for a member who has none. */
    static JsonObject setPhone(Call c) {
        Member m = c.member();
        if (m.get("MobilePhone").trim().length() >= 11) return Call.fail(1, "您已绑定手机号码");
        String phone = c.param("mobilePhone").trim();
        String error = phoneError(c, m, phone);
        if (error != null) return Call.fail(1, error);
        m.profile().addProperty("MobilePhone", phone);
        return Call.ok("手机号码绑定成功");
    }

    /** isshow: the member has no valid paid registration order (type 1) yet. */
    static JsonObject showRegisterProducts(Call c) {
        Member m = c.member();
        boolean registered = false;
        for (JsonObject o : c.store.rows("Orders")) {
            registered |= m.code().equals(Store.str(o, "MemberCode")) && Store.str(o, "OrderType").equals("1")
                    && Store.str(o, "IsPayed").equalsIgnoreCase("True") && !Store.str(o, "IsValid").equals("False");
        }
        JsonObject r = Call.ok("");
        r.addProperty("isshow", !registered);
        return r;
    }

    /** content.QAs[0] {MemberCode, Q1..Q3} without the answers, or content {} when the member has none. */
    static JsonObject qa(Call c, Member m) {
        JsonObject r = Call.ok("");
        if (m == null || m.qa() == null) {
            r.add("content", new JsonObject());
            return r;
        }
        JsonObject q = new JsonObject();
        q.addProperty("MemberCode", m.code());
        for (int i = 1; i <= 3; i++) q.addProperty("Q" + i, Store.str(m.qa(), "Q" + i));
        return c.list(r, "QAs", Collections.singletonList(q));
    }

    /**
     * Stores the three questions and answers unless refused: Save only while none are set; UpdateQA
     * checks the login password when one is sent (the app's screens send none).
     */
    static JsonObject saveQa(Call c, String refusal) {
        Member m = c.member();
        if (refusal != null) return Call.fail(1, refusal);
        JsonObject qa = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            if (c.param("q" + i).trim().isEmpty() || c.param("a" + i).trim().isEmpty()) return Call.fail(1, "请选择问题并填写答案");
            qa.addProperty("Q" + i, c.param("q" + i).trim());
            qa.addProperty("A" + i, c.param("a" + i).trim());
        }
        m.setQa(qa);
        return Call.ok("密保问题设置成功");
    }

    /** The member's help-desk chat account, derived from the member code (the com.hyphenate stand-in's ChatClient accepts these). */
    static JsonObject chatUser(Call c) {
        Member m = c.member();
        JsonObject r = Call.ok("");
        r.addProperty("username", "hx" + m.code());
        r.addProperty("password", Member.hash("chat", m.code()).substring(0, 16));
        return r;
    }
}
