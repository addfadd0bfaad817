/*
 * Plays the single file passed in the launching Intent under "videoFile", in a window that blocks
 * screenshots and stays on. preparePlayer builds a fresh player, binds it to the PlayerView, wraps
 * the file URI in a media item and source, and queues that one source. releasePlayer releases the
 * AudioTrack and Surface the player holds, unregisters its volume receiver, resets the state in
 * playerImpl.E and clears the player field. The lifecycle methods pair these calls: when a0_2.a is
 * at least Build.VERSION_CODES.N, onStart builds and onStop releases; below it, onResume builds
 * and onPause releases. onResume also builds whenever player is null.
 */
package com.cyrimex.shibbeeplayer;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import androidx.emoji2.text.k_2;

import com.google.android.exoplayer2.ui.PlayerView;

import d2.j_2;
import d2.n_2;
import d2.v;

import e.h_2;

import e1.b1_2;
import e1.d;
import e1.d0_2;
import e1.f0_2;
import e1.f1_2;
import e1.i0_2;
import e1.j0_2;
import e1.m1_2;
import e1.n0_2;
import e1.o1_2;
import e1.q0_2;
import e1.r0_2;
import e1.s1_2;
import e1.t1_2;
import e1.t_2;
import e1.u_2;
import e1.x0_2;

import i1.c_2;
import i1.i_2;

import j1.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import r2.q_2;
import r2.s_2;

import s2.a0_2;
import s2.l_2;
import s2.w_2;

import z3.p_2;

public class Activity_Player extends h_2 {

    /**
     * Null until preparePlayer runs and again after releasePlayer; onResume reads that null to
     * decide whether to build a new one.
     */
    public m1_2 player;
    public PlayerView playerView;
    /**
     * Set once in onCreate and read by every preparePlayer call, so each rebuild plays the same
     * file.
     */
    public File videoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Prevent screenshots and screen recording of the window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Get the video file from Intent
        videoFile = (File) getIntent().getExtras().get("videoFile");

        // Bind the PlayerView
        this.playerView = findViewById(R.id.playerView);

