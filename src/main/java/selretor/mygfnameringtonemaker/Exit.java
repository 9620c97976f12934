/*
 * Activity that only shows the activity_exit2 layout; it sets no listeners and keeps no state.
 */
package selretor.mygfnameringtonemaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import selretor.mynameringtonemaker.R;

public class Exit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit2);
    }

}
