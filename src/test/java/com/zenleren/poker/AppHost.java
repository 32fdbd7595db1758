package com.zenleren.poker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: runs the app in Robolectric as Android does. It starts the manifest's MAIN/LAUNCHER
 * activity, runs the main looper as time passes, starts and finishes the activities the app asks for, and
 * takes the user's input from standard input, one command a line:
 *   click ID [N] | type ID TEXT | seek ID P | page ID N | back | wait MS | shot FILE.png | start | quit
 * After each command it prints the screen in front (and the dialog or toast shown, if any). When the app has
 * closed it goes on reading: start opens the launcher activity again, with the app's stored data kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = device();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        start(launch);
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) input.put(line);
            } catch (Exception ignored) {
            }
            input.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        report();
        while (true) {
            String line = input.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                step(50);
                continue;
            }
            String[] word = line.trim().split("\\s+", 3);
            if (stack.isEmpty() && !word[0].matches("start|wait|quit|")) {
                System.out.println("the app has closed: start opens it again");
                continue;
            }
            try {
                switch (word[0]) {
                    case "click": {
                        View view = reachable(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0);
                        if (view != null) view.performClick();
                        break;
                    }
                    case "type": ((TextView) find(word[1]).get(0)).setText(word.length > 2 ? word[2] : ""); break;
                    case "seek": {
                        View view = reachable(word[1], 0);
                        if (view != null) ((SeekBar) view).setProgress(Integer.parseInt(word[2]));
                        break;
                    }
                    case "page": {
                        View view = reachable(word[1], 0);
                        if (view != null) ((ViewPager) view).setCurrentItem(Integer.parseInt(word[2]));
                        break;
                    }
                    case "start": if (stack.isEmpty()) start(launch); break;
                    case "back": back(); break;
                    case "wait": step(Long.parseLong(word[1])); break;
                    case "shot": shot(word[1]); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("commands: click ID [N] | type ID TEXT | seek ID P | page ID N | back"
                            + " | wait MS | shot FILE.png | start | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            step(0);
            report();
        }
    }

    /** The device's part: what a real device has set before any app starts. */
    public static Context device() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4c60");
        return context;
    }

    /**
     * Runs the main looper for the given time as a device does: each task takes a millisecond, so a task that
     * posts itself again (a reel's scroll step) sees the clock move on.
     */
    public static void advance(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            long now = SystemClock.uptimeMillis();
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > end) {
                if (end > now) ShadowSystemClock.advanceBy(Duration.ofMillis(end - now));
                return;
            }
            if (next.toMillis() > now) ShadowSystemClock.advanceBy(Duration.ofMillis(next.toMillis() - now));
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        }
    }

    /** Runs the app for the given time, then does the host's part for what the app asked. */
    private void step(long millis) {
        advance(millis);
        boolean changed = false;
        for (Intent next; !stack.isEmpty() && (next = shadowOf(stack.peek().get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                System.out.println("intent: " + next);
                continue;
            }
            stack.peek().pause().stop();
            start(next);
            changed = true;
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
            changed = true;
        }
        if (changed) report();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The views with this id, in the dialog shown, else on the screen, in the order they are drawn. */
    private List<View> find(String name) {
        Context context = RuntimeEnvironment.getApplication();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        List<View> views = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), id, views);
        if (views.isEmpty()) collect(stack.peek().get().getWindow().getDecorView(), id, views);
        if (views.isEmpty()) throw new IllegalArgumentException("no view " + name + " on this screen");
        return views;
    }

    private static void collect(View view, int id, List<View> views) {
        if (view.getId() == id) views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, views);
        }
    }

    /** The n-th shown view with this id, as a finger reaches it; null, and says so, when it is hidden or disabled. */
    private View reachable(String name, int n) {
        List<View> shown = new ArrayList<>();
        for (View view : find(name)) if (view.isShown()) shown.add(view);
        if (n < shown.size() && shown.get(n).isEnabled()) return shown.get(n);
        System.out.println(name + (n > 0 ? " " + n : "") + " cannot be tapped: " + (n < shown.size() ? "disabled" : "not shown"));
        return null;
    }

    private void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else stack.peek().get().onBackPressed();
    }

    private void shot(String file) throws Exception {
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : stack.peek().get().getWindow()).getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }

    private void report() {
        if (stack.isEmpty()) {
            System.out.println("screen: none (the app has closed)");
            return;
        }
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder line = new StringBuilder("screen: " + stack.peek().get().getClass().getSimpleName());
        Dialog dialog = dialog();
        if (dialog != null) {
            View title = dialog.findViewById(context.getResources().getIdentifier("title", "id", context.getPackageName()));
            line.append(" | dialog");
            if (title instanceof TextView) line.append(": ").append(((TextView) title).getText());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.toString().equals(lastToast)) {
            lastToast = toast.toString();
            line.append(" | toast: ").append(toast);
        }
        System.out.println(line);
    }
}
