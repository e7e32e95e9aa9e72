// Stand-in for Kongzue DialogV3: back press on a dialog; true keeps the dialog's own back handling from running.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    boolean onBackClick();
}
