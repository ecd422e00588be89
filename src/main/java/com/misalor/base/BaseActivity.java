/*
 * Base for the app's activities: onCreate loads the saved user, removes the title bar, sets the
 * subclass layout and builds a shared progress dialog, date dialog and centred toast, then calls
 * getLayout, findByid, setListener and getData in that order. A touch that no child view handles
 * hides the soft keyboard. Sharing runs in two steps: popShare(int) asks the server for share text
 * and an invitation code, then popShare(String, String, String) shows a bottom sheet of platform
 * buttons. shareListener then reports a finished share using the stored shareFlag and
 * invitationCode, and activity results and destruction are passed on to UMShareAPI.
 */
package com.misalor.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.misalor.bean.Share;
import com.misalor.bean.SucShare;
import com.misalor.bean.User;
import com.misalor.qiangwei.R;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.misalor.utils.ShowDateDialog;
import com.misalor.view.BottomPopWindow;

import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Share content built by the latest popShare(String, String, String) call; the button handlers
     * read this field when clicked, so a newer call replaces what an older sheet would share.
     */
    UMWeb web;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * TAG用于标记当前运行的类名
     */
    public static final String TAG = BaseActivity.class.getName();
    /**
     * One toast reused by showToast, so a new message replaces the text of the one on screen
     * instead of queuing another.
     */
    public Toast toast;
    public MyApplication baseApp;
    protected ShowDateDialog dateDialog;
    public InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the subclass hooks run, so that findByid, setListener and getData can read
        // mUser.
        mUser=SPUtils.getInstance(getApplicationContext()).pop();
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Window features must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());

        // The dialogs, toast and baseApp are all created before the hooks below, which may use
        // them.
        pbDialog = new ProgressDialog(this);
        dateDialog = new ShowDateDialog(this);
        pbDialog.setCancelable(false);
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        baseApp = ((MyApplication) getApplicationContext());
        // Template order: views are found first, then listeners attached, then data loaded, so
        // getData can assume both earlier steps are done.
        findByid();
        setListener();
        getData();
    }

    /**
     * 这里是按顺序执行的，获取布局id
     *
     * @return
     */
    protected abstract int getLayout();

    /**
     * 通过findViewByid进行注册控件并初始化
     */
    protected abstract void findByid();

    /**
     * 给控件设置监听事件
     */
    protected abstract void setListener();

    /**
     * 获取上一页面或者从网络中获取数据，并展示在界面上
     */
    protected abstract void getData();

    /**
     * 统一吐司处理
     *
     * @param str
     */
    public void showToast(String str) {
        toast.setText(str);
        toast.show();
    }

    /**
     * Created in onCreate; the progress methods below depend on it, so they must not be called
     * before onCreate.
     */
    ProgressDialog pbDialog;
    /**
     * User read from SPUtils at creation; popShare and the share listener read its account id.
     */
    public User mUser;

    public void setProgressContent(String string) {
        pbDialog.setMessage(string);
    }

    public void setProgressCancel(boolean flag) {
        pbDialog.setCancelable(flag);
    }

    public void showProgressDialog() {
        pbDialog.show();
    }

    public void dissmissProgressDialog() {
        pbDialog.dismiss();
    }


    /**
     * 全局监听手势
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view handled, so an ACTION_DOWN on
        // empty space closes the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        // Both the focused view and its window token are checked, since with no focus there is
        // nothing to hide and hideSoftInputFromWindow needs the token.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Share type from the latest popShare(int) call; shareListener reports success only when it is
     * 1, 2 or 3, so the default 0 sends nothing.
     */
    public int shareFlag = 0;

    public void popShare(int type) {
        shareFlag = type;
        // The request sends the account id and type. On success the reply is parsed with Gson into
        // Share, and its JsonData supplies the invitation code and the share title, text and link.
        // On failure only a toast is shown and no sheet opens.
        Share.JsonDataBean request = new Share.JsonDataBean();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setShareType(type);
        NetUtils.getInstance().post("https://203.0.113.10/api/InviteShare/UserShare", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {

                Gson g = new Gson();
                Share share = g.fromJson(s, Share.class);
                Share.JsonDataBean bean = share.getJsonData();
                // Kept in a field so shareListener can send it back after the user finishes
                // sharing.
                invitationCode = bean.getInvitationCcode();
                popShare(bean.getShareTitle(), bean.getShareContent(), bean.getInviteShareUrl());
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
            }
        });
    }

    /**
     * Invitation code from the latest popShare(int) response, sent by conNet; it keeps its
     * previous value if the sheet is opened through popShare(String, String, String) directly.
     */
    public String invitationCode;

    public void popShare(String title, String content, String url) {
        // The thumbnail is the app icon; the title, description and link come from the arguments.
        web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(this, R.mipmap.icon));
        web.setDescription(content);
        // Inflated with a null parent, then shown in the BottomPopWindow singleton, which each
        // platform button below dismisses again after sharing.
        View v = LayoutInflater.from(BaseActivity.this).inflate(R.layout.share, null, false);
        BottomPopWindow.getInstance().pop(BaseActivity.this, v).show();
        v.findViewById(R.id.pop_share_wexin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BaseActivity.this).withText("示例商户").withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                BottomPopWindow.getInstance().dismiss();
            }
        });
        v.findViewById(R.id.pop_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BaseActivity.this).withText("示例商户").withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                BottomPopWindow.getInstance().dismiss();
            }
        });
        v.findViewById(R.id.pop_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ path first asks for WRITE_EXTERNAL_STORAGE through RxPermissions and only
                // shares and closes the sheet when it is granted; on refusal the sheet stays open.
                new RxPermissions(BaseActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            new ShareAction(BaseActivity.this).withText("示例商户").withMedia(web).setPlatform(SHARE_MEDIA.QQ.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                            BottomPopWindow.getInstance().dismiss();
                        }
                    }
                });
            }
        });
        v.findViewById(R.id.pop_share_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BaseActivity.this).withText("示例商户").withMedia(web).setPlatform(SHARE_MEDIA.SINA.toSnsPlatform().mPlatform).setCallback(shareListener).share();
                BottomPopWindow.getInstance().dismiss();
            }
        });
        v.findViewById(R.id.pop_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomPopWindow.getInstance().dismiss();
            }
        });
    }

    /**
     * Callbacks for every ShareAction above; each outcome shows a long toast, and a successful
     * share is also reported to the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(BaseActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            // Example: after popShare(2), a successful share posts type 2 with the code from that
            // response; any other shareFlag only shows the toast.
            switch (shareFlag) {
                case 1:
                    conNet(1, invitationCode);
                    break;
                case 2:
                    conNet(2, invitationCode);
                    break;
                case 3:
                    conNet(3, invitationCode);
                    break;
            }
        }

        // Posts the account id, share type and invitation code as a SucShare; both reply callbacks
        // are empty, so the outcome is not shown to the user.
        private void conNet(int shareType, String invantCode) {
            SucShare su = new SucShare();
            su.setAccount_Id(mUser.getAccount_Id());
            su.setShareType(shareType);
            su.setInvitationCcode(invantCode);
            NetUtils.getInstance().post("https://203.0.113.10/api/InviteShare/UserShareSuccess", su, new NetUtils.NetDataBack() {
                @Override
                public void onback(String s, Call call, Response response) {

                }

                @Override
                public void onError(String error) {

                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Every share error shows the same message, whatever the throwable holds.
            Toast.makeText(BaseActivity.this, "未安装客户端", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(BaseActivity.this, "分享取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform clients on to the share SDK so its UMShareListener
        // callbacks can fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();

    }
}
