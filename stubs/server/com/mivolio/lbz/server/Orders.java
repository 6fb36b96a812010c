// Backend stand-in for the app's five hosts: addresses, orders and their states, payments and charges, wallets, withdrawals, coupons, ratings.
package com.mivolio.lbz.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static com.mivolio.lbz.server.Server.m;

/**
 * Registers its handlers on the shared Server in the constructor; each handler reads the request
 * and mutates the Server's orders, charges, records and ledger. An order's status string moves
 * from "0" (unpaid) to "1" (paid, by balancePay or by a payment notification in paid), "2"
 * (taken), "3" (confirmed, crediting the seller) and "6" (rated), or to "4" (refund asked) and "5"
 * (refunded, crediting the buyer). Money moves through s.book, and wallet later sums those ledger
 * entries for the user. A charge from charge() stays unpaid until paid() gets a notification with
 * its number and an equal amount; a repeated notification credits nothing twice.
 */
class Orders {

    private final Server s;

    Orders(Server s) {
        this.s = s;
        s.on("/v1/order/buyer-info", true, this::buyerInfo);
        s.on("/v1/profile/setUserAddress", true, this::setAddress);
        s.on("/v1/order/buy", true, this::buy);
        s.on("/v1/pay/balance-pay", true, this::balancePay);
        s.on("/v1/charge/alipay-pay", true, r -> m("userRecharge", recharge(charge(r, "1", null))));
        s.on("/v1/charge/wx-pay", true, r -> m("wxPayMap", wxPay(charge(r, "2", null))));
        s.bare("/notify/alipay", this::paid);
        s.bare("/notify/wxpay", this::paid);
        s.on("/v1/profile/purchased", true, r -> m("purchasedList", orderRows(r, true)));
        s.on("/v1/profile/sold", true, r -> m("soldList", orderRows(r, false)));
        s.on("/v1/order/tack-order", true, this::take);
        s.on("/v1/order/confirm-goods", true, this::confirm);
        s.on("/v1/order/apply-refund", true, this::applyRefund);
        s.on("/v1/order/refund", true, this::refund);
        s.on("/v1/comment/addRating", true, this::rate);
        s.on("/v1/item/ratingList", true, this::ratings);
        s.on("/v1/profile/myWallet", true, this::wallet);
        s.on("/v1/profile/getUserAlipayList", true, this::alipays);
        s.on("/v1/profile/setUserAlipay", true, this::setAlipay);
        s.on("/v1/profile/withdrawal", true, this::withdraw);
        s.on("/v1/coupon/list", true, r -> m("userCouponMapList", coupons(r.user, false)));
        s.on("/v1/profile/activity", true, this::activities);
    }

    /** "0" usable, "2" past its date. */
    static String couponStatus(Map<String, String> coupon) {
        return coupon.get("validityTime").compareTo(LocalDate.now().toString()) < 0 ? "2" : "0";
    }

