/*
 * Client-side wrappers for account operations: login and logout, registration, login, second and
 * pay passwords, SMS-checked password changes and resets, and a captcha image. Each method copies
 * its arguments into a string map under fixed field names and sends it through the shared Rest
 * instance by POST or GET. The address comes from service, serviceYZMALL or serviceOld applied to
 * one of the operation constants below. The method then logs the returned Result's result and
 * message and hands that Result back unchanged. No state is kept between calls, so any sequence,
 * such as sending an SMS before submitting its code, is left to callers.
 */
package com.elbenex.app.webservice;

import android.graphics.Bitmap;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationWebService extends BaseWebService {

	/**
	 * Used by every method in this class except doGetValidateCode, which logs nothing.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(AuthenticationWebService.class);


	/**
	 * Each constant is the value op returns for this class and an operation name. Methods pass it
	 * to service, serviceYZMALL or serviceOld rather than using it as an address, so one constant
	 * such as Authenticate or LoginOut serves several endpoints.
	 */
	public final static String Authenticate = op(
			AuthenticationWebService.class, "Authenticate");

	public final static String GetAuthenticationDataByName = op(
			AuthenticationWebService.class, "GetAuthenticationDataByName");

	public final static String ChangePassword = op(
			AuthenticationWebService.class, "ChangePassword");

	public final static String LoginOut = op(AuthenticationWebService.class,
			"LoginOut");

	public final static String Register = op(AuthenticationWebService.class,
			"Register");

	public final static String GetValidateCode = op(
			AuthenticationWebService.class, "GetValidateCode");

	public final static String SetPayPassword = op(
			AuthenticationWebService.class, "SetPayPassword");

	public final static String ChangePayPassword = op(
			AuthenticationWebService.class, "ChangePayPassword");

	public final static String CheckPayPassword = op(
			AuthenticationWebService.class, "CheckPayPassword");
		
	public final static String GetMobilePhone = op(
			AuthenticationWebService.class, "GetMobilePhone");
		
	public final static String SendMoblePhoneCode = op(
			AuthenticationWebService.class, "SendMoblePhoneCode");
		
	public final static String CheckMobilePhone = op(
			AuthenticationWebService.class, "CheckMobilePhone");
		
	public final static String ResetPassword = op(
			AuthenticationWebService.class, "ResetPassword");
		
	public final static String ResetPasswordByMobilePhone = op(
			AuthenticationWebService.class, "ResetPasswordByMobilePhone");
		
	public final static String AuthenticateSecondPassword = op(
			AuthenticationWebService.class, "AuthenticateSecondPassword");
		
	public final static String ChangeSecondPassword = op(
			AuthenticationWebService.class, "ChangeSecondPassword");
		
	public final static String SetPassword = op(
			AuthenticationWebService.class, "SetPassword");
		
	public final static String SetSecondPassword = op(
			AuthenticationWebService.class, "SetSecondPassword");
	
	//修改登陆密码发送短信
	public final static String ChangePwdSendSMS = op(
			AuthenticationWebService.class, "ChangePwdSendSMS");
	
	//修改二级密码发送短信
	public final static String ChangeSecPwdSendSMS = op(
			AuthenticationWebService.class,"ChangeSecPwdSendSMS");
	//修改登陆密码保存信息
	public final static String ChangePwdSendCheck = op(
			AuthenticationWebService.class, "ChangePwdSendCheck");
	//修改二级密码保存信息
	public final static String ChangeSecPwdSendCheck = op(
			AuthenticationWebService.class, "ChangeSecPwdSendCheck");
	//重置密码查询信息
	public final static String ResetPwdQuery = op(
			AuthenticationWebService.class, "ResetPwdQuery");
	//重置密码发送短信
	public final static String ResetPwdSendSMS = op(
			AuthenticationWebService.class, "ResetPwdSendSMS");
	//重置密码保存信息
	public final static String ResetPwdSendCheck = op(
			AuthenticationWebService.class, "ResetPwdSendCheck");

	/**
	 * Sends the same userName and password fields under the same Authenticate constant as
	 * doAuthenticate and doOldAuthenticate. The only difference among the three is the address
	 * builder, here serviceYZMALL.
	 */
	public Result doYZMALLAuthenticate(String userName, String password) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("userName", userName);
		postData.put("password", password);
		// result is dereferenced just below, so this relies on post() never returning null.
		Result result = Rest.getInstance().post(
				serviceYZMALL(Authenticate), postData);

		logger.info("doYZMALLAuthenticate Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	/**
	 * Sends an empty map, not null, as doLoginOut and doLoginOutOld also do; the three differ only
	 * in the address builder.
	 */
	public Result doLoginOutYZMALL() {
		HashMap<String, String> postData = new HashMap<String, String>();
		Result result = Rest.getInstance().get(
				serviceYZMALL(LoginOut), postData);

		logger.info("doLoginOutYZMALL Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	//发送短信
	public Result doChangePwdSendSMS() {
		// Passes null instead of a parameter map, so nothing in this call says which account or
		// phone the SMS is for.
		Result result = Rest.getInstance().get(
				service(ChangePwdSendSMS), null);

		logger.info("doChangePwdSendSMS Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	//发送短信
	public Result doChangeSecPwdSendSMS() {
		// Same shape as doChangePwdSendSMS but for the second password; the matching save call,
		// doChangeSecPwdSendCheck, sends mobilePhoneCode alongside newSecPassword.
		Result result = Rest.getInstance().get(
				service(ChangeSecPwdSendSMS), null);

		logger.info("doChangeSecPwdSendSMS Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	//修改登陆密码
	public Result doChangePwdSendCheck(String mobilePhoneCode, String newPassword) {
		// Arguments go in as given, so a null code or password becomes a null map value, unlike
		// doChangePassword, which substitutes empty strings.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("mobilePhoneCode", mobilePhoneCode);
		postData.put("newPassword",newPassword);		
		Result result = Rest.getInstance().post(
				service(ChangePwdSendCheck), postData);

		logger.info("doChangePwdSendCheck Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//修改二级密码
	public Result doChangeSecPwdSendCheck(String mobilePhoneCode, String newSecPassword) {
		// The new value uses the key newSecPassword, while doSetSecondPassword and
		// doChangeSecondPassword send theirs as newPassword.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("mobilePhoneCode", mobilePhoneCode);
		postData.put("newSecPassword",newSecPassword);
		Result result = Rest.getInstance().post(
				service(ChangeSecPwdSendCheck), postData);

		logger.info("doChangeSecPwdSendCheck Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//重置密码查询
	public Result doResetPwdQuery(String memberCode, String validateCode) {
		// First of the three ResetPwd calls in the order their comments give. It sends memberCode
		// with validateCode, the same two fields doGetMobilePhone posts to its own operation.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("memberCode", memberCode);
		postData.put("validateCode",validateCode);
		Result result = Rest.getInstance().post(
				service(ResetPwdQuery), postData);

		logger.info("doResetPwdQuery Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//重置密码发送短信
	public Result doResetPwdSendSMS(String mobilePhone) {
		// Names the target only by mobilePhone; no memberCode is sent at this step.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("mobilePhone", mobilePhone);
		Result result = Rest.getInstance().post(
				service(ResetPwdSendSMS), postData);

		logger.info("doResetPwdSendSMS Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//重置密码保存信息
	public Result doResetPwdSendCheck(String mobilePhone,String mobilePhoneCode,String newPassword,String memberCode) {
		// The final reset step carries all four fields at once, repeating mobilePhone and
		// memberCode from the earlier steps because this class keeps none of them between calls.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("mobilePhone", mobilePhone);
		postData.put("mobilePhoneCode", mobilePhoneCode);
		postData.put("newPassword", newPassword);
		postData.put("memberCode", memberCode);
		Result result = Rest.getInstance().post(
				service(ResetPwdSendCheck), postData);

		logger.info("doResetPwdSendCheck Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	//设置二级密码
	public Result doSetSecondPassword(String newPassword) {
		// Sends only the new value with no old password, unlike doChangeSecondPassword.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("newPassword", newPassword);		
		Result result = Rest.getInstance().post(
				service(SetSecondPassword), postData);

		logger.info("doSetSecondPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//设置登陆密码
	public Result doSetPassword(String newPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("newPassword", newPassword);		
		Result result = Rest.getInstance().post(
				service(SetPassword), postData);

		logger.info("doSetPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//修改二级密码
	public Result doChangeSecondPassword(String oldPassword,String newPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("oldPassword", oldPassword);
		postData.put("newPassword",newPassword);
		Result result = Rest.getInstance().post(
				service(ChangeSecondPassword), postData);

		logger.info("doChangeSecondPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	//验证二级密码
	public Result doAuthenticateSecondPassword(String secondPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("secondPassword", secondPassword);
		Result result = Rest.getInstance().post(
				service(AuthenticateSecondPassword), postData);

		logger.info("doAuthenticateSecondPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	//重置登陆密码
	public Result doResetPasswordByMobilePhone(String memberCode,String newPassword) {
		// No phone number is sent despite the name: the request carries memberCode and newPassword
		// only.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("memberCode", memberCode);
		postData.put("newPassword",newPassword);
		Result result = Rest.getInstance().post(
				service(ResetPasswordByMobilePhone), postData);

		logger.info("doResetPasswordByMobilePhone Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//校验验证码
	public Result doCheckMobilePhone(String mobilePhone,String validCode,String mobilePhoneCode) {
		// The code field here is spelled validCode, while doGetMobilePhone and doResetPwdQuery use
		// validateCode; mobilePhoneCode is a separate field.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("mobilePhone", mobilePhone);
		postData.put("validCode", validCode);
		postData.put("mobilePhoneCode",mobilePhoneCode);
		Result result = Rest.getInstance().post(
				service(CheckMobilePhone), postData);

		logger.info("doCheckMobilePhone Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//发送短信验证码
	public Result doSendMoblePhoneCode(String memberCode,String mobilePhone) {
		// Sends memberCode and mobilePhone together, unlike doResetPwdSendSMS, which sends the
		// phone alone.
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("memberCode", memberCode);
		postData.put("mobilePhone",mobilePhone);
		Result result = Rest.getInstance().post(
				service(SendMoblePhoneCode), postData);

		logger.info("doSendMoblePhoneCode Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	//获取手机号
	public Result doGetMobilePhone(String memberCode,String validateCode) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("memberCode", memberCode);
		postData.put("validateCode", validateCode);
		Result result = Rest.getInstance().post(
				service(GetMobilePhone), postData);

		logger.info("doGetMobilePhone Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	//验证
	public Result doAuthenticate(String userName, String password) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("userName", userName);
		postData.put("password", password);
		Result result = Rest.getInstance().post(
				service(Authenticate), postData);

		logger.info("doAuthenticate Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}
	
	public Result doOldAuthenticate(String userName, String password) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("userName", userName);
		postData.put("password", password);
		Result result = Rest.getInstance().post(
				serviceOld(Authenticate), postData);

		// Logs under the doAuthenticate label, so its entries read the same as doAuthenticate's;
		// only the address, from serviceOld, differs.
		logger.info("doAuthenticate Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}	

	public Result doGetAuthenticationDataByName() {
		// No name is passed despite the operation's name: the GET carries an empty map.
		HashMap<String, String> postData = new HashMap<String, String>();
		Result result = Rest.getInstance().get(
				service(GetAuthenticationDataByName), postData);

		logger.info("doGetAuthenticationDataByName Result="
				+ result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doChangePassword(String oldPassword, String newPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		// Null arguments are sent as empty strings rather than null values, so the request always
		// has both fields.
		postData.put("oldPassword", oldPassword == null ? "" : oldPassword);
		postData.put("newPassword", newPassword == null ? "" : newPassword);
		Result result = Rest.getInstance().post(
				service(ChangePassword), postData);

		logger.info("doChangePassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Result doLoginOut() {
		HashMap<String, String> postData = new HashMap<String, String>();
		Result result = Rest.getInstance().get(service(LoginOut), postData);

		logger.info("doLoginOut Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}

	public Result doLoginOutOld() {
		HashMap<String, String> postData = new HashMap<String, String>();
		Result result = Rest.getInstance().get(serviceOld(LoginOut), postData);

		logger.info("doLoginOutOld Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}	

	public Result doResetPassword(String memberCode, String answer1,
			String answer2, String answer3, String newPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("memberCode", memberCode);
		// The three answers travel under the short keys a1, a2 and a3, in the order given.
		postData.put("a1", answer1);
		postData.put("a2", answer2);
		postData.put("a3", answer3);
		postData.put("newPassword", newPassword);
		Result result = Rest.getInstance().post(
				service(ResetPassword), postData);

		logger.info("doResetPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Bitmap doGetValidateCode() {
		// Returns the image straight from Rest.getImg with no logging and no Result wrapper, so a
		// failed fetch shows up only as whatever getImg returns.
		Bitmap result = Rest.getInstance().getImg(service(GetValidateCode),
				null);
		return result;
	}

	public Result doRegister(JSONObject json) {
		Map<String, String> postData = new HashMap<String, String>();

		// The whole JSON object is flattened into one string field named request; a null json
		// throws NullPointerException here before any request is made.
		postData.put("request", json.toString());
		Result result = Rest.getInstance().post(service(Register), postData);

		logger.info("doRegister Result=" + result.getResult() + ";message="
				+ result.getMessage());
		return result;
	}

	public Result doSetPayPassword(String newPayPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		postData.put("newPayPassword", newPayPassword);
		Result result = Rest.getInstance().post(
				service(SetPayPassword), postData);
		logger.info("doSetPayPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Result doCheckPayPassword(String payPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		// The key is PayPassword with a capital P, while doSetPayPassword and doChangePayPassword
		// use the lower-case newPayPassword and oldPayPassword.
		postData.put("PayPassword", payPassword);
		Result result = Rest.getInstance().post(
				service(CheckPayPassword), postData);
		logger.info("doCheckPayPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

	public Result doChangePayPassword(String oldPayPassword,
			String newPayPassword) {
		Map<String, String> postData = new HashMap<String, String>();
		// As in doChangePassword, nulls become empty strings; doSetPayPassword does not do this
		// and passes its argument as given.
		postData.put("oldPayPassword", oldPayPassword == null ? ""
				: oldPayPassword);
		postData.put("newPayPassword", newPayPassword == null ? ""
				: newPayPassword);
		Result result = Rest.getInstance().post(
				service(ChangePayPassword), postData);

		logger.info("doChangePayPassword Result=" + result.getResult()
				+ ";message=" + result.getMessage());
		return result;
	}

}
