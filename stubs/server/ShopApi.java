// Part of the stand-in for the app's HTTP server (see StubServer): stores, orders, payment, scanning.
package server;

import com.google.gson.JsonObject;
import com.misalor.bean.Card;
import com.misalor.bean.Eval;
import com.misalor.bean.Order;
import com.misalor.bean.OrderEval;
import com.misalor.bean.PayWeixin;
import com.misalor.bean.Result;
import com.misalor.bean.Seller;
import com.misalor.bean.SellerAdd;
import com.misalor.bean.SellerDetails;
import com.misalor.bean.SellerFavorite;
import com.misalor.bean.User;
import com.misalor.bean.Zxing;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Actions of the Merchant, OrderRecords, Payment and ScanCode controllers. */
class ShopApi {

    static void register(StubServer s) {
        Db db = s.db;

        s.on("Merchant/GetStoreList", r -> {
            List<Seller.Sellers> l = new ArrayList<>();
            for (SellerDetails.JsonDataBean st : db.stores) {
                if (!Db.empty(r.s("City")) && !r.s("City").equals(st.getCity())) continue;
                if (!Db.empty(r.s("Area")) && !r.s("Area").equals(st.getArea())) continue;
                if (r.i("ServiceCode") > 0 && !offers(st, r.i("ServiceCode"))) continue;
                l.add(seller(db, st, r));
            }
            int sort = r.i("DefaultSort");
            if (sort == 2) l.sort(Comparator.comparingDouble(Seller.Sellers::getDistance));
            if (sort == 3) l.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
            if (sort == 4) l.sort((a, b) -> b.getServiceCount() - a.getServiceCount());
            return sellers(StubServer.page(l, r));
        });

        s.on("Merchant/GetStoreMapList", r -> {
            List<Seller.Sellers> l = new ArrayList<>();
            for (SellerDetails.JsonDataBean st : db.stores) l.add(seller(db, st, r));
            l.sort(Comparator.comparingDouble(Seller.Sellers::getDistance));
            return sellers(l);
        });

        s.on("Merchant/GetStoreDetail", r -> detail(db, r));

        s.on("Merchant/GetCommentDetail", r -> {
            List<Eval.JsonDataBean> l = new ArrayList<>();
            for (SellerDetails.JsonDataBean.MerComListBean c : commentsOf(db, r.i("MerCode"))) l.add(db.conv(c, Eval.JsonDataBean.class));
            Eval e = new Eval();
            e.setJsonData(StubServer.page(l, r));
            return e;
        });

        s.on("Merchant/AddMerchantSettledInfo", r -> {
            SellerAdd a = new SellerAdd();
            a.setName(r.s("Name"));
            a.setPhone(r.s("Phone"));
            a.setAddress(r.s("Address"));
            db.settles.add(a);
            System.out.println("[StubServer] 商家入驻申请: " + a.getName() + " " + a.getPhone() + " " + a.getAddress());
            return r.ok(new Result(), "提交成功");
        });

        s.on("Merchant/AddFavouriteMerchant", r -> {
            SellerFavorite f = new SellerFavorite();
            SellerFavorite.Collections c = new SellerFavorite.Collections();
            f.setJsonData(c);
            c.setMerCode(r.i("MerCode"));
            c.setAccount_Id(r.s("Account_Id"));
            if (r.user() == null) return r.fail(f, "用户不存在");
            if (db.store(r.i("MerCode")) == null) return r.fail(f, "商家不存在");
            String key = r.s("Account_Id") + "|" + r.i("MerCode");
            if (db.favs.remove(key)) {
                c.setIsCollection(2);
                return r.ok(f, "取消商家收藏");
            }
            db.favs.add(key);
            c.setIsCollection(1);
            return r.ok(f, "收藏商家成功");
        });

        s.on("Merchant/GetFavouriteMerchant", r -> {
            List<Seller.Sellers> l = new ArrayList<>();
            for (SellerDetails.JsonDataBean st : db.stores) {
                if (db.favs.contains(r.s("Account_Id") + "|" + st.getMerCode())) l.add(seller(db, st, r));
            }
            return sellers(StubServer.page(l, r));
        });

        s.on("OrderRecords/GetOrderRecordsList", r -> {
            List<Order.JsonDataBean> l = new ArrayList<>();
            int state = r.i("PayState");
            for (Order.JsonDataBean o : db.orders) {
                if (o.getAccount_Id().equals(r.s("Account_Id")) && o.getMerCode() > 0 && (state == 0 || o.getPayState() == state)) l.add(0, o);
            }
            Order o = new Order();
            o.setJsonData(StubServer.page(l, r));
            return o;
        });

        s.on("OrderRecords/GetOrderRecordsDetail", r -> detail(db, r));

        s.on("OrderRecords/AddOrderComment", r -> {
            User u = r.user();
            Order.JsonDataBean o = null;
            for (Order.JsonDataBean x : db.orders) {
                if (x.getOrderCode().equals(r.s("OrderId")) && u != null && x.getAccount_Id().equals(u.getAccount_Id())) o = x;
            }
            if (o == null) return r.fail(new OrderEval(), "订单不存在");
            if (o.getPayState() == 1 || o.getPayState() == 4) return r.fail(new OrderEval(), "订单未完成，不能评价");
            if (o.getPayState() == 3) return r.fail(new OrderEval(), "该订单已评价");
            if (Db.empty(r.s("CommentContent"))) return r.fail(new OrderEval(), "请输入评价内容");
            SellerDetails.JsonDataBean.MerComListBean c = new SellerDetails.JsonDataBean.MerComListBean();
            c.setComCode(db.id());
            c.setMerCode(o.getMerCode());
            c.setSerCode(o.getSerCode());
            c.setOrderId(o.getOrderCode());
            c.setAccountId(u.getAccount_Id());
            c.setFromuserName(u.getName());
            c.setFromuserImg(u.getHeadimg());
            c.setScore(Math.max(1, Math.min(5, r.i("Score"))));
            c.setCommentContent(r.s("CommentContent"));
            c.setCommentDate(Db.now());
            db.comments.add(c);
            o.setPayState(3);
            SellerDetails.JsonDataBean st = db.store(o.getMerCode());
            if (st != null) {
                double sum = 0;
                List<SellerDetails.JsonDataBean.MerComListBean> all = commentsOf(db, st.getMerCode());
                for (SellerDetails.JsonDataBean.MerComListBean x : all) sum += x.getScore();
                st.setScore(Math.round(sum / all.size() * 10) / 10.0);
            }
            return r.ok(new OrderEval(), "评价成功");
        });

        s.on("Payment/PurchasePayment", r -> {
            JsonObject cfg = db.config(r.i("ConfigCode"));
            if (r.user() == null) return r.fail(payReq(null), "用户不存在");
            if (cfg == null || cfg.get("GetCardType").getAsInt() != 1) return r.fail(payReq(null), "该卡不能购买");
            Order.JsonDataBean o = order(db, r, 0, "", 0, cfg.get("CardName").getAsString(), "购买" + cfg.get("CardName").getAsString(),
                    cfg.get("CardPrice").getAsString(), cfg.get("DiscountPrice").getAsString(), cfg.get("PaymentPrice").getAsString());
            return payReq(o);
        });

        s.on("Payment/ServicePayment", r -> {
            SellerDetails.JsonDataBean st = db.store(r.i("MerCode"));
            SellerDetails.JsonDataBean.MerSerListBean ser = null;
            if (st != null) for (SellerDetails.JsonDataBean.MerSerListBean x : st.getMerSerList()) if (x.getSerCode() == r.i("SerCode")) ser = x;
            if (r.user() == null) return r.fail(payReq(null), "用户不存在");
            if (ser == null) return r.fail(payReq(null), "服务不存在");
            for (Order.JsonDataBean o : db.orders) {
                if (o.getAccount_Id().equals(r.s("Account_Id")) && o.getPayState() == 1 && o.getMerCode() == st.getMerCode() && o.getSerCode() == ser.getSerCode()) {
                    o.setPayMethod(r.i("PayMethod"));
                    return payReq(o);
                }
            }
            return payReq(order(db, r, st.getMerCode(), st.getMerName(), ser.getSerCode(), ser.getSerName(), ser.getSerName(),
                    money(ser.getOriginalPrice()), money(ser.getDiscountPrice()), money(ser.getCurrentPrice())));
        });

        s.on("Payment/ScanPayment", r -> {
            JsonObject d = device(db, r.s("DeviceCode"));
            if (r.user() == null) return r.fail(payReq(null), "用户不存在");
            if (d == null) return r.fail(payReq(null), "设备不存在");
            SellerDetails.JsonDataBean st = db.store(d.get("MerCode").getAsInt());
            Order.JsonDataBean o = order(db, r, st.getMerCode(), st.getMerName(), 0, d.get("DeviceName").getAsString(),
                    "扫码洗车-" + d.get("ServiceItems").getAsString(), d.get("OriginalAmt").getAsString(),
                    d.get("DiscountPrice").getAsString(), d.get("Amt").getAsString());
            return payReq(o);
        });

        s.on("ScanCode/DeviceScanCode", r -> {
            Zxing z = new Zxing();
            JsonObject d = device(db, r.s("DeviceCode"));
            User u = r.user();
            if (d == null) {
                z.setJsonData(new Zxing.JsonDataBean());
                return r.fail(z, "设备不存在");
            }
            Zxing.JsonDataBean j = db.gson.fromJson(d, Zxing.JsonDataBean.class);
            j.setAccount_Id(r.s("Account_Id"));
            z.setJsonData(j);
            if (u == null) return r.fail(z, "用户不存在");
            Long until = db.busy.get(j.getDeviceCode());
            if (until != null && until > System.currentTimeMillis()) return r.fail(z, "设备正在使用中");
            Card.JsonDataBean card = null;
            for (Card.JsonDataBean c : db.cardsOf(u.getAccount_Id())) {
                if (Db.cardState(c) == 1 && c.getCardType() <= 8
                        && (card == null || c.getExpEndDates().compareTo(card.getExpEndDates()) < 0)) card = c;
            }
            if (card == null) {
                j.setScanCodeState(1);
                return r.ok(z, "请支付洗车费用");
            }
            card.setUsedCount(card.getUsedCount() + 1);
            int left = card.getCardCount() - card.getUsedCount();
            j.setScanCodeState(2);
            j.setCardName(card.getCardName());
            j.setCardType(card.getCardType());
            j.setRemainCount(left);
            db.addPoints(u, j.getIntegralNum(), "扫码洗车");
            SellerDetails.JsonDataBean st = db.store(d.get("MerCode").getAsInt());
            db.feed(u.getAccount_Id(), 2, 2, card.getCardName(), String.valueOf(left),
                    st.getMerName() + "-" + j.getServiceItems(), 3, j.getIntegralNum(), String.valueOf(card.getCardCode()));
            db.busy.put(j.getDeviceCode(), System.currentTimeMillis() + 240 * 1000L);
            return r.ok(z, "扣卡成功，开始洗车");
        });
    }

