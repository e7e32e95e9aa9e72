// Stand-in for Kongzue DialogV3 CustomDialog: the app only declares a field of this type.
package com.kongzue.dialog.v3;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
}
