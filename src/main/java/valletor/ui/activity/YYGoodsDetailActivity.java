/*
 * Shows one goods item's detail page. The item comes either as a parcelable extra or, when that is
 * absent, is loaded through YgCenterViewModel using an id parsed from the launch Uri. setView then
 * builds a vertical image list whose inflated header holds the banner, prices, group-size radio
 * buttons and one of two coupon panels. A scroll listener keeps a running offset in totaldy, fades
 * the top bar in and syncs the tabs, using offsets item1 and item2 that the image adapter reports
 * once its items have heights. Click handlers read the shared dataBean, pnum and goods_type to
 * open history, toggle collect, enter the group-buy centre or share.
 */
package valletor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v3.TipDialog;
import com.valletor.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import common.api.GsonProvider;
import common.base.BaseActivity;
import common.utils.DisplayUtil;
import common.utils.LogUtil;
import common.utils.SPUtils;
import common.utils.StringUtils;
import common.utils.TimeUtil;
import common.utils.ToastUtils;
import common.utils.ViewModelUtils;
import common.widget.xrecyclerview.XRecyclerView;
import common.widget.xrecyclerview.support.SectionSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import valletor.adapter.YGGoodsDetailGridAdapter;
import valletor.adapter.YGGoodsDetailImgsAdapter;
import valletor.adapter.YgImageResViewHolder;
import valletor.bean.ShopBean;
import valletor.bean.event.CollectSatausEvent;
import valletor.ui.fragment.YgHistoryFragmentDialog;
import valletor.utils.YGUtil;
import valletor.viewmodel.CollectViewModel;
import valletor.ui.fragment.GoodsListFragment;
import valletor.ui.fragment.YYGoodsListFragment;
import valletor.viewmodel.YgCenterViewModel;
import valletor.widget.SpacingItemDecoration;
import valletor.widget.TabEntity;

// 摇买模块商品详情
public class YYGoodsDetailActivity extends BaseActivity {
  @BindView(R.id.ll_top_bar) RelativeLayout llTopBar;
  @BindView(R.id.ll_save) RelativeLayout ll_save;
  @BindView(R.id.rv_imgs) XRecyclerView rvImgs;
  /**
   * Scroll distance over which the top bar goes from transparent to opaque white; set once in
   * initView.
   */
  private float mRecyclerFactor;
  private String[] tabNames = { "商品", "详情" };
  @BindView(R.id.rv_grid) XRecyclerView rvGrid;
  @BindView(R.id.tab_layout) CommonTabLayout tabLayout;
  /**
   * Starts at 0 and only changes by adding each onScrolled dy, so it stands for the list's current
   * offset from the top.
   */
  private float totaldy; // 总共滑动的距离
  /**
   * item1 and item2 stay 0 until the image adapter reports a non-zero item height; tab jumps and
   * tab syncing are skipped while they are 0.
   */
  private int item1 = 0;
  private int item2 = 0;
  private int item3 = 0;
  private Resources res;
  private ShopBean.DataBean dataBean;
  private CollectViewModel viewModel;
  private YgCenterViewModel ygCenterViewModel;
  /**
   * Group size of the checked radio button; it is sent to YGCenterActivity and ShareActivity.
   */
  private int pnum; // 几人摇购
  /**
   * Comes from the TAG_TYPE extra (default -1) or from the deep-link source. setView compares it
   * only against GoodsListFragment.Goods.
   */
  private int goods_type; // 商品类型
  /**
   * These header views stay null until initImgsRecyclerView inflates the header, so every method
   * that fills them must run after it.
   */
  AppCompatImageView ivShopType;
  AppCompatTextView tvTmoney;
  AppCompatTextView tvGoodsDes;
  AppCompatTextView tvSales;// 已售多少件
  AppCompatTextView tvTotalYaojin;
  BannerViewPager bannerView;
  AppCompatTextView tvYmoney;
  RadioGroup rgGroup;
  AppCompatTextView tvTicket;
  AppCompatTextView tvTicketDate;
  AppCompatTextView tvYaojin;
  ConstraintLayout consYg;
  AppCompatTextView tvShopNameLook;
  private View tv_shop_look;
  private AppCompatTextView tv_yg_stime;
  private AppCompatTextView tv_yg_etime;
  private View consNormal;
  private AppCompatTextView tvNormalTicket;
  private AppCompatTextView tvNormalTicketDate;
  private AppCompatTextView tvReceiveCoupon;
  @BindView(R.id.tv_shouchang) AppCompatTextView tvShouchang;
  @BindView(R.id.iv_back) AppCompatImageView ivBack;
  @BindView(R.id.iv_zhuanfa) AppCompatImageView ivZhuanfa;

