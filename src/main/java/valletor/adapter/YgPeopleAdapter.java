/*
 * Shows an endless list of group-buy rows, each with a title, a live countdown and an apply
 * button. getItemCount reports Integer.MAX_VALUE, and each row takes its bean by position modulo
 * the data size. Each bind cancels the holder's previous CountDownTimer and starts a new one that
 * runs to the bean's otime. The new timer is recorded under the bean id in timerMap and
 * timerKeyList so that onDestroy can cancel it when the host is done.
 */
package valletor.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.valletor.R;

import common.utils.ActivityUtils;
import common.widget.xrecyclerview.support.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valletor.bean.YgPeopleBean;

public class YgPeopleAdapter extends RecyclerView.Adapter<YgPeopleAdapter.BaseViewHolder> {
    /**
     * Holds the latest timer started for each bean id; a new bind for the same id replaces the
     * entry.
     */
    private HashMap<String, CountDownTimer> timerMap = new HashMap<>();
    /**
     * Holds ids in first-bind order, each at most once; onDestroy walks this list to find timers.
     */
    private ArrayList<String> timerKeyList = new ArrayList<>();
    private List<YgPeopleBean> data;
    private int seconds = 20;
    private OnItemChildClickListener onItemChildClickListener;

    class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The timer currently driving this holder's tv_time, cancelled before a rebind.
         */
        private CountDownTimer countDownTimer;
        private RecyclerView rv_yg_people_images;
        private TextView tv_yg_people6_title;
        private TextView tv_time;
        private SuperButton sbtn_people6_apply;

        public BaseViewHolder(View itemView) {
            super(itemView);
            rv_yg_people_images = itemView.findViewById(R.id.rv_yg_people_images);
            tv_yg_people6_title = itemView.findViewById(R.id.tv_yg_people6_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            sbtn_people6_apply = itemView.findViewById(R.id.sbtn_people6_apply);
        }
    }

    MultiItemTypeSupport<String> sectionSupport = new MultiItemTypeSupport<String>() {
        @Override
        public int getLayoutId(int itemType) {
            if (itemType == 0) {
                return R.layout.item_kj_more_dot;
            } else {
                return R.layout.item_face_circle;
            }
        }

        @Override
        public int getItemViewType(int position, String s) {
            return 1;
        }
    };

    public YgPeopleAdapter(List<YgPeopleBean> data) {
        this.data = data;
    }

    @Override
    public YgPeopleAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yg_group, parent, false);
        YgPeopleAdapter.BaseViewHolder holder = new YgPeopleAdapter.BaseViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(YgPeopleAdapter.BaseViewHolder holder, int position) {
        // Returns before binding when there is no data, which also keeps the modulo below from
        // dividing by zero.
        if (this.data == null || this.data.isEmpty()) {
            return;
        }

        // A tap anywhere on the row reports the apply button view and the unwrapped adapter
        // position to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(holder.sbtn_people6_apply, position);
                }
            }
        });
        // Wraps the endless position: with 4 beans, position 9 uses bean 1.
        YgPeopleBean ygPeopleBean = this.data.get(position % this.data.size());
        holder.tv_yg_people6_title.setText(String.format("【%s人摇购】还差%s人开摇", position + "", ygPeopleBean.getId()));

        long now = System.currentTimeMillis(); // 获取本地时间
        // otime is treated as an epoch time in milliseconds, so the remaining time depends on the
        // device clock.
        long milliseconds = ygPeopleBean.getOtime() - now;
        String id = ygPeopleBean.getId();
        if (!timerKeyList.contains(id)) {
            timerKeyList.add(id);
        }
        // A recycled holder still owns the timer from its previous row; without cancelling it, two
        // timers would write to the same tv_time.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Ticks every second with the remaining milliseconds; an otime already past gives a
        // non-positive duration, and the timer then finishes at once, showing 00:00.
        holder.countDownTimer = new CountDownTimer(milliseconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.tv_time.setText(getTimeStr(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                holder.tv_time.setText("00:00");
            }
        };
        holder.countDownTimer.start();
        timerMap.put(id, holder.countDownTimer);
    }

    private void initRecyclerView(RecyclerView rv_yg_people_images, YgPeopleBean ygPeopleBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityUtils.getTopActivity(), LinearLayoutManager.HORIZONTAL, false) {
            // 禁止RecyclerView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_yg_people_images.setLayoutManager(layoutManager);
    }

    /**
     * The host must call this when the list goes away, since running timers keep updating views;
     * it cancels every timer still recorded in timerMap.
     */
    public void onDestroy() {
        if (timerKeyList == null) {
            return;
        }
        for (int i = 0; i < timerKeyList.size(); i++) {
            String key = timerKeyList.get(i);
            if (timerKeyList.get(i) != null && timerMap.get(key) != null) {
                CountDownTimer contDownTimerCache = timerMap.get(key);
                if (contDownTimerCache != null) {
                    contDownTimerCache.cancel();
                }
            }
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * 给View添加点击事件
     */
    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and pads the last three to two
     * digits: 65000 gives "00:01:05" and 90061000 gives "1天 01:01:01", with the day part shown
     * only when at least one day remains.
     */
    private String getTimeStr(long time) {
        long day = time / (60 * 60 * 24 * 1000); //天
        time = time - day * (60 * 60 * 24 * 1000);
        long hour = time / (60 * 60 * 1000); //时
        time = time - hour * (60 * 60 * 1000);
        long minute = time / (60 * 1000); //分
        time = time - minute * (60 * 1000);
        long second = time / (1000); //秒
        String hour2 = String.valueOf(hour);
        if (hour2.length() == 1) {
            hour2 = "0" + hour2;
        }
        String minute2 = String.valueOf(minute);
        if (minute2.length() == 1) {
            minute2 = "0" + minute2;
        }
        String second2 = String.valueOf(second);
        if (second2.length() == 1) {
            second2 = "0" + second2;
        }
        if (day == 0) {
            return hour2 + ":" + minute2 + ":" + second2;
        } else {
            return day + "天 " + hour2 + ":" + minute2 + ":" + second2;
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
