/*
 * Holds lookups from member level and rating values to display data, plus the server addresses the
 * app calls. getVip turns a level number into its name. getVipImage turns a level string into a
 * mipmap resource id, and getRatingImage rounds a float score into one of six rating images. All
 * API endpoints are built by appending a path to LOCALHOST, but the APP, XIEYI, DENGJI and UPLOAD
 * pages spell out the host themselves, so moving the server means editing both. Because these
 * static final Strings are constant expressions, Java copies them into every class that uses them,
 * so a changed address only takes effect once those classes are recompiled.
 */
package com.misalor;

import com.misalor.qiangwei.R;

public class Constant {
        //会员等级名称
        public static String getVip(int vip) {
            // Index 0 holds an empty string so that level numbers line up with their names without
            // subtracting one; getVip(3) reads levelNames[3], the fourth entry.
            String levelNames[] = {"", "普通会员", "白银会员", "黄金会员", "铂金会员", "钻石会员", "黑钻会员", "超凡大师"};
            // Valid input is 0 to 7. Any other value throws ArrayIndexOutOfBoundsException, and 0
            // returns the empty string.
            return levelNames[vip];
        }

    //vipLevel:'会员等级，1：普通、2：白银、3：黄金、4：铂金、5、钻石，6、黑钻。',
    public static int getVipImage(String vip) {
        // Starts at the heizuan image, so any string other than "1" to "6" (for example "0", "7"
        // or "") falls back to it; case "6" sets the same value explicitly.
        int resouce = R.mipmap.heizuan;
        // A switch on a String calls hashCode on it, so vip must not be null or a
        // NullPointerException is thrown. Matching is exact, so " 1" or "01" take the default.
        switch (vip) {
            case "1":
                resouce = R.mipmap.putong;
                break;
            case "2":
                resouce = R.mipmap.baiyin;
                break;
            case "3":
                resouce = R.mipmap.huangjin;
                break;
            case "4":
                resouce = R.mipmap.bojin;
                break;
            case "5":
                resouce = R.mipmap.zuanshi;
                break;
            case "6":
                resouce = R.mipmap.heizuan;
                break;
        }
        // Every path reaches here with a resource id, since the default was set before the switch.
        return resouce;
    }

    /**
     * Rounds the score to the nearest whole step, with halves going up, and picks shangjia_0
     * through shangjia_5: 2.4 maps to shangjia_2, 2.5 to shangjia_3.
     */
    public static int getRatingImage(float rating) {
        // This 0 is always replaced, because the if-else chain below ends in an unconditional
        // else.
        int resouce = 0;
        // The float is widened to double for these comparisons. Anything below 0.5, including
        // negative scores, maps to shangjia_0.
        if (rating < 0.5) {
            resouce = R.mipmap.shangjia_0;
        } else if (rating < 1.5) {
            resouce = R.mipmap.shangjia_1;
        } else if (rating < 2.5) {
            resouce = R.mipmap.shangjia_2;
        } else if (rating < 3.5) {
            resouce = R.mipmap.shangjia_3;
        } else if (rating < 4.5) {
            resouce = R.mipmap.shangjia_4;
        } else {
            // Reached for 4.5 and above, including values over 5, and also for NaN, because every
            // comparison with NaN is false.
            resouce = R.mipmap.shangjia_5;
        }
        return resouce;
    }

    //APP安装包
    public final static String APP = "https://203.0.113.10/qw/app.apk";
    //协议
    public final static String XIEYI = "https://203.0.113.10/qw/index.html";
    //等级
    public final static String DENGJI = "https://203.0.113.10/qw/dengji.html";
    //下载页
    public final static String UPLOAD = "https://203.0.113.10/appshow/appdown.html";
    //服务器地址
    public final static String LOCALHOST = "https://203.0.113.10";
    //登录
    public final static String LOGIN = LOCALHOST + "/api/User/Login";
    //修改密码
    public final static String PassWordManage = LOCALHOST + "/api/User/PassWordManage";
    //获取验证码
    public final static String VERCODE = LOCALHOST + "/api/User/GetVerCode";

    //版本检测
    public final static String Version = LOCALHOST + "/api/User/Version";
    //添加个人签到信息
    public final static String AddUserSign = LOCALHOST + "/api/User/AddUserSign";
    //获取个人签到信息
    public final static String GetUserRecord = LOCALHOST + "/api/User/GetUserRecord";

    //1、获取商户列表
    public final static String GetStoreList = LOCALHOST + "/api/Merchant/GetStoreList";
    //1-1用于绘制地图需要显示的数据
    public final static String GetStoreMapList = LOCALHOST + "/api/Merchant/GetStoreMapList";

    //3、获取门店详情
    public final static String GetStoreDetail = LOCALHOST + "/api/Merchant/GetStoreDetail";
    //4、获取评论详情所需数据集合
    public final static String GetCommentDetail = LOCALHOST + "/api/Merchant/GetCommentDetail";
    //5、增加商家入驻信息
    public final static String AddMerchantSettledInfo = LOCALHOST + "/api/Merchant/AddMerchantSettledInfo";
    //6、收藏商家
    public final static String AddFavouriteMerchant = LOCALHOST + "/api/Merchant/AddFavouriteMerchant";
    //7、获取收藏列表
    public final static String GetFavouriteMerchant = LOCALHOST + "/api/Merchant/GetFavouriteMerchant";


