/*
 * Receives the three button actions that MessageDialog can report.
 */
package com.jalnotix.u17football.utils;

public interface DialogListener {
    void onConfirm(String input);

    void onCancel(String input);

    void onScan();
}
