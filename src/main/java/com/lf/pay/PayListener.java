/*
 * Callback for a payment's order id, result code, pay type and reason.
 */
package com.lf.pay;

public interface PayListener {

    public void payResult(String orderId,int result,int from,String reason);
}
