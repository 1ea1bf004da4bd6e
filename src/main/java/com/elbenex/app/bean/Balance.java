/*
 * Holds one member's balances as Strings. Most have a matching display-name field (bonus,
 * available, limited, mall remitting, mall bonus), while RemittingBalance has none. Every field
 * starts as "". The getters for all five name fields and for MallRemittingBalance,
 * MallBonusBalance and RemittingBalance turn a null back into "". The getters for MemberCode,
 * MemberName, BonusBalance, FirstOrderBalance and LimitedBalance return whatever was stored, null
 * included.
 */
package com.elbenex.app.bean;

public class Balance extends Base {
	
	/**
	 * Starts as "", but the setter accepts null and getMemberCode passes it through unchanged.
	 */
	String MemberCode = "";

	String MemberName = "";

	/**
	 * Amounts are kept as text. Callers must parse them before any arithmetic, and nothing here
	 * checks their format.
	 */
	String BonusBalance = "";//奖金

	String FirstOrderBalance = "";//可用余额

	String LimitedBalance = "";
	
	String RemittingBalance = "";//订单积分余额
	
	String MallRemittingBalance = "";//积分
	
	String MallBonusBalance = "";//拓客奖金余额
	
	String MallBonusBalanceName = "";//拓客奖金余额
	
	String MallRemittingBalanceName = "";//积分
	
	String FirstOrderBalanceName = "";//可用余额
	
	String BonusBalanceName = "";//奖金
	
	String LimitedBalanceName = "";
	

	public String getFirstOrderBalanceName() {
		// For example, after setFirstOrderBalanceName(null) this returns "" rather than null.
		return FirstOrderBalanceName == null ? "":FirstOrderBalanceName;
	}

	public void setFirstOrderBalanceName(String firstOrderBalanceName) {
		FirstOrderBalanceName = firstOrderBalanceName;
	}

	public String getBonusBalanceName() {
		return BonusBalanceName == null ? "":BonusBalanceName;
	}

	public void setBonusBalanceName(String bonusBalanceName) {
		BonusBalanceName = bonusBalanceName;
	}

	public String getLimitedBalanceName() {
		return LimitedBalanceName == null ? "":LimitedBalanceName;
	}

	public void setLimitedBalanceName(String limitedBalanceName) {
		LimitedBalanceName = limitedBalanceName;
	}

	public String getMallBonusBalanceName() {
		return MallBonusBalanceName == null ? "":MallBonusBalanceName;
	}

	public void setMallBonusBalanceName(String mallBonusBalanceName) {
		MallBonusBalanceName = mallBonusBalanceName;
	}

	public String getMallRemittingBalanceName() {
		return MallRemittingBalanceName== null ? "":MallRemittingBalanceName;
	}

	public void setMallRemittingBalanceName(String mallRemittingBalanceName) {
		MallRemittingBalanceName = mallRemittingBalanceName;
	}

	public String getMallRemittingBalance() {
		return MallRemittingBalance == null ? "":MallRemittingBalance;
	}

	public void setMallRemittingBalance(String mallRemittingBalance) {
		MallRemittingBalance = mallRemittingBalance;
	}

	public String getMallBonusBalance() {
		return MallBonusBalance== null ? "":MallBonusBalance;
	}

	public void setMallBonusBalance(String mallBonusBalance) {
		MallBonusBalance = mallBonusBalance;
	}

	public String getRemittingBalance() {
		return RemittingBalance== null ? "":RemittingBalance;
	}

	public void setRemittingBalance(String remittingBalance) {
		RemittingBalance = remittingBalance;
	}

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

	public String getBonusBalance() {
		// No null guard here, unlike getMallBonusBalance, so a null passed to setBonusBalance
		// comes back as null.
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
