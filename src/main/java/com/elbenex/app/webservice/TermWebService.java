/*
 * Posts a term-type query to the remote QueyrTerm operation and returns the server's Result
 * unchanged after logging its result code and message.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//条款WebService
public class TermWebService extends BaseWebService{
    private static final Logger logger = LoggerFactory.getLogger(TermWebService.class);
    public static final String QueyrTerm = op(TermWebService.class, "QueyrTerm");
    
    public Result doQueyrTerm(String termType){
        Map<String,String> params = new HashMap<String,String>();
        // The server field name is lowercase termtype, and the value is passed through as given,
        // even null.
        params.put("termtype",termType);
        Result result = Rest.getInstance().post(service(QueyrTerm),params);
        logger.info("doQueyrTerm Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }
}
