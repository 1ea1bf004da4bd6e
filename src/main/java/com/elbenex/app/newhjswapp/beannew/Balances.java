/*
 * Holds one member's balance figures as text, one String per balance kind plus a member code and
 * name, with getters and setters and the superclass Base. Every field starts as an empty string,
 * but the setters store whatever they get, including null. Only the four Mall getters and
 * getRemittingBalance turn null back into "", so callers of the other getters must still be ready
 * for null.
 */
package com.elbenex.app.newhjswapp.beannew;

import com.elbenex.app.bean.Base;

public class Balances extends Base {

    String MemberCode= "";
    String MemberName= "";
    String BonusBalance= "";
    String FirstOrderBalance= "";
    String LimitedBalance= "";
    String RemittingBalance= "";
    String MallRemittingBalance= "";
    String MallBonusBalance= "";
    String MallBonusBalanceName= "";
    String MallRemittingBalanceName= "";

    /**
     * Returns "" rather than null, so a value cleared with null still reads as empty text; for
     * example, after setMallRemittingBalance(null) this yields "".
     */
    public String getMallRemittingBalance() {
        return MallRemittingBalance==null?"":MallRemittingBalance;
    }

    public void setMallRemittingBalance(String mallRemittingBalance) {
        MallRemittingBalance = mallRemittingBalance;
    }

    public String getMallBonusBalance() {
        return MallBonusBalance==null?"":MallBonusBalance;
    }

    public void setMallBonusBalance(String mallBonusBalance) {
        MallBonusBalance = mallBonusBalance;
    }

    public String getMallBonusBalanceName() {
        return MallBonusBalanceName==null?"":MallBonusBalanceName;
    }

    public void setMallBonusBalanceName(String mallBonusBalanceName) {
        MallBonusBalanceName = mallBonusBalanceName;
    }

    public String getMallRemittingBalanceName() {
        return MallRemittingBalanceName==null?"":MallRemittingBalanceName;
    }

    public void setMallRemittingBalanceName(String mallRemittingBalanceName) {
        MallRemittingBalanceName = mallRemittingBalanceName;
    }

    public String getRemittingBalance() {
        return RemittingBalance==null?"":RemittingBalance;
    }

    public void setRemittingBalance(String remittingBalance) {
        RemittingBalance = remittingBalance;
    }

    /**
     * From here on the getters return the field exactly as set, with no null check, unlike the
     * balance getters above.
     */
    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    /**
     * Amounts are strings, so any arithmetic on BonusBalance, FirstOrderBalance or LimitedBalance
     * needs parsing first, and a null set here comes back as null.
     */
    public String getBonusBalance() {
        return BonusBalance;
    }

    public void setBonusBalance(String bonusBalance) {
        BonusBalance = bonusBalance;
    }

    public String getFirstOrderBalance() {
        return FirstOrderBalance;
    }

    public void setFirstOrderBalance(String firstOrderBalance) {
        FirstOrderBalance = firstOrderBalance;
    }

    public String getLimitedBalance() {
        return LimitedBalance;
    }

    public void setLimitedBalance(String limitedBalance) {
        LimitedBalance = limitedBalance;
    }
}