  @Override public int bindLayout() {
    return R.layout.activity_yy_goods_detail;
  }

  @Override public void doBusiness(Context mContext) {

  }

  @Override protected boolean fitsSystemWindows() {
    return false;
  }

  @Override protected void initViewModel() {
    viewModel = ViewModelUtils.getViewModel(this, CollectViewModel.class);
    ygCenterViewModel = ViewModelUtils.getViewModel(this, YgCenterViewModel.class);
    // Fires after the coupon button's shopJumpUrl request and opens the returned link in the web
    // page activity.
    ygCenterViewModel.getShopJumpUrlMutableLiveData().observe(this, new Observer<String>() {
      @Override public void onChanged(String s) {
        YGUtil.toWebViewActivity(mContext, s, "优惠券直购");
      }
    });
    // The response string is not read. The new state is the flip of the local ycollect. For
    // example, ycollect 1 sends 2 at the click, and on response ycollect becomes 2 with the normal
    // icon and an event carrying 2.
    viewModel.getIsCollectMutableLiveData().observe(this, new Observer<String>() {
      @Override public void onChanged(String s) {
        if (dataBean.getYcollect() == 1) {
          tvShouchang.setCompoundDrawablesWithIntrinsicBounds(null,
              getResources().getDrawable(R.mipmap.icon_collect_normal), null, null);
          dataBean.setYcollect(2);
          EventBus.getDefault().post(new CollectSatausEvent(2));
        } else {
          tvShouchang.setCompoundDrawablesWithIntrinsicBounds(null,
              getResources().getDrawable(R.mipmap.icon_collect_check), null, null);
          dataBean.setYcollect(1);
          EventBus.getDefault().post(new CollectSatausEvent(1));
        }
      }
    });
    // The play-rule response is handed over as the "json" extra.
    ygCenterViewModel.getPlayMutableLiveData().observe(this, new Observer<String>() {
      @Override public void onChanged(String s) {
        Intent i = PlayRuleDetailActivity.getLaunchIntent(mContext);
        i.putExtra("json", s);
        startActivity(i);
      }
    });
  }

