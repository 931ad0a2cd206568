package com.baidu.platform.comapi.a;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {

    final a b;
    final a.a_2 a_4;

    b(a outer, a.a_2 callback) {
        super();
        this.b = outer;
        this.a_4 = callback;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError httpStateError) {
        this.a_4.a(httpStateError);
    }

    @Override
    public void onSuccess(String str) {
        this.a_4.a(a.access$2200(this.b, str));
    }
}
