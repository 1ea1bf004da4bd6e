/*
 * Wraps the cash-withdrawal endpoints of the remote service: reading the member's balance and the
 * bank cards available for withdrawal, creating a withdrawal order, paging through past orders,
 * and voiding one. Each method fills a string map and calls get or post on the shared Rest
 * instance, using the endpoint that service builds from a static op name. It then logs the result
 * code and message and returns the Result unchanged. The class holds no mutable fields, so the
 * calls need no set order between them.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApplyCashWebService extends BaseWebService {
    
    private static final Logger logger = LoggerFactory.getLogger(ApplyCashWebService.class);

    public final static String GetMemberBalance = op(ApplyCashWebService.class, "GetMemberBalance");
    public final static String SaveApplyCashOrder = op(ApplyCashWebService.class, "SaveApplyCashOrder");
    public final static String Query = op(ApplyCashWebService.class, "Query");
    public final static String InvalidOrder = op(ApplyCashWebService.class, "InvalidOrder");
    public final static String GetApplyCashBankCard = op(ApplyCashWebService.class, "GetApplyCashBankCard");
    
    /**
     * 获取可提现银行卡
     */
    public Result doGetApplyCashBankCard() {
        // A null map is passed, so the card lookup sends no parameters of its own.
        Map<String, String> headers = null;
        Result result = Rest.getInstance().get(service(GetApplyCashBankCard), headers);
        // 记录日志
        logger.info("doGetApplyCashBankCard Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    

    /**
     * 
     * 获取余额
     */
    public Result doGetMemberBalance() {
       
        // An empty map is passed here where doGetApplyCashBankCard passes null; neither adds any
        // parameters.
        HashMap<String, String> headers = new HashMap<String, String>();
        Result result = Rest.getInstance().get(service(GetMemberBalance), headers);

        // 记录日志
        logger.info("doGetMemberBalance Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * 添加一个新的提现记录
     * 
     * @param bankCardId
     * @param collectionAccount
     * @param amount
     * @param remark
     */
    public Result doSaveApplyCashOrder(String bankCardId, String collectionAccount, String amount, String remark) {
        Map<String, String> headers = new HashMap<String, String>();

        // Each null argument is replaced by an empty string, so all four keys are always sent;
        // amount stays text, and no number format is checked here.
        headers.put("bankCardId", bankCardId == null ? "" : bankCardId);
        headers.put("collectionAccount", collectionAccount == null ? "" : collectionAccount);
        headers.put("amount", amount == null ? "" : amount);
        headers.put("remark", remark == null ? "" : remark);

        Result result = Rest.getInstance().post(service(SaveApplyCashOrder), headers);

        // 记录日志
        logger.info("doSaveApplyCashOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }

    /**
     * 查询提现记录
     * @param applyCashCode   单号
     * @param statusType 当前的状态
     * @param startDate 开始时间
     * @param endTime 结束时间
     * @param pageIndex 页码
     */
    public Result doQuery(String applyCashCode, String statusType, String startDate, String endTime, int pageIndex) {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("applyCashCode", applyCashCode == null ? "" : applyCashCode);
        // statusType is the one value not guarded, so a null status is put into the map as null
        // rather than as "".
        headers.put("statusType", statusType);
        headers.put("startDate", startDate == null ? "" : startDate);
        headers.put("endTime", endTime == null ? "" : endTime);

        // The end value is sent under both endTime and endDate, so each key holds the same text.
        headers.put("endDate", endTime == null ? "" : endTime);        
        // The page size always comes from getDefaultPageSize, so callers choose only the page
        // index.
        headers.put("pageSize", String.valueOf(getDefaultPageSize()));
        headers.put("currentPageIndex", String.valueOf(pageIndex));
        
        Result result = Rest.getInstance().post(service(Query), headers);

        // 记录日志
        logger.info("doQuery Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
    
    
    /**
     * 作废提现记录
     */
    public Result doInvalidOrder(String applyCashId, boolean inValid) {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("applyCashId", applyCashId == null ? "" : applyCashId);
        // The boolean is sent as the text "true" or "false".
        headers.put("inValid", String.valueOf(inValid));
        Result result = Rest.getInstance().post(service(InvalidOrder), headers);

        // 记录日志
        logger.info("doInvalidOrder Result=" + result.getResult() + ";message=" + result.getMessage());
        return result;
    }
}
