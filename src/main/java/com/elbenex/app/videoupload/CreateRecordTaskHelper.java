/*
 * Builds query-string requests for a cloud live-streaming API, runs each on AsyncTask's thread
 * pool and logs every step. getCreateLiveRecordTemplate starts a chain: it signs and sends a
 * template request through CreateRecordTaskWebService, and its completion callback then builds the
 * record-task URL for the stream named in the constructor. StopRecordTask builds a stop URL from
 * taskId in the same way. getSignature derives a TC3-HMAC-SHA256 signature with hmac256 and
 * sha256Hex from the keys copied out of Signature, and returns a curl command line that becomes
 * the Signature parameter.
 */
package com.elbenex.app.videoupload;

import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.CreateRecordTaskWebService;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

public class CreateRecordTaskHelper {
    /**
     * Stream name sent by CreateRecordTask, set once in the constructor to the fixed prefix
     * followed by the given user name.
     */
    private String mStreamName="";
    /**
     * Task ID sent by StopRecordTask; it starts empty and is sent as it stands.
     */
    private String taskId="";
    private static final String CT_JSON = "application/json; charset=utf-8";

    /**
     * Used for every string-to-byte conversion in hashing, so digests do not depend on the
     * platform's default charset.
     */
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Copied from Signature when the class is initialized; SECRET_KEY seeds the key chain and
     * SECRET_ID goes into the Credential field.
     */
    private static final String SECRET_ID = Signature.secretId;
    private static final String SECRET_KEY = Signature.secretKey;

    public CreateRecordTaskHelper(String usname) {
        this.mStreamName = "YOUR_SDK_APP_ID_"+usname;

    }

