/*
 * Checks that the badge provider exists, then queues an asynchronous insert of one row holding the
 * count and the launcher component's package and class name, through SonyQueryHandler.
 */
package com.onesignal.shortcutbadger.impl;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import b.e.l4.Badger;
import b.e.l4.ShortcutBadgeException;

/**
 * Sets the launcher badge count on Sony launchers through their badge content provider.
 */
public class SonyHomeBadger implements Badger {
    private static final Uri BADGE_URI = Uri.parse("content://com.sonymobile.home.resourceprovider/badge");

    @Override
    public List<String> getSupportLaunchers() {
        return Arrays.asList("com.sonyericsson.home", "com.sonymobile.home");
    }

    @Override
    public void executeBadge(Context context, ComponentName launcherComponentName, int badgeCount) throws ShortcutBadgeException {
        ContentResolver resolver = context.getContentResolver();
        // The client is acquired only to probe whether the provider is present; it is released at
        // once, and the insert itself goes through the resolver.
        ContentProviderClient client = resolver.acquireContentProviderClient(BADGE_URI);
        if (client == null) {
            throw new ShortcutBadgeException("No provider for " + BADGE_URI);
        }
        client.release();
        ContentValues values = new ContentValues();
        values.put("badge_count", badgeCount);
        values.put("package_name", launcherComponentName.getPackageName());
        values.put("activity_name", launcherComponentName.getClassName());
        // startInsert returns at once and runs the insert on a worker thread, so executeBadge can
        // return before the row exists and provider errors do not reach the caller; token 0 and a
        // null cookie are passed because no completion result is used.
        new b.e.l4.d.SonyQueryHandler(this, resolver).startInsert(0, null, BADGE_URI, values);
    }
}
