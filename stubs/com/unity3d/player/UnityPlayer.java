// Stand-in for the Unity engine's player: it keeps the game's activity and, in place of the game's
// scripts, prints each message sent to a Unity object and keeps it for tests to read.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /**
     * The real UnityPlayer has no such list.
     */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String objectName, String methodName, String message) {
        String line = objectName + " " + methodName + " " + message;
        messages.add(line);
        System.out.println("Unity <- " + line);
    }
}