        // Keep the screen On
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds a new player on each call without releasing the old one, so it must only run when
     * player is null or was released; the lifecycle methods below keep that pairing.
     */
    public final void preparePlayer() {
        // Create the player builder, which may only be used once
        u_2 builder = new u_2(this);
        // The builder's r flag is checked and then set before the player is constructed from it.
        s2.a_2.g(!builder.r);
        builder.r = true;

        // Build the player
        player = new m1_2(builder);

        // Bind it to playerView
        playerView.setPlayer(player);

        Uri uri = Uri.fromFile(videoFile);
        String userAgent = getString(R.string.app_name);

        // Generate media source
        q_2 dataSourceFactory = new q_2(Activity_Player.this, userAgent);
        f_2 extractorsFactory = new f_2();
        d0_2 extractorFactory = new d0_2(extractorsFactory);
        c_2 drmProvider = new c_2();
        s_2 errorPolicy = new s_2();

        // Describe the media item for the video file
        q0_2.c_2.a_2 clippingBuilder = new q0_2.c_2.a_2();
        q0_2.h_2 itemProperties = null;
        q0_2.e_2.a_2 drmBuilder = new q0_2.e_2.a_2(null);
        List streamKeys = Collections.emptyList();
        p_2<Object> emptyList = z3.d0_2.g;
        q0_2.f_2.a_2 liveBuilder = new q0_2.f_2.a_2();
        s2.a_2.g(drmBuilder.b == null || drmBuilder.a != null);
        if (uri != null) {
            // A DRM configuration exists only when drmBuilder.a is set; otherwise null is stored,
            // and the branch below falls back to i_2.a.
            q0_2.e_2 drmConfiguration = drmBuilder.a != null ? new q0_2.e_2(drmBuilder, null) : null;
            itemProperties = new q0_2.h_2(uri, null, drmConfiguration, null, streamKeys, null, emptyList, null, null);
        }
        q0_2 mediaItem = new q0_2("", clippingBuilder.a(), itemProperties, new q0_2.f_2(liveBuilder, null), r0_2.J, null);

        // Pick the DRM session manager, cached by configuration
        Objects.requireNonNull(itemProperties);
        q0_2.e_2 itemDrmConfiguration = itemProperties.c;
        i_2 drmSessionManager;
        // The session manager comes from drmProvider only when the item has a DRM configuration
        // and a0_2.a is at least JELLY_BEAN_MR2. Under drmProvider.a's lock, b and c are replaced
        // together, and c is rebuilt only when a0_2.a(config, b) is false, so no caller sees a new
        // b paired with an old c.
        if (itemDrmConfiguration != null && a0_2.a >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            synchronized (drmProvider.a) {
                if (!a0_2.a(itemDrmConfiguration, drmProvider.b)) {
                    drmProvider.b = itemDrmConfiguration;
                    drmProvider.c = drmProvider.a(itemDrmConfiguration);
                }
                drmSessionManager = drmProvider.c;
                Objects.requireNonNull(drmSessionManager);
            }
        } else {
            drmSessionManager = i_2.a;
        }
        v mediaSource = new v(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, errorPolicy, 1048576, null);

        // Prepare to the player to play the media
        m1_2 currentPlayer = this.player;
        currentPlayer.m0();
        List mediaSources = Collections.singletonList(mediaSource);
        currentPlayer.m0();
        f0_2 playerImpl = currentPlayer.d;
        playerImpl.g0();
        playerImpl.S();
        playerImpl.w++;
        // Entries already in playerImpl.l are passed to n0 over the range 0 to its size before the
        // new sources are inserted from index 0.
        if (!playerImpl.l.isEmpty()) {
            playerImpl.n0(0, playerImpl.l.size());
        }
        ArrayList<x0_2.c_2> holders = new ArrayList<>();
        // Each source becomes a holder that takes playerImpl.m as its lazy flag. A matching pair
        // of holder.b and holder.a.n goes into playerImpl.l at the same index i, which keeps
        // holders and l aligned; with the single source here, that is one entry at index 0.
        for (int i = 0; i < mediaSources.size(); i++) {
            n_2 source = (n_2) mediaSources.get(i);
            boolean useLazyPreparation = playerImpl.m;
            x0_2.c_2 holder = new x0_2.c_2(source, useLazyPreparation);
            holders.add(holder);
            List<f0_2.a_2> snapshots = playerImpl.l;
            Object uid = holder.b;
            j_2.a_2 holderTimeline = holder.a.n;
            snapshots.add(i, new f0_2.a_2(uid, holderTimeline));
        }
        // The shuffle order is updated over holders.size() entries and written back into
        // playerImpl.A, which the message below reads again.
        d2.a0_2 shuffleOrder = playerImpl.A = playerImpl.A.d(0, holders.size());
        f1_2 timeline = new f1_2(playerImpl.l, shuffleOrder);
        if (!timeline.r() && -1 >= timeline.g) {
            throw new n0_2(timeline, -1, -9223372036854775807L);
        }
        int windowIndex = timeline.b(playerImpl.v);
        b1_2 playbackInfo = playerImpl.k0(playerImpl.E, timeline, playerImpl.h0(timeline, windowIndex, -9223372036854775807L));
        int state = playbackInfo.e;
        // The state from playbackInfo.e is kept when windowIndex is -1 or the state is 1.
        // Otherwise it becomes 2 if timeline.r() is false and the index is below g, else 4. For
        // example, windowIndex 0 with g equal to 1 gives 2, and windowIndex 1 with g equal to 1
        // gives 4.
        if (windowIndex != -1 && state != 1) {
            if (!timeline.r() && windowIndex < timeline.g) {
                state = 2;
            } else {
                state = 4;
            }
        }
        b1_2 newPlaybackInfo = playbackInfo.f(state);
        i0_2 internalPlayer = playerImpl.h;
        long startPosition = a0_2.B(-9223372036854775807L);
        d2.a0_2 currentShuffleOrder = playerImpl.A;
        ((w_2.b_2) internalPlayer.j.f(17, new i0_2.a_2(holders, currentShuffleOrder, windowIndex, startPosition, null))).b();
        // The boolean argument is true only when E.b.a differs from the new info's b.a and E.a.r()
        // is false; it is evaluated from the old E before q0 receives newPlaybackInfo.
        playerImpl.q0(newPlaybackInfo, 0, 1, false,
                !playerImpl.E.b.a.equals(newPlaybackInfo.b.a) && !playerImpl.E.a.r(), 4,
                playerImpl.f0(newPlaybackInfo), -1);
        currentPlayer.f();

        // Inform to player start playing
        this.player.j(true);
    }

