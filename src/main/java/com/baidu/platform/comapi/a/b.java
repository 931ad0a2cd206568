package com.baidu.platform.comapi.a;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {

    final a outer;
    final a.a_2 callback;

    b(a outer, a.a_2 callback) {
        super();
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError httpStateError) {
        this.callback.a(httpStateError);
    }

    @Override
    public void onSuccess(String str) {
        this.callback.a(a.access$2200(this.outer, str));
    }
}
