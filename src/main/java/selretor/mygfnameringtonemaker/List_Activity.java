/*
 * Lists the saved voice entries and acts on the one the user taps. On each onResume the entries
 * are re-read through VoiceManager from the "voice_info" preferences into the voices map and the
 * names list. A tap opens a dialog of menuItems, and MenuClickListener applies the choice to that
 * row's position. Play speaks the stored text. Set As Ringtone synthesizes the text to a file
 * under the external sounds folder and, once the engine reports completion, registers that file
 * with MediaStore as the default ringtone. Delete removes the entry and reruns onResume to rebuild
 * the list.
 */
package selretor.mygfnameringtonemaker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selretor.mynameringtonemaker.R;

public class List_Activity extends BaseActivity {

	private ListView listView;
    /**
     * The order of these labels is the "which" index handled by MenuClickListener.onClick: 0
     * plays, 1 sets the ringtone and 2 deletes, so reordering them changes what each choice does.
     */
    private String[] menuItems = new String[] { "Play", "Set As Ringtone",
			"Delete", };
	
	/**
	 * Maps each entry's name, which is also used as its file name, to the text that is spoken for
	 * it.
	 */
	Map<String, String> voices;
	/**
	 * Snapshot of the map's keys; adapter rows and dialog positions index into this list, so it
	 * must be rebuilt whenever voices changes.
	 */
	private List<String> names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creativity);
		
		com.mob.b.a.a().a((Context) this, "start");
	    com.mob.b.a.a().a(this, "A");
		
		listView = (ListView) this.findViewById(R.id.listview_show_data);
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The preferences and editor are set again on every resume before getVoices runs, so the
		// manager reads from the "voice_info" file.
		voiceManager.setPreferences(getSharedPreferences("voice_info", Context.MODE_APPEND));
		voiceManager.setEditor(this.getSharedPreferences("voice_info", Context.MODE_APPEND).edit());
		
		voices = (Map) voiceManager.getVoices();
		// Row order follows the key set's iteration order, and it is fixed in this list until the
		// next resume.
		names = new ArrayList<String>(voices.keySet());
		
		if(voices != null){
			// A fresh adapter is set on each resume, so the rows match the list just built.
			listView.setAdapter(new VoiceAdapter());
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							List_Activity.this);
					builder.setTitle("Your Ringtone");
					// The tapped position is captured in the listener, so the chosen action
					// applies to that row.
					builder.setItems(menuItems, new MenuClickListener(position));
					builder.create().show();
				}
				
			});
		}
	}
	/**
	 * Reads the outer names field on every call, so it always sees the list most recently assigned
	 * in onResume.
	 */
	class VoiceAdapter extends BaseAdapter{

		
		@Override
		public int getCount() {
			
			return names.size();
		}

		@Override
		public Object getItem(int position) {
			
			return names.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@SuppressLint({"ViewHolder", "InflateParams"})
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call instead of reusing convertView, and only
			// textView1 receives data.
			convertView = List_Activity.this.getLayoutInflater().inflate(R.layout.display, null);
			
			ImageView img = (ImageView) convertView
					.findViewById(R.id.imageView1);
			TextView textView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			ImageView img1 = (ImageView) convertView
					.findViewById(R.id.imageView2);
			
			textView1.setText(names.get(position));
			
			
			return convertView;
	}
		
}
    class MenuClickListener implements DialogInterface.OnClickListener {

		int position;

		MenuClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case 0:// play ringtone
				// Speaks the stored text for the row, not its name.
				voiceManager.speak(voices.get(names.get(position)));
				break;
			case 1:// set as ringtone
				try{
				// Creates the sounds folder under external storage if it is absent; the later File
				// and synthesis path both point into it.
				File dir=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/sounds/");
				dir.mkdirs();
				final File voiceFile = new File(dir.getAbsolutePath()+"/"+names.get(position));
		        HashMap<String, String> ttsParams=new HashMap<String, String>();
		        // The utterance ID is the text itself; the engine passes it back to the progress
		        // callbacks below.
		        ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, voices.get(names.get(position)));
		        // Synthesis is asynchronous: the file is set as the ringtone only once the engine
		        // reports it written.
		        voiceManager.getTts().setOnUtteranceProgressListener(new UtteranceProgressListener(){

					@Override
					public void onStart(String utteranceId) {
					}

					@Override
					public void onDone(String utteranceId) {
						// Progress callbacks are not guaranteed to run on the UI thread, so the
						// toast and the MediaStore work are posted with runOnUiThread.
						runOnUiThread(new Runnable(){

							@Override
							public void run() {
								try{
									setAsRingtone(voiceFile);
									Toast.makeText(List_Activity.this,"set the ringtone succeed!",Toast.LENGTH_SHORT).show();
								}catch(Exception e){
									Log.d("My stack-->",e.toString());
									Toast.makeText(List_Activity.this,"set the ringtone failed!",Toast.LENGTH_SHORT).show();
								}
							}});
					}

					@Override
					public void onError(String utteranceId) {
						runOnUiThread(new Runnable(){

							@Override
							public void run() {
								Toast.makeText(List_Activity.this,"set the ringtone failed!",Toast.LENGTH_SHORT).show();
							}});
					}});
		        // The target path matches voiceFile, so onDone can register the file that was just
		        // written.
		        voiceManager.getTts().synthesizeToFile(voices.get(names.get(position)), ttsParams, dir.getAbsolutePath()+"/"+names.get(position));
				}catch(Exception e){
					Log.d("My stack-->",e.toString());
					e.printStackTrace();
					Toast.makeText(List_Activity.this,"set the ringtone failed!",Toast.LENGTH_SHORT).show();
				}

				break;
			case 2:// delete
				voiceManager.delete(names.get(position));
				// Calling onResume directly re-reads the entries and resets the adapter, so the
				// deleted row disappears at once.
				onResume();
				break;
			default:
				break;
			}
		}
	}
	
    /**
     * Inserts a MediaStore audio row for the file that is flagged only as a ringtone, then makes
     * the returned row URI the default ringtone. For example, the file sounds/Anna.mp3 gets a new
     * row, and that row's content URI becomes TYPE_RINGTONE.
     */
    public void setAsRingtone(File toneFile){ 
        
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, toneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        
       
        // getContentUriForPath picks the internal or external audio table according to where the
        // path lies.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(toneFile.getAbsolutePath());
        Uri newUri = this.getContentResolver().insert(uri, values);

        RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE,newUri);
    }
}