  @Override public void initView() {
    res = getResources();
    // At 3x density with a 72 px status bar this is 1050 - 72 = 978 px.
    mRecyclerFactor = DisplayUtil.dip2px(this, 350)
        - DisplayUtil.getStatusBarHeight(this);
    // The tabs must exist before initListener replaces their placeholder select listener.
    initTab();
    dataBean = getIntent().getParcelableExtra("TAG_BEAN");
    goods_type = getIntent().getIntExtra("TAG_TYPE", -1);
    // Deep-link path. The "parame" query value holds comma-separated key=value pairs; for example
    // "ygid=12,k=3" gives {ygid=12, k=3}.
    if (dataBean == null) {
      HashMap<String, String> parame = new HashMap<>();
      Uri data = getIntent().getData();
      if (data == null){
        showToast("未获取到数据");
        return;
      }
      String source = data.getQueryParameter("source");
      String para = data.getQueryParameter("parame");
      // A missing parame or a pair without '=' throws inside this block. The pairs parsed so far
      // are kept and a toast is shown, and the request below still runs.
      try {
        String[] split = para.split(",");
        for (int i = 0; i < split.length; i++) {
          LogUtil.d(TAG, i + "=" + split[i]);
          String[] split1 = split[i].split("=");
          parame.put(split1[0], split1[1]);
        }
      } catch (Exception e) {
        e.printStackTrace();
        ToastUtils.showToast(mContext, "获取不到ygid");
      }

      // A missing ygid key passes null to StringUtils.isEmptyReturnZero before parsing. LiveData
      // hands its latest value to a new active observer, so observing after the request still
      // receives the result.
      ygCenterViewModel.yagoOneGoodsDetail(
          Integer.parseInt(StringUtils.isEmptyReturnZero(parame.get("ygid"))));
      ygCenterViewModel.getOneGoodsDataBeanMutableLiveData()
          .observe(this, new Observer<ShopBean.DataBean>() {
            @Override public void onChanged(ShopBean.DataBean dataBean) {
              YYGoodsDetailActivity.this.dataBean = dataBean;
              // Source "2" makes this a YYGoods item; any other value, including none, makes it a
              // plain Goods item.
              if("2".equals(source)){
                goods_type =  YYGoodsListFragment.YYGoods;
              }else {
                goods_type =  GoodsListFragment.Goods;
              }
              setView();
            }
          });
    } else {
      setView();
    }
  }

  /**
   * The order matters. initImgsRecyclerView inflates the header and assigns the header fields that
   * initViewPager and initdata then use. initListener runs before initdata, so the radio listener
   * is already attached when the first button is checked.
   */
  private void setView() {
    initImgsRecyclerView();
    initViewPager();
    initListener();
    initdata();
    // Plain goods hide the save bar and show the normal coupon panel. INVISIBLE keeps the hidden
    // panel's space in the layout.
    if (goods_type == GoodsListFragment.Goods) {
      ll_save.setVisibility(View.GONE);
      consYg.setVisibility(View.INVISIBLE);
      consNormal.setVisibility(View.VISIBLE);
    } else {
      consYg.setVisibility(View.VISIBLE);
      consNormal.setVisibility(View.INVISIBLE);
    }
  }

