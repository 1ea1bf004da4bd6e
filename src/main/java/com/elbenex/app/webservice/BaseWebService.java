package com.elbenex.app.webservice;

import com.elbenex.app.api.ApiConfig;

/**
 * WebService基类: 接口地址为 host + "/XxxWebService.asmx/操作名"
 */
public class BaseWebService {

    /** 操作名, 如 op(AddressWebService.class, "Save") = "AddressWebService.asmx/Save" */
    public static String op(Class<?> service, String name) {
        return service.getSimpleName() + ".asmx/" + name;
    }

    public static int getDefaultPageSize() {
        return ApiConfig.PAGE_SIZE;
    }

    /** 当前服务器 */
    public String service(String op) {
        return ApiConfig.getHost() + "/" + op;
    }

    /** 旧版服务器 */
    public String serviceOld(String op) {
        return ApiConfig.getOldHost() + "/" + op;
    }

    /** 商城服务器 */
    public String serviceYZMALL(String op) {
        return ApiConfig.SP_API_URL_MALL + "/" + op;
    }

    public String serviceWxPay(String op) {
        return service(op);
    }

    /** 旧版app在商城的微信支付 */
    public String serviceOldHjswAppInYaoZhuangWxPay(String op) {
        return serviceYZMALL(op);
    }

    public String serviceAlipayPay(String op) {
        return service(op);
    }

    public String serviceUnionPay(String op) {
        return service(op);
    }

    public String serviceTxLive(String op) {
        return service(op);
    }
}
