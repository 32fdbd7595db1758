/*
 * Exit confirmation handler: plays the button animation, closes the confirm dialog if it is
 * showing, and finishes the playing screen whether or not the dialog was open.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;

import com.zenleren.poker.Playing;

public class PlayingExitClick implements View.OnClickListener{

    public final Playing playing;
    public final Button button;

    public PlayingExitClick(Playing playing, Button button){
        this.playing = playing;
        this.button  =button;
    }
    @Override
    public void onClick(View view) {
        button.startAnimation(playing.buttonAnimation);
        if(playing.confirmDialog.isShowing()) playing.confirmDialog.dismiss();
        playing.finish();
    }
}
