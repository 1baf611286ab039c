package com.jalnotix.u17football;

import android.content.Intent;

/**
 * Banner clicks pass isBanner true, and place banner clicks pass false.
 */
public interface ActivityLauncher {
    public void launch(Intent intent, String title, boolean isBanner);
}
