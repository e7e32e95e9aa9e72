package common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.R;

/**
 * 标题栏：左侧返回图标（默认关闭所在 Activity）、中间标题、右侧文字或图标。
 * 颜色设置方法接收颜色资源 id
 */
public class TopBar extends RelativeLayout {
    private final ImageView leftView;
    private final TextView centerText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        leftView = new ImageView(context);
        leftView.setPadding(padding, padding, padding, padding);
        leftView.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftView.setOnClickListener(v -> {
            Context c = getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerText.setTextColor(0xFF333333);
        centerText.setSingleLine();
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerText, centerParams);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(0xFF333333);
        rightText.setPadding(padding, padding, padding, padding);
        rightText.setVisibility(GONE);
        addView(rightText, rightParams());

        rightIcon = new ImageView(context);
        rightIcon.setId(R.id.topbar_right_icon);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightIcon.setVisibility(GONE);
        addView(rightIcon, rightParams());
    }

    private static LayoutParams rightParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    public View getLeftView() {
        return leftView;
    }

    public void setLeftIcon(int drawableRes, OnClickListener listener) {
        leftView.setImageResource(drawableRes);
        leftView.setOnClickListener(listener);
    }

    public void setCenterText(String text) {
        centerText.setText(text);
    }

    public void setCenterTextColor(int colorRes) {
        centerText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightText(String text, OnClickListener listener) {
        setRightText(text);
        rightText.setOnClickListener(listener);
    }

    public void setRightTextColor(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * @param size sp
     */
    public void setRightTextSize(float size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightIcon(int drawableRes, OnClickListener listener) {
        rightIcon.setImageResource(drawableRes);
        rightIcon.setOnClickListener(listener);
        rightIcon.setVisibility(VISIBLE);
    }
}
