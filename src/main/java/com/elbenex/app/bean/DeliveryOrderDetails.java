package com.elbenex.app.bean;

/**
 * 发货单明细, 同OrderDetails
 */
public class DeliveryOrderDetails extends OrderDetails {
}
