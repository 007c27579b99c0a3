package com.whatsapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

/** Replacement of the WhatsApp sharing library: installed means the package com.whatsapp is there. */
public class Whatssapp {
    private static final String PACKAGE = "com.whatsapp";

    public boolean isInstalled(BA ba) {
        try {
            BA.applicationContext.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the text to WhatsApp, where the user picks the contact. */
    public void shareTextWithContact(BA ba, String text) {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(PACKAGE).putExtra(Intent.EXTRA_TEXT, text);
        Activity a = ba.currentActivity();
        Context c = a != null ? a : BA.applicationContext;
        if (a == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
