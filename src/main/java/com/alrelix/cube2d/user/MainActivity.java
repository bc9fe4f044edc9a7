/*
 * Runs a timed puzzle on a Cube2DView: the start button scrambles the board with random drags and
 * starts a stopwatch, and pause, resume and reset move the shared GameConfig.state between 0
 * (idle), 1 (running), 2 (paused) and 3, which the start button treats like idle. A main-thread
 * Handler re-posts a runnable every 100 ms to show elapsed time, which pauseGame and resumeGame
 * split into segments summed in pausedElapsedMillis. Exit, pause and settings dialogs report back
 * through onDismiss and two click listeners, and static flags keep onPause from stacking a pause
 * dialog over them. The activity also sizes and requests a banner ad, advances levels from an
 * interstitial callback, sends the user through sign-in to a leaderboard, and asks for an in-app
 * review on back presses.
 */
package com.alrelix.cube2d.user;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.game.model.GameConfig;
import app.review.ReviewInfoListener;
import app.ui.dialog.ExitAdDialog;
import app.ui.dialog.PauseAdDialog;
import app.ui.dialog.SettingDialog;

import c.c.b.a.a.k;
import c.c.b.a.a.l;
import c.c.b.a.b.a.d.h;
import c.c.b.a.h.d;
import c.c.b.a.i.a.em2;
import c.c.b.a.i.a.hm2;
import c.c.b.a.i.h.f;
import c.c.b.a.l.e;
import c.c.b.a.l.g;
import c.c.b.a.l.m;
import c.c.b.a.l.n;
import c.c.b.a.l.r;

