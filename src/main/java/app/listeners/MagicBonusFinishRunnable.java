/*
 * Closes the magic bonus screen after telling the playing screen about it: if Playing.uiHandler is
 * set, a message whose what is magicBonusClosedMessage is sent to it, then finish is called either
 * way.
 */
package app.listeners;

import android.os.Message;

import com.zenleren.poker.Magic_bonus;
import com.zenleren.poker.Playing;

public class MagicBonusFinishRunnable implements Runnable{
    public final Magic_bonus magicBonus;
    public MagicBonusFinishRunnable(Magic_bonus magic_bonus){
        this.magicBonus=magic_bonus;
    }
    @Override
    public void run() {
        if (Playing.uiHandler != null) {
            Message msg = new Message();
            msg.what = magicBonus.gameState.magicBonusClosedMessage;
            Playing.uiHandler.sendMessage(msg);
        }
        magicBonus.finish();
    }
}
