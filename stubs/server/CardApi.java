// Part of the stand-in for the app's HTTP server (see StubServer): the Card controller.
package server;

import com.google.gson.JsonObject;
import com.misalor.bean.Card;
import com.misalor.bean.CardActivas;
import com.misalor.bean.CardNum;
import com.misalor.bean.CardPay;
import com.misalor.bean.Msg;
import com.misalor.bean.MsgDetails;
import com.misalor.bean.Result;
import com.misalor.bean.User;
import com.misalor.bean.Vip;

import java.util.ArrayList;
import java.util.List;

/** Actions of the Card controller. */
class CardApi {

    static void register(StubServer s) {
        Db db = s.db;

        s.on("Card/GetCardConfigList", r -> {
            int type = r.i("GetCardType");
            if (type == 0 || type == 1) {
                List<CardPay.JsonDataBean> l = new ArrayList<>();
                for (JsonObject c : db.configs) if (c.get("GetCardType").getAsInt() == 1) l.add(db.gson.fromJson(c, CardPay.JsonDataBean.class));
                CardPay p = new CardPay();
                p.setJsonData(l);
                return p;
            }
            if (type == 2) {
                List<Msg.MsgList> l = new ArrayList<>();
                for (JsonObject c : db.configs) {
                    if (c.get("GetCardType").getAsInt() != 2) continue;
                    if (!Db.empty(r.s("Area")) && c.has("Area") && !c.get("Area").getAsString().equals(r.s("Area"))) continue;
                    l.add(msg(db, c, r.s("Account_Id")));
                }
                Msg m = new Msg();
                m.setJsonData(l);
                return m;
            }
            Vip v = new Vip();
            Vip.JsonDataBean j = new Vip.JsonDataBean();
            v.setJsonData(j);
            List<Msg.MsgList> l = new ArrayList<>();
            j.setCardConfigList(l);
            User u = r.user();
            if (u == null) return r.fail(v, "用户不存在");
            int lv = db.level(u.getUserScore());
            j.setHeadimg(u.getHeadimg());
            j.setName(u.getName());
            j.setLevel_id(lv);
            j.setUserScore(u.getUserScore());
            j.setNextLevel(Math.min(lv + 1, 7));
            j.setNextLevelScore(db.levelScore(Math.min(lv + 1, 7)));
            for (int pass = 1; pass <= 2; pass++) {
                for (JsonObject c : db.configs) {
                    if (c.get("GetCardType").getAsInt() != type) continue;
                    Msg.MsgList m = msg(db, c, u.getAccount_Id());
                    if (type == 3 && m.getUseLevel() != lv + pass - 1) continue;
                    if (type != 3 && pass == 2) continue;
                    m.setCurrentOrNextLevel(type == 3 ? pass : 0);
                    l.add(m);
                }
            }
            if (type != 3 && type != 5) return r.fail(v, "卡券类型不正确");
            return v;
        });

        s.on("Card/CardConfigDetail", r -> {
            MsgDetails d = new MsgDetails();
            JsonObject c = db.config(r.i("ConfigCode"));
            if (c == null) {
                d.setJsonData(new Msg.MsgList());
                return r.fail(d, "卡券不存在");
            }
            d.setJsonData(msg(db, c, r.s("Account_Id")));
            return d;
        });

        s.on("Card/CardConfigGradeDetail", r -> {
            MsgDetails d = new MsgDetails();
            JsonObject c = db.config(r.i("ConfigCode"));
            if (c == null) {
                d.setJsonData(new Msg.MsgList());
                return r.fail(d, "卡券不存在");
            }
            Msg.MsgList m = msg(db, c, r.s("Account_Id"));
            m.setCardQuantity(left(db, c, String.valueOf(r.s("Account_Id"))));
            d.setJsonData(m);
            return d;
        });

        s.on("Card/ReceiveCardInfo", r -> {
            User u = r.user();
            JsonObject c = db.config(r.i("ConfigCode"));
            if (u == null) return r.fail(new Result(), "用户不存在");
            if (c == null) return r.fail(new Result(), "卡券不存在");
            int type = c.get("GetCardType").getAsInt();
            String name = c.get("CardName").getAsString();
            if (type == 2) {
                if (db.received(u.getAccount_Id(), r.i("ConfigCode"), false) > 0) return r.fail(new Result(), "您已经领取过了");
                Card.JsonDataBean card = db.newCard(u, c, 2);
                db.feed(u.getAccount_Id(), 3, 0, name, String.valueOf(card.getCardCount()), "活动赠送", 0, 0, String.valueOf(card.getCardCode()));
            } else if (type == 3) {
                if (db.level(u.getUserScore()) < c.get("UseLevel").getAsInt()) return r.fail(new Result(), "会员等级不足");
                if (left(db, c, u.getAccount_Id()) <= 0) return r.fail(new Result(), "本月已领取");
                Card.JsonDataBean card = db.newCard(u, c, 3);
                db.feed(u.getAccount_Id(), 3, 0, name, String.valueOf(card.getCardCount()), "会员特权", 0, 0, String.valueOf(card.getCardCode()));
            } else if (type == 5) {
                int cost = c.get("Integralnum").getAsInt();
                if (u.getUserScore() < cost) return r.fail(new Result(), "积分不足");
                db.addPoints(u, -cost, "积分兑换-" + name);
                db.newCard(u, c, 3);
            } else {
                return r.fail(new Result(), "该卡需购买");
            }
            return r.ok(new Result(), "领取成功");
        });

        s.on("Card/GetCardInfoList", r -> {
            List<Card.JsonDataBean> l = new ArrayList<>();
            for (Card.JsonDataBean c : db.cardsOf(String.valueOf(r.s("Account_Id")))) {
                if (c.getGetCardType() == r.i("GetCardType")) {
                    c.setCardUseState(Db.cardState(c));
                    l.add(0, c);
                }
            }
            Card card = new Card();
            card.setJsonData(StubServer.page(l, r));
            return card;
        });

        s.on("Card/GetCardTypeList", r -> {
            List<CardNum.JsonDataBean> l = new ArrayList<>();
            for (int t = 1; t <= 3; t++) {
                CardNum.JsonDataBean n = new CardNum.JsonDataBean();
                n.setType(t);
                n.setCardName("");
                for (Card.JsonDataBean c : db.cardsOf(String.valueOf(r.s("Account_Id")))) {
                    if (c.getGetCardType() == t && Db.cardState(c) == 1 && c.getCardType() <= 8) n.setCounts(n.getCounts() + 1);
                }
                l.add(n);
            }
            CardNum n = new CardNum();
            n.setAccount_Id(r.s("Account_Id"));
            n.setJsonData(l);
            return n;
        });

        s.on("Card/ActivationCardOne", r -> {
            CardActivas a = new CardActivas();
            CardActivas.JsonDataBean j = new CardActivas.JsonDataBean();
            j.setActList(new ArrayList<CardActivas.JsonDataBean.ActListBean>());
            a.setJsonData(j);
            a.setAccount_Id(r.s("Account_Id"));
            a.setActivationCode(r.s("ActivationCode"));
            User u = r.user();
            if (u == null) return r.fail(a, "用户不存在");
            String key = u.getAccount_Id() + "|" + Db.today();
            int max = db.num("MaxActivationTries");
            int tries = db.tries.containsKey(key) ? db.tries.get(key) : 0;
            if (tries >= max) {
                j.setActivationstate(4);
                j.setRemainTimes(-1);
                return r.ok(a, "您今天的激活次数已使用完");
            }
            String code = String.valueOf(r.s("ActivationCode")).trim().toUpperCase();
            Integer cfg = db.codes.get(code);
            if (cfg == null || db.usedCodes.contains(code)) {
                db.tries.put(key, ++tries);
                j.setActivationstate(cfg == null ? 3 : 2);
                j.setRemainTimes(max - tries);
                return r.ok(a, cfg == null ? "激活码不存在" : "激活码已被使用");
            }
            db.usedCodes.add(code);
            Card.JsonDataBean card = db.newCard(u, db.config(cfg), 2);
            j.setActivationstate(1);
            j.setCardName(card.getCardName());
            j.setRemainTimes(max - tries);
            CardActivas.JsonDataBean.ActListBean add = new CardActivas.JsonDataBean.ActListBean();
            add.setType(2);
            add.setCounts(1);
            j.getActList().add(add);
            return r.ok(a, "激活成功");
        });
    }

    /** A card config as the user sees it: IsReceive 1 while this user has not received it, else 2. */
    static Msg.MsgList msg(Db db, JsonObject c, String acct) {
        Msg.MsgList m = db.gson.fromJson(c, Msg.MsgList.class);
        m.setAccount_Id(acct);
        if (m.getDescription() == null) m.setDescription("");
        m.setIsReceive(acct != null && db.received(acct, m.getConfigCode(), false) > 0 ? 2 : 1);
        return m;
    }

    /** How many of a level privilege the user can still receive this month. */
    static int left(Db db, JsonObject c, String acct) {
        return (c.has("CardQuantity") ? c.get("CardQuantity").getAsInt() : 1) - db.received(acct, c.get("ConfigCode").getAsInt(), true);
    }
}
