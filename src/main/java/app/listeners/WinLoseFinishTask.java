/*
 * Closes the win/lose screen. If Playing's static uiHandler exists, it first sends a message whose
 * what code is gameState.winLoseClosedMessage. It then finishes the activity, sending the message
 * first.
 */
package app.listeners;

import android.os.Message;

import com.zenleren.poker.Playing;
import com.zenleren.poker.Win_lose;

public class WinLoseFinishTask implements Runnable {
    public final Win_lose winLose;

    public WinLoseFinishTask(Win_lose winLose) {
        this.winLose = winLose;
    }

    @Override
    public void run() {
        // uiHandler is static and may be null. In that case no message is sent, but the activity
        // still finishes.
        if (Playing.uiHandler != null) {
            Message message = new Message();
            message.what = winLose.gameState.winLoseClosedMessage;
            Playing.uiHandler.sendMessage(message);
        }

        winLose.finish();
    }
}
