/*
 * Shows one group-purchase item and keeps its participant data up to date. The item arrives as
 * JSON in the starting intent, or it is fetched by id when the intent carries a type flag or a URI
 * with query parameters. setData fills the header views and starts a countdown to the item's end
 * time. An RxTimerUtil interval asks YgCenterViewModel for the participant list every three
 * seconds. Each list response updates the button state, the avatar row and the auto-scrolling list
 * of other participants, and a full group stops the polling until a BtnStatusEvent restarts it.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.valletor.R;

import common.api.GsonProvider;
import common.base.BaseActivity;
import common.utils.ImageLoaderUtils;
import common.utils.LogUtil;
import common.utils.NetworkUtil;
import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.utils.ToastUtils;
import common.utils.ViewModelUtils;
import common.widget.TopBar;
import common.widget.xrecyclerview.support.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import valletor.adapter.FaceAdapter;
import valletor.adapter.YgAlreadyApplyAdapter;
import valletor.adapter.YgPeopleAdapter;
import valletor.bean.ShopBean;
import valletor.bean.YagoListtBean;
import valletor.bean.YgPeopleBean;
import valletor.bean.event.BtnStatusEvent;
import valletor.bean.event.UpdateYgOrderListEvent;
import valletor.ui.fragment.TackPartInYgFragmentDialog;
import valletor.ui.fragment.YaojinRankingFragmentDialog;
import valletor.ui.fragment.YgHistoryFragmentDialog;
import valletor.utils.RxTimerUtil;
import valletor.utils.YGUtil;
import valletor.viewmodel.YgCenterViewModel;
import valletor.widget.AutoLoopRollRecyclerView;
import valletor.widget.SmoothScrollLayoutManager;

/**
 * @Desc 摇购中心
 */
public class YGCenterActivity extends BaseActivity {

