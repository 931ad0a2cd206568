package com.zw.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lf.app.App;
import com.lf.pay.PayBean;
import com.lf.pay.PayListener;
import com.lf.pay.PayManager;
import com.lf.view.tools.DialogClickListener;
import com.lf.view.tools.DialogManager;
import com.zw.zuji.right.RightsManager;
import com.zw.zuji.user.User;
import com.zw.zuji.user.UserManager;

import java.util.HashMap;

/**
 * 付费开通功能：显示要买的功能和价格，选择支付宝或微信支付，支付成功后获得权限
 */
public abstract class PayHelper implements PayListener, DialogClickListener {

	private PayBean mBean;
	private String mSuccessText;
	private String mRightKey;

	public abstract Activity getActivity();

	/**
	 * 显示支付对话框
	 * @param text 功能的说明
	 * @param key 对话框的标识
	 * @param type 商品id
	 * @param goodsName 商品名称
	 * @param fee 价格（元）
	 * @param successText 支付成功后的提示
	 * @param rightKey 支付成功后获得的权限
	 */
	public void showPayDialog(String text, String key, String type, String goodsName, double fee, String successText, String rightKey) {
		mSuccessText = successText;
		mRightKey = rightKey;
		mBean = new PayBean();
		mBean.setSubject(goodsName);
		mBean.setBody(text);
		mBean.setPrice(fee);
		mBean.setGoodsId(type);
		mBean.setOrderId(key + "_" + System.currentTimeMillis());

		View view = View.inflate(getActivity(), App.layout("pay_layout_dialog_pay"), null);
		HashMap<Integer, String> idAndContents = new HashMap<Integer, String>();
		idAndContents.put(App.id("pay_dialog_text_message"), text);
		idAndContents.put(App.id("pay_dialog_text_goods"), String.format(App.string("pay_dialog_goods"), goodsName, fee));
		idAndContents.put(App.id("pay_dialog_button_alipay"), null);
		idAndContents.put(App.id("pay_dialog_button_wxpay"), null);
		DialogManager.getDialogManager().onShow(getActivity(), view, idAndContents, key, this);
	}

	@Override
	public void onDialogItemClick(View view, String key) {
		int payType;
		if (view.getId() == App.id("pay_dialog_button_alipay")) {
			payType = PayManager.PAY_ALIPAY;
		} else if (view.getId() == App.id("pay_dialog_button_wxpay")) {
			payType = PayManager.PAY_WXPAY;
		} else {
			return;
		}
		DialogManager.getDialogManager().onCancel(getActivity(), key);
		User user = UserManager.getInstance(App.mContext).getUser();
		if (user != null && user.getId() != null && !"".equals(user.getId())) {
			PayManager.getInstance().setUserId(user.getId());
		}
		PayManager.getInstance().setPayListener(this);
		PayManager.getInstance().pay(getActivity(), payType, mBean);
	}

	@Override
	public void payResult(String orderId, int result, int from, String reason) {
		if (result == PayManager.PAY_RESULT_SUCCESS) {
			RightsManager.setRight(App.mContext, mRightKey, true);
			Toast.makeText(App.mContext, mSuccessText, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(App.mContext, App.string("add_pay_failed"), Toast.LENGTH_LONG).show();
		}
	}
}
