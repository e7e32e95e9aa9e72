/*
 * Lets the user pick one `SelectStateBean` from a titled list in a dialog at the bottom of the
 * screen. The title and list arrive through the arguments and are read in `onViewCreated`, before
 * `initView` and `initRcy` build the UI. Tapping a row marks only that item selected, reports it
 * to `OnCompleteClickListener` and dismisses the dialog. The complete button reports the current
 * choice, or the first item if none was tapped, and leaves the dialog open.
 */
package com.bridenia.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridenia.R;
import com.bridenia.bean.SelectStateBean;
import com.bridenia.ui.adapter.SelectStateAdapter;

import java.util.ArrayList;

public class SelectStateFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments; item clicks index into it by adapter position, so it must match the
     * list given to the adapter.
     */
    private ArrayList<SelectStateBean> list;
    /**
     * Null until a row is tapped; the complete button then falls back to the first element.
     */
    private SelectStateBean selectStateBean;
    private String title;

    private OnCompleteClickListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteClickListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Both values are stored in the Bundle, and the list elements must be Parcelable.
     */
    public static SelectStateFragment newInstance(String title, ArrayList<SelectStateBean> list) {
        Bundle args = new Bundle();

        SelectStateFragment fragment = new SelectStateFragment();
        args.putString("TAG_TITLE", title);
        args.putParcelableArrayList("TAG_LIST", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowLayoutParam = window.getAttributes();
        windowLayoutParam.gravity = Gravity.BOTTOM;
        windowLayoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowLayoutParam);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setWindowAnimations(R.style.pop_voice_animation);
        }
        return inflater.inflate(R.layout.dialog_select_state, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("TAG_TITLE");
            list = args.getParcelableArrayList("TAG_LIST");
        }

        initView(view);
        // `initView` must run first because it assigns `rcy`, which `initRcy` uses.
        initRcy();
    }

    private RecyclerView rcy;

    private void initRcy() {
        SelectStateAdapter selectStateAdapter = new SelectStateAdapter(R.layout.select_state_item);
        // With a null or empty list the adapter gets no data and shows no rows.
        if (list != null && list.size() > 0) {
            selectStateAdapter.setNewData(list);
        }
        rcy.setAdapter(selectStateAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps exactly one item selected. For
                // example, tapping position 2 of 4 leaves items 0, 1 and 3 false and item 2 true.
                selectStateBean = list.get(position);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                selectStateBean.setSelect(true);
                selectStateAdapter.notifyDataSetChanged();

                if (onCompleteListener != null) {
                    onCompleteListener.setOnCompleteClick(selectStateBean);
                }
                // The listener is called before dismissal, so the callback runs while the fragment
                // is still attached.
                dismiss();
            }
        });
    }

    private void initView(View view) {
        rcy = view.findViewById(R.id.rcy);
        AppCompatTextView tvCancel = view.findViewById(R.id.tv_cancel),
                tvTitle = view.findViewById(R.id.tv_title),
                tvComplete = view.findViewById(R.id.tv_complete);
        tvTitle.setText(title);

        tvCancel.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();

                break;
            case R.id.tv_complete:
                if (onCompleteListener != null) {
                    // With no tapped row the first element is used, so this path requires a
                    // non-empty list.
                    if (selectStateBean == null) {
                        selectStateBean = list.get(0);
                    }
                    // The complete button reports the choice but does not dismiss; closing is left
                    // to the listener or the cancel button.
                    onCompleteListener.setOnCompleteClick(selectStateBean);
                }

                break;
        }
    }

    /**
     * Receives the chosen item from either a row tap or the complete button.
     */
    public interface OnCompleteClickListener {
        void setOnCompleteClick(SelectStateBean selectStateBean);
    }
}
