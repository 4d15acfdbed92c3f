/*
 * Turns raw JSON into FinancialBaseModel<T> and reduces the client's callbacks to two abstract
 * ones, onSuccess(status, msg, result) and onFailure(status, msg, result). parseResponse builds
 * the target type from the subclass's generic argument, so a subclass must fix T in its own
 * declaration, typically as an anonymous class. The final overrides then route by the model's
 * status. Transport errors, null bodies and exceptions thrown from the subclass's onSuccess all
 * become onFailure with status -1.
 */
package com.dravania.www.http.financial;

import com.dravania.www.model.financial.FinancialBaseModel;
import com.dravania.www.utils.SPGsonUtil;
import com.google.gson.internal.$Gson$Types;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class FinancialResponseHandler<T> extends BaseJsonHttpResponseHandler<FinancialBaseModel<T>> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, FinancialBaseModel<T> response) {
//        防止response为null.
        if (response == null) {
            onFailure(-1, "response为null", null);
        } else if (response.getStatus() <= 0) {//失败
            onFailure(response.getStatus(), response.getMsg(), response.getResult());
        } else {
            // An exception thrown by the subclass's onSuccess is caught and reported as
            // onFailure(-1, its message, null), so one request can begin onSuccess and then also
            // get onFailure.
            try {
                onSuccess(response.getStatus(), response.getMsg(), response.getResult());
            } catch (Exception e) {
                onFailure(-1, e.getMessage(), null);
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, FinancialBaseModel<T> errorResponse) {
        try {
            // The HTTP status code and any parsed error body are dropped; only the throwable's
            // message reaches the subclass.
            onFailure(-1, throwable.getMessage(), null);
        } catch (Exception e) {
            onFailure(-1, e.getMessage(), null);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    protected final FinancialBaseModel<T> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        // 由子类声明的泛型参数构造 FinancialBaseModel<T> 的类型
        Type type = getSuperclassTypeParameter(getClass());
        Type responseType=$Gson$Types.newParameterizedTypeWithOwner(null, FinancialBaseModel.class, type);

        return SPGsonUtil.fromJson(rawJsonData, responseType);
    }

    private Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * 请求成功以后会回调.
     *
     * @param result 请求成功后获取的JavaBean.
     */
    public abstract void onSuccess(int status, String msg, T result);

    /**
     * 请求失败时会回调.
     *
     * @param status 返回状态码.
     * @param msg    返回提示信息.
     * @param result 服务器返回的结果,可能会为空.
     */
    public abstract void onFailure(int status, String msg, T result);
}
