/*
 * Runs one round of a deal-or-no-deal game played on 26 garage buttons. onCreate shuffles the 26
 * car values into the garages and wires every garage button to tap, plus the yes, no and help
 * buttons. The first accepted tap claims the player's garage, and each later tap opens another
 * garage and shows its value. After every fifth opening an offer is shown, equal to the
 * rounded-down average of the still-closed values. While an offer is pending, garage taps are
 * ignored until yes ends the game with that offer or no clears it through answered.
 */
package deal.wheel.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game screen: the player keeps one garage, opens the others one by one and
 * hears the dealer's offer after every fifth.
 */
public class Deal extends Activity {
	/**
	 * Button ids in garage order. Index i means the same garage in garages, values and opened, and
	 * onCreate reads one shuffled car per entry, so this array needs as many entries as CARS has.
	 */
	static final int[] GARAGES = { R.id.button1, R.id.button2, R.id.button3, R.id.button4,
			R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
			R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15,
			R.id.button16, R.id.button17, R.id.button18, R.id.button19, R.id.button20,
			R.id.button21, R.id.button22, R.id.button23, R.id.button24, R.id.button25,
			R.id.button26 };
	// the values in dollars of the 26 cars
	static final int[] CARS = { 100, 200, 300, 400, 500, 750, 1000, 1500, 2000, 3000, 4000,
			5000, 7500, 10000, 15000, 20000, 25000, 30000, 40000, 50000, 75000, 100000,
			150000, 200000, 300000, 500000 };
	static final int OPENED = 0xFF424242;
	static final int MINE = 0xFF2E7D32;

	Button[] garages = new Button[GARAGES.length];
	int[] values = new int[GARAGES.length];
	boolean[] opened = new boolean[GARAGES.length];
	/**
	 * -1 until the first accepted tap picks the player's garage, which is never opened.
	 */
	int mine = -1;
	/**
	 * Counts opened garages, not counting the player's own; 25 ends the game.
	 */
	int openedCount = 0;
	/**
	 * -1 means no offer is pending; any value of 0 or more blocks garage taps and is the amount
	 * that yes pays.
	 */
	int offerValue = -1;
	/**
	 * Set only by end; every later garage tap returns at once.
	 */
	boolean over = false;
	TextView offer;
	Button yes, no, help;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds the content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		offer = findViewById(R.id.offer);
		yes = findViewById(R.id.yes);
		no = findViewById(R.id.no);
		help = findViewById(R.id.help);
		// a new shuffle of the cars into the garages at each start
		List<Integer> cars = new ArrayList<Integer>();
		for (int car : CARS)
			cars.add(car);
		Collections.shuffle(cars);
		for (int i = 0; i < GARAGES.length; i++) {
			values[i] = cars.get(i);
			// An effectively final copy that the listener can capture, so each button keeps its
			// own index.
			final int garage = i;
			garages[i] = findViewById(GARAGES[i]);
			garages[i].setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					tap(garage);
				}
			});
		}
		offer.setText("Choose your garage.");
		yes.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				end("Deal! You get $" + offerValue + ".");
			}
		});
		no.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Clears the pending offer so garage taps work again, then replaces the offer
				// text.
				answered();
				offer.setText("No deal. Open a garage.");
			}
		});
		help.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Deal.this, Help.class));
			}
		});
	}

	void tap(int i) {
		// Ignores taps after the end, while an offer awaits an answer, on an opened garage and on
		// the player's own garage.
		if (over || offerValue >= 0 || opened[i] || i == mine)
			return;
		// The first accepted tap only claims a garage; it opens nothing and does not count.
		if (mine < 0) {
			mine = i;
			garages[i].setBackgroundColor(MINE);
			offer.setText("Garage " + (i + 1) + " is yours. Open a garage.");
			return;
		}
		opened[i] = true;
		openedCount++;
		garages[i].setText("$" + values[i]);
		garages[i].setBackgroundColor(OPENED);
		// 25 openings leave only the player's garage. This is checked before the multiple-of-5
		// branch, so the 25th opening ends the game instead of making an offer.
		if (openedCount == GARAGES.length - 1) {
			end("No deal taken: you get the car in your garage, worth $" + values[mine] + ".");
		} else if (openedCount % 5 == 0) {
			// the average of what still stands behind closed garages, the player's included
			int sum = 0, closed = 0;
			for (int j = 0; j < GARAGES.length; j++)
				if (!opened[j]) {
					sum += values[j];
					closed++;
				}
			// closed is at least 1 because the player's garage is never opened.
			offerValue = sum / closed;
			offer.setText("The dealer offers $" + offerValue + ". Deal or no deal?");
			yes.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
		} else {
			offer.setText("Open a garage.");
		}
	}

	/**
	 * Drops the pending offer and hides both answer buttons; used by no and by end.
	 */
	void answered() {
		offerValue = -1;
		yes.setVisibility(View.GONE);
		no.setVisibility(View.GONE);
	}

	void end(String result) {
		answered();
		over = true;
		offer.setText(result);
	}
}
