/*
 * Copies a member profile into local storage and reads a display name back. setMemberInfo spreads
 * the fields over two stores. Identity fields go to the SPStaticUtils store under s-prefixed keys.
 * Name, phone, code, user type and the second-password flag also go to the AppConfig file through
 * SharedPreferencesHelper, where null values are stored as "".
 */
package com.elbenex.app.helper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.elbenex.app.bean.MemberProfile;

public class MemberInfo {
    public static void setMemberInfo(MemberProfile info) throws Exception {
        SPStaticUtils.put("sMemberProfileCode", info.getMemberCode());
        SPStaticUtils.put("sMemberBand", info.getMemberBand());
        SPStaticUtils.put("sMemberFullName", info.getFullName());
        SPStaticUtils.put("sNickName", info.getNickName());
        SPStaticUtils.put("sMemberPhone", info.getMobilePhone());
        SPStaticUtils.put("sCreationTime", info.getCreationTime());

        SPStaticUtils.put("sHeadImgUrl", info.getHeadImgUrl());
        SharedPreferencesHelper.write(Utils.getApp(), "FULL_NAME", info.getFullName());
        SharedPreferencesHelper.write(Utils.getApp(), "PHONE", info.getMobilePhone());
        SharedPreferencesHelper.write(Utils.getApp(), "MEMBER_CODE", info.getMemberCode());

        SharedPreferencesHelper.write(Utils.getApp(), "USERTYPE", info.getUserType());
        SharedPreferencesHelper.write(Utils.getApp(), "IsSetSecPwd", info.getIsSetSecPwd());
      // 未设置二级密码时记为"1"，否则记为"0"
        if (info.getIsSetSecPwd().equals("False")) {
            SPStaticUtils.put("ISSETSECPWD", "1");
        } else {
            SPStaticUtils.put("ISSETSECPWD", "0");
        }
    }

    public static String getMemberName() {
        String memberName = "";
        // Prefers the full name, falls back to the nickname, and returns "" when both are empty.
        if (!"".equals(SPStaticUtils.getString("sMemberFullName"))) {
            memberName = SPStaticUtils.getString("sMemberFullName");
        } else if (!"".equals(SPStaticUtils.getString("sNickName"))) {
            memberName = SPStaticUtils.getString("sNickName");
        }
        return memberName;
    }
}
