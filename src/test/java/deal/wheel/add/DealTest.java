/*
 * Robolectric tests drive Deal only by clicking its buttons and reading the offer text. Each test
 * has a new activity with its own random shuffle, so the expected amounts come from the CARS total
 * minus the opened values, not from fixed numbers. garage and tap take 1-based garage numbers, and
 * open reads back the revealed value.
 */
package deal.wheel.add;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealTest {
    /**
     * JUnit makes a new test instance per test, so every test starts from a fresh game.
     */
    Deal deal = Robolectric.buildActivity(Deal.class).setup().get();

    Button garage(int n) {
        return deal.findViewById(Deal.GARAGES[n - 1]);
    }

    String tap(int n) {
        garage(n).performClick();
        return ((TextView) deal.findViewById(R.id.offer)).getText().toString();
    }

    int open(int n) {
        tap(n);
        // substring(1) drops the leading "$" from the opened garage's label.
        return Integer.parseInt(garage(n).getText().toString().substring(1));
    }

    static int total() {
        int sum = 0;
        for (int car : Deal.CARS) sum += car;
        return sum;
    }

    @Test
    public void refusedToTheEndGivesTheCarInYourGarage() {
        tap(1);
        int left = total();
        // left starts as the total of all cars and loses each opened value, so after 24 garages it
        // is the value in garage 1.
        for (int n = 2; n <= 26; n++) {
            left -= open(n);
            // Garage n is the (n-1)th opened, so n = 6, 11, 16, 21 are the fifth, tenth, fifteenth
            // and twentieth openings. Opening garage 26 is the 25th, which ends the game without
            // an offer.
            if (n % 5 == 1 && n < 26) deal.findViewById(R.id.no).performClick();
        }
        assertEquals("No deal taken: you get the car in your garage, worth $" + left + ".", tap(1));
        // Garage 1 was never opened, so it still shows its number.
        assertEquals("1", garage(1).getText().toString());
    }

    @Test
    public void takenDealGivesTheAverageLeftRoundedDown() {
        tap(26);
        int left = total();
        for (int n = 1; n <= 5; n++) left -= open(n);
        // 21 closed garages: 20 unopened plus the player's, divided the same rounding-down way as
        // in Deal.
        int offered = left / 21;
        assertEquals("The dealer offers $" + offered + ". Deal or no deal?", tap(6));
        deal.findViewById(R.id.yes).performClick();
        // Tapping after the game ends changes nothing and just reads the final text.
        assertEquals("Deal! You get $" + offered + ".", tap(6));
        assertEquals(View.GONE, deal.findViewById(R.id.yes).getVisibility());
    }

    @Test
    public void mistakesChangeNothing() {
        assertEquals("Garage 1 is yours. Open a garage.", tap(1));
        assertEquals("Garage 1 is yours. Open a garage.", tap(1));
        int value = open(2);
        // Tapping opened garage 2 again is ignored; garages 3 and 4 bring the count to 3, and
        // garage 5 makes it 4, so no offer yet.
        tap(2);
        tap(3);
        tap(4);
        assertEquals("Open a garage.", tap(5));
        assertEquals("$" + value, garage(2).getText().toString());
        assertTrue(tap(6).startsWith("The dealer offers"));
        // Garage 6 was the fifth opening, so the offer is pending and this tap on garage 7 is
        // ignored.
        assertTrue(tap(7).startsWith("The dealer offers"));
        assertEquals("7", garage(7).getText().toString());
        deal.findViewById(R.id.yes).performClick();
        tap(7);
        assertEquals("7", garage(7).getText().toString());
    }

    @Test
    public void helpOpensFromTheGame() {
        tap(1);
        deal.findViewById(R.id.help).performClick();
        assertEquals(Help.class.getName(),
                shadowOf(deal).getNextStartedActivity().getComponent().getClassName());
        assertFalse(deal.isFinishing());
    }
}