    static boolean offers(SellerDetails.JsonDataBean st, int serCode) {
        for (SellerDetails.JsonDataBean.MerSerListBean x : st.getMerSerList()) if (x.getSerCode() == serCode) return true;
        return false;
    }

    static Seller.Sellers seller(Db db, SellerDetails.JsonDataBean st, StubServer.Req r) {
        Seller.Sellers v = db.conv(st, Seller.Sellers.class);
        v.setDistance(Db.distance(st.getXm(), st.getYm(), r.d("Xm"), r.d("Ym")));
        v.setAccount_Id(null);
        return v;
    }

    static Seller sellers(List<Seller.Sellers> l) {
        Seller s = new Seller();
        s.setJsonData(l);
        return s;
    }

    static List<SellerDetails.JsonDataBean.MerComListBean> commentsOf(Db db, int merCode) {
        List<SellerDetails.JsonDataBean.MerComListBean> l = new ArrayList<>();
        for (SellerDetails.JsonDataBean.MerComListBean c : db.comments) if (c.getMerCode() == merCode) l.add(0, c);
        return l;
    }

    /** A store in full, for the requesting user (GetStoreDetail, GetOrderRecordsDetail). */
    static SellerDetails detail(Db db, StubServer.Req r) {
        SellerDetails d = new SellerDetails();
        SellerDetails.JsonDataBean st = db.store(r.i("MerCode"));
        SellerDetails.JsonDataBean j = st == null ? new SellerDetails.JsonDataBean() : db.conv(st, SellerDetails.JsonDataBean.class);
        d.setJsonData(j);
        List<SellerDetails.JsonDataBean.MerComListBean> cs = commentsOf(db, r.i("MerCode"));
        j.setMerComList(new ArrayList<>(cs.subList(0, Math.min(3, cs.size()))));
        j.setCommentCount(cs.size());
        if (j.getMerSerList() == null) j.setMerSerList(new ArrayList<SellerDetails.JsonDataBean.MerSerListBean>());
        if (st == null) return r.fail(d, "商家不存在");
        j.setDistance(Db.distance(st.getXm(), st.getYm(), r.d("Xm"), r.d("Ym")));
        j.setAccount_Id(r.s("Account_Id"));
        j.setIsCollection(db.favs.contains(r.s("Account_Id") + "|" + st.getMerCode()) ? 1 : 2);
        return d;
    }

