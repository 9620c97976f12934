/*
 * Robolectric check that the Exit activity goes through create, start and resume and puts exactly
 * one root view, its layout, under the content frame.
 */
package selretor.mygfnameringtonemaker;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@Test
	public void opensWithItsLayout() {
		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		assertEquals(1, ((ViewGroup) exit.findViewById(android.R.id.content)).getChildCount());
	}
}