  private void initdata() {
    if (dataBean.getPattern() != null) {
      // One radio button per pattern, tagged with its snum; the tag is later cast back to Integer.
      for (int i = 0; i < dataBean.getPattern().size(); i++) {
        RadioButton radioButton =
            (RadioButton) View.inflate(mContext, R.layout.layout_radiobutton, null);
        radioButton.setText(String.format("%s人摇购", dataBean.getPattern().get(i).getSnum()));
        radioButton.setTag(dataBean.getPattern().get(i).getSnum());
        LinearLayout.LayoutParams lp =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top margin of 20 px, not dp.
        lp.setMargins(0, 20, 0, 0);
        radioButton.setLayoutParams(lp);
        rgGroup.addView(radioButton);
      }
      // Preselects the first button. Because the change listener is already attached, check() also
      // triggers it, which sets the same values.
      if (rgGroup.getChildCount() != 0) {
        RadioButton childAt = (RadioButton) rgGroup.getChildAt(0);
        rgGroup.check(rgGroup.getChildAt(0).getId());
        tvYaojin.setText(getYmoney((Integer) childAt.getTag()));
        pnum = (Integer) childAt.getTag();
      }
    }
    tvYmoney.setText(dataBean.getTprice());
    tvTmoney.setText(dataBean.getPrice());
    // ORing keeps the existing paint flags and adds strike-through to the original price.
    tvTmoney.setPaintFlags(
        tvTmoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //setPaintFlags设置画笔的样式，Paint.STRIKE_THRU_TEXT_FLAG,Paint.UNDERLINE_TEXT_FLAG等
    ivShopType.setImageResource(
        dataBean.getTmall() == 0 ? R.mipmap.icon_yg_taobao : R.mipmap.icon_yg_tmall);
    tvGoodsDes.setText(dataBean.getName());
    tvSales.setText(String.format("已售%s件", dataBean.getSale()));
    tvTotalYaojin.setText(
        String.format("累计摇金%s", StringUtils.isEmptyReturnZero(dataBean.getZymoney())));
    tvTicket.setText(StringUtils.isEmptyParseInt(dataBean.getCoupon()));
    // Coupon dates are date-only strings, so a midnight time is appended before they are
    // formatted. The group-buy times below are seconds multiplied by 1000L; the long multiply
    // keeps values like 1700000000 from overflowing int.
    tvTicketDate.setText(TimeUtil.getStringByFormat(dataBean.getCstime()+" 00:00:00", TimeUtil.dateFormatYMD5)
        + "-" + TimeUtil.getStringByFormat(dataBean.getCetime()+" 00:00:00", TimeUtil.dateFormatYMD5));
    tvShopNameLook.setText(dataBean.getMerchant());
    tv_yg_stime.setText(TimeUtil.getStringByFormat(dataBean.getStime() * 1000L, TimeUtil.dateFormatMDHM1));
    tv_yg_etime.setText(TimeUtil.getStringByFormat(dataBean.getEtime() * 1000L, TimeUtil.dateFormatMDHM1));
    // ycollect 1 means collected; any other value shows the normal icon.
    if (dataBean.getYcollect() == 1) {
      tvShouchang.setCompoundDrawablesWithIntrinsicBounds(null,
          getResources().getDrawable(R.mipmap.icon_collect_check), null, null);
    } else {
      tvShouchang.setCompoundDrawablesWithIntrinsicBounds(null,
          getResources().getDrawable(R.mipmap.icon_collect_normal), null, null);
    }
    tvNormalTicket.setText(StringUtils.isEmptyParseInt(dataBean.getCoupon()));
    tvNormalTicketDate.setText(
        TimeUtil.getStringByFormat(dataBean.getCstime() + " 00:00:00",
        TimeUtil.dateFormatYMD5) + "-" + TimeUtil.getStringByFormat(
            dataBean.getCetime()+" 00:00:00", TimeUtil.dateFormatYMD5));
  }

  /**
   * 改变数字的大小，并且返回结果
   */
  public Spannable getYmoney(int i) {

    // Finds the pattern whose snum equals i, appends 元 and shrinks the last three characters. For
    // example, "12.50" becomes "12.50元" (length 6), and the span 3..6 covers "50元". With no
    // pattern or no match it returns "0元" with 元 shrunk.
    if (dataBean.getPattern() == null) return formatString("0元", 1, 2);
    for (int j = 0; j < dataBean.getPattern().size(); j++) {
      if (dataBean.getPattern().get(j).getSnum() == i) {
        String yString = dataBean.getPattern().get(j).getYmoney() + "元";
        return formatString(yString, yString.length() - 3, yString.length());
      }
    }
    return formatString("0元", 1, 2);
  }

  /**
   * Sets a half-size span over [start, end). EXCLUSIVE_EXCLUSIVE keeps text inserted at either
   * edge outside the span.
   */
  public Spannable formatString(String text, int start, int end) {
    Spannable redSpan = new SpannableString(text);
    redSpan.setSpan(new RelativeSizeSpan(0.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return redSpan;
  }

  private void initListener() {
    // checkedId is -1 when the group is cleared. Then findViewById returns null and the resulting
    // exception is caught, leaving tvYaojin and pnum unchanged.
    rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
          RadioButton radioButton = (RadioButton) YYGoodsDetailActivity.this.findViewById(checkedId);
          tvYaojin.setText(getYmoney((Integer) radioButton.getTag()));
          pnum = (Integer) radioButton.getTag();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    // Tab 0 scrolls back by totaldy to reach the top. Tab 1 scrolls by the gap to item1 plus 20
    // px. For example, totaldy 1500 and item1 1000 give scrollBy(-480); totaldy 300 gives
    // scrollBy(720).
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        if (position == 0) {
          if (item1 != 0) {
            rvImgs.scrollBy(0, -(int) totaldy);
          }
        } else if (position == 1) {
          if (item2 != 0) {
            if (totaldy > item1) {
              rvImgs.scrollBy(0, -(int) (totaldy - item1) + 20);
            } else {
              rvImgs.scrollBy(0, (int) (item1 - totaldy) + 20);
            }
          }
        } else if (position == 2) {
          if (item3 != 0) {
            rvImgs.scrollBy(0, item2);
          }
        }
      }

      @Override public void onTabReselect(int position) {

      }
    });

    rvImgs.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager linearLayoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();
        // 获取第一个显示的position
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // 得到该View
        View firstVisiableChildView = recyclerView.getLayoutManager().findViewByPosition(firstVisibleItemPosition);
        // 从上往下滑，dy为正；从下往上滑，dy为负
        totaldy = totaldy + dy;

        // An offset exactly equal to item1 or item2 matches no branch and leaves the tab
        // unchanged. Past item2, both titles are simply set to black.
        if (item2 != 0 && item1 != 0) {
          if (totaldy < item1) {
            tabLayout.setCurrentTab(0);
          } else if (totaldy > item1 && totaldy < item2) {
            tabLayout.setCurrentTab(1);
          } else if (totaldy > item2) {
            tabLayout.getTitleView(0).setTextColor(res.getColor(R.color.black));
            tabLayout.getTitleView(1).setTextColor(res.getColor(R.color.black));
          }
        }
        // Alpha scales linearly with the offset. For example, totaldy 489 with a factor of 978
        // gives 127.5, which hides the tabs because it is below 160. The tabs appear once the
        // offset reaches about 63% of the factor, and past the factor the bar is solid white.
        if (totaldy <= mRecyclerFactor) {
          float alpha = (totaldy / mRecyclerFactor) * 255;
          if (alpha < 160) {
            tabLayout.setVisibility(View.GONE);
          } else {
            tabLayout.setVisibility(View.VISIBLE);
          }
          llTopBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
          llTopBar.setBackgroundColor(Color.parseColor("#ffffff"));
          tabLayout.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Builds the tab entries with 0 for both icons and hides the first icon view. The empty listener
   * is replaced later in initListener.
   */
  private void initTab() {
    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    for (int i = 0; i < tabNames.length; i++) {
      tabs.add(new TabEntity(tabNames[i], 0, 0));
    }
    tabLayout.setTabData(tabs);
    tabLayout.getIconView(0).setVisibility(View.GONE);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
      }

      @Override public void onTabReselect(int position) {

      }
    });
  }

  /**
   * Autoplay is off and the dot indicator is hidden. Each page uses YgImageResViewHolder built
   * with 5 dp converted to px.
   */
  private void initViewPager() {
    bannerView.setIndicatorSlideMode(2)
        .setAutoPlay(false)
        .setHolderCreator(new HolderCreator() {
          @Override public ViewHolder createViewHolder() {
            return new YgImageResViewHolder(BannerUtils.dp2px(5));
          }
        })
        .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
          @Override public void onPageClick(int position) {

          }
        })
        .setInterval(5000);
    bannerView.setIndicatorVisibility(View.GONE); // 小圆点去除
    bannerView.setPageStyle(0).create(getMDrawableList());
  }

  /**
   * Arrays.asList returns a fixed-size list backed by the split array.
   */
  private List<String> getMDrawableList() {
    String[] strings = StringUtils.split(dataBean.getSimg());
    return Arrays.asList(strings);
  }

  private void initImgsRecyclerView() {
    if (dataBean == null) return;
    String[] dimgs = StringUtils.split(dataBean.getDimg());
    for (int i = 0; i < dimgs.length; i++) {
      if (!(dimgs[i]).startsWith("http")) {
        dimgs[i] = "https:" + dimgs[i];
      }
    }
    // Every image gets the same section title, 商品详情.
    SectionSupport<String> dataBeanSectionSupport = new SectionSupport<String>() {
      @Override public int sectionHeaderLayoutId() {
        return R.layout.item_goods_detail_label;
      }

      @Override public int sectionTitleTextViewId() {
        return R.id.tv_shop_detail;

      }

      @Override public String getTitle(String s) {
        return "商品详情";
      }
    };
    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
    linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
    rvImgs.setLayoutManager(linearLayoutManager1);
    YGGoodsDetailImgsAdapter ygGoodsDetailImgsAdapter =
        new YGGoodsDetailImgsAdapter(mContext, R.layout.item_yg_goods_imgs,
            Arrays.asList(dimgs), dataBeanSectionSupport);
    rvImgs.setIAdapter(ygGoodsDetailImgsAdapter);
    ygGoodsDetailImgsAdapter.notifyDataSetChanged();
    // The header is inflated without a parent, so attachToRoot has no effect; it is attached at
    // addHeaderView below.
    View headView = LayoutInflater.from(this).inflate(R.layout.header_goods_detail, null, true);
    bannerView = headView.findViewById(R.id.banner_view);
    tvYmoney = headView.findViewById(R.id.tv_ymoney);
    tvTmoney = headView.findViewById(R.id.tv_tmoney);
    ivShopType = headView.findViewById(R.id.iv_shop_type);
    tvGoodsDes = headView.findViewById(R.id.tv_goods_des);
    tvTotalYaojin = headView.findViewById(R.id.tv_total_yaojin);
    tvSales = headView.findViewById(R.id.tv_sales);
    rgGroup = headView.findViewById(R.id.rg_group);
    tvTicket = headView.findViewById(R.id.tv_ticket);
    tvTicketDate = headView.findViewById(R.id.tv_ticket_date);
    tvYaojin = headView.findViewById(R.id.tv_yaojin);
    consYg = headView.findViewById(R.id.cons_yg);
    tvShopNameLook = headView.findViewById(R.id.tv_shop_name_look);
    tv_shop_look = headView.findViewById(R.id.tv_shop_look);
    AppCompatTextView tv_play_tips = headView.findViewById(R.id.tv_play_tips);
    tv_yg_stime = headView.findViewById(R.id.tv_yg_stime);
    tv_yg_etime = headView.findViewById(R.id.tv_yg_etime);
    consNormal = headView.findViewById(R.id.cons_normal);
    tvNormalTicket = headView.findViewById(R.id.tv_normal_ticket);
    tvNormalTicketDate = headView.findViewById(R.id.tv_ticket_normal_date);
    tvReceiveCoupon= headView.findViewById(R.id.tv_receive_coupon);
    tv_play_tips.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ygCenterViewModel.yagoPlayDetail();
      }
    });
    tv_shop_look.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        YGUtil.toWebViewActivity(mContext, dataBean.getMer_address(), "进店看看");
      }
    });
    tvReceiveCoupon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ygCenterViewModel.shopJumpUrl(dataBean.getTao_id());
      }
    });
    rvImgs.addHeaderView(headView);
    rvImgs.setItemViewCacheSize(20);
    ygGoodsDetailImgsAdapter.setListener(
        new YGGoodsDetailImgsAdapter.OnItemHeightListener() {

          @Override
          public void setOnItemHeightListener(int height, int type) {
            // For example, a 2000 px header and a 150 px top bar give item1 = 1850. A 1800 px item
            // on a 1080 px wide screen then gives item2 = 1850 + 720 = 2570. Types 1001 and 1002
            // update only item1.
            if (height != 0) {
              item1 = headView.getHeight() - llTopBar.getHeight() ;// tab的距离
              // 如果type是1001或1002（条目type），则不做距离的设置
              if (type == 1001 || type == 1002) {
              } else {
                item2 = item1 + (height - DisplayUtil.getScreenWidth(YYGoodsDetailActivity.this) );
              }
            }
          }
        });

  }

  /**
   * Fills a two-column grid with five empty beans. Position 0 spans both columns, and vertical
   * scrolling is turned off in the layout manager, so the grid moves only with its parent.
   */
  private void initGridRecyclerView() {
    List<ShopBean.DataBean> list = new ArrayList<ShopBean.DataBean>();
    for (int i = 0; i < 5; i++) {
      ShopBean.DataBean dataBean = new ShopBean.DataBean();
      list.add(dataBean);
    }
    SectionSupport<ShopBean.DataBean> dataBeanSectionSupport =
        new SectionSupport<ShopBean.DataBean>() {
          @Override public int sectionHeaderLayoutId() {
            return R.layout.item_goods_detail_label;
          }

          @Override public int sectionTitleTextViewId() {
            return R.id.tv_shop_detail;
          }

          @Override public String getTitle(ShopBean.DataBean dataBean) {
            return "推荐";
          }
        };
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    };
    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

      @Override public int getSpanSize(int position) {
        if (position == 0) {
          return 2;
        }
        return 1;
      }
    });
    rvGrid.setLayoutManager(gridLayoutManager);
    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(23, 23);
    rvGrid.addItemDecoration(spacingItemDecoration);
    YGGoodsDetailGridAdapter ygGoodsAdapter =
        new YGGoodsDetailGridAdapter(mContext, R.layout.item_yg_goods, list, dataBeanSectionSupport);
    rvGrid.setAdapter(ygGoodsAdapter);
    ygGoodsAdapter.notifyDataSetChanged();
    rvGrid.setNestedScrollingEnabled(true);
  }

  /**
   * The dialog is keyed by the item's ygid.
   */
  private void showYgHistoryDialog() {
    YgHistoryFragmentDialog yaodialog = new YgHistoryFragmentDialog();
    yaodialog.setYgid(dataBean.getYgid());
    yaodialog.show(getSupportFragmentManager());
  }

  @OnClick({ R.id.tv_history, R.id.tv_shouchang, R.id.ll_yg_center, R.id.iv_back,
      R.id.iv_zhuanfa }) public void onViewClicked(View view) {
    // Until dataBean is loaded, only the back button responds.
    if (dataBean == null && view.getId() != R.id.iv_back) return;
    switch (view.getId()) {

      case R.id.tv_history:
        showYgHistoryDialog();
        break;
      case R.id.tv_shouchang:
        // Requests 1 when the item is not collected and 2 when it is; the observer flips the local
        // state on response.
        viewModel.isCollect(dataBean.getYgid(), dataBean.getYcollect() != 1 ? 1 : 2);
        break;
      case R.id.ll_yg_center:
        // Users who are not logged in, per the TAG_ISLOGIN preference, go to the login route.
        // Logged-in users enter the centre only when isend is 1, carrying the bean as JSON with
        // people set to pnum; otherwise a warning tip is shown.
        boolean user = SPUtils.getBoolean(mContext, "TAG_ISLOGIN", false);
        LogUtil.d(TAG, "Isend="+dataBean.getIsend());
        if (!user) {
          ARouter.getInstance().build("/app/LoginActivity").navigation();
        }else {
          if (dataBean.getIsend() == 1){
            Intent intent = new Intent(mContext, YGCenterActivity.class);
            dataBean.setPeople(pnum);
            intent.putExtra("TAG_BEAN", GsonProvider.getInstance().getGson().toJson(dataBean));
            startActivity(intent);
          }else{
            TipDialog.show(this, "摇购结束", TipDialog.TYPE.WARNING);
          }
        }

        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_zhuanfa:
        // Passes the id, type, chosen group size and tao_id to the share screen.
        Intent intent = new Intent(mContext, ShareActivity.class);
        intent.putExtra("TAG_NAME", dataBean.getYgid());
        intent.putExtra("goods_type", goods_type);
        intent.putExtra("pnum", pnum);
        intent.putExtra("tao_id", dataBean.getTao_id());
        startActivity(intent);
        break;
    }
  }
}