    /**
     * Does nothing when player is null, so a second call, or one made before preparePlayer,
     * returns at once; the field is cleared only after every step below has run.
     */
    public final void releasePlayer() {
        m1_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            // Release the player
            currentPlayer.m0();
            // Below LOLLIPOP, the AudioTrack held in o is released and the field nulled so it
            // cannot be released twice.
            if (a0_2.a < Build.VERSION_CODES.LOLLIPOP) {
                AudioTrack audioTrack = currentPlayer.o;
                if (audioTrack != null) {
                    audioTrack.release();
                    currentPlayer.o = null;
                }
            }
            currentPlayer.i.a(false);
            o1_2 volumeManager = currentPlayer.k;
            o1_2.c_2 volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                // A failure to unregister is logged and not rethrown, so the rest of the release
                // still runs; e is cleared either way.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    s2.a_2.n("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            s1_2 wakeLockManager = currentPlayer.l;
            // d is cleared on both lock managers before a() runs on each.
            wakeLockManager.d = false;
            wakeLockManager.a();
            t1_2 wifiLockManager = currentPlayer.m;
            wifiLockManager.d = false;
            wifiLockManager.a();
            d audioFocusManager = currentPlayer.j;
            audioFocusManager.c = null;
            audioFocusManager.a();

            f0_2 playerImpl = currentPlayer.d;
            Objects.requireNonNull(playerImpl);
            String hash = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = a0_2.e;
            HashSet<String> registeredModules = j0_2.a;
            String moduleNames;
            synchronized (j0_2.class) {
                moduleNames = j0_2.b;
            }
            Log.i("ExoPlayerImpl", "Release " + hash + " [" + "ExoPlayerLib/2.16.1" + "] [" + deviceInfo + "] ["
                    + moduleNames + "]");
            i0_2 internalPlayer = playerImpl.h;
            boolean released;
            // Under internalPlayer's lock, message 7 is sent only while B is false and thread k is
            // alive, and released is read back from B after o0 returns. It counts as true when B
            // was already set or the thread had ended.
            synchronized (internalPlayer) {
                if (!internalPlayer.B && internalPlayer.k.isAlive()) {
                    internalPlayer.j.g(7);
                    internalPlayer.o0(new t_2(internalPlayer, 3), internalPlayer.x);
                    released = internalPlayer.B;
                } else {
                    released = true;
                }
            }
            // When the internal player did not report release, listeners receive event 10 and a()
            // before c() runs on the same set.
            if (!released) {
                s2.n_2 listeners = playerImpl.i;
                listeners.b(10, e1.p_2.d_3);
                listeners.a();
            }
            playerImpl.i.c();
            playerImpl.f.h(null);
            f1.a0_2 implAnalytics = playerImpl.o;
            if (implAnalytics != null) {
                playerImpl.q.d(implAnalytics);
            }
            // E is replaced in two steps, first by f(1) and then by a() with its own b, after
            // which q takes the value of s and r is zeroed.
            b1_2 idleInfo = playerImpl.E.f(1);
            playerImpl.E = idleInfo;
            b1_2 resetInfo = idleInfo.a(idleInfo.b);
            playerImpl.E = resetInfo;
            resetInfo.q = resetInfo.s;
            playerImpl.E.r = 0L;

            f1.a0_2 playerAnalytics = currentPlayer.h;
            l_2 analyticsHandler = playerAnalytics.j;
            s2.a_2.h(analyticsHandler);
            analyticsHandler.i(new k_2(playerAnalytics, 1));
            currentPlayer.h0();
            // The Surface in q is released and the field nulled, in the same way as the AudioTrack
            // above.
            Surface surface = currentPlayer.q;
            if (surface != null) {
                surface.release();
                currentPlayer.q = null;
            }
            if (currentPlayer.F) {
                Objects.requireNonNull(null);
                throw null;
            }
            currentPlayer.C = Collections.emptyList();

            // Set the player null
            player = null;
        }
    }

    /**
     * When a0_2.a is at least N, the player is built here and released in onStop, so it exists
     * while the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (a0_2.a >= Build.VERSION_CODES.N) {
            // Prepare the player
            preparePlayer();
        }
    }

    /**
     * Below N, the player is built here and released in onPause; at or above N, this builds only
     * when player is null.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (a0_2.a < Build.VERSION_CODES.N || player == null) {
            // Prepare the player
            preparePlayer();
        }
    }

    /**
     * Releasing before super.onPause matches the build in onResume for the lower branch.
     */
    @Override
    public void onPause() {
        if (a0_2.a < Build.VERSION_CODES.N) {
            // Release the player
            releasePlayer();
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        // Matches the build in onStart for the branch at or above N.
        if (a0_2.a >= Build.VERSION_CODES.N) {
            // Release the player
            releasePlayer();
        }

        super.onStop();
    }

}
