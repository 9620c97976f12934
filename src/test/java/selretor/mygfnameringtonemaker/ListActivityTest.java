/*
 * Robolectric tests of List_Activity, reached from Splash's help button after a voice-data pass,
 * with two entries seeded in the voice_info preferences. Rows are read by making the ListView
 * build its item views and collecting each row's textView1 text. Clicking a row opens a dialog
 * whose Play, Set As Ringtone and Delete items are checked against the preferences, the shared
 * VoiceManager engine, the content resolver and the system ringtone setting.
 */
package selretor.mygfnameringtonemaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import selretor.mygfnameringtonemaker.voice.VoiceManager;
import selretor.mynameringtonemaker.R;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

	private SharedPreferences voices;
	private List_Activity list;

	@Before
	public void openListWithTwoEntries() throws Exception {
		// Mode 0 is MODE_PRIVATE; this is the file the list reads, so the entries seeded here
		// become its rows.
		voices = RuntimeEnvironment.getApplication().getSharedPreferences("voice_info", 0);
		voices.edit().putString("mom.mp3", "Mom is calling").putString("dad.mp3", "Dad is calling").commit();
		// Entries are committed before the screen opens, so its first load sees both.
		list = Screens.open(Screens.launchWithVoiceData(), R.id.iv_help, List_Activity.class);
	}

	private List<String> rows() {
		ListView listView = list.findViewById(R.id.listview_show_data);
		// populateItems makes the shadow ListView build one child view per adapter item; without
		// it there are no row views to read.
		shadowOf(listView).populateItems();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < listView.getChildCount(); i++) {
			names.add(((TextView) listView.getChildAt(i).findViewById(R.id.textView1)).getText().toString());
		}
		return names;
	}

	/** Clicks the second row and answers its dialog with the item at index which. */
	private String chooseOnSecondRow(int which) {
		// The name is read before the click so the caller can check what happened to that entry;
		// which entry comes second depends on the order the app lists them in.
		String name = rows().get(1);
		shadowOf((ListView) list.findViewById(R.id.listview_show_data)).performItemClick(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your Ringtone", shadowOf(dialog).getTitle());
		assertArrayEquals(new String[] { "Play", "Set As Ringtone", "Delete" }, shadowOf(dialog).getItems());
		shadowOf(dialog).clickOnItem(which);
		return name;
	}

	@Test
	public void showsARowPerEntryReloadedOnResume() {
		assertEquals(2, rows().size());
		// Order is not asserted, only that every stored key appears as a row name.
		assertTrue(rows().containsAll(voices.getAll().keySet()));
		voices.edit().putString("sis.mp3", "Sis is calling").commit();
		// Calling onResume directly shows the list is reloaded from preferences on resume, not
		// only on creation.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
		assertTrue(rows().contains("sis.mp3"));
	}

	@Test
	public void playSpeaksTheRowsText() {
		String name = chooseOnSecondRow(0);
		// Play must pass the text stored under the row's name to the shared engine.
		assertEquals(voices.getString(name, null), shadowOf(VoiceManager.getInstance().getTts()).getLastSpokenText());
	}

	@Test
	public void setAsRingtoneMakesTheFileTheDefaultRingtoneOnceTheEngineHasWrittenIt() {
		ContentResolver resolver = list.getContentResolver();
		chooseOnSecondRow(1);
		// Before the engine reports a written file, the choice inserts nothing into the media
		// store and shows no toast.
		assertTrue(shadowOf(resolver).getInsertStatements().isEmpty());
		assertNull(ShadowToast.getLatestToast());

		// After the shadow engine reports SUCCESS for synthesis to file, the same choice must
		// yield the file at sounds/<name> on external storage.
		shadowOf(VoiceManager.getInstance().getTts()).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
		String name = chooseOnSecondRow(1);
		File file = new File(Environment.getExternalStorageDirectory(), "sounds/" + name);
		assertTrue(file.exists());
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
		// The newest insert is the one made by the second choice.
		ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
		ContentValues values = insert.getContentValues();
		assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(values.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		assertFalse(values.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
		// The ringtone setting must be a single row URI under the inserted one, that is the
		// insert's URI, a slash and an id.
		assertTrue(Settings.System.getString(resolver, Settings.System.RINGTONE).startsWith(insert.getUri() + "/"));
		assertEquals("set the ringtone succeed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteRemovesTheRow() {
		String name = chooseOnSecondRow(2);
		assertFalse(voices.contains(name));
		// Deletion must refresh the list at once, leaving one of the two rows.
		assertEquals(1, rows().size());
		assertFalse(rows().contains(name));
	}
}
