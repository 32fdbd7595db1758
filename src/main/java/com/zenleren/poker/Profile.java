/*
 * Displays the player's profile, stats and picture, and lets the player change the picture or name
 * through two dialogs. onCreate fills the labels from PreferenceManager, sets the picture from
 * gameState.roboIds at the stored robo index and loads a banner ad. The update button opens a
 * dialog whose buttons hand off to listener classes. Permission results start the gallery picker
 * or the camera with the codes held in fields, and onActivityResult decodes the returned image,
 * shows it and stores a file path under USER_PICTURE. The edit button opens a name dialog with a
 * horizontal PhotoAdapter list driven by the shared roboFlags array.
 */
package com.zenleren.poker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.HandEvaluator;
import app.core.MusicPlayer;
import app.listeners.CameraClickListener;
import app.listeners.GalleryClickListener;
import app.listeners.ProfileDialogDismissListener;
import app.listeners.ProfileNameSaveListener;
import app.listeners.ProfileNoOpClickListener;
import app.listeners.ProfileOptionClickListener;
import app.listeners.ProfileTouchBlocker;
import app.util.StringHelper;

import com.bumptech.glide.Glide;
import com.zenleren.custom.CoustomTextView;
import com.zenleren.pocker.R;
import com.zenleren.utils.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

public class Profile extends BaseActivity implements View.OnClickListener {
    public CoustomTextView nameText, levelText;
    public AppCompatTextView playedText, wonText, chipButton;
    public Dialog avatarDialog, editDialog;
    public Activity activity;
    public CircularImageView profilePic;
    public AppCompatSeekBar seekBar;
    public AppCompatImageView closeButton, updateButton, editButton;
    public Animation buttonAnim;
    /**
     * The two permission codes are matched in onRequestPermissionsResult and the two request codes
     * in onActivityResult; each pair must hold distinct values or the wrong branch would run.
     */
    public int pickPermissionCode = 100;
    public int pickRequestCode = 101;
    public int cameraRequestCode = 102;
    public int cameraPermissionCode = 103;
    public HandEvaluator gameState = HandEvaluator.getInstance();
    public PhotoAdapter photoAdapter;
    public AdRequest adRequest;
    public MusicPlayer soundHelper;

