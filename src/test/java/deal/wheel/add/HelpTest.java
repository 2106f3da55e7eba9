/*
 * One Robolectric test of Help. It checks that the rules text is shown but has no key listener, so
 * it cannot be edited, and that it is white and uses the activity's font field. It also checks
 * that the back button finishes the screen.
 */
package deal.wheel.add;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void showsTheRulesReadOnlyAndBackCloses() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        EditText text = help.findViewById(R.id.editText1);
        assertTrue(text.getText().toString().startsWith("At the start of the game you have to choose one garage."));
        assertNull(text.getKeyListener());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertNotNull(help.font);
        assertSame(help.font, text.getTypeface());
        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
    }
}
