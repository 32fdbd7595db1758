/*
 * Handler callback for the magic bonus screen: a message whose what equals rewardMessage starts
 * animateChips(400, false); returning false lets the handler's own handleMessage also run.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.zenleren.poker.Magic_bonus;

public class MagicBonusMessageHandler implements Handler.Callback {
    public final Magic_bonus magicBonus;
    public MagicBonusMessageHandler(Magic_bonus magic_bonus){
        this.magicBonus=magic_bonus;
    }
    @Override
    public boolean handleMessage(Message message) {
        if(message.what==magicBonus.gameState.rewardMessage){
            magicBonus.animateChips(400,false);
        }
        return false;
    }
}
