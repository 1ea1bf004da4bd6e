/*
 * Wraps member-profile server operations: reading profiles, saving bank details, changing the head
 * image, and several ways of setting or changing the mobile phone. Each method builds a string
 * map, gets its URL by passing an operation constant to service(), sends it through the shared
 * Rest instance and logs the result and message. The two parameterless reads use GET and all other
 * methods use POST. Most methods replace null arguments with "" so every key is sent. doModify,
 * doGetMemberProfileByMemberCode and the three UpdateMobilePhone steps do not. The class holds no
 * instance state, so each call stands alone.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberProfileWebService extends BaseWebService {

    private static final Logger logger = LoggerFactory.getLogger(MemberProfileWebService.class);
    public static final String GetMemberProfile = op(MemberProfileWebService.class, "GetMemberProfile");
    public static final String Save = op(MemberProfileWebService.class, "Save");
    public static final String GetFullName = op(MemberProfileWebService.class, "GetFullName");
    public static final String UpdateHeadImgUrl = op(MemberProfileWebService.class, "UpdateHeadImgUrl");
    public static final String CheckOldMobilePhone = op(MemberProfileWebService.class, "CheckOldMobilePhone");
    public static final String SendMobilePhoneCode = op(MemberProfileWebService.class, "SendMobilePhoneCode");
    public static final String ChangeMobilePhone = op(MemberProfileWebService.class, "ChangeMobilePhone");
    public static final String SetMobilePhone = op(MemberProfileWebService.class, "SetMobilePhone");
    /**
     * These operation names are private, so only this class's methods can target them.
     */
    private static final String GetMemberProfileByMemberCode = op(MemberProfileWebService.class, "GetMemberProfileByMemberCode");
    private static final String IsShowRegisterProducts = op(MemberProfileWebService.class, "IsShowRegisterProducts");
    private static final String Modify = op(MemberProfileWebService.class, "Modify");
    private static final String QueryShopMember = op(MemberProfileWebService.class, "QueryShopMember");

    /**
     * Three operations named as numbered steps of a phone update. Nothing in this class links them
     * or checks the order in which they are called.
     */
    private static final String UpdateMobilePhoneOne = op(MemberProfileWebService.class, "UpdateMobilePhoneOne");
    private static final String UpdateMobilePhoneTwo = op(MemberProfileWebService.class, "UpdateMobilePhoneTwo");
    private static final String UpdateMobilePhoneThr = op(MemberProfileWebService.class, "UpdateMobilePhoneThr");

    /**
     * Sends the new number with the verification code. The code goes under the key
     * "mobilePhonCode", spelled without the second e, unlike the "mobilePhoneCode" key in
     * doChangeMobilePhone.
     */
    public Result doUpdateMobilePhoneThr(String newMobilePhone, String mobilePhoneCode) {
        Map<String, String> map = new HashMap<>();
        map.put("newMobilePhone", newMobilePhone);
        map.put("mobilePhonCode", mobilePhoneCode);
        String url = service(UpdateMobilePhoneThr);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doUpdateMobilePhoneThr Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Sends only the new number, and a null is placed in the map as-is.
     */
    public Result doUpdateMobilePhoneTwo(String newMobilePhone) {
        Map<String, String> map = new HashMap<>();
        map.put("newMobilePhone", newMobilePhone);
        String url = service(UpdateMobilePhoneTwo);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doUpdateMobilePhoneTwo Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Sends only the second password, and a null is placed in the map as-is rather than changed to
     * "".
     */
    public Result doUpdateMobilePhoneOne(String secondPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("secondPassword", secondPassword);
        String url = service(UpdateMobilePhoneOne);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doUpdateMobilePhoneOne Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * There is no null guard here: a null jsonObject throws NullPointerException at toString()
     * before any request is made. The group-buy save methods instead fall back to "{}".
     */
    public Result doModify(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        map.put("request", jsonObject.toString());
        String url = service(Modify);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doModify Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Issues a GET and passes null in place of a parameter map.
     */
    public Result doIsShowRegisterProducts() {
        Map<String, String> map = new HashMap<>();
        String url = service(IsShowRegisterProducts);
        Result result = Rest.getInstance().get(url, null);
        logger.info("doIsShowRegisterProducts Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The page size is fixed at 10, and only the page index changes from call to call.
     */
    public Result doQueryShopMember(int currentPageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(10));
        map.put("currentPageIndex", "" + currentPageIndex);
        String url = service(QueryShopMember);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doQueryShopMember Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * memberCode is put in the map unchanged, so a null stays a null value.
     */
    public Result doGetMemberProfileByMemberCode(String memberCode) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        String url = service(GetMemberProfileByMemberCode);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doGetMemberProfileByMemberCode Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    public Result doSetMobilePhone(String mobilePhone) {
        Map<String, String> map = new HashMap<>();
        // A null number becomes "" so the mobilePhone key is always sent.
        map.put("mobilePhone", mobilePhone == null ? "" : mobilePhone);
        String url = service(SetMobilePhone);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSetMobilePhone Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * password is sent as "validCode" and mobilePhonCode as "mobilePhoneCode", with each null
     * replaced by "".
     */
    public Result doChangeMobilePhone(String newMobilePhone, String password, String mobilePhonCode) {
        Map<String, String> map = new HashMap<>();
        map.put("newMobilePhone", newMobilePhone == null ? "" : newMobilePhone);
        map.put("validCode", password == null ? "" : password);
        map.put("mobilePhoneCode", mobilePhonCode == null ? "" : mobilePhonCode);
        String url = service(ChangeMobilePhone);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doChangeMobilePhone Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The number is sent under "newMobilePhone", the same key that doUpdateMobilePhoneTwo and
     * doChangeMobilePhone use.
     */
    public Result doSendMobilePhoneCode(String mobilePhone) {
        Map<String, String> map = new HashMap<>();
        map.put("newMobilePhone", mobilePhone == null ? "" : mobilePhone);
        String url = service(SendMobilePhoneCode);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSendMobilePhoneCode Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The image argument is sent under the key "password". All three values default to "" when
     * null.
     */
    public Result doCheckOldMobilePhone(String oldMobilePhone, String newMobilePhone, String image) {
        Map<String, String> map = new HashMap<>();
        map.put("oldMobilePhone", oldMobilePhone == null ? "" : oldMobilePhone);
        map.put("newMobilePhone", newMobilePhone == null ? "" : newMobilePhone);
        map.put("password", image == null ? "" : image);
        String url = service(CheckOldMobilePhone);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doCheckOldMobilePhone Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * The image id goes under the key "images", with "" sent in place of null.
     */
    public Result doUpdateHeadImgUrl(String imageId) {
        Map<String, String> map = new HashMap<>();
        map.put("images", imageId == null ? "" : imageId);
        String url = service(UpdateHeadImgUrl);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doUpdateHeadImgUrl Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Sends a GET with an empty map, so this method adds no parameters.
     */
    public Result doGetMemberProfile() {
        HashMap<String, String> map = new HashMap<>();
        String url = service(GetMemberProfile);
        Result result = Rest.getInstance().get(url, map);
        logger.info("doGetMemberProfile Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Posts the shop code and three bank fields. Each null is replaced by "" so all four keys are
     * always present.
     */
    public Result doSave(String shopCode, String bankAccount, String bankName, String bankBranchName) {
        Map<String, String> map = new HashMap<>();
        map.put("shopCode", shopCode == null ? "" : shopCode);
        map.put("bankAccount", bankAccount == null ? "" : bankAccount);
        map.put("bankName", bankName == null ? "" : bankName);
        map.put("bankBranchName", bankBranchName == null ? "" : bankBranchName);
        String url = service(Save);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * Looks up a full name by member code, posting "" in place of a null code.
     */
    public Result doGetFullName(String memberCode) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode == null ? "" : memberCode);
        String url = service(GetFullName);
        Result result = Rest.getInstance().post(url, map);
        logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
