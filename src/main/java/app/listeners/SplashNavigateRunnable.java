/*
 * Decides where the splash screen leads: on first launch, when isftime is missing or true, it
 * grants 20000 starting chips and shows the profile dialog, otherwise it opens the dashboard and
 * finishes the splash.
 */
package app.listeners;

import android.content.Intent;

import com.zenleren.poker.Dashboard;
import com.zenleren.poker.Splash;
import com.zenleren.utils.PreferenceManager;

public class SplashNavigateRunnable implements Runnable{
    public final Splash splash;
    public SplashNavigateRunnable(Splash splash){
        this.splash = splash;
    }
    @Override
    public void run() {
        boolean isftime=PreferenceManager.prefs.getBoolean("isftime",true);
        if(isftime){
            // The grant repeats on each launch until SplashNameSubmitClick clears isftime.
            PreferenceManager.setChips(20000L);
            Splash.showProfileDialog(splash);
        } else {
            Intent intent=new Intent(splash.getApplicationContext(), Dashboard.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
