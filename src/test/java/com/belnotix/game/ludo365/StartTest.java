/*
 * Starting MainActivity must register exactly three notification channels. Each must be
 * high-importance, shown on the lock screen, vibrating and playing its own raw dice sound.
 */
package com.belnotix.game.ludo365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchRegistersThreeSoundChannels() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        String[] sounds = {"dice", "dice2", "dice3"};
        assertEquals(3, manager.getNotificationChannels().size());
        for (int i = 0; i < sounds.length; i++) {
            // Channel ids count from 1 while the array counts from 0: i = 0 pairs sound_channel_p1
            // with dice, and i = 2 pairs sound_channel_p3 with dice3.
            NotificationChannel channel = manager.getNotificationChannel("sound_channel_p" + (i + 1));
            assertEquals("android.resource://com.belnotix.game.ludo365/raw/" + sounds[i], channel.getSound().toString());
            // getIdentifier returns 0 for a missing resource, so this fails if a channel's sound
            // file is not in res/raw.
            assertNotEquals(0, activity.getResources().getIdentifier(sounds[i], "raw", activity.getPackageName()));
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
            assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
            assertEquals(true, channel.shouldVibrate());
        }
    }
}
