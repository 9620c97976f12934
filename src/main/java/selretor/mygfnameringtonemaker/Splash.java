/*
 * Start screen. The start button opens Ring_Act, the help button opens List_Activity, and each of
 * three ad images opens a store page for the package at its index while the ad row pulses
 * endlessly. onCreate asks the system to check text-to-speech data. If the check passes,
 * onActivityResult builds a new engine after shutting down the manager's previous one and sets it
 * to US English; otherwise it opens the data installer. The engine is then handed to VoiceManager
 * for the other screens to use.
 */
package selretor.mygfnameringtonemaker;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Locale;

import selretor.mynameringtonemaker.R;

public class Splash extends BaseActivity {

	private ImageView startButton;
	private ImageView helpButton;
	
	

	private LinearLayout adLayout;
	/**
	 * Index i here is paired with adPackages[i] through AdClickListener, so both arrays must keep
	 * the same length and order.
	 */
	private ImageView adImages[] = new ImageView[3];

	private static String[] adPackages = {

	"com.uc.browser.en",

	"com.parisdeveloper.dictionary.all.language.success",

	"us.clapphonefinder.get4free" };

	
	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		com.mob.b.a.a().a((Context) this, "start");
        com.mob.b.a.a().a(this, "U");
		
		startButton=(ImageView)findViewById(R.id.iv_start);

		this.adLayout = (LinearLayout) findViewById(R.id.ads);

		this.adImages[0] = (ImageView) findViewById(R.id.ad1);
		this.adImages[1] = (ImageView) findViewById(R.id.ad2);
		this.adImages[2] = (ImageView) findViewById(R.id.ad3);
	
		setupAdClicks();

		try {
			helpButton = (ImageView) findViewById(R.id.iv_help);
		} catch (Exception e) {
			Log.e("My stack-->",e.toString());
			e.printStackTrace();
		}
		
		startButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Splash.this,Ring_Act.class);
				startActivity(intent);
				}});
		helpButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Splash.this,List_Activity.class);
				startActivity(intent);	
			}});
		
		// The listeners are set before the check starts, and its result arrives later through
		// onActivityResult.
		this.checkTtsData();
		this.animateAds();

	}

	

	private void setupAdClicks() {

		for (int i = 0; i < this.adImages.length; i++) {
			this.adImages[i].setOnClickListener(new AdClickListener(i));
		}

	}

	public void animateAds() {

		// The keyframes run 1.1, 1.0, 0.9, 1, 1.1 over 4000 ms and end where they begin, so each
		// repeat loops without a jump; X and Y share a duration and start together, so they stay
		// in step.
		final ObjectAnimator growX = ObjectAnimator.ofFloat(this.adLayout,
				"scaleX", 1.1f, 1.0f, 0.9f, 1f, 1.1f);

		final ObjectAnimator growY = ObjectAnimator.ofFloat(this.adLayout,
				"scaleY", 1.1f, 1.0f, 0.9f, 1f, 1.1f);

		growX.setDuration(4000);

		growX.setRepeatCount(ObjectAnimator.INFINITE);

		growY.setDuration(4000);

		growY.setRepeatCount(ObjectAnimator.INFINITE);

		growX.start();
		growY.start();

	}

	
	protected class AdClickListener implements View.OnClickListener {

		private int index;

		protected AdClickListener(int i) {

			this.index = i;

		}

		@Override
		public void onClick(View v) {

			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.setData(Uri.parse("market://details?id="
						+ Splash.adPackages[this.index]));

				startActivity(intent);

			} catch (Exception e) {

				Toast.makeText(Splash.this,
						"Sorry, You dont have appstore",
						Toast.LENGTH_SHORT).show();

			}

		}

	}
	public void checkTtsData() {

		Intent checkIntent = new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);

		// Request code 1 is the value onActivityResult checks for.
		this.startActivityForResult(checkIntent, 1);

	}
	@Override
	protected void onPause() {
	    super.onPause();
	    com.mob.b.a.a().b(this);
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    com.mob.b.a.a().c(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1) {
			
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				
				// The engine of an earlier Splash (one opens after every save) is released first.
				if (voiceManager.getTts() != null) {
					voiceManager.getTts().shutdown();
				}
				// The engine initializes asynchronously; setLanguage runs only in onInit after a
				// SUCCESS status.
				this.tts = new TextToSpeech(Splash.this,

						new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status == TextToSpeech.SUCCESS) {
							
							// A missing-data or unsupported result is only logged, and the engine
							// keeps its default language.
							int result = tts.setLanguage(Locale.US);
							
							if (result == TextToSpeech.LANG_MISSING_DATA|| result == TextToSpeech.LANG_NOT_SUPPORTED) {

								Log.e("My stack-->",
										"不支持");

							}

						}

					}

				});

			} else {

				Intent intent = new Intent(

				TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);

				this.startActivity(intent);

			}

		}
		// This runs for every result; when no engine was created it passes this activity's tts
		// field as it stands, which is null unless set earlier. The engine is handed over before
		// onInit has finished.
		voiceManager.setTts(tts);

	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so the default back handling, which finishes this activity, does
		// not run here.
		com.mob.b.a.a().a((Context) this, "exit");
		com.mob.b.a.a().d(this);
	}
	
	
}
