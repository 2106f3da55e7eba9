/*
 * Plays a start sound and fills a progress bar on a background thread while a full-screen splash
 * is shown, then launches the game screen through its intent action and closes. The timer thread
 * and onDestroy share the activity's fields: destroying the activity early interrupts the thread,
 * which still runs its cleanup.
 */
package deal.wheel.add;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class Splash extends Activity {
    
	ProgressBar	progressBar;
	/**
	 * Counts from 1 to 100, one step every 90 ms, so the bar fills in about 9 seconds.
	 */
	int		progress = 0;
	MediaPlayer mediaPlayer;
	Thread timer;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,        
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.splash);
	    progressBar = findViewById(R.id.progressBar1);
	    progressBar.setMax(100);
	    mediaPlayer      = MediaPlayer.create(this, R.raw.begin);
        mediaPlayer.start();
	    // fills the progress bar, then opens the game screen unless the splash is gone
	    timer = new Thread() {
            public void run() {
                    try {
                            do {
                                    progress++;
                                    progressBar.setProgress(progress);
                                    sleep(90);
                            } while (progress < 100);
                    } catch (InterruptedException e) {
                            e.printStackTrace();
                    } finally {
                            if (!isDestroyed()) startActivity(new Intent("deal.wheel.add.DEAL"));
                            mediaPlayer.release();
                            finish();
                    }
            }
    };
    timer.start();
	
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the bar filled: stops the timer, which releases the sound.
        timer.interrupt();
    }
}
