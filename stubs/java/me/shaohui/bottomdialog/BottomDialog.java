// Stand-in for shaohui BottomDialog: only its view callback is used.
package me.shaohui.bottomdialog;

import android.view.View;

public class BottomDialog {
    public interface ViewListener {
        void bindView(View v);
    }
}
