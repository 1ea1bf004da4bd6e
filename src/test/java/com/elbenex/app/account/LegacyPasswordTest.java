/*
 * Exercises the legacy system's forgotten-password flows against a seeded store. The SMS route and
 * the security-question route both start from the old login screen, and the question route is also
 * reached from the main screen's login tab. The forgotten helper fills in the member code and a
 * captcha read from the image pixels. Success is judged by the password stored on the server.
 * Setup switches the static request setting and host to the legacy system before any screen
 * starts.
 */
package com.elbenex.app.account;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.ForgetPassWordActivity;
import com.elbenex.app.InputIDPasswordActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.ResetPasswordActivity;
import com.elbenex.app.RetrievePasswordActivity;
import com.elbenex.app.SelectQuestionActivity;
import com.elbenex.app.SetLoginPasswordByPhone;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

import static com.elbenex.app.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old system's forgotten password: by SMS code or by the security questions, from its login screen and its login tab. */
@RunWith(RobolectricTestRunner.class)
public class LegacyPasswordTest {
	private Store store;
	private final AppDriver d = new AppDriver();

	@Before
	public void server() throws Exception {
		store = AppDriver.freshServer();
		SystemParameter.SP_REQUEST = "2";
		ApiConfig.setHost(ApiConfig.SP_API_URL);
		SystemParameter.SP_USERNAME_PWD = 0;
	}

	/** From the old login screen: the member code and the captcha, then the way chosen in the dialog. */
	private void forgotten(int way) throws Exception {
		d.start(AppDriver.intent(LoginNewActivity.class));
		d.click(R.id.tvForgetPassword);
		assertEquals(ForgetPassWordActivity.class, d.followStarted().getClass());
		d.type(R.id.InputID, "10001");
		// The captcha is read from the bitmap as displayed, not taken from the store. This proves
		// the image the user sees carries the right digits.
		String shown = captchaShown();
		assertEquals("the captcha as the user reads it", store.lastCaptcha(), shown);
		d.type(R.id.editValidatecode, shown);
		d.click(R.id.btnSubmit);
		d.click(way);
	}

	/** The server's 3x5 captcha digits (bits top-left first), as its PNG draws them: digit i's cell b at (10+22i+5(b%3), 8+5(b/3)), 5px. */
	private static final int[] FONT = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

	/** Reads the captcha where the image view shows it at its laid-out size: a cell drawn outside the view is not seen. */
	private String captchaShown() {
		// The drawable must be a BitmapDrawable, or the cast fails.
		ImageView view = d.view(R.id.image_code);
		Bitmap png = ((BitmapDrawable) view.getDrawable()).getBitmap();
		Matrix toView = new Matrix();
		// The matrix maps bitmap pixels to view pixels in three steps. First it scales bitmap
		// pixels to the drawable's intrinsic units, then applies the ImageView's image matrix,
		// then shifts by the padding. For example, with no scaling and 4px left padding, bitmap x
		// 12 lands at view x 16.
		toView.setScale(view.getDrawable().getIntrinsicWidth() / (float) png.getWidth(), view.getDrawable().getIntrinsicHeight() / (float) png.getHeight());
		toView.postConcat(view.getImageMatrix());
		toView.postTranslate(view.getPaddingLeft(), view.getPaddingTop());
		StringBuilder read = new StringBuilder();
		// Four digits are read, each sampled as 15 cells on a 3-wide, 5-high grid.
		for (int i = 0; i < 4; i++) {
			int bits = 0;
			for (int b = 0; b < 15; b++) {
				// Samples 2px inside each 5px cell from the origin the font comment gives. For
				// digit i=1 and cell b=4, x = 12+22+5 = 39 and y = 10+5 = 15.
				int x = 12 + i * 22 + b % 3 * 5, y = 10 + b / 3 * 5;
				float[] at = {x, y};
				toView.mapPoints(at);
				// A cell that maps outside the view counts as blank, so a clipped or mis-scaled
				// image reads as a wrong digit or '?'.
				boolean seen = at[0] >= 0 && at[0] < view.getWidth() && at[1] >= 0 && at[1] < view.getHeight();
				// A cell is inked when the low byte of the pixel (the blue channel) is below 0xC0.
				// Cell b sets bit 14-b, so the top-left cell is the highest of the 15 bits.
				if (seen && (png.getPixel(x, y) & 0xFF) < 0xC0) bits |= 1 << (14 - b);
			}
			int digit = 0;
			while (digit < 10 && FONT[digit] != bits) digit++;
			read.append(digit < 10 ? (char) ('0' + digit) : '?');
		}
		return read.toString();
	}

