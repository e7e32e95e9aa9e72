package valletor.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a list in a popup window under an anchor and reports when it closes.
 */
public class PopupWindowManage {
    private final Context context;
    /**
     * Whether the popup takes focus (and with it the back key).
     */
    private final boolean focusable;
    private PopupWindow popupWindow;
    private OnDismissListener onDismissListener;

    private PopupWindowManage(Context context, boolean focusable) {
        this.context = context;
        this.focusable = focusable;
    }

    public static PopupWindowManage getInstance(Context context, boolean focusable) {
        return new PopupWindowManage(context, focusable);
    }

    /**
     * The content view holding rv is built once by the caller; the window is made on first show
     * and reused. A touch outside closes it.
     */
    public void showListWindow(View anchor, View contentView, RecyclerView rv, RecyclerView.Adapter adapter, int height) {
        rv.setAdapter(adapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
            });
        }
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
