/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api, not served): a push service that
 * never connects anywhere. It keeps, in memory for the life of the process, whether it was
 * initialised, whether push is stopped, the alias set last and the sequence of the last alias
 * call, so that code and tests can see what the app asked for.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push service entry points used by the app.
 */
public class JPushInterface {

    /** Broadcast action of a custom message delivered to the app (the app's receiver declares it). */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Extra of that broadcast: the message text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static boolean initialized;
    private static boolean pushStopped;
    /** The alias set last; null when none is set or it was deleted. */
    private static String alias;
    /** The sequence number passed with the last alias call. */
    private static int aliasSequence;

    private JPushInterface() {
    }

    /** Starts the push service for the app. */
    public static synchronized void init(Context context) {
        initialized = true;
    }

    /** Sets the alias that messages can be addressed to; sequence tags the operation. */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }

    /** Removes the alias; sequence tags the operation. */
    public static synchronized void deleteAlias(Context context, int sequence) {
        aliasSequence = sequence;
        alias = null;
    }

    /** Stops receiving pushes until resumePush. */
    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }
}
