package com.mivolio.lbz.common.global;

public class FormatValue {

	/**
	 * %1$s is 价格<br>
	 * %2$s is 单位<br>
	 * 结果例子：11.99元/次
	 */
	public static final String HP_PRICE = "%1$s"+ "元" + "/%2$s";
	
	/**
	 * %1$s is 支付价格<br>
	 * 结果例子：11.99元
	 */
	public static final String NEED_PAY = "<font color='#cccccc'>需要支付：</font><font color='#ff9e03'>%1$s</font><font color='#cccccc'>元</font>";
	
	/**
	 * 分享<br>
	 * %1$s is 推荐人id
	 */
	public static final String SHARE_STRING = "六帮主是一款专门服务于高校学生的APP，http://m.share.example/register?referrerId=%1$s";

	/**
	 * 费用合计<br>
	 * %1$s is 多少元
	 */
	public static final String ODER_COST = "<font color='#999999'>费用合计：</font><font color='#FF6141'>%1$s元</font>";
	
	/**
	 * 钱包余额<br>
	 * %1$s is 多少元
	 */
	public static final String WALLET_BALANCE = "<font color='#333333'>钱包余额：</font><font color='#ff9e03'>%1$s元</font>";
	
	/**
	 * 最新正文<br>
	 * %1$s is 号数
	 * %2$s is 期数
	 */
	public static final String NEWEST_NUMBER = "<font color='#cccccc'>最新%1$s：</font><font color='#ff9e03'>%2$s</font>";

	/**
	 * Like the other "ME_" strings, this is two lines of HTML split by a <br/>, with the value
	 * line styled separately.
	 */
	public static final String ME_WALLET = "<font color='#999999'>我的钱包</font><br/><font color='#FF6141'>%1$s 元</font>";
	
	public static final String ME_FANS = "<font color='#333333'>%1$s</font><br/><font color='#999999'>粉丝</font>";
	
	public static final String ME_ATTENTION = "<font color='#333333'>%1$s</font><br/><font color='#999999'>关注</font>";
	
	public static final String ME_COUPONS = "<font color='#999999'>我的优惠券</font><br/><font color='#FF6141'>%1$s 张</font>";
	
}