    /**
     * The value of the "TAG_TYPE" extra that means the item must be fetched by the "ygid" extra
     * rather than parsed from the data URI.
     */
    private static final int JUMP_TYPE = 1;
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_left_ticket)
    AppCompatTextView tvLeftTicket;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.rl_yaojin)
    RelativeLayout rlYaojin;
    @BindView(R.id.tv_right_yaojin)
    AppCompatTextView tvRightYaojin;
    @BindView(R.id.stv_goods_info)
    SuperTextView stvGoodsInfo;
    @BindView(R.id.stv_group_yg_label)
    SuperTextView stvGroupYgLabel;
    @BindView(R.id.tv_yg_group_empty)
    AppCompatTextView tv_yg_group_empty;
    @BindView(R.id.rv_head_images)
    RecyclerView rvHeadImages;
    @BindView(R.id.rv_yg_people6)
    AutoLoopRollRecyclerView rvYgPeople6;
    @BindView(R.id.rv_already_apply_yg)
    AutoLoopRollRecyclerView rvAlreadyApplyYg;
    @BindView(R.id.stv_already_apply_yg_label)
    SuperTextView stvAlreadyApplyYgLabel;
    @BindView(R.id.stv_system_yg_label)
    SuperTextView stvSystemYgLabel;
    @BindView(R.id.sbtn_kj)
    SuperButton sbtnKj;

    @BindView(R.id.rl_weibaoming)
    RelativeLayout rlWeibaoming;
    @BindView(R.id.rl_yibaoming)
    RelativeLayout rlYibaoming;
    @BindView(R.id.tv_yaojin_money)
    AppCompatTextView tvYaojinMoney;
    @BindView(R.id.tv_youhuiquan_money)
    AppCompatTextView tvYouhuiquanMoney;
    @BindView(R.id.tv_get_youhuiquan)
    AppCompatTextView tvGetYouhuiquan;
    /**
     * Polling period in milliseconds, used both for the first interval and when
     * updateBtnStatusFromNet restarts it.
     */
    private static final int YGLIST_TIME = 3000;


    /**
     * Adapters are built in initRecyclerView, and initListener already uses ygPeopleAdapter, so
     * initRecyclerView has to run first.
     */
    private YgPeopleAdapter ygPeopleAdapter;
    private YgAlreadyApplyAdapter ygAlreadyApplyAdapter;
    private FaceAdapter faceAdapter;
    /**
     * These two lists are handed to faceAdapter and ygAlreadyApplyAdapter by reference. Responses
     * clear and refill the same instances instead of replacing them, so the adapters keep seeing
     * the current data.
     */
    private List<YagoListtBean.ListBean> faceList;
    private List<YagoListtBean.OtherBean> otherList;
    private RxTimerUtil rxTimerUtil;
    private YgCenterViewModel viewModel;
    /**
     * Null until the item is parsed or fetched. The poller, the share button, the ranking dialog
     * and setData all depend on it being set.
     */
    private ShopBean.DataBean goodsDataBean;
    /**
     * Latest participant-list response. It stays null until the first response arrives, and the
     * join, history and sign-out actions read its order.
     */
    private YagoListtBean yagoListtBean;
    private CountDownTimer timer;
    /**
     * People count taken from the intent or the URI. It is written into the fetched item because
     * the detail request is made by id alone.
     */
    private int pnum;

    @Override
    protected boolean fitsSystemWindows() {
        return false;
    }

    public YGCenterActivity() {
        faceList = new ArrayList<>();
        otherList = new ArrayList<>();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_yg_center;
    }


    @Override
    protected void initViewModel() {
        viewModel = ViewModelUtils.getViewModel(this, YgCenterViewModel.class);
    }
    private void initToBar() {
        // The right icon opens sharing with the item id, people count and tao_id. It does nothing
        // until goodsDataBean has been set.
        topbar.setLeftIcon(R.mipmap.wite_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topbar.setCenterTextColor(R.color.white);
        topbar.setRightIcon(R.mipmap.icon_fenxiang_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (goodsDataBean == null) {
                    return;
                }
                Intent intent = new Intent(mContext, ShareActivity.class);
                intent.putExtra("TAG_NAME", goodsDataBean.getYgid());
                intent.putExtra("pnum",goodsDataBean.getPeople());
                intent.putExtra("tao_id",goodsDataBean.getTao_id());
                startActivity(intent);
            }
        });
    }
    @Override
    public void initView() {
        // initListener must run before any request can answer, so the observers are registered
        // before setData or the detail fetch issues one. The timer can start early because its
        // listener returns while goodsDataBean is null or has no people.
        initToBar();
        initRecyclerView();
        initListener();
        initTime();

        String json = getIntent().getStringExtra("TAG_BEAN");
        goodsDataBean = GsonProvider.getInstance().getGson().fromJson(json, ShopBean.DataBean.class);
        if (goodsDataBean == null) {
            // The default of -1 never equals JUMP_TYPE, so an intent without "TAG_TYPE" falls
            // through to the URI branch.
            if (getIntent().getIntExtra("TAG_TYPE", -1) == JUMP_TYPE) {
                pnum = getIntent().getIntExtra("pnum", -1);
                int ygid = getIntent().getIntExtra("ygid", -1);
                viewModel.yagoOneGoodsDetail(ygid);
            } else {
                Uri data = getIntent().getData();
                Map<String, String> map = new HashMap<>();
                if (data == null) {
                    showToast("未获取到数据");
                    return;
                }
                String source = data.getQueryParameter("source");
                // "parame" holds comma-separated key=value pairs. For "ygid=5,pnum=6" the loop
                // fills the map with ygid to 5 and pnum to 6. A parse error is caught and shown as
                // a toast, and the keys read so far are kept.
                String parame = data.getQueryParameter("parame");
                try {
                    String[] split = parame.split(",");
                    for (int i = 0; i < split.length; i++) {
                        LogUtil.d(TAG, i + "=" + split[i]);
                        String[] split1 = split[i].split("=");
                        map.put(split1[0], split1[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("参数解析出错");
                }
                // A key missing from the map gives null, which goes through
                // StringUtils.isEmptyReturnZero before Integer.parseInt.
                pnum = Integer.parseInt(StringUtils.isEmptyReturnZero(map.get("pnum")));
                String ygid = map.get("ygid");
                viewModel.yagoOneGoodsDetail(Integer.parseInt(StringUtils.isEmptyReturnZero(ygid)));
            }


            // Answers to yagoOneGoodsDetail arrive here. The received item gets the people count
            // from the intent, and then the same setData path as the JSON case runs.
            viewModel.getOneGoodsDataBeanMutableLiveData().observe(this, new Observer<ShopBean.DataBean>() {
                @Override
                public void onChanged(ShopBean.DataBean dataBean) {
                    goodsDataBean = dataBean;
                    goodsDataBean.setPeople(pnum);
                    setData();
                }
            });
        } else {
            setData();
        }
    }

    private void initTime() {
        rxTimerUtil = new RxTimerUtil();
        rxTimerUtil.interval(YGLIST_TIME, timeListener);
    }

    /**
     * Called on each interval tick. It skips the request until an item with a positive people
     * count is loaded, because getData reads both values.
     */
    RxTimerUtil.IRxNext timeListener = new RxTimerUtil.IRxNext() {

        @Override
        public void doNext(long number) {
            //获取商品基本的信息
            if (goodsDataBean == null || goodsDataBean.getPeople() <= 0) {
                return;
            }
            getData(); //获取商品信息 中奖 已参加摇购的人 摇购的商品信息
        }
    };

    /**
     * Asks for the list for this item id and group size. The answer is delivered to the
     * YagoListtBean observer set up in initListener.
     */
    public void getData() {
        viewModel.yagoList(goodsDataBean.getYgid(), goodsDataBean.getPeople());
    }

    private void setData() {
        //获取购买了这几个人数的人的信息
        getData();
        // Only the trailing unit character is drawn at half size. For "20元" the length is 3, so
        // the span covers positions 2 to 3.
        String tempString = StringUtils.isEmptyParseInt(goodsDataBean.getCoupon()) + "元";
        tvLeftTicket.setText(formatString(tempString, tempString.length() - 1, tempString.length()));
        tvRightYaojin.setText(getYmoney(goodsDataBean.getPeople()));
        String[] strings = StringUtils.split(goodsDataBean.getSimg());
        // Only the first entry of the split image string is shown as the goods icon.
        ImageLoaderUtils.display(this, stvGoodsInfo.getLeftIconIV(), strings[0]);
        stvGoodsInfo.setLeftTopString(String.format("摇购价：¥%s", StringUtils.isEmptyReturnZero(goodsDataBean.getTprice())));
        AppCompatTextView rightTopTextView = stvGoodsInfo.getRightTopTextView();
        rightTopTextView.setText(String.format("天猫价：¥%s", StringUtils.isEmptyReturnZero(goodsDataBean.getPrice())));
        rightTopTextView.setPaintFlags(rightTopTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        stvGoodsInfo.setLeftBottomString(goodsDataBean.getName());
        // Group size label, followed by the countdown that fills in the right-hand text of the
        // same view.
        stvSystemYgLabel.setLeftString(String.format("%s人摇购", goodsDataBean.getPeople()));

        //设置摇购倒计时
        countDown();

    }

    /**
     * The end time is read in seconds. The 1000L factor makes the product a long, so it cannot
     * wrap the way int arithmetic could. The timer ticks every 1000 ms and passes whole remaining
     * seconds to TimeUtil.converSecondToDay, and it is kept in a field so onDestroy can cancel it.
     */
    private void countDown() {
        //计算剩余时间
        long remainTime = goodsDataBean.getEtime() * 1000L - System.currentTimeMillis();
        timer = new CountDownTimer(remainTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                stvSystemYgLabel.setRightString(String.format("摇购结束还有%s", TimeUtil.converSecondToDay(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                stvSystemYgLabel.setRightString("摇购结束");
            }
        }.start();
    }

    /**
     * Returns the reward text for the first pattern entry whose snum equals people, drawing its
     * last three characters at half size. For an eight-character text such as "1234.50元" that is
     * "50元". A null pattern list, or no matching entry, gives "0元" with the unit at half size.
     */
    public Spannable getYmoney(int people) {
        if (goodsDataBean.getPattern() == null) {
            return formatString("0元", 1, 2);
        } else {
            for (int i = 0; i < goodsDataBean.getPattern().size(); i++) {
                if (goodsDataBean.getPattern().get(i).getSnum() == people) {
                    String temp = goodsDataBean.getPattern().get(i).getYmoney() + "元";
                    return formatString(temp, temp.length() - 3, temp.length());
                }
            }
        }
        return formatString("0元", 1, 2);
    }

    /**
     * Wraps the whole string and shrinks only the characters from start up to, but not including,
     * end. Exclusive bounds mean text inserted at either edge later would not take the smaller
     * size.
     */
    public Spannable formatString(String string, int start, int end) {
        //将字体大小改为原来的50%
        Spannable text = new SpannableString(string); //拿取字符串
        text.setSpan(new RelativeSizeSpan(0.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小
        return text;
    }

    /**
     * 数据监听
     */
    private void initListener() {
        // A null response only disables the join button. Otherwise the group counts as full when
        // the user status is 2, an order exists and the number of listed faces equals the order's
        // pnum. In that case a tip is shown and polling stops until a BtnStatusEvent restarts it.
        // The button, the avatar row and the other-participants list are then refreshed from the
        // same response.
        viewModel.getYagoListtBeanMutableLiveData().observe(this, new Observer<YagoListtBean>() {
            @Override
            public void onChanged(YagoListtBean yagoListtBean) {
                if (yagoListtBean == null) {
                    sbtnKj.setClickable(false);
                    LogUtil.d(TAG, "YagoListtBean is null");
                    return;
                }
                YGCenterActivity.this.yagoListtBean = yagoListtBean;
                LogUtil.d(TAG, "status=" + (YGCenterActivity.this.yagoListtBean.getOrder() == null ? "null" : YGCenterActivity.this.yagoListtBean.getOrder().getStatus()));
                if (YGCenterActivity.this.yagoListtBean.getUser().getStatus() == 2
                        && YGCenterActivity.this.yagoListtBean.getOrder() != null
                        && YGCenterActivity.this.yagoListtBean.getList().size() == YGCenterActivity.this.yagoListtBean.getOrder().getPnum()) { //表示摇购人数已满
                    TipDialog.show(YGCenterActivity.this, "5秒钟后开摇", TipDialog.TYPE.OTHER)
                            .setTip(R.mipmap.icon_kj_shu);
                    rxTimerUtil.cancel();
                } else if (YGCenterActivity.this.yagoListtBean.getOrder() != null && YGCenterActivity.this.yagoListtBean.getOrder().getStatus() == 3) {

                }
                setBtnStatus();
                faceList.clear();
                faceList.addAll(yagoListtBean.getList());
                faceAdapter.notifyDataSetChanged();

                otherList.clear();
                otherList.addAll(yagoListtBean.getOther());
                stvAlreadyApplyYgLabel.setLeftString(String.format("已有%s人参与摇购", yagoListtBean.getOthernum()));
                ygAlreadyApplyAdapter.notifyDataSetChanged();
            }
        });

        //前往淘宝
        viewModel.getShopJumpUrlMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                YGUtil.toWebViewActivity(mContext, url, "打开应用");
            }
        });

        //退出摇购
        viewModel.getSignOutMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getData();
                EventBus.getDefault().post(new UpdateYgOrderListEvent());
            }
        });

        ygPeopleAdapter.setOnItemChildClickListener(new YgPeopleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                if (view.getId() == R.id.sbtn_people6_apply) {
                    ToastUtils.showToast(mContext, "点击=" + position);
                }
            }
        });

        //点击了摇购榜单
        stvAlreadyApplyYgLabel.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showYaojinRankingDialog();
            }
        });
    }

    /**
     * The button is first made unclickable, so only order status 1 leaves it clickable. Without an
     * order nothing else changes. setUseShape runs after the switch so that the chosen solid color
     * is applied.
     */
    private void setBtnStatus() {
        sbtnKj.setClickable(false);
        if (yagoListtBean == null) {
            rlWeibaoming.setVisibility(View.VISIBLE);
            return;
        }
        YagoListtBean.UserBean user = yagoListtBean.getUser();
        if (yagoListtBean.getOrder() != null) {
            int status = yagoListtBean.getOrder().getStatus();
            switch (status) {
                // Status 1 shows the not-signed-up panel and hides the signed-up and both prize
                // panels. Statuses 2 and 4 set the same four panels in their own pattern.
                case 1: //摇购中
                    sbtnKj.setClickable(true);
                    sbtnKj.setText("立即报名");
                    sbtnKj.setShapeSolidColor(Color.parseColor("#F01234"));
                    rlWeibaoming.setVisibility(View.VISIBLE);
                    rlYibaoming.setVisibility(View.INVISIBLE);
                    rlYouhuiquan.setVisibility(View.INVISIBLE);
                    rlYaojin.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    sbtnKj.setText("已报名");
                    sbtnKj.setShapeSolidColor(Color.parseColor("#FF9805"));
                    rlYibaoming.setVisibility(View.VISIBLE);
                    rlWeibaoming.setVisibility(View.INVISIBLE);
                    rlYouhuiquan.setVisibility(View.INVISIBLE);
                    rlYaojin.setVisibility(View.INVISIBLE);
                    break;
                // Status 3 changes only the prize panels. User type 0 shows the money panel and
                // type 1 shows the coupon panel, and the signed-up panels are left as they were.
                case 3: //已开奖
                    sbtnKj.setText("已开奖");
                    sbtnKj.setShapeSolidColor(Color.parseColor("#FF9805"));
                    if (user.getType() == 0) { //表示用户当前的状态为耀金
                        String smoney;
                        if (user.getSmoney() == null) {
                            // A null amount is shown as "0.0", which still contains a "." and so
                            // is split for sizing below.
                            smoney = 0.0 + "";
                        } else {
                            smoney = user.getSmoney();
                        }
                        // The part from the decimal point to the end is drawn at half size. For
                        // "12.50" that is ".50". A money text without a "." is shown as it is.
                        tvYaojinMoney.setText(smoney.contains(".") ? formatString(smoney, smoney.indexOf("."), smoney.length()) : smoney);
                        rlYaojin.setVisibility(View.VISIBLE);
                        break;
                    } else if (user.getType() == 1) { //表示用户当前的状态为优惠卷
                        tvYouhuiquanMoney.setText(StringUtils.isEmptyParseInt(user.getCoupon()));
                        rlYouhuiquan.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    sbtnKj.setText("已开奖");
                    sbtnKj.setShapeSolidColor(Color.parseColor("#FF9805"));
                    rlWeibaoming.setVisibility(View.VISIBLE);
                    rlYibaoming.setVisibility(View.INVISIBLE);
                    rlYouhuiquan.setVisibility(View.INVISIBLE);
                    rlYaojin.setVisibility(View.INVISIBLE);
                    break;
            }
            sbtnKj.setUseShape();
        }
    }

    private void initRecyclerView() {
        // The last avatar gets view type 0 only when there are at least six faces. With six faces,
        // item 5 is type 0 and items 0 to 4 are type 1. getLayoutId maps the value 0 to the dot
        // layout and every other value to the circle layout.
        MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport<YagoListtBean.ListBean>() {
            //如果是最后一个就返回省略号，若不是返回头像
            @Override
            public int getLayoutId(int position) {
                return position == 0 ? R.layout.item_kj_more_dot : R.layout.item_face_circle;
            }

            @Override
            public int getItemViewType(int position, YagoListtBean.ListBean listBean) {
                return position == faceAdapter.getSize() - 1 && faceAdapter.getSize() >= 6 ? 0 : 1;
            }
        };
        rvHeadImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        faceAdapter = new FaceAdapter(mContext, faceList, multiItemTypeSupport, 0);
        rvHeadImages.setAdapter(faceAdapter);

        // The list starts empty, so the empty-group text is shown and the group label and group
        // list are hidden.
        ArrayList<YgPeopleBean> ygPeopleBeans = new ArrayList<>();
        if (ygPeopleBeans.isEmpty()) { //如果集合是空的话就显示暂无摇购的人,不需要进行适配
            tv_yg_group_empty.setVisibility(View.VISIBLE);
            stvGroupYgLabel.setVisibility(View.INVISIBLE);
            rvYgPeople6.setVisibility(View.INVISIBLE);
        }
        SmoothScrollLayoutManager smoothScrollLayoutManager = new SmoothScrollLayoutManager(mContext);
        smoothScrollLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvYgPeople6.setLayoutManager(smoothScrollLayoutManager);
        ygPeopleAdapter = new YgPeopleAdapter(ygPeopleBeans);
        rvYgPeople6.setAdapter(ygPeopleAdapter);
        // The group list jumps to the next position every 5000 ms. The applicants list below
        // scrolls by small steps every 30 ms instead.
        rvYgPeople6.setTimeRollTime(5000, AutoLoopRollRecyclerView.ROLL_TYPE_SCROLL_TO_POSITION);
        rvYgPeople6.start();

        rvAlreadyApplyYg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ygAlreadyApplyAdapter = new YgAlreadyApplyAdapter(R.layout.item_already_apply, otherList);
        rvAlreadyApplyYg.setAdapter(ygAlreadyApplyAdapter);
        rvAlreadyApplyYg.setTimeRollTime(30, AutoLoopRollRecyclerView.ROLL_TYPE_SCROLL_BY);
        rvAlreadyApplyYg.start();
    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Most listed ids have no action here. Only the join button, the history text, the signed-up
     * icon and the coupon link do anything.
     */
    @OnClick({R.id.iv_left_kj_ticket, R.id.iv_right_kj_yaojin, R.id.sbtn_kj, R.id.tv_start_yg, R.id.tv_my_yg, R.id.rl_weibaoming, R.id.rl_yibaoming, R.id.tv_get_youhuiquan, R.id.rl_youhuiquan, R.id.tv_get_yaojin, R.id.rl_yaojin, R.id.iv_yibaoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_kj_ticket:
            case R.id.iv_right_kj_yaojin:
                break;
            // Opens the join dialog, which shows nothing until the first list response has been
            // stored.
            case R.id.sbtn_kj:
                showYgTackPartinDialog();
                break;
            case R.id.tv_start_yg:
                //开始摇购
                break;
            case R.id.tv_my_yg:
                showYgHistoryDialog();
                break;
            case R.id.rl_weibaoming:
                //点击了未报名
                break;
            case R.id.rl_yibaoming:
                break;
            case R.id.iv_yibaoming:
                //点击了已报名
                showCancelBaomingDialog();
                break;
            case R.id.tv_get_youhuiquan:
                //点击了获取我的用户劵包
                viewModel.shopJumpUrl(goodsDataBean.getTao_id());

                break;
            case R.id.rl_youhuiquan:
                break;
            case R.id.tv_get_yaojin:
                break;
            case R.id.rl_yaojin:
                break;

        }

    }


    /**
     * 显示取消报名
     */
    private void showCancelBaomingDialog() {
        // Confirming sends a sign-out for the current order's yoid. The result comes back through
        // the sign-out observer, which reloads the list.
        MessageDialog.show(this,"","是否退出摇购?")
                .setOkButton("确定").setCancelButton("取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        viewModel.signOutYg(yagoListtBean.getOrder().getYoid());//退出摇购
                        return false;
                    }
                });
    }
    /**
     * The ranking dialog is keyed by the item id, so it is not shown before the item is loaded.
     */
    private void showYaojinRankingDialog() {
        if (goodsDataBean == null) {
            return;
        }
        YaojinRankingFragmentDialog yaojinRankingFragmentDialog = new YaojinRankingFragmentDialog();
        yaojinRankingFragmentDialog.setYgid(goodsDataBean.getYgid());
        yaojinRankingFragmentDialog.show(getSupportFragmentManager());
    }

    /**
     * Passes the yoid of the current order to the join dialog.
     */
    private void showYgTackPartinDialog() {
        if (yagoListtBean == null) {
            return;
        }
        TackPartInYgFragmentDialog tackPartInYgFragmentDialog = new TackPartInYgFragmentDialog(this);
        tackPartInYgFragmentDialog.setYoid(yagoListtBean.getOrder().getYoid());
        tackPartInYgFragmentDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示摇购历史
     */
    private void showYgHistoryDialog() {
        // History is keyed by the order's ygid, so both the response and its order must be
        // present.
        if (yagoListtBean == null || yagoListtBean.getOrder() == null) {
            return;
        }
        YgHistoryFragmentDialog ygHistoryFragmentDialog = new YgHistoryFragmentDialog();
        ygHistoryFragmentDialog.setYgid(yagoListtBean.getOrder().getYgid());
        ygHistoryFragmentDialog.show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread. Cancelling before calling interval again keeps a single polling
     * loop, and getData fetches at once instead of waiting for the first three-second tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtnStatusFromNet(BtnStatusEvent btnStatusEvent) {
        rxTimerUtil.cancel();
        getData();
        rxTimerUtil.interval(YGLIST_TIME, timeListener);
        LogUtil.d("TimeService", "3播放开奖动画完成,显示中奖信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only warns the user when the network is down. Polling and requests go on anyway.
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            showToast("网络不佳, 请稍后再试试");
        }

    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Stops both rolling lists, the polling interval and the countdown, so their callbacks no
     * longer reach views after the activity is destroyed. Each is checked for null in case it was
     * never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rvYgPeople6 != null) {
            rvYgPeople6.stop();
        }
        if (rvAlreadyApplyYg != null) {
            rvAlreadyApplyYg.stop();
        }
        if (ygPeopleAdapter != null) {
            ygPeopleAdapter.onDestroy();
        }
        if (rxTimerUtil != null) {
            rxTimerUtil.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

}