    /**
     * Handles both picture sources. Gallery: decodes the chosen URI into a bitmap for the view,
     * then resolves a file path with getImagePath. Camera: takes the thumbnail bitmap from the
     * data extra, inserts it into MediaStore to get a content URI, and reads its DATA column as
     * the path. Any failure, including a null data intent, is caught and printed before the
     * preference write, so the stored picture stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
                try {
                    Uri selectedImage = data.getData();
                    InputStream imageStream = null;
                    imageStream = getContentResolver().openInputStream(selectedImage);
                    // decodeStream returns null for content it cannot decode, and the view then
                    // shows no bitmap.
                    Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    profilePic.setImageBitmap(yourSelectedImage);
                    Context applicationContext = getApplicationContext();
                    Uri tempUri = data.getData();
                    String path = null;
                    path = getImagePath(applicationContext, tempUri);
                    // commit writes synchronously. The stored value is a file path or the text Not
                    // found from getImagePath, never the URI itself.
                    PreferenceManager.editor.putString("USER_PICTURE", path).commit();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                profilePic.setImageBitmap(bitmap);
                Context applicationContext = getApplicationContext();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage saves the bitmap to the shared image store and returns the new
                // item's content URI as a string; a null result makes Uri.parse throw, and the
                // outer catch ends the branch.
                String path = MediaStore.Images.Media.insertImage(applicationContext.getContentResolver(), bitmap, "Title", null);
                Uri tempUri = Uri.parse(path);
                String pathName = "";
                if (getContentResolver() != null) {
                    Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
                    // When the resolver gives no cursor, pathName stays empty and an empty string
                    // is saved.
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        pathName = cursor.getString(index);
                        cursor.close();
                    }
                }
                // Wrapping the string in File only normalises its separators before it is saved.
                File tempFile = new File(pathName);
                String path2 = tempFile.toString();
                PreferenceManager.editor.putString("USER_PICTURE", path2).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches the four tappable views: update opens the picture-source dialog, close leaves the
     * screen, edit opens the name and picture dialog, and the chip button only plays the press
     * animation. Each dialog is rebuilt on every tap and kept in a field of this activity, which
     * the listener classes receive.
     */
    @Override
    public void onClick(View v) {
        if (v == updateButton) {
            updateButton.startAnimation(buttonAnim);
            avatarDialog = new Dialog(this);
            avatarDialog.setContentView(R.layout.profile_dialog);
            avatarDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button avatarButton = avatarDialog.findViewById(R.id.btn_avatar);
            Button galleryButton = avatarDialog.findViewById(R.id.btn_gallery);
            Button cameraButton = avatarDialog.findViewById(R.id.btn_camera);
            // Each source button gets its own listener object constructed with this activity.
            avatarButton.setOnClickListener(new ProfileNoOpClickListener(this));
            galleryButton.setOnClickListener(new GalleryClickListener(this));
            cameraButton.setOnClickListener(new CameraClickListener(this));
            if (avatarDialog != null && !avatarDialog.isShowing() && !isFinishing()) {
                avatarDialog.show();
            }
        } else if (v == closeButton) {
            closeButton.startAnimation(buttonAnim);
            closeScreen(activity);
        } else if (v == editButton) {
            editButton.startAnimation(buttonAnim);
            try {
                editDialog = new Dialog(this);
                editDialog.setContentView(R.layout.pro_dialog);
                editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back presses and outside touches leave it open; only its own
                // buttons' listeners can close it.
                editDialog.setCancelable(false);
                AppCompatImageView BackButton1 = editDialog.findViewById(R.id.btnclose);
                AppCompatEditText editText = editDialog.findViewById(R.id.editname);
                AppCompatTextView saveButton = editDialog.findViewById(R.id.btn_save);
                RecyclerView recyclerView = editDialog.findViewById(R.id.rec);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Only the current picture's flag is set, so the adapter shows it alone with the
                // unlocked layout.
                Arrays.fill(gameState.roboFlags, false);
                // The stored index must be a valid position in roboFlags; otherwise this write
                // throws, and the catch below skips showing the dialog.
                gameState.roboFlags[PreferenceManager.getRoboIndex()] = true;
                editText.setText("" + PreferenceManager.getUserName());
                // The adapter reads gameState.roboFlags and roboIds on every call, not a copy
                // taken here.
                photoAdapter = new PhotoAdapter();
                recyclerView.setAdapter(photoAdapter);
                BackButton1.setOnClickListener(new ProfileDialogDismissListener(this, BackButton1));
                saveButton.setOnClickListener(new ProfileNameSaveListener(this, saveButton, editText));
                if (editDialog != null && !editDialog.isShowing() && !isFinishing()) {
                    editDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == chipButton) {
            chipButton.startAnimation(buttonAnim);
        }
    }

    /**
     * Every label is read once from PreferenceManager at creation. The seek bar shows level
     * progress, and its touches go to ProfileTouchBlocker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        activity = this;
        soundHelper = new MusicPlayer(getApplicationContext());
        buttonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_click);
        seekBar = findViewById(R.id.seekBar1);
        seekBar.setOnTouchListener(new ProfileTouchBlocker(this));
        seekBar.setProgress(PreferenceManager.getCompLevelProgress());
        levelText = findViewById(R.id.txtlevel);
        StringBuilder sb = StringHelper.newBuilder("Level: ");
        sb.append(PreferenceManager.getCompLevel());
        String levelStr = sb.toString();
        levelText.setText("" + levelStr);
        chipButton = findViewById(R.id.chipbtn);
        chipButton.setOnClickListener(this);
        chipButton.setText(gameState.formatAmount(PreferenceManager.getChips()));
        nameText = findViewById(R.id.name);
        closeButton = findViewById(R.id.btnclose);
        profilePic = findViewById(R.id.profilepic);
        updateButton = findViewById(R.id.btn_update);
        editButton = findViewById(R.id.btnedit);
        editButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        playedText = findViewById(R.id.txtplay);
        wonText = findViewById(R.id.txtwon);
        wonText.setText(StringHelper.newBuilder("").append(PreferenceManager.getGameWon()).toString());
        playedText.setText(StringHelper.newBuilder("").append(PreferenceManager.getGamePlayed()).toString());
        nameText.setText(StringHelper.newBuilder("").append(PreferenceManager.getUserName()).toString());
        // The initial picture is the drawable named by roboIds at the stored index, resolved
        // through getDrawableId.
        profilePic.setImageResource(getDrawableId(gameState.roboIds[PreferenceManager.getRoboIndex()]));
        closeButton.setOnClickListener(this);
        // One AdRequest is built and kept in a field; the banner in the layout loads it
        // immediately.
        adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

    /**
     * Queries only the DATA column of the given URI and returns the first row's value.
     * getColumnIndexOrThrow throws when the provider lacks that column, and the caller's outer
     * catch handles it.
     */
    public static String getImagePath(Context con, Uri uri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        ContentResolver cr = con.getContentResolver();
        String path = null;
        Cursor cur = cr.query(uri, projection, null, null, null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                int idx = cur.getColumnIndexOrThrow(projection[0]);
                path = cur.getString(idx);
            }
            cur.close();
        }
        // A null cursor, an empty result or a null column value all give the literal Not found, so
        // this method never returns null.
        return (path == null) ? "Not found" : path;
    }

    /**
     * Resolves a drawable resource id by name in this package; getIdentifier returns 0 when no
     * drawable has that name.
     */
    public final int getDrawableId(String name) {
        return getResources().getIdentifier(StringHelper.concatTwo("", name), "drawable", getPackageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            soundHelper.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues the flows once a permission request is answered. A grant for pickPermissionCode
     * opens the image picker with pickRequestCode, and a grant for cameraPermissionCode opens the
     * camera with cameraRequestCode. An empty grantResults array, as when the request is
     * interrupted, counts as not granted; only the camera path reports a denial with a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent intent;
        if (requestCode == pickPermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, pickRequestCode);
            }
        } else if (requestCode == cameraPermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(Profile.this, "camera permission granted", Toast.LENGTH_LONG).show();
                // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the data
                // extra, which onActivityResult reads.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, cameraRequestCode);
                return;
            }
            Toast.makeText(Profile.this, "camera permission denied", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (PreferenceManager.isMusicOn()) {
                soundHelper.resumeMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a fixed twenty pictures and picks one of two layouts per position from
     * gameState.roboFlags. Both roboFlags and roboIds are indexed by position, so each needs at
     * least twenty entries.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Profile profile = Profile.this;
        @Override
        public int getItemCount() {
            return 20;
        }

        /**
         * Both branches reduce to flags[position] ? 2 : 1: a set flag gives the unlocked layout
         * and a clear one the locked layout.
         */
        @Override
        public int getItemViewType(int position) {
            boolean[] flags = gameState.roboFlags;
            if (flags[position]) {
                return 2;
            }
            return !flags[position] ? 1 : 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // holder stays null only for a view type other than 1 or 2, which getItemViewType
            // never returns.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_profile_update, parent, false);
                holder = new LockedHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_profile_update_2, parent, false);
                holder = new UnlockedHolder(view);
            }
            return holder;
        }

        /**
         * Binding branches on the same flag as getItemViewType, so each cast matches the holder
         * made for that position. Glide loads the drawable id in both cases, but only locked
         * pictures get a ProfileOptionClickListener with the holder and position; the current
         * picture has no click listener.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final boolean[] flags = gameState.roboFlags;
            if (flags[position]) {
                UnlockedHolder h = (UnlockedHolder) holder;
                Glide.with(getProfile().getApplicationContext())
                        .load(getProfile().getDrawableId(gameState.roboIds[position]))
                        .into(h.pictureView);
            } else if (!flags[position]) {
                LockedHolder h = (LockedHolder) holder;
                Glide.with(getProfile().getApplicationContext())
                        .load(getProfile().getDrawableId(gameState.roboIds[position]))
                        .into(h.pictureView);
                h.pictureView.setOnClickListener(new ProfileOptionClickListener(h, position));
            }
        }

        /**
         * The adapter is exposed as a field on this holder, which is the object handed to
         * ProfileOptionClickListener.
         */
        public class LockedHolder extends RecyclerView.ViewHolder {
            public PhotoAdapter adapter = PhotoAdapter.this;
            public AppCompatImageView backgroundView;
            public AppCompatImageView pictureView;

            public LockedHolder(View view) {
                super(view);
                backgroundView = view.findViewById(R.id.bk);
                pictureView = view.findViewById(R.id.pp);
            }
        }

        public class UnlockedHolder extends RecyclerView.ViewHolder {
            public AppCompatImageView backgroundView;
            public AppCompatImageView pictureView;

            public UnlockedHolder(View view) {
                super(view);
                backgroundView = view.findViewById(R.id.bk);
                pictureView = view.findViewById(R.id.pp);
            }
        }

        /**
         * Returns the enclosing activity, the same object held in the profile field.
         */
        private Profile getProfile() {
            return Profile.this;
        }
    }
}
