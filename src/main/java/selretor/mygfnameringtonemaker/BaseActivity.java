/*
 * Gives each subclass a reference to the VoiceManager singleton, taken when the activity is
 * constructed, and a TextToSpeech field that a subclass may fill in.
 */
package selretor.mygfnameringtonemaker;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import selretor.mygfnameringtonemaker.voice.VoiceManager;

public class BaseActivity extends Activity {
	protected VoiceManager voiceManager=VoiceManager.getInstance();
	protected TextToSpeech tts;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
}
