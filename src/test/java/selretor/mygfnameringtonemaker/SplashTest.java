/*
 * Robolectric tests of the Splash launcher screen. They cover its image views, the endlessly
 * repeating scale animation on the ads group, and the text-to-speech data check it starts for
 * result, with what a pass or a fail then does. They also cover the start and help buttons, the
 * three store links with their no-store toast, and Back.
 */
package selretor.mygfnameringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import selretor.mygfnameringtonemaker.voice.VoiceManager;
import selretor.mynameringtonemaker.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void opensWithButtonsAndAdsScalingInAnEndlessCycle() throws Exception {
		// With the choreographer paused, frames advance only as the looper is idled for a given
		// time, so the animation follows the idle calls below.
		ShadowChoreographer.setPaused(true);
		Splash splash = Screens.launch();
		for (int id : new int[] { R.id.iv_start, R.id.iv_help, R.id.ad1, R.id.ad2, R.id.ad3 }) {
			assertNotNull(((ImageView) splash.findViewById(id)).getDrawable());
		}
		View ads = splash.findViewById(R.id.ads);
		ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // the first frame starts the animation
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		float scale = ads.getScaleX();
		// About two seconds in, the scale must be within 0.05 of 0.9.
		assertEquals(0.9f, scale, 0.05f);
		// Four more seconds must bring both X and Y scale back to the same value, showing the
		// animation repeats rather than stopping.
		ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
		assertEquals(scale, ads.getScaleX(), 0.001f);
		assertEquals(scale, ads.getScaleY(), 0.001f);
	}

	@Test
	public void voiceDataPassMakesTheEngineInUsEnglish() throws Exception {
		Splash splash = Screens.launch();
		ShadowActivity.IntentForResult check = shadowOf(splash).peekNextStartedActivityForResult();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
		assertEquals(1, check.requestCode);

		shadowOf(splash).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		TextToSpeech tts = VoiceManager.getInstance().getTts();
		// The shadow engine treats a language as available only once added, so this must come
		// before onInit sets the language.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		// The test fires the engine's init callback itself with SUCCESS, after which Splash must
		// have chosen US English.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
	}

	@Test
	public void voiceDataMissingOpensTheInstallScreen() throws Exception {
		Splash splash = Screens.launch();
		shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(splash).getNextStartedActivity().getAction());
		// On a fail no engine is made, so VoiceManager.speak would do nothing.
		assertNull(VoiceManager.getInstance().getTts());
	}

	@Test
	public void startOpensRingActAndHelpOpensTheList() throws Exception {
		Splash splash = Screens.launchWithVoiceData();
		Screens.open(splash, R.id.iv_start, Ring_Act.class);
		Screens.open(splash, R.id.iv_help, List_Activity.class);
	}

	@Test
	public void eachAdOpensItsOwnStorePageOrToastsWithoutAStore() throws Exception {
		Splash splash = Screens.launchWithVoiceData();
		String[] packages = { "com.uc.browser.en", "com.parisdeveloper.dictionary.all.language.success", "us.clapphonefinder.get4free" };
		int[] ads = { R.id.ad1, R.id.ad2, R.id.ad3 };
		for (int i = 0; i < ads.length; i++) {
			splash.findViewById(ads[i]).performClick();
			assertEquals("market://details?id=" + packages[i], shadowOf(splash).getNextStartedActivity().getDataString());
		}
		// With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
		// resolves the intent, which stands for a device with no store.
		shadowOf(splash.getApplication()).checkActivities(true);
		splash.findViewById(R.id.ad2).performClick();
		assertEquals("Sorry, You dont have appstore", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backLeavesTheScreen() throws Exception {
		Splash splash = Screens.launch();
		splash.onBackPressed();
		// isFinishing is true once finish has been called on the activity.
		assertTrue(splash.isFinishing());
	}
}
