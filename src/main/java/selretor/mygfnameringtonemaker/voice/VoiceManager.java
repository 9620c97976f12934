/*
 * Process-wide singleton that keeps saved ringtones as string entries in preferences (file name to
 * text) and speaks through a TextToSpeech engine, all handed in by callers. Preferences must be
 * set before getVoices and the editor before save or delete. The engine may stay null, and then
 * speak is skipped.
 */
package selretor.mygfnameringtonemaker.voice;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import java.util.Map;

import selretor.mygfnameringtonemaker.model.RingtoneEntry;

/**
 * Keeps the saved ringtones (name -> text) in the preferences handed in by the screens, and speaks
 * through the engine that Splash hands in.
 */
public class VoiceManager {

	private static VoiceManager instance;

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private TextToSpeech tts;

	public static VoiceManager getInstance() {
		if (instance == null) {
			instance = new VoiceManager();
		}
		return instance;
	}

	public void setPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	public Map<String, ?> getVoices() {
		return preferences.getAll();
	}

	public void save(RingtoneEntry entry) {
		// commit writes at once, and saving under an existing name overwrites its text.
		editor.putString(entry.getName(), entry.getText()).commit();
	}

	public void delete(String name) {
		editor.remove(name).commit();
	}

	/**
	 * Does nothing while no engine has been handed in (no voice data).
	 */
	public void speak(String text) {
		if (tts != null) {
			// QUEUE_FLUSH drops whatever is still queued, so a new play cuts off the previous one.
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	public void setTts(TextToSpeech tts) {
		this.tts = tts;
	}

	public TextToSpeech getTts() {
		return tts;
	}
}