	/** Types the new password twice on the reset screen and confirms. */
	private void reset(String password) throws Exception {
		// Expects the preceding submit to have opened the reset screen. The ok call then closes
		// the confirmation dialog.
		assertEquals(ResetPasswordActivity.class, d.followStarted().getClass());
		d.type(R.id.InputPassword, password);
		d.type(R.id.AgainInputPassword, password);
		d.click(R.id.btnSubmit);
		d.ok();
	}

	@Test
	public void resetWithTheCodeSentToThePhone() throws Exception {
		forgotten(R.id.btSMSphone);
		assertEquals(SetLoginPasswordByPhone.class, d.followStarted().getClass());
		d.click(R.id.tvSendOut);
		d.type(R.id.editValidatecode, store.lastCaptcha());
		// Types a code certain to be wrong. If the last SMS was "000000" it sends "111111",
		// otherwise "000000".
		d.type(R.id.editSMS, "000000".equals(store.lastSms("13800000001")) ? "111111" : "000000");
		d.click(R.id.btnSubmit);
		assertEquals("短信验证码不正确", toast());
		// Taps the captcha image before sending again. The captcha and SMS code are then read
		// afresh from the store, because the retry must use the latest values.
		d.click(R.id.image_code);
		d.click(R.id.tvSendOut);
		d.type(R.id.editValidatecode, store.lastCaptcha());
		d.type(R.id.editSMS, store.lastSms("13800000001"));
		d.click(R.id.btnSubmit);
		reset("new12345");
		assertTrue(store.member("10001").checkPassword("new12345"));
		assertEquals(LoginNewActivity.class, d.followStarted().getClass());
	}

	@Test
	public void resetWithTheAnswersToTheSecurityQuestions() throws Exception {
		forgotten(R.id.btQuestion);
		assertEquals(SelectQuestionActivity.class, d.followStarted().getClass());
		// The question screen must show the seeded first question before any answers are typed.
		assertTrue(d.texts().contains("您的出生地是？"));
		d.type(R.id.edtResultOne, "北京");
		d.type(R.id.edtResultTwo, "李梅");
		// Only the third answer is wrong, and the first two stay filled in for the retry.
		d.type(R.id.edtResultThree, "第一小学");
		d.click(R.id.Save);
		assertEquals("密保答案不正确", toast());
		d.type(R.id.edtResultThree, "实验小学");
		d.click(R.id.Save);
		reset("new23456");
		assertTrue(store.member("10001").checkPassword("new23456"));
	}

	@Test
	public void theLoginTabResetsWithTheAnswersToo() throws Exception {
		FragmentActivity main = (FragmentActivity) d.start(AppDriver.intent(FirstActivity.class));
		// Opens the login tab as the fragment tagged "4" and clicks its forget-password view
		// directly. A missing tag or view would throw a NullPointerException.
		main.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.forgetPassword).performClick();
		assertEquals(InputIDPasswordActivity.class, d.followStarted().getClass());
		d.type(R.id.InputID, "10001");
		d.click(R.id.btnSubmit);
		assertEquals(RetrievePasswordActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().contains("问题1：您的出生地是？"));
		d.type(R.id.edtResultOne, "北京");
		d.type(R.id.edtResultTwo, "李梅");
		d.type(R.id.edtResultThree, "第一小学");
		d.click(R.id.btnSubmit);
		// On this screen the wrong-answer message shows as on-screen text rather than a toast.
		assertTrue(d.texts().contains("密保答案不正确"));
		d.type(R.id.edtResultThree, "实验小学");
		d.click(R.id.btnSubmit);
		reset("new34567");
		assertTrue(store.member("10001").checkPassword("new34567"));
		// Also checks that the old password has stopped working.
		assertFalse(store.member("10001").checkPassword("abc12345"));
	}
}