    private static List<Object> coupons(Server.User u, boolean usableOnly) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> c : u.coupons) {
            String status = couponStatus(c);
            if (!usableOnly || "0".equals(status)) {
                list.add(m("status", status, "couponCategoryId", c.get("couponCategoryId"), "validityTime", c.get("validityTime"),
                        "faceValue", c.get("faceValue"), "over", c.get("over")));
            }
        }
        return list;
    }

    /** The balance, usable coupons and addresses (the default first) of a buyer of the item. */
    private Object buyerInfo(Server.Req r) {
        item(r, unpaid(r));
        List<Server.Rec> addresses = s.recs("address", a -> a.userId == r.user.id);
        addresses.sort((a, b) -> b.s("isDefault").compareTo(a.s("isDefault")));
        List<Object> list = new ArrayList<>();
        for (Server.Rec a : addresses) {
            list.add(m("userAddressId", a.id, "provinceCode", a.s("provinceCode"), "cityCode", a.s("cityCode"),
                    "districtCode", a.s("districtCode"), "address", a.s("address")));
        }
        return m("userFund", m("availableAmount", Server.money(s.balance(r.user))), "couponList", coupons(r.user, true),
                "userAddressList", list);
    }

    /** type "add" or "update" (userAddressId); isDefault "1" makes it the only default. */
    private Object setAddress(Server.Req r) {
        if (!r.has("name") || !r.has("phone") || !r.has("address")) {
            throw new Server.Refused("请填写完整的收货信息");
        }
        Server.Rec address = "update".equals(r.s("type")) ? mine("address", r, "userAddressId") : s.newRec("address", r.user);
        Server.copy(r, address, "provinceCode", "cityCode", "districtCode", "name", "phone", "address", "postalCode", "isDefault");
        if ("1".equals(r.s("isDefault"))) {
            for (Server.Rec other : s.recs("address", a -> a.userId == r.user.id && a != address)) {
                other.f.put("isDefault", "0");
            }
        }
        return address.id;
    }

    private Server.Rec mine(String kind, Server.Req r, String idKey) {
        Server.Rec rec = s.rec(kind, r.s(idKey));
        if (rec == null || rec.userId != r.user.id) {
            throw new Server.Refused("address".equals(kind) ? "收货地址不存在" : "请选择支付宝账户");
        }
        return rec;
    }

    /**
     * An unpaid order of the item at its price; payment "0" is then paid by PayBalanceTask, "1"
     * and "2" by a charge through Alipay or WeChat Pay.
     */
    private Object buy(Server.Req r) {
        Server.Order unpaid = unpaid(r);
        Server.Rec item = item(r, unpaid);
        if (!"2".equals(item.status)) {
            throw new Server.Refused("该服务已下架");
        }
        if (item.userId == r.user.id) {
            throw new Server.Refused("不能购买自己发布的服务");
        }
        int quantity = r.i("quantity", 0);
        if (quantity < 1) {
            throw new Server.Refused("购买数量不正确");
        }
        if (item.s("quantity").matches("[0-9]+") && Integer.parseInt(item.s("quantity")) < quantity) {
            throw new Server.Refused("库存不足");
        }
        if (r.has("addressId")) {
            mine("address", r, "addressId");
        }
        if (!r.s("payment").matches("[012]")) {
            throw new Server.Refused("请选择支付方式");
        }
        Server.Order o = new Server.Order();
        o.id = s.nextId();
        o.orderNo = "LBZ" + o.id;
        o.itemId = item.id;
        o.buyerId = r.user.id;
        o.sellerId = item.userId;
        o.quantity = quantity;
        o.total = new BigDecimal(item.s("price")).multiply(BigDecimal.valueOf(quantity));
        o.payment = r.s("payment");
        o.addressId = r.s("addressId");
        s.orders.add(o);
        s.orders.remove(unpaid);
        Map<String, Object> out = m("bizOrder", m("orderNo", o.orderNo, "paymentMethod", o.payment));
        if ("1".equals(o.payment)) {
            out.put("userRecharge", recharge(charge(r, "1", o)));
        } else if ("2".equals(o.payment)) {
            out.put("wxPayMap", wxPay(charge(r, "2", o)));
        }
        return out;
    }

    /** The user's unpaid order of the id in itemId: 立即付款 in the orders list pays it as a new order of its item. */
    private Server.Order unpaid(Server.Req r) {
        for (Server.Order o : s.orders) {
            if (o.id.equals(r.s("itemId")) && o.buyerId == r.user.id && "0".equals(o.status)) {
                return o;
            }
        }
        return null;
    }

    private Server.Rec item(Server.Req r, Server.Order unpaid) {
        return s.needRec("item", unpaid == null ? r.s("itemId") : unpaid.itemId);
    }

    private Object balancePay(Server.Req r) {
        Server.Order o = null;
        for (Server.Order order : s.orders) {
            if (order.orderNo.equals(r.s("orderNo")) && order.buyerId == r.user.id) {
                o = order;
            }
        }
        if (o == null) {
            throw new Server.Refused("订单不存在");
        }
        if (!"0".equals(o.status)) {
            throw new Server.Refused("订单已支付");
        }
        if (s.balance(r.user).compareTo(o.total) < 0) {
            throw new Server.Refused("余额不足，请先充值");
        }
        o.status = "1";
        o.payment = "0";
        Server.User seller = s.users.get(o.sellerId);
        s.book(r.user, "pay", "购买 " + s.recs.get(o.itemId).s("title"), o.total.negate(), seller.s("avatar"));
        return "支付成功";
    }

    /** A charge of the amount (or of the order), unpaid until the payment service's notification. */
    private Server.Charge charge(Server.Req r, String channel, Server.Order order) {
        Server.Charge c = new Server.Charge();
        c.amount = order == null ? Server.amount(r, "amount") : order.total;
        c.id = s.nextId();
        c.no = "CZ" + c.id;
        c.channel = channel;
        c.userId = r.user.id;
        c.order = order;
        s.charges.add(c);
        return c;
    }

    private static Map<String, Object> recharge(Server.Charge c) {
        return m("id", c.id, "rechargeNo", c.no, "amount", Server.money(c.amount), "handleFee", "0.00",
                "actualAmount", Server.money(c.amount), "payChannel", c.channel);
    }

    /** The fields WeChat Pay's app call takes; prepay_id is the charge number. */
    private Map<String, Object> wxPay(Server.Charge c) {
        String timestamp = "" + Server.now() / 1000;
        String nonce = Long.toHexString(s.random.nextLong());
        String sign;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(("appid=wxlbzstandin&noncestr=" + nonce + "&prepayid=" + c.no
                    + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8));
            sign = HexFormat.of().withUpperCase().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return m("appid", "wxlbzstandin", "mch_id", "lbzstandin", "prepay_id", c.no, "timestamp", timestamp, "nonce_str", nonce, "sign", sign);
    }

    /**
     * The payment service's notification (bare body): out_trade_no and total_amount (Alipay,
     * trade_status TRADE_SUCCESS) or total_fee in fen (WeChat Pay, result_code SUCCESS). A paid
     * charge credits the wallet, or pays its order.
     */
    private Object paid(Server.Req r) {
        Server.Charge c = null;
        for (Server.Charge charge : s.charges) {
            if (charge.no.equals(r.s("out_trade_no"))) {
                c = charge;
            }
        }
        boolean success = "TRADE_SUCCESS".equals(r.s("trade_status")) || "SUCCESS".equals(r.s("result_code"));
        try {
            BigDecimal amount = r.has("total_amount") ? new BigDecimal(r.s("total_amount")) : new BigDecimal(r.s("total_fee")).movePointLeft(2);
            if (c == null || !success || amount.compareTo(c.amount) != 0) {
                return "fail";
            }
        } catch (NumberFormatException e) {
            return "fail";
        }
        if (!c.paid) {
            c.paid = true;
            if (c.order == null) {
                s.book(s.users.get(c.userId), "charge", "1".equals(c.channel) ? "支付宝充值" : "微信充值", c.amount, "");
            } else if ("0".equals(c.order.status)) {
                c.order.status = "1";
            }
        }
        return "success";
    }

    /** The buyer's orders (status "" all, "4" refund asked or done), or the seller's paid ones. */
    private List<Object> orderRows(Server.Req r, boolean bought) {
        String status = r.s("status");
        List<Server.Order> mine = new ArrayList<>();
        for (Server.Order o : s.orders) {
            if ((bought ? o.buyerId : o.sellerId) == r.user.id && (bought || !"0".equals(o.status))
                    && (status.isEmpty() || status.equals(o.status) || "4".equals(status) && "5".equals(o.status))) {
                mine.add(0, o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Server.Order o : Server.page(mine, r)) {
            Server.Rec item = s.recs.get(o.itemId);
            Server.User other = s.users.get(bought ? o.sellerId : o.buyerId);
            List<Object> pics = new ArrayList<>();
            for (String pic : item.pics) {
                pics.add(m("id", pic.substring(7, pic.indexOf('.')), "picPath", r.url(pic)));
            }
            list.add(m("id", o.id, "status", o.status, "title", item.s("title"), "unit", item.s("unit"),
                    "unitPrice", Server.money(o.total.divide(BigDecimal.valueOf(o.quantity))), "quantity", "" + o.quantity,
                    "totalAmount", Server.money(o.total), "categoryId", item.s("categoryId"),
                    "user", m("nickname", other.s("nickname"), "avatarPath", r.url(other.s("avatar")), "gender", Server.gender(other),
                            "university", s.universityName(other.s("universityId")), "universityId", other.s("universityId")),
                    "itemPicList", pics));
        }
        return list;
    }

    /** The user's order (as buyer or seller) in one of the states it can move from. */
    private Server.Order order(Server.Req r, boolean buyer, String from) {
        for (Server.Order o : s.orders) {
            if (o.id.equals(r.s("bizOrderId")) && (buyer ? o.buyerId : o.sellerId) == r.user.id) {
                if (!from.contains(o.status)) {
                    throw new Server.Refused("订单当前状态不能进行此操作");
                }
                return o;
            }
        }
        throw new Server.Refused("订单不存在");
    }

    /** The seller takes a paid order. */
    private Object take(Server.Req r) {
        order(r, false, "1").status = "2";
        return "接单成功";
    }

    /** The buyer confirms a taken order; the seller is paid. */
    private Object confirm(Server.Req r) {
        Server.Order o = order(r, true, "2");
        o.status = "3";
        s.book(s.users.get(o.sellerId), "sale", "出售 " + s.recs.get(o.itemId).s("title"), o.total, r.user.s("avatar"));
        return "已确认完成";
    }

    private Object applyRefund(Server.Req r) {
        order(r, true, "12").status = "4";
        return "退款申请已提交";
    }

    /** The seller refunds a paid order, asked or not; the buyer's wallet gets the money. */
    private Object refund(Server.Req r) {
        Server.Order o = order(r, false, "14");
        o.status = "5";
        s.book(s.users.get(o.buyerId), "refund", "退款 " + s.recs.get(o.itemId).s("title"), o.total, r.user.s("avatar"));
        return "已退款";
    }

    /** The buyer rates a confirmed order (rating 0 to 5); the rating shows on the item. */
    private Object rate(Server.Req r) {
        Server.Order o = order(r, true, "3");
        float rating;
        try {
            rating = Float.parseFloat(r.s("rating"));
        } catch (NumberFormatException e) {
            rating = -1;
        }
        if (rating < 0 || rating > 5) {
            throw new Server.Refused("评分不正确");
        }
        Server.Rec rec = s.newRec("rating", r.user);
        rec.f.put("itemId", o.itemId);
        rec.f.put("orderId", o.id);
        rec.f.put("rating", r.s("rating"));
        rec.f.put("content", r.s("content"));
        rec.pics.addAll(s.store(r.s("pictures"), "jpg"));
        o.status = "6";
        return "评价成功";
    }

    private Object ratings(Server.Req r) {
        List<Object> list = new ArrayList<>();
        for (Server.Rec rating : s.recs("rating", rec -> rec.s("itemId").equals(r.s("itemId")))) {
            Server.User u = s.users.get(rating.userId);
            list.add(m("id", rating.id, "avatarPath", r.url(u.s("avatar")), "nickname", u.s("nickname"), "content", rating.s("content"),
                    "rating", rating.s("rating"), "likes", "" + s.likeCount("comment:" + rating.id),
                    "isLike", s.liked(r.user, "comment:" + rating.id), "createdAt", Server.date(rating.time)));
        }
        return m("resultList", list);
    }

    /** Total income from sales, the balance (all of it can be withdrawn) and the records, newest first. */
    private Object wallet(Server.Req r) {
        BigDecimal income = BigDecimal.ZERO;
        List<Server.Entry> mine = new ArrayList<>();
        for (Server.Entry e : s.ledger) {
            if (e.userId == r.user.id) {
                mine.add(0, e);
                income = "sale".equals(e.kind) ? income.add(e.amount) : income;
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Server.Entry e : Server.page(mine, r)) {
            rows.add(m("avatarPath", r.url(e.avatar), "title", e.title, "created_at", Server.date(e.time),
                    "amount", (e.amount.signum() < 0 ? "-" : "+") + Server.money(e.amount.abs())));
        }
        String balance = Server.money(s.balance(r.user));
        return m("resultMap", m("totalAmount", Server.money(income), "availableAmount", balance, "withdrawalAmount", balance,
                "uftResultList", rows));
    }

    private Object alipays(Server.Req r) {
        List<Server.Rec> mine = s.recs("alipay", a -> a.userId == r.user.id);
        Collections.reverse(mine);
        List<Object> list = new ArrayList<>();
        for (Server.Rec a : mine) {
            list.add(m("id", a.id, "account", a.s("account"), "name", a.s("name"), "isUsed", a.s("isUsed")));
        }
        return m("resultList", list);
    }

    /** Adds ("add") or changes ("update", userAlipayId) an account, with the code sent for action 5. */
    private Object setAlipay(Server.Req r) {
        if (!r.has("account") || !r.has("name")) {
            throw new Server.Refused("请填写支付宝账号和姓名");
        }
        Server.Rec account = "update".equals(r.s("type")) ? mine("alipay", r, "userAlipayId") : null;
        s.useCode(r.user.mobile, "5", r.s("smsCode"));
        if (account == null) {
            account = s.newRec("alipay", r.user);
        }
        Server.copy(r, account, "account", "name");
        List<Server.Rec> all = s.recs("alipay", a -> a.userId == r.user.id);
        if ("1".equals(r.s("isUsed")) || all.size() == 1) {
            for (Server.Rec a : all) {
                a.f.put("isUsed", a == account ? "1" : "0");
            }
        }
        return account.id;
    }

    /** To one of the user's Alipay accounts, at most the balance, with the code sent for action 4. */
    private Object withdraw(Server.Req r) {
        Server.Rec account = mine("alipay", r, "alipayId");
        BigDecimal amount = Server.amount(r, "amount");
        if (amount.compareTo(s.balance(r.user)) > 0) {
            throw new Server.Refused("提现金额不能大于可提现余额");
        }
        s.useCode(r.user.mobile, "4", r.s("code"));
        s.book(r.user, "withdraw", "提现到支付宝 " + account.s("account"), amount.negate(), "");
        return "提现申请已提交";
    }

    /** type "release": the user's event applications; "attend": events joined (no task joins one yet). */
    private Object activities(Server.Req r) {
        List<Object> list = new ArrayList<>();
        if ("release".equals(r.s("type"))) {
            for (Server.Rec apply : Server.page(s.recs("apply", a -> a.userId == r.user.id), r)) {
                list.add(m("title", apply.s("name"), "status", apply.status, "end", false));
            }
        }
        return m("activityList", list);
    }
}
