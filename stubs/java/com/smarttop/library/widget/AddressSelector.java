// Stand-in for the smartTop address selector: holds the close callback of the selector dialog.
package com.smarttop.library.widget;

public class AddressSelector {
    public interface OnDialogCloseListener {
        void dialogclose();
    }
}
