package com.zenleren.poker;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.view.View;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZzScratchTest {
    @Test
    public void explore() {
        PreferenceManager.setChips(1000);
        Dashboard d = Robolectric.buildActivity(Dashboard.class, new Intent(RuntimeEnvironment.getApplication(), Dashboard.class)).setup().get();
        AppHost.advance(2000);
        while (shadowOf(d).getNextStartedActivity() != null) {}
        d.findViewById(R.id.btn_offline).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("INTENT " + i + " " + i.getExtras());
        Playing p = Robolectric.buildActivity(Playing.class, i).setup().get();
        System.out.println("names " + p.nameTexts[1].getText() + " stacks " + p.betLabels2[0].getText() + " " + p.betLabels2[1].getText() + " otherChips " + p.otherChips);
        for (int t = 0; t < 120; t++) {
            AppHost.advance(1000);
            System.out.println("t=" + t + " round=" + p.currentRound + " acts=" + Arrays.toString(p.seatActions) + " active=" + p.activeSeat
              + " bets=" + Arrays.toString(p.betAmounts) + " pot=" + p.betAmount + " potTotal=" + p.potTotal + " chips=" + PreferenceManager.getChips()
              + " status=" + (p.boardStatusText.getVisibility()==View.VISIBLE ? p.boardStatusText.getText() : "-")
              + " call=" + p.callButton.getVisibility() + p.callButton.getText() + " chk=" + p.callCheckLabel.getVisibility() + p.callCheckLabel.getText()
              + " others=" + p.otherChips + " board=" + p.communityCards + " hole=" + p.holeCards + " sb=" + p.bigBlindSeat + " bb=" + p.bigBlindSeat2);
            if (p.callButton.getVisibility() == View.VISIBLE) p.callButton.performClick();
            else if (p.callCheckLabel.getVisibility() == View.VISIBLE) p.callCheckLabel.performClick();
        }
    }
}