import com.alrelix.cube2d.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public class MainActivity extends Activity implements DialogInterface.OnDismissListener {
    /**
     * Shown by onPause and read back in onDismiss through its choice field, where 1 resumes, 2
     * resets to level 0 and 3 opens the leaderboard.
     */
    public PauseAdDialog pauseDialog;
    /**
     * Uptime in milliseconds at which the current running segment began; startGame and resumeGame
     * set it just before posting the timer runnable.
     */
    public long segmentStartTime;
    /**
     * Length of the running segment, recomputed on each tick; pauseGame adds it to
     * pausedElapsedMillis and zeroes it so it is never counted twice.
     */
    public long segmentMillis;
    public long elapsedMillis = 0L;
    /**
     * Sum of every segment that ended with pauseGame; the tick adds the live segment on top of it
     * to get the displayed total.
     */
    public long pausedElapsedMillis;
    public int elapsedSeconds;
    public int secondsPart;
    public int minutesPart;
    /**
     * Bound to the main looper, so the runnable it posts may update currentTimerText directly.
     */
    public Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Ticks every 100 ms until pauseGame or resetBoard removes it. Example: pausedElapsedMillis
     * 65000 and a live segment of 12340 give 77340 ms, 77 s, 1 minute and 17 seconds, shown as
     * "01:17".
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // uptimeMillis does not advance while the device is in deep sleep, so sleep time is
            // not counted.
            segmentMillis = SystemClock.uptimeMillis() - segmentStartTime;
            elapsedMillis = pausedElapsedMillis + segmentMillis;
            elapsedSeconds = (int) (elapsedMillis / 1000);
            minutesPart = elapsedSeconds / 60;
            secondsPart = elapsedSeconds % 60;
            // %02d only sets a minimum width, so 100 minutes or more prints three digits for the
            // minutes.
            currentTimerText.setText(String.format("%02d:%02d", minutesPart,secondsPart));
            timerHandler.postDelayed(this, 100);
        }
    };
    public ImageButton soundButton;
    public ImageButton settingButton;
    public ImageButton rankingButton;
    public TextView currentTimerText;
    public TextView bestTimerText;
    public SettingDialog settingsDialog;
    public ExitAdDialog exitDialog;
    public SharedPreferences preferences;
    public ImageButton startButton;
    /**
     * Applies the picture chosen in the settings dialog, read from the static
     * SettingDialog.selectedIndex. resetGame runs only when the index actually changed, because it
     * zeroes the timer and rebuilds the tiles.
     */
    public View.OnClickListener onSettingsConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            boolean changed = false;
            if (GameConfig.pictureIndex != SettingDialog.selectedIndex) {
                GameConfig.pictureIndex = SettingDialog.selectedIndex;
                changed = true;
            }
            settingsDialog.dismiss();
            if (changed) {
                resetGame();
            }
            // Cleared after the dismiss so that onPause again shows the pause dialog.
            settingsDialogShown = false;
        }
    };
    /**
     * Closes the dialog and leaves GameConfig.pictureIndex as it was.
     */
    public View.OnClickListener onSettingsCancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            settingsDialog.dismiss();
            settingsDialogShown = false;
        }
    };
    public Cube2DView cubeView;
    /**
     * Four 100 ms Y rotations form the flip: out 0 to 90 then back 90 to 135 on press, in 135 to
     * 90 then reset 90 to 0 on release. The listeners in onCreate chain each pair and toggle
     * cubeView.showBack at 90 degrees.
     */
    public ObjectAnimator rotateOutAnimator;
    public ObjectAnimator rotateBackAnimator;
    public ObjectAnimator rotateInAnimator;
    public ObjectAnimator rotateResetAnimator;
    public AdView adView;
    public RelativeLayout adContainer;
    /**
     * Multiplied by the display density in onCreate before being set on cubeView, so the
     * perspective of the Y rotation looks the same across screen densities.
     */
    public int cameraDistance = 8000;
    public k interstitialAd;
    /**
     * requestReview does nothing while this is null.
     */
    public ReviewInfo reviewInfo = null;
    public c.c.b.c.a.f.c_2 reviewManager;
    /**
     * Static, so the flag is shared with code outside this instance; while it is true onPause
     * neither pauses nor shows the pause dialog.
     */
    public static boolean settingsDialogShown = false;
    /**
     * Set when a running game was paused to open a dialog; onDismiss resumes play only when it is
     * true.
     */
    public static boolean resumeOnDismiss = false;
    /**
     * While true, onPause skips the pause dialog; the interstitial's n callback sets it back to
     * false.
     */
    public static boolean adShowing = false;
    /**
     * Pressing the flip button starts the outward half of the flip and releasing it starts the
     * return half; other actions such as ACTION_CANCEL start nothing.
     */
    public View.OnTouchListener flipTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // Returning false leaves the event unconsumed.
                case MotionEvent.ACTION_DOWN:
                    rotateOutAnimator.start();
                    break;
                case MotionEvent.ACTION_UP:
                    rotateInAnimator.start();
                    break;
            }
            return false;
        }
    };

    /**
     * Takes one of two paths depending on whether b.t.a_2.b returns a GoogleSignInAccount. With
     * one, it requests the leaderboard intent and launches it with request code 9002, or shows a
     * toast on failure. Without one, it builds a sign-in intent and launches it with 9001;
     * onActivityResult handles that code and calls this method again.
     */
    public void showLeaderboard() {
        if (b.t.a_2.b(this) != null) {
            d gamesClient = c.c.b.a.h.c_2.a(this, b.t.a_2.b(this));
            String leaderboardId = getString(R.string.leaderboard_worlds_top_brain);
            e leaders = ((c.c.b.a.i.h.e) gamesClient).b(0, c.c.b.a.i.h.b_2.d(new f(leaderboardId, -1, -1)));
            c.c.b.a.l.c_2 onSuccess = new c.c.b.a.l.c_2<Intent>() {
                @Override
                public void a(Intent intent) {
                    startActivityForResult(intent, 9002);
                }
            };
            r leadersTask = (r) leaders;
            Executor executor = g.a;
            leadersTask.b.b(new n<>(executor, onSuccess));
            leadersTask.g();
            // The failure listener is attached to the same task as the success listener, so
            // exactly one of the intent launch or the toast follows from a single request.
            c.c.b.a.l.b_2 onFailure = new c.c.b.a.l.b_2() {
                @Override
                public void b(Exception exception) {
                    Toast.makeText(MainActivity.this, "Leaderboards connection failure.", Toast.LENGTH_SHORT).show();
                }
            };
            leadersTask.b.b(new m<>(executor, onFailure));
            leadersTask.g();
        } else {
            // requireNonNull throws a NullPointerException with the message "null reference" if
            // the static options are absent.
            GoogleSignInOptions gamesOptions = GoogleSignInOptions.q;
            Objects.requireNonNull(gamesOptions, "null reference");
            c.c.b.a.b.a.d.a_2 signInClient = new c.c.b.a.b.a.d.a_2(this, gamesOptions);
            Context clientContext = signInClient.a;
            Intent intent;
            // the sign-in intent depends on which sign-in implementation is available
            switch (h.a[signInClient.d() - 1]) {
                // Case 1 and the default build the same intent as case 2 and then only replace its
                // action string.
                case 1:
                    {
                        GoogleSignInOptions clientOptions = signInClient.c_4;
                        c.c.b.a.b.a.d.c.h.a.a("getFallbackSignInIntent()");
                        intent = c.c.b.a.b.a.d.c.h.a(clientContext, clientOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                case 2:
                    intent = c.c.b.a.b.a.d.c.h.a(clientContext, signInClient.c_4);
                    break;
                default:
                    {
                        GoogleSignInOptions clientOptions = signInClient.c_4;
                        c.c.b.a.b.a.d.c.h.a.a("getNoImplementationSignInIntent()");
                        intent = c.c.b.a.b.a.d.c.h.a(clientContext, clientOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
            }
            // The leaderboard screen uses its own request code, so closing it is not taken for a
            // sign-in result.
            startActivityForResult(intent, 9001);
        }
    }

    /**
     * Marks the game running, greys out the settings button at half alpha (128 of 255) and makes
     * it unclickable, applies random drags to the board, then starts the stopwatch.
     */
    public final void startGame() {
        GameConfig.state = 1;
        settingButton.setClickable(false);
        settingButton.setImageAlpha(128);
        // scramble with random single-step swipes, coordinates given in half cells
        cubeView.winCheckPending = false;
        // Each swipe row is startX, startY, endX, endY in half-tile units. For example {3, 1, 4,
        // 1} drags from (1.5 tiles, 0.5 tiles) to (2 tiles, 0.5 tiles), a half-tile move to the
        // right along the first row, and {3, 1, 2, 1} is the same row moved left.
        if (GameConfig.level == 3) {
            // Rows and columns centred at half-cells 1, 3, 5, 7 and 9 reach indexes 0 to 4, with
            // two directions each, giving 20 swipes. Levels 2, 1 and the default use 4, 3 and 2
            // lines, giving 16, 12 and 8 swipes.
            int[][] swipes = {{3, 1, 4, 1}, {3, 1, 2, 1}, {3, 3, 4, 3}, {3, 3, 2, 3}, {3, 5, 4, 5}, {3, 5, 2, 5},
                    {3, 7, 4, 7}, {3, 7, 2, 7}, {3, 9, 4, 9}, {3, 9, 2, 9}, {1, 3, 1, 4}, {1, 3, 1, 2}, {3, 3, 3, 4},
                    {3, 3, 3, 2}, {5, 3, 5, 4}, {5, 3, 5, 2}, {7, 3, 7, 4}, {7, 3, 7, 2}, {9, 3, 9, 4}, {9, 3, 9, 2}};
            for (int i = 0; i < 80; i++) {
                // Math.random() is below 1.0, so the pick covers 0 to 19 and never indexes past
                // the table.
                int pick = (int) (Math.random() * 20.0);
                cubeView.handleDrag(swipes[pick][0] * cubeView.tileWidth / 2.0F, swipes[pick][1] * cubeView.tileHeight / 2.0F,
                        swipes[pick][2] * cubeView.tileWidth / 2.0F, swipes[pick][3] * cubeView.tileHeight / 2.0F);
                // Each drag is applied straight away, so later drags work on the already shuffled
                // board.
                cubeView.applyMove();
            }
        } else if (GameConfig.level == 2) {
            int[][] swipes = {{3, 1, 4, 1}, {3, 1, 2, 1}, {3, 3, 4, 3}, {3, 3, 2, 3}, {3, 5, 4, 5}, {3, 5, 2, 5},
                    {3, 7, 4, 7}, {3, 7, 2, 7}, {1, 3, 1, 4}, {1, 3, 1, 2}, {3, 3, 3, 4}, {3, 3, 3, 2}, {5, 3, 5, 4},
                    {5, 3, 5, 2}, {7, 3, 7, 4}, {7, 3, 7, 2}};
            for (int i = 0; i < 70; i++) {
                int pick = (int) (Math.random() * 16.0);
                cubeView.handleDrag(swipes[pick][0] * cubeView.tileWidth / 2.0F, swipes[pick][1] * cubeView.tileHeight / 2.0F,
                        swipes[pick][2] * cubeView.tileWidth / 2.0F, swipes[pick][3] * cubeView.tileHeight / 2.0F);
                cubeView.applyMove();
            }
        } else if (GameConfig.level == 1) {
            int[][] swipes = {{3, 1, 4, 1}, {3, 1, 2, 1}, {3, 3, 4, 3}, {3, 3, 2, 3}, {3, 5, 4, 5}, {3, 5, 2, 5},
                    {1, 3, 1, 4}, {1, 3, 1, 2}, {3, 3, 3, 4}, {3, 3, 3, 2}, {5, 3, 5, 4}, {5, 3, 5, 2}};
            for (int i = 0; i < 50; i++) {
                int pick = (int) (Math.random() * 12.0);
                cubeView.handleDrag(swipes[pick][0] * cubeView.tileWidth / 2.0F, swipes[pick][1] * cubeView.tileHeight / 2.0F,
                        swipes[pick][2] * cubeView.tileWidth / 2.0F, swipes[pick][3] * cubeView.tileHeight / 2.0F);
                cubeView.applyMove();
            }
        } else {
            int[][] swipes = {{3, 1, 4, 1}, {3, 1, 2, 1}, {3, 3, 4, 3}, {3, 3, 2, 3}, {1, 3, 1, 4}, {1, 3, 1, 2},
                    {3, 3, 3, 4}, {3, 3, 3, 2}};
            for (int i = 0; i < 30; i++) {
                int pick = (int) (Math.random() * 8.0);
                cubeView.handleDrag(swipes[pick][0] * cubeView.tileWidth / 2.0F, swipes[pick][1] * cubeView.tileHeight / 2.0F,
                        swipes[pick][2] * cubeView.tileWidth / 2.0F, swipes[pick][3] * cubeView.tileHeight / 2.0F);
                cubeView.applyMove();
            }
        }
        // Cleared before the scramble and restored only after it, so winCheckPending is false for
        // every scripted move.
        cubeView.winCheckPending = true;
        cubeView.setClickable(true);
        startButton.setImageResource(R.drawable.pause);
        cubeView.setClickable(true);
        // Only level 0 zeroes the counters. At later levels pausedElapsedMillis keeps what earlier
        // segments added, so the display continues from that total.
        if (GameConfig.level == 0) {
            currentTimerText.setText("00:00:00");
            segmentStartTime = 0;
            segmentMillis = 0;
            pausedElapsedMillis = 0;
            elapsedMillis = 0;
            elapsedSeconds = 0;
            secondsPart = 0;
            minutesPart = 0;

        }
        // A zero delay runs the first tick on the next pass of the main looper.
        segmentStartTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * Does nothing until reviewInfo is set. Otherwise it starts the review wrapper activity,
     * passing the decor view's system UI visibility as window_flags and a result receiver that
     * completes the completion object; the task's completion listener is empty.
     */
    public final void requestReview() {
        if (reviewInfo != null) {
            Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
            c.c.b.c.a.h.n completion = new c.c.b.c.a.h.n<>();
            intent.putExtra("result_receiver", new c.c.b.c.a.f.b_2(reviewManager.b, completion));
            startActivity(intent);
            c.c.b.c.a.h.r flowTask = completion.a;
            c.c.b.c.a.h.a_2 onComplete = new c.c.b.c.a.h.a_2<Void>() {
                @Override
                public void a(c.c.b.c.a.h.r<Void> task) {
                }
            };
            Executor executor = c.c.b.c.a.h.e.a;
            flowTask.b.a(new c.c.b.c.a.h.g<>(executor, onComplete));
            flowTask.c();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9001, the sign-in flow started by showLeaderboard, is handled; other
        // codes, including 9002, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            Status canceledStatus = Status.i;
            c.c.b.a.b.a.d.b_2 result;
            // A missing intent is turned into a failed result with the canceled status and no
            // account.
            if (data == null) {
                result = new c.c.b.a.b.a.d.b_2(null, canceledStatus);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                if (signedInAccount == null) {
                    // If the intent holds no account, its own status is used, or the canceled
                    // status when that extra is also missing.
                    result = new c.c.b.a.b.a.d.b_2(null, status != null ? status : canceledStatus);
                } else {
                    result = new c.c.b.a.b.a.d.b_2(signedInAccount, Status.g);
                }
            }
            GoogleSignInAccount resultAccount = result.c;
            r<GoogleSignInAccount> accountTask;
            // A successful status together with an account gives a completed task; every other
            // case gives a task failed with the exception that c.c.b.a.c.a_2.F builds from the
            // status.
            if (result.b.g() && resultAccount != null) {
                accountTask = new r<>();
                accountTask.e(resultAccount);
            } else {
                c.c.b.a.d.l.b_2 apiException = c.c.b.a.c.a_2.F(result.b);
                accountTask = new r<>();
                accountTask.d(apiException);
            }
            // When accountTask.c throws the b_2 exception, a toast is shown and showLeaderboard is
            // skipped; otherwise showLeaderboard runs again.
            try {
                accountTask.c(c.c.b.a.d.l.b_2.class);
                showLeaderboard();
            } catch (c.c.b.a.d.l.b_2 exception) {
                Toast.makeText(this, "Login error occured.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // State 1 means running. Pausing here sets resumeOnDismiss so that cancelling the exit
        // dialog resumes play. An idle game (0) stays idle, so start still scrambles; any other
        // state is marked paused (2) without resuming on dismiss.
        if (GameConfig.state == 1) {
            resumeOnDismiss = true;
            pauseGame();
        } else {
            resumeOnDismiss = false;
            if (GameConfig.state != 0)
                GameConfig.state = 2;
        }
        exitDialog.prepare();
        exitDialog.show();

        // Every back press runs the review counter below, even when the exit dialog is later
        // cancelled.
        if (preferences == null) {
            preferences = getSharedPreferences("Cube2D", MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = preferences.edit();
        // Increment launch counter
        long launchCount = preferences.getLong("launch_count", 0) + 1;
        edit.putLong("launch_count", launchCount);
        // Presses 1, 2 and 3 each call requestReview, and press 3 also stores the time. From press
        // 4 on, the count keeps rising until 864000000 ms (10 days) have passed since that time.
        // The count is then reset to 1 with one more request, so presses 2 and 3 prompt again and
        // press 3 stores a new time.
        long launchesUntilPrompt = 3;

        if (launchCount <= launchesUntilPrompt) {
            requestReview();
            if (launchCount >= launchesUntilPrompt) {
                edit.putLong("date_lastLaunch", System.currentTimeMillis());
            }
        } else {
            long dateLastLaunch = preferences.getLong("date_lastLaunch", 0);
            // date_lastLaunch defaults to 0, so if it was never stored the 10-day check passes at
            // once.
            if (System.currentTimeMillis() >= dateLastLaunch + 864000000) {
                edit.putLong("launch_count", 1);
                requestReview();
            }
        }
        // commit writes synchronously on the main thread and returns only when the write has
        // finished.
        edit.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (preferences == null) {
            preferences = getSharedPreferences("Cube2D", MODE_PRIVATE);
        }

        // Preferences are loaded into GameConfig before any view exists, so the best time and
        // sound icon below show the stored values.
        GameConfig.pictureIndex = preferences.getInt("cubeImage", 0);
        GameConfig.bestScore = preferences.getInt("bestScore", 0);
        // GameConfig.level is not read from preferences, so the size comes from whatever value the
        // static level field currently holds.
        GameConfig.rows = GameConfig.columns = GameConfig.sizes[GameConfig.level];
        GameConfig.soundEnabled = preferences.getBoolean("isSoundOn", true);

        // Both dialogs report dismissals to this activity's onDismiss, which tells them apart with
        // instanceof.
        exitDialog = new ExitAdDialog(this);
        exitDialog.dismissListener = this;
        exitDialog.create();

        pauseDialog = new PauseAdDialog(this);
        pauseDialog.dismissListener = this;
        pauseDialog.create();

        setContentView(R.layout.activity_main);
        cubeView = findViewById(R.id.Cube2DView);

        cubeView.setCameraDistance(cameraDistance * getResources().getDisplayMetrics().density);

        ImageButton flipButton = findViewById(R.id.btnFlip);
        startButton = findViewById(R.id.btnStart);

        flipButton.setOnTouchListener(flipTouchListener);
        bestTimerText = findViewById(R.id.textBestTimer);
        currentTimerText = findViewById(R.id.textCurrentTimer);
        soundButton = findViewById(R.id.btnSound);
        settingButton = findViewById(R.id.btnSetting);
        rankingButton = findViewById(R.id.btnRanking);

        // bestScore is treated as whole seconds, for example 125 is shown as "02:05".
        showBestTime(GameConfig.bestScore);
        if (GameConfig.soundEnabled) {
            soundButton.setImageResource(R.drawable.soundon);
        } else {
            soundButton.setImageResource(R.drawable.soundoff);
        }

        // Only GameConfig.soundEnabled and the icon change here; the setting is written to
        // preferences only when the exit dialog is confirmed.
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GameConfig.soundEnabled) {
                    soundButton.setImageResource(R.drawable.soundoff);
                    GameConfig.soundEnabled = false;
                } else {
                    soundButton.setImageResource(R.drawable.soundon);
                    GameConfig.soundEnabled = true;
                }

            }
        });

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new SettingDialog is built on every click. A running game is paused first, and
                // resumeOnDismiss records that it was running.
                settingsDialog = new SettingDialog(MainActivity.this, onSettingsConfirm, onSettingsCancel);
                if (GameConfig.state == 1) {
                    resumeOnDismiss = true;
                    pauseGame();
                } else {
                    resumeOnDismiss = false;
                }
                settingsDialogShown = true;
                settingsDialog.show();
            }
        });

        rankingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderboard();
            }
        });

        rotateOutAnimator = ObjectAnimator.ofFloat(cubeView, "rotationY", 0, 90);
        rotateOutAnimator.setDuration(100);
        rotateBackAnimator = ObjectAnimator.ofFloat(cubeView, "rotationY", 90, 90+45);
        rotateBackAnimator.setDuration(100);
        rotateInAnimator = ObjectAnimator.ofFloat(cubeView, "rotationY", 90+45, 90);
        rotateInAnimator.setDuration(100);
        rotateResetAnimator = ObjectAnimator.ofFloat(cubeView, "rotationY", 90, 0);
        rotateResetAnimator.setDuration(100);

        // When the outward rotation reaches 90 degrees the view is edge-on, so the back face is
        // swapped in and redrawn before the next quarter turn starts.
        rotateOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cubeView.showBack = true;
                cubeView.invalidate();
                rotateBackAnimator.start();
            }
        });

        // Returning to 90 degrees swaps the front face back in before the final rotation to 0.
        rotateInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cubeView.showBack = false;
                cubeView.invalidate();
                rotateResetAnimator.start();
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 0 or 3 starts a new scramble, 2 resumes and 1 pauses through onPause,
                // which also shows the pause dialog.
                if (GameConfig.state == 0 || GameConfig.state == 3) {
                    startGame();
                } else if (GameConfig.state == 2) {
                    resumeGame();
                } else {
                    MainActivity.this.onPause();
                }
            }
        });

        b.t.a_2.c(this, initializationStatus -> { });

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);

        c.c.b.a.a.e.a_2 builder = new c.c.b.a.a.e.a_2();
        c.c.b.a.a.e adRequest = new c.c.b.a.a.e(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Ad width in density-independent pixels, for example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        c.c.b.a.a.f adSize = c.c.b.a.a.f.g;

        // The application context is preferred for reading metrics; the activity is used only when
        // none is available.
        Context outerContext = this;
        if (getApplicationContext() != null) {
            outerContext = getApplicationContext();
        }

        Resources outerResources = outerContext.getResources();
        DisplayMetrics displayMetrics = null;
        if (outerResources != null) {
            displayMetrics = outerResources.getDisplayMetrics();
        }

        Configuration configuration = null;
        if (outerResources != null) {
            configuration = outerResources.getConfiguration();
        }

        // Stays -1 unless both metrics and configuration are available; in that case the fallback
        // size c.c.b.a.a.f.o is used instead of a computed one.
        int adHeight = -1;
        if (displayMetrics != null && configuration != null) {
            // the size is anchored to the current orientation, so the screen height applies
            adHeight = displayMetrics.heightPixels;
            adHeight = Math.round(adHeight / displayMetrics.density);
        }

        if (adHeight == -1) {
            adSize = c.c.b.a.a.f.o;
        } else {
            // The height cap is 15% of the screen height in dp, but at most 90. Example: a screen
            // 823 dp tall gives round(123.45) = 123, which is capped to 90.
            int maxHeight = Math.min(Math.round(adHeight*0.15f), 90);
            // Height follows the width in bands. Width 700 gives round(700 / 728 × 90) = 87, width
            // 411 gives round(411 / 320 × 50) = 64, and widths in the 633 to 655 and 433 to 526
            // bands get the fixed 81 and 68.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            int adHeightMin = Math.max(adHeight, 50);
            // The outer Math.max applies last, so the height is never below 50 even when the 15%
            // cap is smaller. Example: width 411 gives 64, which stays 64 under a cap of 90.
            adSize = new c.c.b.a.a.f(adWidth, Math.max(Math.min(adHeightMin, maxHeight), 50));
        }

        adSize.d = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);
        adView.setAdListener(new c.c.b.a.a.c_2() {
            @Override
            public void g() {
            }

            @Override
            public void u(l error) {
            }

            @Override
            public void B() {
            }

            @Override
            public void x() {
            }

            @Override
            public void G() {
            }

            @Override
            public void n() {
            }
        });

        interstitialAd = new k(this);
        interstitialAd.c("YOUR_INTERSTITIAL_AD_UNIT_ID");
        hm2 requestBuilder = new hm2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");

        em2 interstitialRequest = new em2(requestBuilder);
        interstitialAd.a.b(interstitialRequest);
        interstitialAd.b(new c.c.b.a.a.c_2() {
            @Override
            public void G() {
            }

            @Override
            public void g() {
            }

            @Override
            public void s(int errorCode) {
            }

            @Override
            public void B() {
            }

            @Override
            public void x() {
            }

            // Clears adShowing, passes interstitialAd.a.b a fresh request built the same way as
            // the first, then advances to the next level through nextLevel.
            @Override
            public void n() {
                adShowing = false;
                hm2 reloadBuilder = new hm2();
                reloadBuilder.d.add("YOUR_TEST_DEVICE_ID");

                em2 reloadRequest = new em2(reloadBuilder);
                interstitialAd.a.b(reloadRequest);
                nextLevel();
            }
        });

        // Copies every field of the default sign-in options into locals and a mutable scope set,
        // adjusts the scopes, and builds a new GoogleSignInOptions from them.
        GoogleSignInOptions options = GoogleSignInOptions.q;
        Objects.requireNonNull(options, "null reference");

        Set<Scope> scopes = new HashSet<>(options.c_4);
        final boolean idTokenRequested = options.e;
        final boolean serverAuthCodeRequested = options.g;
        final boolean hostedDomainRequested = options.f;
        final String serverClientId = options.h;
        final Account defaultAccount = options.d;

        final String hostedDomain = options.i;
        Map<Integer, c.c.b.a.b.a.d.c.a_2> extensionMap = GoogleSignInOptions.j(options.j);
        final String logSessionId = options.k;

        // When scope o is present, scope n is removed from the set.
        if (scopes.contains(GoogleSignInOptions.o)) {
            Scope scope = GoogleSignInOptions.n;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }

        // Scope m is added only when an ID token is requested and either no default account is set
        // or some scope is already present.
        if (idTokenRequested && (defaultAccount == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m);
        }

        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), defaultAccount, idTokenRequested, hostedDomainRequested, serverAuthCodeRequested, serverClientId, hostedDomain, extensionMap, logSessionId);
        GoogleSignInAccount lastAccount = b.t.a_2.b(this);
        Scope[] scopeArray = new Scope[signInOptions.c_4.size()];
        signInOptions.c_4.toArray(scopeArray);

        if (lastAccount != null) {
            Set<Scope> requestedScopes = new HashSet<>();
            Collections.addAll(requestedScopes, scopeArray);
            new HashSet<>(lastAccount.k).containsAll(requestedScopes);
        }

        // In-App-Review
        c.c.b.b.a_2.t(getPackageManager(),
                new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        // use application context
        Context applicationContext = getApplicationContext();
        // use the activity as a context if there is no application context
        Context context = applicationContext != null ? applicationContext : this;
        // create the in-app review manager
        reviewManager = new c.c.b.c.a.f.c_2(new c.c.b.c.a.f.h(context));
        // Either path ends with a task, requestReviewFlow, to which the ReviewInfoListener is
        // attached with the same executor that requestReview uses.
        c.c.b.c.a.f.h reviewService = reviewManager.a;
        // ask Google Play in advance for the ReviewInfo object, which is required for launching the review dialog
        c.c.b.c.a.d.f reviewLogger = c.c.b.c.a.f.h.c_4;
        reviewLogger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
        c.c.b.c.a.h.r requestReviewFlow;
        // With no reviewService.a, the error is logged and the task is created already failed with
        // reviewError, so the listener still receives a result.
        if (reviewService.a == null) {
            reviewLogger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            c.c.b.c.a.f.e reviewError = new c.c.b.c.a.f.e();
            requestReviewFlow = new c.c.b.c.a.h.r();
            requestReviewFlow.b(reviewError);
        } else {
            c.c.b.c.a.h.n completion = new c.c.b.c.a.h.n<>();
            reviewService.a.a(new c.c.b.c.a.f.f(reviewService, completion, completion));
            requestReviewFlow = completion.a;
        }
        ReviewInfoListener reviewInfoListener = new ReviewInfoListener(this);
        Executor executor = c.c.b.c.a.h.e.a;
        requestReviewFlow.b.a(new c.c.b.c.a.h.g<>(executor, reviewInfoListener));
        requestReviewFlow.c();
    }

    /**
     * Handles every dialog this activity listens to. The exit dialog either saves and ends the
     * process or resumes play. The pause dialog's choice resumes, resets to an idle level 0, or
     * opens the leaderboard; any other choice does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog instanceof ExitAdDialog) {
            if (exitDialog.confirmed) {
                if (preferences == null) {
                    preferences = getSharedPreferences("Cube2D", MODE_PRIVATE);
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("cubeImage", GameConfig.pictureIndex);
                editor.putInt("bestScore", GameConfig.bestScore);
                editor.putBoolean("isSoundOn", GameConfig.soundEnabled);
                // commit writes synchronously, so the preferences are on disk before the process
                // is killed below.
                editor.commit();

                // After the task is moved back and the activity finished, the process is killed
                // outright, so no later lifecycle code in this activity runs.
                moveTaskToBack(true);
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } else if (cubeView != null) {
                // Play resumes only if it was running when the exit dialog was opened.
                if (resumeOnDismiss)
                    resumeGame();
            }
        } else if (dialog instanceof PauseAdDialog) {
            int choice = ((PauseAdDialog) dialog).choice;
            if (choice == 1) {
                // An idle game (state 0) is never resumed, even with resumeOnDismiss set.
                if (GameConfig.state != 0)
                    if (resumeOnDismiss)
                        resumeGame();
            } else if (choice == 2) {
                // Going back to level 0 also resizes the board and re-enables the settings button
                // that startGame disabled, before resetGame rebuilds the tiles.
                GameConfig.state = 0;
                GameConfig.level = 0;
                GameConfig.rows = GameConfig.columns = GameConfig.sizes[GameConfig.level];
                settingButton.setClickable(true);
                settingButton.setImageAlpha(255);
                resetGame();
            } else if (choice == 3) {
                showLeaderboard();
            }
        }
    }

    /**
     * Stops the timer and rebuilds the board with the current GameConfig size. The timer counters
     * and GameConfig.state are left as they are; resetGame zeroes the counters first, and
     * nextLevel uses this method alone.
     */
    public final void resetBoard() {
        timerHandler.removeCallbacks(timerRunnable);
        if (cubeView.swipe != null) {
            cubeView.swipe = null;
        }
        // Both references are dropped before buildTiles, so the rebuild starts from no swipe and
        // no tiles.
        if (cubeView.tiles != null) {
            cubeView.tiles = null;
        }
        cubeView.requestLayout();
        cubeView.buildTiles();
        cubeView.showBack = false;
        cubeView.invalidate();
        startButton.setImageResource(R.drawable.start);
    }

    /**
     * Zeroes every timer field before resetBoard, so the next start or resume counts from zero.
     */
    public void resetGame() {
        segmentStartTime = 0;
        segmentMillis = 0;
        pausedElapsedMillis = 0;
        elapsedMillis = 0;
        elapsedSeconds = 0;
        secondsPart = 0;
        minutesPart = 0;
        resetBoard();
    }

    /**
     * Starts a new segment while keeping pausedElapsedMillis, so the display continues from the
     * paused total. It does not check the current state; every caller here checks it first.
     */
    public final void resumeGame() {
        GameConfig.state = 1;
        startButton.setImageResource(R.drawable.pause);
        cubeView.setClickable(true);
        segmentStartTime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(timerRunnable, 0);
    }

    /**
     * The null check lets this run before onCreate has found the text view.
     */
    public void showBestTime(int timeInSec) {
        if (bestTimerText != null) {
            int minutes = timeInSec / 60;
            int seconds = timeInSec % 60;
            bestTimerText.setText(String.format("%02d:%02d", minutes,seconds));
        }
    }

    /**
     * Also called directly by the start button while running. Unless the settings dialog is open,
     * an ad is showing or the exit dialog is up, it pauses and shows the pause dialog, which
     * appears even when the game was idle.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!settingsDialogShown) {
            if (!adShowing) {
                if (exitDialog.isShowing()) {
                    return;
                }
                pauseGame();
                pauseDialog.prepare();
                pauseDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cycles the level 0 to 1 to 2 to 3 and back to 0, re-enabling settings on the wrap. It
     * resizes the board before resetBoard, then scrambles at once for levels 1 to 3 and leaves
     * level 0 idle.
     */
    public void nextLevel() {
        if (GameConfig.level == 0) {
            GameConfig.level = 1;
        } else if (GameConfig.level == 1) {
            GameConfig.level = 2;
        } else if (GameConfig.level == 2) {
            GameConfig.level = 3;
        } else if (GameConfig.level == 3) {
            GameConfig.level = 0;
            settingButton.setClickable(true);
            settingButton.setImageAlpha(255);
        }
        GameConfig.rows = GameConfig.columns = GameConfig.sizes[GameConfig.level];
        resetBoard();

        if (GameConfig.level != 0) {
            startGame();
        } else {
            GameConfig.state = 0;
        }
    }

    /**
     * Adds the live segment to pausedElapsedMillis, for example 30000 + 4500 = 34500 ms, and
     * zeroes the segment so that resumeGame starts a new one.
     */
    public void pauseGame() {
        // Only a running game (state 1) is paused, so a second call while paused or idle changes
        // nothing.
        if (GameConfig.state == 1) {
            resumeOnDismiss = true;
            GameConfig.state = 2;
            startButton.setImageResource(R.drawable.start);
            pausedElapsedMillis += segmentMillis;
            segmentMillis = 0;
            cubeView.setClickable(false);
            timerHandler.removeCallbacks(timerRunnable);
        }
    }
}
