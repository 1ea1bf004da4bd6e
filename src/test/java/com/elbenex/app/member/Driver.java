package com.elbenex.app.member;

import com.elbenex.app.AppDriver;

/**
 * AppDriver that settles twice: a task just handed to an idle pool thread is counted as busy only once
 * that thread takes it up, which on a loaded machine can come after settle has seen three quiet rounds.
 */
public class Driver extends AppDriver {
	@Override
	public void settle() {
		super.settle();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		super.settle();
	}
}
