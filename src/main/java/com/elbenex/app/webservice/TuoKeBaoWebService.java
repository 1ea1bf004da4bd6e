/*
 * Wraps four remote operations of one service: three parameterless GET lookups and one paged POST
 * detail query. Every method sends its request through the shared Rest instance, logs the Result's
 * code and message, and hands the Result back untouched, so callers check success themselves.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TuoKeBaoWebService extends BaseWebService{
    private static final Logger logger = LoggerFactory.getLogger(TuoKeBaoWebService.class);
    /**
     * Each constant is the op() name for one remote operation, and service() turns it into the
     * request target.
     */
    public static final String GetBalance = op(TuoKeBaoWebService.class, "GetBalance");
    public static final String GetTuoKeBaoByMemberCode = op(TuoKeBaoWebService.class, "GetTuoKeBaoByMemberCode");
    public static final String QueryDetail = op(TuoKeBaoWebService.class, "QueryDetail");
    public static final String GetMyTuoKeBao = op(TuoKeBaoWebService.class, "GetMyTuoKeBao");
    
    public Result doGetMyTuoKeBao(){
        // Passes null for parameters, so nothing from this method identifies what is queried;
        // doGetBalance and doGetTuoKeBaoByMemberCode follow the same pattern.
        Result result = Rest.getInstance().get(service(GetMyTuoKeBao), null);
        logger.info("doGetMyTuoKeBao Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    public Result doGetBalance(){
        Result result = Rest.getInstance().get(service(GetBalance), null);
        logger.info("doGetBalance Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    public Result doGetTuoKeBaoByMemberCode(){
        Result result = Rest.getInstance().get(service(GetTuoKeBaoByMemberCode), null);
        logger.info("doGetTuoKeBaoByMemberCode Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
    
    public Result doQueryDetail(int pageIndex){
        Map<String,String> params = new HashMap<String,String>();
        // pageIndex is sent as text, so 3 becomes "3"; the page size comes from getDefaultPageSize
        // rather than from a caller argument.
        params.put("currentPageIndex",""+pageIndex);
        params.put("pageSize",String.valueOf(getDefaultPageSize()));
        Result result = Rest.getInstance().post(service(QueryDetail), params);
        logger.info("doQueryDetail Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
}
