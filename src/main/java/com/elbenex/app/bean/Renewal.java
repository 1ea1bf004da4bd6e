/*
 * Mutable record that extends Base and holds only strings: identifiers, money and PV amounts,
 * payment fields, the consignee's address, delivery and audit fields, name fields such as
 * memberName and orderTypeName, and third-party payment details. Every field starts as an empty
 * string, so getters return "" rather than null until a setter stores something else. No method
 * parses, validates or derives one field from another, so callers that need numbers, dates or
 * flags must convert the strings themselves.
 */
package com.elbenex.app.bean;

public class Renewal extends Base {
	/**
	 * Public string constants for callers; no method in this class reads them, so changing their
	 * values affects only code outside this class.
	 */
	public static final String NAME = "Renewal";
	public static final String ID = "RenewalId";
	public static final String ORDER_TYPE = "OrderType";

	/**
	 * Each field from renewalId to lastModifiedByUserId is set on its own. Setting totalAmount,
	 * for example, does not touch productAmount or deliveryFee, so any relation among them must be
	 * kept by the caller.
	 */
	private String renewalId = "";
	private String renewalCode = "";
	private String memberCode = "";
	/**
	 * Amounts and PV are text, so a value such as "12.50" is kept exactly as given, and a
	 * non-numeric string is accepted without error.
	 */
	private String productAmount = "";
	private String productPV = "";
	private String totalAmount = "";
	private String deliveryFee = "";
	private String payDate = "";
	/**
	 * Flag fields such as isPayed, isValid, isRollBack and isDelivery are strings, not booleans.
	 * Whatever encoding the caller uses is stored unchanged, and the empty default is neither true
	 * nor false.
	 */
	private String isPayed = "";
	private String orderType = "";
	private String payWalletType = "";
	private String consigneeType = "";
	private String phone = "";
	private String consignee = "";
	private String province = "";
	private String city = "";
	private String county = "";
	private String consigneeAddress = "";
	private String postalCode = "";
	private String remark = "";
	private String isValid = "";
	private String isRollBack = "";
	private String isDelivery = "";
	private String deliveryType = "";
	private String deliveryOrderCode = "";
	private String creationTime = "";
	private String createdByUserId = "";
	private String lastModificationTime = "";
	private String lastModifiedByUserId = "";

	/**
	 * deliveryTypeName, orderTypeName, memberName and the shop fields sit beside coded values such
	 * as deliveryType and orderType. No setter fills one from the other, so each must be assigned
	 * separately.
	 */
	private String deliveryTypeName = "";
	private String status = "";
	private String orderTypeName = "";
	private String memberName = "";
	private String shopCode = "";
	private String shopOwnerMemberName = "";

	/**
	 * ProductName is capitalised, unlike the fields above, so its setter can assign it without
	 * "this." because the parameter name differs in case.
	 */
	private String ProductName = "";
	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getRenewalId() {
		return renewalId;
	}

	/**
	 * Setters accept null, which replaces the empty-string default and makes the matching getter
	 * return null afterwards.
	 */
	public void setRenewalId(String renewalId) {
		this.renewalId = renewalId;
	}

	public String getRenewalCode() {
		return renewalCode;
	}

	public void setRenewalCode(String renewalCode) {
		this.renewalCode = renewalCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(String productAmount) {
		this.productAmount = productAmount;
	}

	public String getProductPV() {
		return productPV;
	}

	public void setProductPV(String productPV) {
		this.productPV = productPV;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getIsPayed() {
		return isPayed;
	}

	/**
	 * Stores the value as given. Nothing here ties isPayed to payDate, so either can be set
	 * without the other.
	 */
	public void setIsPayed(String isPayed) {
		this.isPayed = isPayed;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPayWalletType() {
		return payWalletType;
	}

	public void setPayWalletType(String payWalletType) {
		this.payWalletType = payWalletType;
	}

	public String getConsigneeType() {
		return consigneeType;
	}

	public void setConsigneeType(String consigneeType) {
		this.consigneeType = consigneeType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIsValid() {
		return isValid;
	}

	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public String getIsRollBack() {
		return isRollBack;
	}

	public void setIsRollBack(String isRollBack) {
		this.isRollBack = isRollBack;
	}

	public String getIsDelivery() {
		return isDelivery;
	}

	public void setIsDelivery(String isDelivery) {
		this.isDelivery = isDelivery;
	}

	public String getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(String deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getDeliveryOrderCode() {
		return deliveryOrderCode;
	}

	public void setDeliveryOrderCode(String deliveryOrderCode) {
		this.deliveryOrderCode = deliveryOrderCode;
	}

	public String getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}

	public String getCreatedByUserId() {
		return createdByUserId;
	}

	public void setCreatedByUserId(String createdByUserId) {
		this.createdByUserId = createdByUserId;
	}

	public String getLastModificationTime() {
		return lastModificationTime;
	}

	public void setLastModificationTime(String lastModificationTime) {
		this.lastModificationTime = lastModificationTime;
	}

	public String getLastModifiedByUserId() {
		return lastModifiedByUserId;
	}

	public void setLastModifiedByUserId(String lastModifiedByUserId) {
		this.lastModifiedByUserId = lastModifiedByUserId;
	}

	public String getDeliveryTypeName() {
		return deliveryTypeName;
	}

	public void setDeliveryTypeName(String deliveryTypeName) {
		this.deliveryTypeName = deliveryTypeName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderTypeName() {
		return orderTypeName;
	}

	public void setOrderTypeName(String orderTypeName) {
		this.orderTypeName = orderTypeName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public String getShopOwnerMemberName() {
		return shopOwnerMemberName;
	}

	public void setShopOwnerMemberName(String shopOwnerMemberName) {
		this.shopOwnerMemberName = shopOwnerMemberName;
	}

	/**
	 * These five fields also use capitalised names and start as empty strings. Like the rest,
	 * TransactionTime and ReceivedDate are kept as raw text, with no date parsing or format check.
	 */
	private String ThirdPartyBillCode = "";

	private String ThirdPartyPayType = "";

	private String TransactionTime = "";

	private String IsReceived = "";

	private String ReceivedDate = "";

	public String getThirdPartyBillCode() {
		return ThirdPartyBillCode;
	}

	/**
	 * Assigns without "this." because the field name starts with a capital letter, so the
	 * lower-case parameter does not shadow it.
	 */
	public void setThirdPartyBillCode(String thirdPartyBillCode) {
		ThirdPartyBillCode = thirdPartyBillCode;
	}

	public String getThirdPartyPayType() {
		return ThirdPartyPayType;
	}

	public void setThirdPartyPayType(String thirdPartyPayType) {
		ThirdPartyPayType = thirdPartyPayType;
	}

	public String getTransactionTime() {
		return TransactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		TransactionTime = transactionTime;
	}

	public String getIsReceived() {
		return IsReceived;
	}

	public void setIsReceived(String isReceived) {
		IsReceived = isReceived;
	}

	public String getReceivedDate() {
		return ReceivedDate;
	}

	public void setReceivedDate(String receivedDate) {
		ReceivedDate = receivedDate;
	}

}
