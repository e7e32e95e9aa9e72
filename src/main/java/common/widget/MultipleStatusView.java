package common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态容器：显示 XML 中的内容，或空数据 / 无网络提示
 */
public class MultipleStatusView extends RelativeLayout {
    private TextView statusView;
    private final List<View> hiddenContent = new ArrayList<>();

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        for (View view : hiddenContent) {
            view.setVisibility(VISIBLE);
        }
        hiddenContent.clear();
        if (statusView != null) {
            statusView.setVisibility(GONE);
        }
    }

    public void showEmpty() {
        showStatus("暂无数据");
    }

    public void showNoNetwork() {
        showStatus("网络连接失败，请检查网络");
    }

    /**
     * Hides the visible content children (showContent brings back exactly those) and shows the
     * status text in their place.
     */
    private void showStatus(String text) {
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(0xFF999999);
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statusView && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenContent.add(child);
            }
        }
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
    }
}
