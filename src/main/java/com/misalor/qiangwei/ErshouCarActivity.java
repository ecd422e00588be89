/*
 * Shows one second-hand car post: a header with the poster, counts and the car's pictures taken
 * from the passed-in UCar, then a pageable list of comments with likes. findByid reads the UCar
 * extra and setListener builds the adapter and header, both before getData, which wires the list
 * and refresh callbacks and starts the first detail request. pullNet replaces the header data and
 * the first comments through updateUI, while loadMoreNet appends further pages counted by index.
 * Likes on the post and on each comment flip local state at once and then call zanNet, and evalNet
 * posts a comment from the bottom pop-up and puts the returned comment at the top.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Disc;
import com.misalor.bean.DiscComment;
import com.misalor.bean.DiscCommmentList;
import com.misalor.bean.DiscCommmentListNext;
import com.misalor.bean.ErshouDetail;
import com.misalor.bean.UCar;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AbsoluteRecycleView;
import com.misalor.view.BottomPopWindow;
import com.misalor.view.CircleImageView;
import com.misalor.view.MutilPicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ErshouCarActivity extends BaseActivity {
    @InjectView(R.id.ershou_detail_recycleview)
    RecyclerView mRecyclerView;
    /**
     * Adapter over list, with headerView as its header, so adapter positions run one ahead of list
     * indexes.
     */
    MyAdapter commentAdapter;
    List<DiscCommmentList> list = new ArrayList<>();
    /**
     * Comment page last requested; updateUI resets it to 0 and each load-more raises it before the
     * request.
     */
    int index = 0;
    View headerView, footView;
    LinearLayout zanLayout;//头部赞
    @InjectView(R.id.ershou_detail_zan_img)
    ImageView zanImg;//底部赞图标
    ImageView headerZanImg;//头部赞图标
    @InjectView(R.id.ershou_detail_zan_txt)
    TextView zanTxt;//赞的数量
    TextView headerZanNum;//赞过此贴
    @InjectView(R.id.ershou_detail_msg)
    TextView msgTxt;//评论数量
    TextView headerEval, carName, carKilo;
    CircleImageView headerPhoto;//头部用户信息
    TextView headerNick, headerTime, headerVisit;//头部昵称 时间 浏览数
    TextView headerTitle, headerContent;//头部标题 内容
    ImageView headerImg;//头部大图
    AbsoluteRecycleView absoluteRecycleView;//多图
    @InjectView(R.id.ershou_detail_smart)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Detail of the post; stays null until the first successful pullNet, and the like handlers do
     * nothing while it is null.
     */
    ErshouDetail.JsonDataBean bean;
    /**
     * Car passed in as the "bean" extra; its code keys every request and its fields fill the
     * header text and pictures.
     */
    UCar.JsonDataBean uCar;
    View v;
    TextView send;
    /**
     * Views of the current comment pop-up; each initPop call replaces them with freshly inflated
     * ones.
     */
    EditText popEdit;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_card_detail;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        uCar = (UCar.JsonDataBean) getIntent().getSerializableExtra("bean");
        Log.i("tag",uCar.toString());
    }

    @Override
    protected void setListener() {
        commentAdapter = new MyAdapter<>(R.layout.topicdetails_item, list);
        headerView = LayoutInflater.from(this).inflate(R.layout.topicdetails_header_layout, null);
        footView = LayoutInflater.from(this).inflate(R.layout.empty_eval, null);
        initHeader();
    }

    @Override
    protected void getData() {
        // With no item animator, a comment row changed by a like redraws without the default
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(commentAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so loadMoreNet asks for the next page; its error path
                // lowers it again.
                index++;
                loadMoreNet();
            }
        });

        commentAdapter.addHeaderView(headerView);
        commentAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object item) {
                // Binds one comment row: avatar, name, date, text, like icon and like count, with
                // isGive equal to 1 showing the second icon.
                final DiscCommmentList bean = (DiscCommmentList) item;
                ImageView img = helper.getView(R.id.topiceval_item_photo);
                GlideUtils.load(ErshouCarActivity.this, "https://203.0.113.10" + bean.getCommentUserImg(), img);
                helper.setText(R.id.topiceval_item_user, bean.getCommentUserName());
                helper.setText(R.id.topiceval_item_time, bean.getCommentDate());
                helper.setText(R.id.topiceval_item_content, bean.getComment());

                ImageView zanImg = helper.getView(R.id.topiceval_item_zan_img);
                if (bean.getIsGive() != 1) {
                    GlideUtils.load(ErshouCarActivity.this, R.mipmap.huodongxiangqingzan1, zanImg);
                } else {
                    GlideUtils.load(ErshouCarActivity.this, R.mipmap.huodongxiangqingzan2, zanImg);
                }
                helper.setText(R.id.topiceval_item_zan_txt, bean.getSupport() + "");
                helper.getView(R.id.topiceval_item_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subtracting 1 skips the header row, so layout position 3 reads list
                        // index 2; the row is read again at click time rather than captured, so a
                        // rebound holder uses its current item.
                        DiscCommmentList bean = list.get(helper.getLayoutPosition() - 1);
                        // Flips the like locally: 1 goes to 2 with support one lower, any other
                        // value goes to 1 with support one higher, e.g. isGive 2 with support 4
                        // becomes 1 with support 5.
                        if (bean.getIsGive() == 1) {
                            bean.setIsGive(2);
                            bean.setSupport(bean.getSupport() - 1);
                        } else {
                            bean.setIsGive(1);
                            bean.setSupport(bean.getSupport() + 1);
                        }
                        // Rebinds just this row so the icon and count show the new values; the
                        // request below uses type 2 with the comment code.
                        commentAdapter.notifyItemChanged(helper.getLayoutPosition());
                        //赞网络请求
                        zanNet(2, bean.getCommentCode());
                    }
                });
            }
        });
        // First load fills the header and first comments; the same call serves pull-to-refresh.
        pullNet();
    }


    @OnClick({R.id.ershou_detail_back, R.id.ershou_detail_eval_edit, R.id.ershou_detail_zan_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ershou_detail_back:
                finish();
                break;
            case R.id.ershou_detail_eval_edit:
                //评论
                initPop();
                break;
            case R.id.ershou_detail_zan_layout:
                //赞，详情加载后才可以
                if (bean == null) break;
                zan();
                // Type 3 with the car code marks a like on the post itself, unlike type 2 used for
                // comments.
                zanNet(3, uCar.getCarCode());
                break;
        }
    }

    //下拉刷新网络请求
    private void pullNet() {
        // Sends a fresh request object holding only the car code and account id, leaving uCar
        // untouched.
        UCar.JsonDataBean bean = new UCar.JsonDataBean();
        bean.setCarCode(uCar.getCarCode());
        bean.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/SecondHandCarDetails", bean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                ErshouDetail detail = g.fromJson(s, ErshouDetail.class);
                // updateUI runs before finishRefresh, so the refresh indicator stops after the
                // list is rebuilt.
                updateUI(detail);
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                showToast("当前无网络");
            }
        });

    }

    //上拉加载更多网络请求
    public void loadMoreNet() {
        // Same keys as the detail request plus the page number from index.
        UCar.JsonDataBean moreBean = new UCar.JsonDataBean();
        moreBean.setCarCode(uCar.getCarCode());
        moreBean.setAccount_Id(mUser.getAccount_Id());
        moreBean.setPageIndex(index);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityCommentList", moreBean, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscCommmentListNext next = g.fromJson(s, DiscCommmentListNext.class);
                // Appends the page after the comments already shown; an empty page adds nothing.
                list.addAll(next.getJsonData());
                commentAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishLoadmore();
                // Restores the page number so the next pull-up asks for the same page again; the
                // check keeps it from going below 0.
                if (index > 0) index--;
                showToast("当前无网络");
            }
        });

    }

    /**
     * Rebuilds everything from a fresh detail: clears comments and paging, stores the detail in
     * bean, fills header and bottom bar, then shows the detail's first comments.
     */
    private void updateUI(ErshouDetail disc) {
        list.clear();
        index = 0;
        bean = disc.getJsonData();
        GlideUtils.load(this, "https://203.0.113.10" + bean.getFromusrImg(), headerPhoto);
        headerNick.setText(bean.getFromusrName());
        headerTime.setText(bean.getActDate());
        headerVisit.setText(bean.getReadcount() + "");
        headerTitle.setText(bean.getActivityName());
        // The body text comes from the car passed in, not from the detail response.
        headerContent.setText(uCar.getCarComment());
        GlideUtils.load(this, "https://203.0.113.10" + bean.getIndexImg(), headerImg);
        // Header and bottom like icons are set together so both always show the same state.
        if (bean.getIsGive() != 1) {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        } else {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        }
        zanTxt.setText(bean.getGiveCount() + "");
        msgTxt.setText(bean.getCommentCount() + "");
        headerEval.setText("评论(" + bean.getCommentCount() + ")");
        headerZanNum.setText("共有" + bean.getGiveCount() + "人赞过");

        list.addAll(bean.getActModelList());
        // Removing footers first keeps repeated refreshes from stacking empty views; the
        // empty-comments footer returns only when no comment came back.
        commentAdapter.removeAllFooterView();
        if (list.size() == 0) {
            commentAdapter.addFooterView(footView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Finds every header view once and keeps them in fields for updateUI and zan, then fills the
     * parts known from uCar alone.
     */
    private void initHeader() {
        headerView.findViewById(R.id.topic_header_layout).setVisibility(View.VISIBLE);

        zanLayout = (LinearLayout) headerView.findViewById(R.id.topic_header_zan_layout);
        headerZanImg = (ImageView) headerView.findViewById(R.id.topic_header_zan_img);

        headerPhoto = (CircleImageView) headerView.findViewById(R.id.topic_header_photo);
        headerNick = (TextView) headerView.findViewById(R.id.topic_header_nick);
        headerTime = (TextView) headerView.findViewById(R.id.topic_header_time);
        headerVisit = (TextView) headerView.findViewById(R.id.topic_header_visit);
        headerTitle = (TextView) headerView.findViewById(R.id.topic_header_title);
        headerImg = (ImageView) headerView.findViewById(R.id.topic_header_img);
        headerContent = (TextView) headerView.findViewById(R.id.topic_header_content);
        headerZanNum = (TextView) headerView.findViewById(R.id.topic_header_zan_txt);
        headerEval = (TextView) headerView.findViewById(R.id.topic_header_eval);
        carName = (TextView) headerView.findViewById(R.id.topic_header_carname);
        carKilo = (TextView) headerView.findViewById(R.id.topic_header_kilo);
        absoluteRecycleView = (AbsoluteRecycleView) headerView.findViewById(R.id.topic_header_recyle);
        // The car's image field holds several paths separated by commas; each piece becomes one
        // picture in the grid.
        MutilPicView.setRecycleView(absoluteRecycleView, this, Arrays.asList(uCar.getImg().split(",")));
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                zan();
                //赞网络请求
                zanNet(3, uCar.getCarCode());
            }
        });
        // Brand and type are joined with no separator between them.
        carName.setText(uCar.getCarBrand()+uCar.getCarType());
        carKilo.setText(uCar.getManufacture()+"生产"+"    行驶"+uCar.getMileage()+"公里");
    }

    /**
     * Flips the post's like locally: isGive 2 becomes 1 with the count one higher, any other value
     * becomes 2 with the count one lower, e.g. 2 with count 7 gives 1 with count 8; both icons and
     * both count texts follow.
     */
    void zan() {
        if (bean.getIsGive() == 2) {
            bean.setIsGive(1);
            bean.setGiveCount(bean.getGiveCount() + 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        } else {
            bean.setIsGive(2);
            bean.setGiveCount(bean.getGiveCount() - 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        }
        zanTxt.setText(bean.getGiveCount() + "");
        headerZanNum.setText("共有" + bean.getGiveCount() + "人赞过");
    }

    /**
     * Reports a like toggle for the account, with type choosing comment or post and code naming
     * it; the response is not read, so local state is not corrected if the request fails.
     */
    public void zanNet(int type, int code) {
        Disc disc = new Disc();
        disc.setAccount_Id(mUser.getAccount_Id());
        disc.setSupTypeCode(code);
        disc.setSupType(type);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivitySupporInfo", disc, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Inflates a new comment view each time and shows it in the shared bottom window, then wires
     * the send button to the text.
     */
    void initPop() {
        v = LayoutInflater.from(this).inflate(R.layout.topicpop_eval_item, null);
        BottomPopWindow.getInstance().pop(this, v).show();
        send = (TextView) v.findViewById(R.id.topicpop_eval_send);
        popEdit = (EditText) v.findViewById(R.id.topicpop_eval_edit);

        //弹出软键盘
        popEdit.post(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(popEdit, 0);
            }
        });
        popEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the box holds at least one character, spaces
                // included; evalNet trims the text afterwards.
                if (s.length() > 0) {
                    send.setBackgroundResource(R.drawable.text_selector_login);
                    send.setClickable(true);
                } else {
                    send.setBackgroundResource(R.drawable.text_shap_gray);
                    send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomPopWindow.getInstance().dismiss();
                evalNet();
            }
        });
        //输入内容前不能发送
        send.setClickable(false);
    }

    /**
     * Sends the trimmed pop-up text as a comment of type 2 on the car code; popEdit must still
     * hold the view from the last initPop.
     */
    void evalNet() {
        DiscComment dc = new DiscComment();
        dc.setActivityCode(uCar.getCarCode());
        dc.setAccount_Id(mUser.getAccount_Id());
        dc.setActivityCommentType(2);
        dc.setComment(popEdit.getText().toString().trim());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityCommentInfo", dc, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscComment bean = g.fromJson(s, DiscComment.class);
                // The returned comment goes to index 0 so it shows first, and the empty footer is
                // dropped because the list is no longer empty.
                list.add(0, bean.getJsonData());
                commentAdapter.removeAllFooterView();
                commentAdapter.notifyDataSetChanged();
                //详情还未加载：评论数随详情一起加载
                if (ErshouCarActivity.this.bean == null) return;
                ErshouCarActivity.this.bean.setCommentCount(ErshouCarActivity.this.bean.getCommentCount() + 1);
                msgTxt.setText(ErshouCarActivity.this.bean.getCommentCount() + "");
                headerEval.setText("评论(" + ErshouCarActivity.this.bean.getCommentCount() + ")");
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
                //评论框连同输入的内容重新弹出
                if (!isFinishing()) {
                    // The text is read before initPop, because initPop replaces popEdit with a new
                    // empty field; it is then copied in, and the isFinishing check skips reopening
                    // for a closing activity.
                    String typed = popEdit.getText().toString();
                    initPop();
                    popEdit.setText(typed);
                }
            }
        });
    }
}
