/*
 * Test helpers that drive the app as a user does. launch starts whatever activity the manifest's
 * launcher intent names and casts it to Splash. launchWithVoiceData also answers Splash's first
 * started activity with a voice-data pass. open clicks a view and builds the activity its recorded
 * intent names. Every activity returned has been through setup, so it is created, started and
 * resumed.
 */
package selretor.mygfnameringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Goes from screen to screen the way a user does. */
final class Screens {

	/** Starts the activity of the manifest's launch intent, as a launcher does. */
	static Splash launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest, so if the launcher is not Splash the cast below
		// throws ClassCastException.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (Splash) Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches Splash and answers its voice data check with a pass. */
	static Splash launchWithVoiceData() throws Exception {
		Splash splash = launch();
		// The next started activity is the voice data check; a pass code with null data is all the
		// answer carries.
		shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		return splash;
	}

	/** Clicks the view, then starts the activity that the click asked for. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A click that starts another activity fails here; one that starts none gives a null
		// intent and a NullPointerException.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
