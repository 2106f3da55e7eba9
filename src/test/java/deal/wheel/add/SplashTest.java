/*
 * Robolectric tests of Splash. The first checks that Splash is the launch activity and starts its
 * media player. It then checks that Splash starts an intent with the deal.wheel.add.DEAL action
 * only after the progress bar is full, releases the player and finishes, and that Deal opened from
 * that intent shows its first prompt. The second checks that leaving early releases the player and
 * starts nothing. Both wait by polling with Thread.sleep, since these results appear over time
 * rather than during setup.
 */
package deal.wheel.add;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as the launcher does and follows Splash to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void playsFillsTheBarAndOpensTheGame() throws Exception {
        // The shadow media player needs media info for any data source it is given; this provider
        // returns a default for every source so the player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent launcher = splash.getPackageManager().getLaunchIntentForPackage("deal.wheel.add");
        assertEquals(Splash.class.getName(), launcher.getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(splash.mediaPlayer).getState());

        Intent next = null;
        // Waits up to 300 × 100 ms, 30 seconds, for the next activity to be started.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals("deal.wheel.add.DEAL", next.getAction());
        ProgressBar bar = splash.findViewById(R.id.progressBar1);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(Deal.class.getName(),
                splash.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        // Waits up to another 5 seconds for Splash to finish.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) Thread.sleep(100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash.mediaPlayer).getState());
        assertTrue(splash.isFinishing());

        Deal deal = Robolectric.buildActivity(Deal.class, next).setup().get();
        assertEquals("Choose your garage.", ((TextView) deal.findViewById(R.id.offer)).getText().toString());
    }

    @Test
    public void leavingEarlyStopsTheSoundAndOpensNothing() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        Splash splash = controller.get();
        // Back press, then the full teardown of the lifecycle, before any activity is started.
        splash.onBackPressed();
        controller.pause().stop().destroy();
        // Waits up to 3 seconds for the player to reach END.
        for (int i = 0; i < 30 && shadowOf(splash.mediaPlayer).getState() != ShadowMediaPlayer.State.END; i++) {
            Thread.sleep(100);
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash.mediaPlayer).getState());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
