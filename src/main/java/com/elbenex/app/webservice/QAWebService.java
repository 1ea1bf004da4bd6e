/*
 * Client calls for security questions: fetching the question set and item list, saving or updating
 * three question–answer pairs, looking them up by member, and checking a member's answers.
 * Parameterless reads go out as GET, and everything else as POST with a string map whose keys
 * match the parameter names. Every method logs only the result code and message, so answers and
 * the password are never written to the log. The Result is returned as received.
 */
package com.elbenex.app.webservice;

import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 密保问题相关服务
 * 
 */
public class QAWebService extends BaseWebService {
	private static final Logger logger = LoggerFactory.getLogger(QAWebService.class);
	public static final String GetQA = op(QAWebService.class, "GetQA");
	public static final String GetQuestionItems = op(QAWebService.class, "GetQuestionItems");
	public static final String Save = op(QAWebService.class, "Save");
	public static final String GetQAByMemberCode = op(QAWebService.class, "GetQAByMemberCode");
	public static final String IsAnswerCorrect = op(QAWebService.class, "IsAnswerCorrect");
	public static final String UpdateQA = op(QAWebService.class, "UpdateQA");

	public Result doGetQA() {
		Result result = Rest.getInstance().get(service(GetQA), null);
		logger.info("doGetQA Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetQuestionItems() {
		Result result = Rest.getInstance().get(service(GetQuestionItems), null);
		logger.info("doGetQuestionItems Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Pairs are sent as six separate keys, q1..q3 and a1..a3. A HashMap keeps no insertion order,
	 * so the order of the puts has no effect on the map. Null values are put as they are.
	 */
	public Result doSave(String q1, String a1, String q2, String a2, String q3, String a3) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("q1", q1);
		params.put("q2", q2);
		params.put("q3", q3);
		params.put("a1", a1);
		params.put("a2", a2);
		params.put("a3", a3);
		Result result = Rest.getInstance().post(service(Save), params);
		logger.info("doSave Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	public Result doGetQAByMemberCode(String memberCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberCode", memberCode);
		Result result = Rest.getInstance().post(service(GetQAByMemberCode), params);
		logger.info("doGetQAByMemberCode Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Only the member code and the three answers under a1..a3 are sent. Unlike doSave and
	 * doUpdateQA, no question keys are included.
	 */
	public Result doIsAnswerCorrect(String memberCode, String a1, String a2, String a3) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("memberCode", memberCode);
		params.put("a1", a1);
		params.put("a2", a2);
		params.put("a3", a3);
		Result result = Rest.getInstance().post(service(IsAnswerCorrect), params);
		logger.info("doIsAnswerCorrect Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}

	/**
	 * Sends the same six keys as doSave plus "password". Because the log line prints only the
	 * result code and message, the password is kept out of the log.
	 */
	public Result doUpdateQA(String password,String q1,String a1,String q2,String a2,String q3,String a3) {

		Map<String, String> params = new HashMap<String, String>();
		params.put("password", password);
		params.put("q1", q1);
		params.put("q2", q2);
		params.put("q3", q3);
		params.put("a1", a1);
		params.put("a2", a2);
		params.put("a3", a3);
		Result result = Rest.getInstance().post(service(UpdateQA), params);
		logger.info("doUpdateQA Result=" + result.getResult() + ";message=" + result.getMessage());
		return result;
	}
}
