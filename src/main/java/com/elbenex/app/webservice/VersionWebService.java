/*
 * Queries the server for app version information in four ways. One GET asks for the latest
 * version, and one POST sends the client's version code. A newer GET operation is reached through
 * both service() and serviceOld(). Each call logs through slf4j, and three also print the response
 * JSON to the Android log.
 */
package com.elbenex.app.webservice;

import android.util.Log;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionWebService extends BaseWebService{
    private static final Logger logger = LoggerFactory.getLogger(VersionWebService.class);
    public static final String AppUpdate = op(VersionWebService.class, "AppUpdate");
    /**
     * The constant name differs from the operation name: LastVersion maps to the remote
     * GetLastVersion.
     */
    public static final String LastVersion = op(VersionWebService.class, "GetLastVersion");
    public static final String GetLastVersionNew = op(VersionWebService.class, "GetLastVersionNew" );

    /**
     * 获取: 最新版本;
     * @return Result
     */
    public Result doGetLastVersion(){
        Result result = Rest.getInstance().get(service(LastVersion), null);
        logger.info("doGetLastVersion Result="+result.getResult()+";message="+result.getMessage());
        return result;
    }

    /**
     * doGetAppUpdateVersion: 按客户端当前版本号查询升级信息.
     *
     * @param versionCode 客户端当前版本号
     * @return Result
     */
    public Result doGetAppUpdateVersion(int versionCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("currentVersionCode", String.valueOf(versionCode));
        // platform is always the literal android, and ts is the current epoch-millisecond time, so
        // two otherwise identical requests carry different parameters.
        params.put("platform", "android");
        params.put("ts", String.valueOf(System.currentTimeMillis()));
        Result result = Rest.getInstance().post(service(AppUpdate), params);
        logger.info("getAppUpdateVersion Result=" + result.getResult() + ";message=" + result.getMessage());

        // Writes the parsed response JSON under the tag TAG, and getResponseJSONObject is called
        // whatever the result code is.
        Log.i("TAG", "==" + result.getResponseJSONObject().toString());
        return result;
    }

    /**
     * doGetLastVersionNew: 获取最新版本(新接口)
     * @return Result
     */
    public Result doGetLastVersionNew(){
        Result result = Rest.getInstance().get(service(GetLastVersionNew), null);
        logger.info("getGetLastVersionNew Result="+result.getResult()+";message="+result.getMessage());

        Log.i("TAG", "==" + result.getResponseJSONObject().toString());
        return result;
    }

    /**
     *  旧版本api:
     * @return Result
     */
    public Result doOldGetLastVersionNew(){
        // Uses the same GetLastVersionNew operation as doGetLastVersionNew, but serviceOld builds
        // the endpoint instead of service.
        Result result = Rest.getInstance().get(serviceOld(GetLastVersionNew), null);
        logger.info("getGetLastVersionNew Result="+result.getResult()+";message="+result.getMessage());

        Log.i("TAG", "==" + result.getResponseJSONObject().toString());
        return result;
    }

}