    //1、1.购买会员卡支付
    public final static String PurchasePayment = LOCALHOST + "/api/Payment/PurchasePayment";
    //2、1-1 用于领取会员卡时判断是主卡还是副卡
    public final static String ReceiveCardInfo = LOCALHOST + "/api/Card/ReceiveCardInfo";
    //3、4、领取会员卡
    public final static String GetCardInfoList = LOCALHOST + "/api/Card/GetCardInfoList";
    //4、5、激活副卡
    public final static String ActivationCard = LOCALHOST + "/api/Card/ActivationCard";
    //5、6、主卡下有副卡会员时可以激活一个副卡
    public final static String ActivationCardOne = LOCALHOST + "/api/Card/ActivationCardOne";
    //6、7、获取会员卡等级列表
    public final static String GetCardConfigList = LOCALHOST + "/api/Card/GetCardConfigList";
    //7、8、查询会员卡等级详情
    public final static String CardConfigDetail = LOCALHOST + "/api/Card/CardConfigDetail";
    //8、9、获取会员所拥有洗车次数 电话
    public final static String CardConfigGradeDetail = LOCALHOST + "/api/Card/CardConfigGradeDetail";
    //9、10、获取个人会员卡购买的所有卡信息
    public final static String GetCardTypeList = LOCALHOST + "/api/Card/GetCardTypeList";

    //1、1.1	服务支付接口
    public final static String ServicePayment = LOCALHOST + "/api/Payment/ServicePayment";
    //2、1.2	积分充值
    public final static String ScanPayment = LOCALHOST + "/api/Payment/ScanPayment";

    //1、2、1增长积分总记录
    public final static String EarnIntegral = LOCALHOST + "/api/Integral/EarnIntegral";
    //2、2、2获取用户积分
    public final static String GetIntegralList = LOCALHOST + "/api/Integral/GetIntegralList";

    //1、1、获取活动列表接口
    public final static String GetActivityList = LOCALHOST + "/api/Activity/GetActivityList";
    //2、2、获取活动列表详情接口
    public final static String GetActivityInfo = LOCALHOST + "/api/Activity/GetActivityInfo";
    //3、3、添加活动点赞信息
    public final static String AddActivitySupporInfo = LOCALHOST + "/api/Activity/AddActivitySupporInfo";
    //4、4、我要上榜添加活动
    public final static String AddActivityInfo = LOCALHOST + "/api/Activity/AddActivityInfo";
    //5、5、我要助力活动添加评论
    public final static String AddActivityCommentInfo = LOCALHOST + "/api/Activity/AddActivityCommentInfo";
    //6、6、获取我要助力记录列表
    public final static String GetActivityCommentList = LOCALHOST + "/api/Activity/GetActivityCommentList";
    //7、7、二手车提交
    public final static String AddSecondHandCarInfo = LOCALHOST + "/api/Activity/AddSecondHandCarInfo";
    //8、8、二手车列表
    public final static String SecondHandCarList = LOCALHOST + "/api/Activity/SecondHandCarList";
    //9、9、二手车详情
    public final static String SecondHandCarDetails = LOCALHOST + "/api/Activity/SecondHandCarDetails";

    //1、1获取车辆列表
    public final static String GetCarList = LOCALHOST + "/api/MyCar/GetCarList";
    //2、2添加车辆
    public final static String AddCarInfo = LOCALHOST + "/api/MyCar/AddCarInfo";
    //3、3、车辆修改
    public final static String ModifyCarInfo = LOCALHOST + "/api/MyCar/ModifyCarInfo";
    //4、4、获取车辆下拉列表品牌
    public final static String GetCarDropList = LOCALHOST + "/api/MyCar/GetCarDropList";
    //5、5、获取车辆下拉列表车型级别
    public final static String GetCarTypeDropTList = LOCALHOST + "/api/MyCar/GetCarTypeDropTList";


    //6、 1、车辆提醒修改
    public final static String ModifyVehicleReminder = LOCALHOST + "/api/MyCar/ModifyVehicleReminder ";
    //7、 2、添加车辆提醒
    public final static String AddVehicleReminder = LOCALHOST + "/api/MyCar/AddVehicleReminder  ";
    //8、 3、车辆提醒list
    public final static String VehicleReminderList = LOCALHOST + "/api/MyCar/VehicleReminderList ";
    //9、 4、车辆提醒详情
    public final static String DetailsVehicleReminder = LOCALHOST + "/api/MyCar/DetailsVehicleReminder ";


    //1、1、获取个人信息编辑
    public final static String UserInfoEdit = LOCALHOST + "/api/User/UserInfoEdit";
    //2、2、获取个人信息
    public final static String GetUserInfo = LOCALHOST + "/api/User/GetUserInfo";
    //3、3、添加个人信息
    public final static String AddUserInfo = LOCALHOST + "/api/User/AddUserInfo";

    //1、1、增加订单评论
    public final static String AddOrderComment = LOCALHOST + "/api/OrderRecords/AddOrderComment";
    //2、2、获取个人有效订单列表
    public final static String GetOrderRecordsList = LOCALHOST + "/api/OrderRecords/GetOrderRecordsList";
    //3、3、获取个人已完成服务详情
    public final static String GetOrderRecordsDetail = LOCALHOST + "/api/OrderRecords/GetOrderRecordsDetail";


    //1、1、设备归属扫码
    public final static String DeviceScanCode = LOCALHOST + "/api/ScanCode/DeviceScanCode";
    //2、2、扫码查询
    public final static String ScanQuery = LOCALHOST + "/api/ScanCode/ScanQuery";


    //1、推荐分享
    public final static String UserShare = LOCALHOST + "/api/InviteShare/UserShare";
    //2、推荐分享成功
    public final static String UserShareSuccess = LOCALHOST + "/api/InviteShare/UserShareSuccess";
}
