/*
 * Checks the video screens for a signed-in member on a freshly seeded server. The first test goes
 * through the legacy home: tapping the member area opens the login screen, and after logging in it
 * opens the last tab of the home's tab strip and then the first video in it. The second test opens
 * each live screen directly with an intent and checks the text it shows, using tap to reach a view
 * inside a RecyclerView row.
 */
package com.elbenex.app.video;

import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.elbenex.app.AppDriver;
import com.elbenex.app.FirstActivity;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoGuanZongActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoGuanZongListActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoLiveResponseActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoZhiBoActivity;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.elbenex.app.AppDriver.closePopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos: the legacy home's video tab plays a video; the live screens open as far as the live-video stand-in allows. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	/**
	 * JUnit makes a new test instance for every test, so each test gets its own driver.
	 */
	private final AppDriver d = new AppDriver();

	@Before
	public void signIn() throws Exception {
		AppDriver.freshServer();
		d.signedIn("10001", "abc12345");
	}

	/**
	 * Works only for a position the list has laid out: findViewHolderForAdapterPosition gives null
	 * otherwise, and this call then throws.
	 */
	private static void tap(RecyclerView list, int pos, int id) {
		list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
	}

	@Test
	public void theLegacyHomesVideoTabPlaysAVideo() throws Exception {
		d.click(R.id.layoutMember);
		assertEquals(LoginNewActivity.class, d.followStarted().getClass());
		// The signed-out legacy home's late loads may ask for the login again: one login screen is enough.
		d.settle();
		// Takes that extra started intent without opening it.
		d.nextStarted();
		d.logIn("10001", "abc12345");
		assertEquals(FirstActivity.class, d.followStarted().getClass());
		closePopup();
		RecyclerView tabs = d.view(R.id.TabList);
		// The video tab is taken to be the last one: with n tabs that is position n - 1.
		int videoTab = tabs.getAdapter().getItemCount() - 1;
		// Scrolling and settling lay the tab out, so tap below finds its view holder.
		tabs.scrollToPosition(videoTab);
		d.settle();
		tap(tabs, videoTab, R.id.ItemTabName);
		d.settle();
		RecyclerView videos = d.view(R.id.Dailylist);
		assertEquals(2, videos.getAdapter().getItemCount());
		d.click(videos.findViewHolderForAdapterPosition(0).itemView);
		assertEquals(VideoDetailsActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().containsAll(Arrays.asList("品牌宣传片", "了解我们的品牌故事")));
		// Only the ending of the URI given to the VideoView is checked.
		assertTrue(shadowOf((VideoView) d.view(R.id.screens_video)).getVideoURIString().endsWith("/Images/Video/1.mp4"));
	}

	@Test
	public void theLiveScreensOpen() throws Exception {
		d.start(AppDriver.intent(VideoGuanZongListActivity.class));
		assertTrue(d.texts().containsAll(Arrays.asList("张三的直播 2024/03/12 19:30", "王五的直播 2024/03/08 20:00")));
		// Row 1 is the second playback; its whole-row view opens the playback screen.
		tap(d.view(R.id.rvPlayback), 1, R.id.layoutAll);
		assertEquals(VideoLiveResponseActivity.class, d.followStarted().getClass());

		d.start(AppDriver.intent(VideoGuanZongListActivity.class));
		d.click(R.id.tvNewVideo);
		assertEquals(VideoZhiBoActivity.class, d.followStarted().getClass());
		assertTrue(d.texts().toString(), d.texts().toString().contains("主播间"));

		RoomInfo room = new RoomInfo();
		// The room is handed over as a JSON string inside RoomInfo; the screen's title is the
		// roomName followed by the live-room suffix.
		room.roomInfo = "{\"roomID\":\"room-10003\",\"roomName\":\"王五\",\"roomCreator\":\"10003\",\"mixedPlayURL\":\"rtmp://live.example/room-10003\"}";
		d.start(AppDriver.intent(VideoGuanZongActivity.class).putExtra("roomInfo", room));
		assertTrue(d.texts().contains("王五直播间"));

		d.start(AppDriver.intent(VideoActivity.class));
		assertTrue(d.texts().containsAll(Arrays.asList("品牌宣传片", "面膜使用教程")));
	}
}
