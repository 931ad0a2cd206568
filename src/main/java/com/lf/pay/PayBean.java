/*
 * Carries one order's subject, body, price, order id and goods id to the payment calls in
 * PayManager. It is filled either from a JSONObject or through setters. The subject and body
 * setters store the text URL-encoded as UTF-8, while the JSON constructor stores them as given.
 */
package com.lf.pay;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBean {

    private String body;
    private String subject;
    private double price;
    private String orderId;
    private String goodsId;//商品id


    public PayBean(){

    }

    /**
     * Reads all five keys in order; a missing key or wrong type throws JSONException, which is
     * printed, leaving that field and every later one at its default (null or 0.0).
     */
    public  PayBean(JSONObject jsonObject){
        try {
            body = jsonObject.getString("body");
            subject = jsonObject.getString("subject");
            price = jsonObject.getDouble("price");
            orderId = jsonObject.getString("orderId");
            goodsId = jsonObject.getString("goodsId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject){
        try {
            this.subject = URLEncoder.encode(subject,"UTF-8");
        }catch (Exception e){

        }

    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        try {
            this.body = URLEncoder.encode(body,"UTF-8");
        }catch (Exception e){

        }

    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
