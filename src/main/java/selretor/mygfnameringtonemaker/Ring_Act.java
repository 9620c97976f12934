/*
 * Editor screen for a new ringtone. The play button speaks whatever is in the text field through
 * the shared VoiceManager. The save button opens a borderless dialog that asks for a name and
 * saves a RingtoneEntry of name plus ".mp3" and the current text. The entry goes to the
 * "voice_info" preferences, after which a new Splash is started and this activity finishes.
 */
package selretor.mygfnameringtonemaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.mob.b.a;

import selretor.mygfnameringtonemaker.model.RingtoneEntry;
import selretor.mynameringtonemaker.R;

public class Ring_Act extends BaseActivity {

	private ImageView playButton;
	
	private ImageView saveButton;
	
	private EditText fileNameInput;
	private Dialog saveDialog;
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ringtone);
		
        a.a().a(this, "U");
		
		playButton=(ImageView)findViewById(R.id.play);
		playButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The field is read at click time, so the latest edit is spoken.
				EditText textData=(EditText)findViewById(R.id.edit_ringtone_data);
				String text=textData.getText().toString();
				Log.d("My stack-->", "text-->;"+text);
				voiceManager.speak(text);
				
				
			}});
			
		
		
		saveButton=(ImageView)findViewById(R.id.save);
		saveButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				showSaveDialog(R.layout.dialog_save_ringtone);
				
			}});
}
	private void showSaveDialog(int layout){
		// A new dialog is built on each save click, and the field is replaced, so the cancel and
		// submit handlers dismiss the dialog most recently created.
		this.saveDialog=new Dialog(this);
		saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Window dialogWindow=saveDialog.getWindow();
		// A transparent window background lets the layout's own shape show without the default
		// frame.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		saveDialog.setContentView(layout);
		
		fileNameInput=(EditText)saveDialog.findViewById(R.id.edit_save_file_name);
		final ImageView submitBtn=(ImageView)saveDialog.findViewById(R.id.savebtn);
		final ImageView cancelBtn=(ImageView)saveDialog.findViewById(R.id.cancelbtn);
		
		submitBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String fileName = fileNameInput.getText().toString();
				// This uses the activity's findViewById because the ringtone text field is in the
				// activity layout, not in the dialog.
				EditText textData=(EditText)findViewById(R.id.edit_ringtone_data);
				String content=textData.getText().toString();
				// The suffix is always appended, so an empty name gives ".mp3".
				RingtoneEntry ringtone = new RingtoneEntry(fileName+".mp3", 
						content);
				
				try{
				
					// The editor is set just before save, so the manager holds one for
					// "voice_info", the same preferences List_Activity reads from.
					voiceManager.setEditor(Ring_Act.this.getSharedPreferences("voice_info", Context.MODE_APPEND).edit());
				voiceManager.save(ringtone); 
			
				Toast.makeText(Ring_Act.this, "success!!!", Toast.LENGTH_SHORT).show();
				
				// The earlier Splash that started this screen stays on the back stack, so each
				// save leaves one more Splash behind.
				startActivity(new Intent(Ring_Act.this,Splash.class));
				
				saveDialog.dismiss();
				Ring_Act.this.finish();
				}catch(Exception e){
				Log.e("My stack-->",e.toString());
				e.printStackTrace();
				}
			}});
		
		cancelBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				saveDialog.dismiss();	
			}});
		
		if(!saveDialog.isShowing()){
			saveDialog.show();
		}
		
	}
	

}