    /**
     * Sends the template request, then on completion calls CreateRecordTask, so one call runs both
     * steps in order.
     */
    public void getCreateLiveRecordTemplate() {

        StringBuilder sb = new StringBuilder();
        try {
            sb.append("&TemplateName=").append("mp4");
            sb.append("&Version=").append("2018-08-01");
            // Timestamp is in whole seconds by integer division: 1234567 ms becomes 1234.
            sb.append("&Timestamp=").append(TimeUtils.getNowMills() / 1000);
            sb.append("&Nonce=").append(1);
            sb.append("&SecretId=").append(Signature.secretId);
            sb.append("&Mp4Param.Enable=").append(1);
            // getSignature is computed last and may throw; the catch prints the trace and the
            // request still goes out with the parameters appended before it.
            sb.append("&Signature=").append(getSignature());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sb begins with "&", so it continues the query string directly after the Action
        // parameter.
        final String request = "https://live.tencentcloudapi.com/?Action=CreateLiveRecordTemplate" + sb.toString();
        Log.i("TAG", "getCreateLiveRecordTemplate: >>>>>>>>>"+request.toString());
        // The GET runs on the shared thread pool rather than the serial default executor;
        // onPostExecute then runs on the main thread.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {

                return new CreateRecordTaskWebService().doGet(request);
            }

            @Override
            protected void onPostExecute(Result o) {
                super.onPostExecute(o);
                Log.i("TAG", "创建模板onPostExecute: >>>>>>>>>>>"+o);
                // Chains the record-task step with an empty template ID, so its URL carries
                // TemplateId= with no value.
                CreateRecordTask("");
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the record-task URL; the background step only returns that URL, and onPostExecute
     * logs it.
     */
    private void CreateRecordTask(String templateId) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://live.tencentcloudapi.com/?Action=CreateRecordTask");
        sb.append("&AppName=").append("live");
        sb.append("&DomainName=").append("livepush.example");
        sb.append("&StreamName=").append(mStreamName);
        // EndTime is one minute from now in seconds: at 1000 s it is 1060.
        sb.append("&EndTime=").append(TimeUtils.getNowMills() / 1000 + 60);
        sb.append("&TemplateId=").append(templateId);
        final String builder = sb.toString();
        Log.i("TAG", "CreateRecordTask: >>>>>>>>>>>"+sb.toString());
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {

                return builder;
            }

            @Override
            protected void onPostExecute(String o) {
                super.onPostExecute(o);
                Log.i("TAG", "创建录制任务onPostExecute: >>>>>>>>>>>"+o);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //终止录制任务
    public void StopRecordTask() {
        // Region is fixed; while taskId is empty the URL ends in TaskId= with no value.
        StringBuilder sb = new StringBuilder();
        sb.append("https://live.tencentcloudapi.com/?Action=StopRecordTask");
        sb.append("&Region=ap-guangzhou");
        sb.append("&TaskId=").append(taskId);
        final String builder = sb.toString();
        Log.i("TAG", "StopRecordTask: >>>>>>>>>>>>"+sb.toString());
        // As in CreateRecordTask, the background step returns the URL and onPostExecute logs it on
        // the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {

                return builder;
            }

            @Override
            protected void onPostExecute(String o) {
                super.onPostExecute(o);
                Log.i("TAG", "终止录制任务onPostExecute: >>>>>>>>>>>"+o);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Returns the raw 32-byte HMAC-SHA256 of msg's UTF-8 bytes under key; the raw bytes, not hex,
     * serve as the key of the next step in getSignature.
     */
    public static byte[] hmac256(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secretKeySpec);
        return mac.doFinal(msg.getBytes(UTF8));
    }

    /**
     * Returns the SHA-256 of s's UTF-8 bytes as 64 lowercase hex characters; case matters because
     * these strings are hashed and signed again.
     */
    public static String sha256Hex(String s) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] d = md.digest(s.getBytes(UTF8));
        return DatatypeConverter.printHexBinary(d).toLowerCase();
    }
    /**
     * Signs a fixed service, action and payload, and returns the result wrapped in a curl command
     * string rather than the bare signature.
     */
    private String getSignature()throws Exception{
        String date = null;

        String service = "cvm";
        String host = "cvm.tencentcloudapi.com";
        String region = "ap-guangzhou";
        String action = "DescribeInstances";
        String version = "2017-03-12";
        // The TC3 timestamp is in whole seconds, like the Timestamp in
        // getCreateLiveRecordTemplate.
        long timestamp = System.currentTimeMillis() / 1000;
        String strTime = String.valueOf(timestamp);
        //  设置请求头
        final String CT = "application/json; charset=utf-8";
        //  设置请求体，注意是 json 格式
        String payload = "{'TemplateName': 'mp4'}";
        // 结合密钥对签名进行签名计算
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC+8"));
        // Appending "000" turns seconds back into milliseconds for Date, so "1234" becomes
        // 1234000; the formatted day goes into the credential scope.
        date = sdf.format(new Date(Long.valueOf(strTime + "000")));
        StringBuilder canonicalRequest = new StringBuilder();
        // Canonical request: method, path "/", empty query, each signed header as name:value with
        // a newline, a blank line, the signed header names, then the payload hash; the header
        // names must match SignedHeaders in the authorization.
        canonicalRequest.append("POST").append("\n")
                .append("/").append("\n")
                .append("").append("\n")
                .append("content-type:").append(CT).append("\n")
                .append("host:").append(host).append("\n")
                .append("").append("\n")
                .append("content-type;host").append("\n")
                .append(sha256Hex(payload));
        Log.i("TAG", "getSignature>>canonicalRequest: >>>>>>>>>>>>>>"+canonicalRequest.toString());
        String algorithm = "TC3-HMAC-SHA256";
        // Scope is date/service/tc3_request, the same three values fed through the key chain
        // below.
        String credentialScope = date + "/" + service + "/" + "tc3_request";
        // Despite its name, this is the hash of the whole canonical request and forms the last
        // line of the string to sign.
        String hashedRequestPayload = sha256Hex(canonicalRequest.toString());
        String stringToSign = algorithm + "\n" +
                strTime + "\n" +
                credentialScope + "\n" +
                hashedRequestPayload;
        Log.i("TAG", "getSignature>>stringToSign: >>>>>>>>>>>>>>"+stringToSign);
        // Key chain: "TC3" plus the secret key signs the date, that result signs the service, and
        // that signs "tc3_request", giving the signing key.
        byte[] secretDate = hmac256(("TC3" + SECRET_KEY).getBytes(UTF8), date);
        byte[] secretService = hmac256(secretDate, service);
        byte[] secretSigning = hmac256(secretService, "tc3_request");
        // The signature is the lowercase hex HMAC of stringToSign under the signing key.
        String signature = DatatypeConverter.printHexBinary(
                hmac256(secretSigning, stringToSign)).toLowerCase();
        Log.i("TAG", "getSignature>>signature: >>>>>>>>>>>>>>"+signature);
        String authorization = algorithm + " " +
                "Credential=" + SECRET_ID + "/" + credentialScope + ", " +
                "SignedHeaders=content-type;host, Signature=" + signature;
        Log.i("TAG", "getSignature>>authorization: >>>>>>>>>>>>>>"+authorization);
        //  头部信息
        TreeMap<String, String> headers = new TreeMap<String, String>();
        headers.put("Authorization", authorization);
        headers.put("Content-Type", CT);
        headers.put("Host", host);
        headers.put("X-TC-Action", action);
        headers.put("X-TC-Timestamp", strTime);
        headers.put("X-TC-Version", version);
        headers.put("X-TC-Region", region);
        StringBuilder sb=new StringBuilder();
        // This curl command line, carrying the same headers and payload, is the returned value
        // that getCreateLiveRecordTemplate appends as Signature.
        sb.append("curl -X ").append("POST").append(" ").append("https://").append(host);
        sb.append(" -H \"").append("Authorization: ").append(authorization).append("\"");
        sb.append(" -H \"").append("Content-Type: ").append(CT).append("\"");
        sb.append(" -H \"").append("Host: ").append(host).append("\"");
        sb.append(" -H \"").append("X-TC-Action: ").append(action).append("\"");
        sb.append(" -H \"").append("X-TC-Timestamp: ").append(strTime).append("\"");
        sb.append(" -H \"").append("X-TC-Version: ").append(version).append("\"");
        sb.append(" -H \"").append("X-TC-Region: ").append(region).append("\"");
        sb.append(" -d '").append(payload).append("'");
        Log.i("TAG", "getSignature>>sb: >>>>>>>>>>>>>>"+sb.toString());
        return sb.toString();
    }
}
