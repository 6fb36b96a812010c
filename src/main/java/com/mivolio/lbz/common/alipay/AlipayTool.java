/*
 * Starts an Alipay payment and reports its outcome through PayCallBack. exePay runs the blocking
 * PayTask.pay call on a new thread, then hands the raw result string to mHandler as an
 * SDK_PAY_FLAG message. The handler parses it with PayResult and maps the status code to success,
 * waiting or fail on the Handler's own thread.
 */
package com.mivolio.lbz.common.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mivolio.lbz.utils.T;

public class AlipayTool {

	private PayCallBack mCallBack;
	private Activity mAct;
	
	public AlipayTool(Activity act,PayCallBack callBack) {
		this.mCallBack=callBack;
		this.mAct=act;
	}
	
	public void exePay(final String subject,final String body,final String price,final String tradeNo){
		 Runnable payRunnable = new Runnable() {  //这里是异步任务，就是线程
		        @Override
		        public void run() {
		            PayTask alipay = new PayTask(mAct);
		            String result = alipay.pay(PayInfo.getPayInfo(subject,body,price,tradeNo), true);
		            Message msg = new Message();
		            msg.what = SDK_PAY_FLAG;
		            msg.obj = result;
		            mHandler.sendMessage(msg);//把结果给主线程
		        }
		    };

		    // 必须异步调用
		    Thread payThread = new Thread(payRunnable);
		    payThread.start();//线程启动
	}
	
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * build AlipayTool on the main thread; constructing it on a thread without a Looper throws.
	 */
	private Handler mHandler = new Handler() {  //主线程执行的语句
	   public void handleMessage(Message msg) {
	       switch (msg.what) {
	       case SDK_PAY_FLAG: {
	           PayResult payResult = new PayResult((String) msg.obj);
	           payResult.getResult();
	           String resultStatus = payResult.getResultStatus();
	           // With a null callback the whole status check is skipped, including the T.showShort
	           // calls.
	           if(mCallBack!=null){
	        	   if (TextUtils.equals(resultStatus, "9000")) {
	        		   mCallBack.success();
	                   T.showShort(mAct, "支付成功");
	               } else {
	                   // 判断resultStatus 为非“9000”则代表可能支付失败
	                   // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
	                   if (TextUtils.equals(resultStatus, "8000")) {
	                	   mCallBack.waiting();
	                       T.showShort(mAct, "支付结果确认中");

	                   } else {
	                       // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
	                	   mCallBack.fail();
	                       T.showShort(mAct, "支付失败");

	                   }
	               }
	           }
	           break;
	       }
	       default:
	           break;
	       }
	   };
	};
	
	public interface PayCallBack{
		public void success();
		public void waiting();
		public void fail();
	}
}
