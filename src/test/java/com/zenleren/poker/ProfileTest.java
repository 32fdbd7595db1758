/*
 * Tests the profile screen and the achievements screen under Robolectric by seeding values through
 * PreferenceManager.prefs, building the activity and then clicking views. Each test joins several
 * view texts into one string so that a single assertEquals checks the whole screen state. The
 * values are committed before the activity is built, so the screen shows them when setup runs. The
 * helpers row, robot, marked and claim are shared by the tests, and row is what brings list rows
 * into view before they are read.
 */
package com.zenleren.poker;

import static com.zenleren.poker.StoreTest.from;
import static com.zenleren.poker.StoreTest.shown;
import static com.zenleren.poker.StoreTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue "Profile and Achievements". */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Used to build launch intents, to grant permissions and to register content streams for the
     * gallery picker.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A RecyclerView only holds view holders for laid-out positions, so the list is scrolled to i
     * and the clock is advanced to let layout run; without this, findViewHolderForAdapterPosition
     * returns null for rows off screen.
     */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        AppHost.advance(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * True when Robolectric recorded that the avatar drawable was built from the same resource
     * that getDrawableId gives for roboIds[i].
     */
    private static boolean robot(Profile p, int i) {
        return shadowOf(p.profilePic.getDrawable()).getCreatedFromResId() == p.getDrawableId(p.gameState.roboIds[i]);
    }

    @Test
    public void profileFromAvatarShowsLevelChipsGamesNameAndRobot() {
        PreferenceManager.prefs.edit().putInt("complevel", 4).putInt("complevel_progress", 6).putLong("CHIPS", 12345)
                .putInt("GAME_WON", 3).putInt("GAME_PLAYED", 9).putString("USER_NAME", "Ann").putInt("roboindex", 7).commit();
        Profile p = Robolectric.buildActivity(Profile.class, from(app, R.id.pbk, Profile.class)).setup().get();
        // The chip count is shown with a grouping separator, so 12345 appears as "12,345"; the
        // seek bar takes complevel_progress, which is 6 here.
        assertEquals("Level: 4 6 12,345 3 9 Ann true", p.levelText.getText() + " " + p.seekBar.getProgress() + " "
                + p.chipButton.getText() + " " + p.wonText.getText() + " " + p.playedText.getText() + " " + p.nameText.getText() + " " + robot(p, 7));
    }

    /**
     * Scans a fixed 20 positions whatever the item count, and appends each position whose view
     * type is 2, the marked robot; with roboindex 2 the result is "20 robots, marked 2".
     */
    private static String marked(RecyclerView list) {
        String m = list.getAdapter().getItemCount() + " robots, marked";
        for (int i = 0; i < 20; i++) m += list.getAdapter().getItemViewType(i) == 2 ? " " + i : "";
        return m;
    }

    @Test
    public void editMarksOneRobotAndSavesNameAndRobot() {
        PreferenceManager.prefs.edit().putString("USER_NAME", "Ann").putInt("roboindex", 2).commit();
        Profile p = Robolectric.buildActivity(Profile.class).setup().get();
        // Round 0 picks robot 0 but saves an empty name, which is refused and then closed. Round 1
        // picks robot 1 and saves "Bob". Only round 1 should reach the preferences.
        for (int pick = 0; pick < 2; pick++) {
            p.findViewById(R.id.btnedit).performClick();
            RecyclerView list = p.editDialog.findViewById(R.id.rec);
            // Both rounds still show robot 2 marked on opening, which proves the pick closed in
            // round 0 was never saved.
            assertEquals("20 robots, marked 2", marked(list));
            row(list, pick).findViewById(R.id.pp).performClick();
            // A tap moves the mark, so exactly one robot is marked at a time.
            assertEquals("20 robots, marked " + pick, marked(list));
            p.editDialog.<EditText>findViewById(R.id.editname).setText(pick == 0 ? "" : "Bob");
            p.editDialog.findViewById(R.id.btn_save).performClick();
            if (pick == 0) {
                assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
                p.editDialog.findViewById(R.id.btnclose).performClick();
            }
            assertEquals(false, p.editDialog.isShowing());
        }
        assertEquals("Bob 1 Bob true", PreferenceManager.getUserName() + " " + PreferenceManager.getRoboIndex() + " "
                + p.nameText.getText() + " " + robot(p, 1));
    }

    @Test
    public void galleryAndCameraAskPermissionThenChosenPictureIsTheAvatar() {
        Profile p = Robolectric.buildActivity(Profile.class).setup().get();
        ShadowActivity screen = shadowOf(p);
        p.findViewById(R.id.btn_update).performClick();
        p.avatarDialog.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Result 0 is PackageManager.PERMISSION_GRANTED.
        p.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0}); // the system's answer
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 PNG, so a width of 7 on the avatar shows that this very image was loaded.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The screen reads the chosen picture through the content resolver, so the bytes are
        // served for that uri.
        shadowOf(app.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(png.toByteArray()));
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(7, ((BitmapDrawable) p.profilePic.getDrawable()).getBitmap().getWidth());

        p.avatarDialog.findViewById(R.id.btn_camera).performClick();
        // The first camera tap without the permission only asks for it. The tap after the grant is
        // the one that starts the capture intent.
        assertEquals("android.permission.CAMERA", screen.getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        p.avatarDialog.findViewById(R.id.btn_camera).performClick();
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // A camera result carries its bitmap in the "data" extra, and a width of 9 tells it apart
        // from the gallery image.
        screen.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(9, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(9, ((BitmapDrawable) p.profilePic.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Taps the claim button, then fetches the row again because the tap can rebind it, and returns
     * the new label plus a space.
     */
    private static String claim(Achievements a, int i) {
        row(a.recyclerView, i).findViewById(R.id.btn_claim).performClick();
        return text(row(a.recyclerView, i), R.id.btn_claim) + " ";
    }

    @Test
    public void achievementsFromDashboardShowProgressAndReachedOneIsClaimedOnce() {
        PreferenceManager.prefs.edit().putInt("complevel", 2).putInt("GAME_WON", 5).putInt("GAME_PLAYED", 3).putLong("CHIPS", 1000).commit();
        Achievements a = Robolectric.buildActivity(Achievements.class, from(app, R.id.btn_achievment, Achievements.class)).setup().get();
        String rows = "";
        for (int i = 0; i < 6; i++) {
            View r = row(a.recyclerView, i);
            rows += text(r, R.id.title) + " " + text(r, R.id.progress) + " " + text(r, R.id.chip) + ", ";
        }
        // Progress is capped at the goal: 3 games played shows "1/1" for Play 1 Game, and 5 wins
        // shows "5/5".
        assertEquals("Reach Level 5 2/5 5000, Reach Level 10 2/10 10000, Win 5 Games 5/5 2500, Win 10 Games 5/10 5000, "
                + "Play 20 Games 3/20 2000, Play 1 Game 1/1 500, ", rows);
        // Claiming Win 5 Games adds 2500 to the seeded 1000, giving 3500, and stores 2 under
        // win_5_comp.
        assertEquals("Claimed 3500 2", claim(a, 2) + PreferenceManager.getChips() + " " + PreferenceManager.prefs.getInt("win_5_comp", 0));
        assertEquals("2500 Chips credited in your account.", shown(R.id.message));
        a.dialog.findViewById(R.id.btn_ok).performClick();
        // A second tap after the dialog is closed keeps the label at Claimed and the chips at
        // 3500, so a reward pays only once.
        assertEquals("false Claimed 3500", a.dialog.isShowing() + " " + claim(a, 2) + PreferenceManager.getChips());
    }

    @Test
    public void onlyReachedUnclaimedAchievementsPay() {
        // l_5_comp at 2 marks Reach Level 5 as already claimed. Level 10 reaches both level goals,
        // 4 wins reaches neither win goal, and 20 games reach both play goals.
        PreferenceManager.prefs.edit().putInt("complevel", 10).putInt("l_5_comp", 2).putInt("GAME_WON", 4).putInt("GAME_PLAYED", 20).commit();
        Achievements a = Robolectric.buildActivity(Achievements.class).setup().get();
        String got = "";
        for (int i = 0; i < 6; i++) got += claim(a, i);
        for (String key : new String[]{"l_5", "l_10", "win_5", "win_10", "play_20", "play_1"}) {
            got += PreferenceManager.prefs.getInt(key + "_comp", 0);
        }
        // Unreached rows keep their flag at 0 and their label at Claim. The chips come only from
        // the three new claims, 10000 + 2000 + 500 = 12500.
        assertEquals("Claimed Claimed Claim Claim Claimed Claimed 220022 12500", got + " " + PreferenceManager.getChips());
    }
}
