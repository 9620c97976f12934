/*
 * Robolectric tests of Ring_Act, opened from Splash's start button after a voice-data pass. Each
 * test types text into the ringtone field, then either plays it or opens the save dialog, types a
 * file name and presses save or cancel. Results are checked in the shared VoiceManager engine, the
 * voice_info preferences, the latest toast and the activity started next.
 */
package selretor.mygfnameringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selretor.mygfnameringtonemaker.voice.VoiceManager;
import selretor.mynameringtonemaker.R;

@RunWith(RobolectricTestRunner.class)
public class RingActTest {

	/**
	 * launchWithVoiceData is used because Splash makes the engine only after its voice check
	 * passes, as SplashTest shows, and Play needs that engine.
	 */
	private Ring_Act typeOnRingAct(String text) throws Exception {
		Ring_Act ring = Screens.open(Screens.launchWithVoiceData(), R.id.iv_start, Ring_Act.class);
		((EditText) ring.findViewById(R.id.edit_ringtone_data)).setText(text);
		return ring;
	}

	private Dialog saveDialog(Ring_Act ring, String name) {
		ring.findViewById(R.id.save).performClick();
		// The latest dialog is the one the save click just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_save_file_name)).setText(name);
		return dialog;
	}

	@Test
	public void playSpeaksTheTypedText() throws Exception {
		Ring_Act ring = typeOnRingAct("Mom is calling");
		ring.findViewById(R.id.play).performClick();
		assertEquals("Mom is calling", shadowOf(VoiceManager.getInstance().getTts()).getLastSpokenText());
	}

	@Test
	public void saveStoresNameDotMp3AndReturnsToSplash() throws Exception {
		Ring_Act ring = typeOnRingAct("Mom is calling");
		saveDialog(ring, "mom").findViewById(R.id.savebtn).performClick();
		SharedPreferences voices = ring.getSharedPreferences("voice_info", 0);
		// The typed name mom is stored as the key mom.mp3, so .mp3 is appended on save.
		assertEquals("Mom is calling", voices.getString("mom.mp3", null));
		assertEquals("success!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(Splash.class.getName(), shadowOf(ring).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ring.isFinishing());
	}

	@Test
	public void cancelClosesTheDialogAndStoresNothing() throws Exception {
		Ring_Act ring = typeOnRingAct("Mom is calling");
		Dialog dialog = saveDialog(ring, "mom");
		dialog.findViewById(R.id.cancelbtn).performClick();
		assertFalse(dialog.isShowing());
		// An empty map relies on Robolectric giving each test a fresh application and preferences.
		assertTrue(ring.getSharedPreferences("voice_info", 0).getAll().isEmpty());
		assertFalse(ring.isFinishing());
	}
}
