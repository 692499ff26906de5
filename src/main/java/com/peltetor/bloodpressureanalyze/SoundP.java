/*
 * Wraps one looping MediaPlayer for a raw sound resource: playNote rewinds and starts it,
 * stopPlaying pauses it, and rel releases it.
 */
package com.peltetor.bloodpressureanalyze;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundP {
    MediaPlayer sound;
    public static Context ctx;
    int sound_id;

    public SoundP(int res, Context con) {

        sound_id = res;
        // The application context is kept rather than the caller's, so the static ctx does not
        // hold on to an activity.
        ctx = con.getApplicationContext();
        // MediaPlayer.create returns null if the resource cannot be prepared, which makes the next
        // line throw; callers catch that.
        sound = MediaPlayer.create(ctx, sound_id);
        sound.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sound.setLooping(true);

    }
    public void rel() {
        try{sound.release();}catch (Exception ignored){}
    }
    public void playNote() {
        try {
            sound.seekTo(0);
        }catch (Exception ignored){

        }
        // start is not guarded, so a released or failed player throws to the caller.
        sound.start();
    }
    public void stopPlaying() {
        try {
            if (sound.isPlaying()) {
                // Pausing rather than stopping keeps the player prepared, so playNote can rewind
                // and start it again.
                sound.pause();
            }
        }catch (Exception ignored){

        }
    }
}
