/*
 * Shows a three-page help pager with one indicator dot per page and a close button. PageAdapter
 * inflates layout_howtoplay_item for each page and fills its image and text by position.
 * HowtoplayPageListener is given this activity, and updateDots highlights the dot for a given
 * page, starting with page 0. Background music follows the lifecycle: it pauses in onPause and
 * resumes in onResume only when the music setting is on.
 */
package com.zenleren.poker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.BaseActivity;
import app.core.MusicPlayer;
import app.listeners.HowtoplayPageListener;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

public class Howtoplay extends BaseActivity implements View.OnClickListener {
    public AppCompatImageView closeButton;
    public Animation clickAnimation;
    public ViewPager viewPager;
    /**
     * One dot per page, matching the 3 that getCount returns.
     */
    public AppCompatImageView[] dots = new AppCompatImageView[3];
    public MusicPlayer musicPlayer;
    public BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howtoplay);
        // The MusicPlayer is built here, and this screen only pauses or resumes it.
        musicPlayer = new MusicPlayer(this);
        this.activity=this;
        clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        dots[0] = (AppCompatImageView) findViewById(R.id.dot1);
        dots[1] = (AppCompatImageView) findViewById(R.id.dot2);
        dots[2] = (AppCompatImageView) findViewById(R.id.dot3);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PageAdapter());
        // Marks page 0 as selected before any page change has been reported.
        updateDots(0);
        closeButton = (AppCompatImageView) findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new HowtoplayPageListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            musicPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.isMusicOn()) {
                musicPlayer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the dot at position the selected drawable and every other dot the unselected one; a
     * position outside 0 to 2 leaves all three unselected.
     */
    public final void updateDots(int position) {
        for (int i = 0; i < dots.length; i++) {
            if (i == position) {
                dots[position].setBackgroundResource(R.drawable.selected_dot);
            } else {
                this.dots[i].setBackgroundResource(R.drawable.un_selected_dot);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled: it plays the click animation and then hands this
        // activity to closeActivity.
        if (v == closeButton) {
            closeButton.startAnimation(clickAnimation);
            closeActivity(activity);
        }
    }

    /**
     * Builds each page on demand inside the ViewPager and removes it when the pager drops it.
     */
    public class PageAdapter extends PagerAdapter {

        /**
         * Left empty, so nothing extra runs after the pager finishes a batch of page changes.
         */
        @Override
        public void finishUpdate(@NonNull ViewGroup viewGroup) {

        }

        PageAdapter() {
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough to match a key to its view.
            return view == ((LinearLayout) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
            // attachToRoot is false because the view is added to the container explicitly below.
            LinearLayout itemView = (LinearLayout) inflater.inflate(R.layout.layout_howtoplay_item, container, false);
            AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.imageViewHowtoplay);
            TextView textView = (TextView) itemView.findViewById(R.id.textViewHowtoplay);
            // Positions 0 to 2 each pick a matching hint drawable and string; any other position
            // would keep the layout's defaults.
            switch (position) {
                case 0:
                    imageView.setImageResource(R.drawable.hintcard_one);
                    textView.setText(getResources().getString(R.string.hintcard_one));
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.hintcard_two);
                    textView.setText(getResources().getString(R.string.hintcard_two));
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.hintcard_three);
                    textView.setText(getResources().getString(R.string.hintcard_three));
                    break;
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, so the pager keeps no stale pages.
            container.removeView((LinearLayout) object);
        }
    }

}