    /** A device by its code, or by the last 4 characters of it (ScanPayment sends those). */
    static JsonObject device(Db db, String code) {
        if (Db.empty(code)) return null;
        for (JsonObject d : db.devices) {
            String c = d.get("DeviceCode").getAsString();
            if (c.equalsIgnoreCase(code.trim()) || (code.trim().length() == 4 && c.endsWith(code.trim()))) return d;
        }
        return null;
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A new unpaid order (nothing here marks it paid: billing is not rebuilt). */
    static Order.JsonDataBean order(Db db, StubServer.Req r, int merCode, String merName, int serCode, String serName, String desc,
                                    String payable, String deduction, String price) {
        Order.JsonDataBean o = new Order.JsonDataBean();
        o.setOrderCode(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", db.random.nextInt(1000)));
        o.setAccount_Id(r.s("Account_Id"));
        o.setMerCode(merCode);
        o.setMerName(merName);
        o.setSerCode(serCode);
        o.setSerName(serName);
        o.setOrderDesc(desc);
        o.setPayableAmount(payable);
        o.setDeductionAmount(deduction);
        o.setPaypriceAmount(price);
        o.setPayMethod(r.i("PayMethod"));
        o.setPayState(1);
        o.setPayTimes(Db.now());
        db.orders.add(o);
        return o;
    }

    /** The pay request for an order: WeChat's parameters and Alipay's order string (no provider answers them here). */
    static PayWeixin payReq(Order.JsonDataBean o) {
        PayWeixin p = new PayWeixin();
        PayWeixin.JsonDataBean j = new PayWeixin.JsonDataBean();
        p.setJsonData(j);
        if (o == null) return p;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        j.setAppid("YOUR_WECHAT_APP_ID");
        j.setPartnerid("stub");
        j.setPrepayid("wx" + o.getOrderCode());
        j.setPackag("Sign=WXPay");
        j.setNoncestr(nonce);
        j.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the upper-case hex of Java's String hashCode of the order code joined
        // to the nonce, whereas WeChat Pay signs the app-pay parameters (appid, partnerid,
        // prepayid, package, noncestr, timestamp) with MD5 or HMAC-SHA256 using the merchant's API
        // key.
        j.setSign(Integer.toHexString((o.getOrderCode() + nonce).hashCode()).toUpperCase());
        j.setOrdercode("out_trade_no=" + o.getOrderCode() + "&total_amount=" + o.getPaypriceAmount() + "&subject=" + o.getOrderDesc());
        return p;
    }
}
