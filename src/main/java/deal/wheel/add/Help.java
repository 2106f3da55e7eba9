/*
 * Shows a fixed how-to-play text on a full-screen page, in a font loaded from the app's assets,
 * and closes when the back button is pressed. All setup happens once in onCreate.
 */
package deal.wheel.add;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class Help extends Activity {
	EditText helpText;
	Button backButton;
	Typeface font;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws, so the
        // title and fullscreen setup come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,        
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.help);
	    backButton = findViewById(R.id.back);
	    helpText = findViewById(R.id.editText1);
	    // The font file is read from assets on each creation and shared by the button and the text
	    // field.
	    font = Typeface.createFromAsset(getAssets(), "font.ttf");
	    backButton.setTypeface(font);
	    helpText.setTypeface(font);
	    helpText.setTextColor(Color.WHITE);
// append adds the text after whatever the layout already placed in the field; it does not replace
// it.
helpText.append("At the start of the game you have to choose one garage.\n" +
		 "To the end of the game this is your garage.\n" +
		 "Then you must open garages one by one.\n" +
		 "In different cases the car dealer will offer you a deal.\n" +
		 "If you agree you get the money from the deal.\n" +
		 "If you don't agree you continue your game.\n" +
		 "If you don't take any offer you get the car in your " +
		 "garage at the end of the game :)");
		
		// read-only text: disable editing input
		helpText.setKeyListener(null);
		backButton.setOnClickListener(new OnClickListener(){
			   public void onClick(View v) {
			   finish();

			   }

			  }); 

		}
}
