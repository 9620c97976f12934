/*
 * Stand-in for the outside ad and analytics SDK whose entry class is com.mob.b.a. The SDK is not
 * rebuilt here: this file has only the members the app calls. The event and lifecycle calls do
 * nothing; d(Activity), the SDK's exit call on Back, ends the activity.
 */
package com.mob.b;

import android.app.Activity;
import android.content.Context;

public class a {

	private static final a INSTANCE = new a();

	public static a a() {
		return INSTANCE;
	}

	public void a(Context context, String event) {
	}

	public void b(Activity activity) {
	}

	public void c(Activity activity) {
	}

	public void d(Activity activity) {
		activity.finish();
	}
}
